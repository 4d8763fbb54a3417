package com.hj.jinkao.econo_pro.glide

import com.welvoria.git.imgload.glide.GlideImgLoader

/**
 * The app's image loader, handed to ImgUtils at start-up.
 */
class GlideAppLoader : GlideImgLoader()
