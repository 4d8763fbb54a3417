package com.hj.jinkao.econo_pro.glide

import com.welvoria.git.imgload.glide.SimpleImgLoader

/**
 * The app's image loader, handed to ImgUtils at start-up.
 */
class GlideAppLoader : SimpleImgLoader()
