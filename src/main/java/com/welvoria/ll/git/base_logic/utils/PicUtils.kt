/*
 * Opens a PictureSelector gallery once the needed permissions are granted, and turns picker
 * results back into a usable local File or path. selectImg runs only inside the permissionCheck
 * callback. Its results go either to a lambda or, through forResult(requestCode), to the host's
 * onActivityResult, where getPath(Intent) and getFile(Intent) read the first selected item. Path
 * lookup builds an ordered list of candidate paths and returns the first that exists on disk.
 * Along the way it fills in a missing width or height on the LocalMedia object it was given.
 * clearCache deletes the picker's cache directories.
 */
package com.welvoria.ll.git.base_logic.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.luck.picture.lib.utils.MediaUtils
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.utils.pic.GlideEngine
import com.welvoria.ll.git.base_logic.utils.pic.IgnorePermission
import com.welvoria.ll.git.base_logic.utils.pic.ImageFileCompressEngine
import com.welvoria.ll.git.base_logic.utils.pic.MeSandboxFileEngine
import com.welvoria.ll.git.core.act
import com.welvoria.ll.git.core.actTry
import java.io.File

object PicUtils {
    /**
     * @param activity 上下文
     * @param fragment fragment
     * @param chooseMode 选择模式 图片 视频 音频 等，默认 图片
     * @param enableCrop 是否裁剪
     * @param compress 是否压缩
     * @param isCircle 是否圆形
     * @param maxCount 最大选择数量
     * @param spanCount 展示列数
     * @param showCamera 是否显示相机
     * @param showCropGrid 是否显示裁剪网格
     * @param ratio_x 裁剪宽高比
     * @param ratio_y 裁剪宽高比
     * @param cropWidth 裁剪宽
     * @param cropHeight 裁剪高
     * @param listMedia 已经选择的列表
     * @param requestCode 回调标识
     * @param callback 结果回调 调用了回调就不会回调到onActivityForResult
     */
    @JvmStatic
    fun selectImg(
        activity: Activity?,
        fragment: Fragment? = null,
        chooseMode: Int = SelectMimeType.ofImage(),
        enableCrop: Boolean = false,
        compress: Boolean = true,
        isCircle: Boolean = false,
        maxCount: Int = 1,
        spanCount: Int = 3,
        showCamera: Boolean = true,
        showCropGrid: Boolean = false,
        ratio_x: Float = 1F,
        ratio_y: Float = 1F,
        cropWidth: Int = 800,
        cropHeight: Int = 800,
        freeStyleCrop: Boolean = false,
        listMedia: List<LocalMedia>? = null,
        requestCode: Int = 188,
        callback: ((result: MutableList<LocalMedia>) -> Unit)? = null,
    ) {
        // 动态权限
        permissionCheck(activity, fragment, showCamera) {
            // The fragment wins when both are given; activity is used only when fragment is null,
            // and act() is the fallback when both are null.
            val picture = fragment?.let { PictureSelector.create(it) }
                ?: PictureSelector.create(activity ?: act())
            // maxCount 1 gives SINGLE mode and 2 or more gives MULTIPLE; with compress false no
            // compress engine is set and originals skip compression.
            val model = picture.openGallery(chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())//设置引擎
                .isOriginalControl(true)//原图选项是否显示
                .setMaxSelectNum(maxCount)//最大选择数量
                .setImageSpanCount(spanCount)//列表列数
                .isDisplayCamera(showCamera)
                .isGif(false)
                .setSelectionMode(if (maxCount > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isOriginalSkipCompress(!compress)
                .setCompressEngine(if (compress) ImageFileCompressEngine() else null)
                .isSyncCover(true)
                .setSelectedData(listMedia)
                .setPermissionsInterceptListener(IgnorePermission())
                .setSandboxFileEngine(MeSandboxFileEngine())//沙盒模式
            // With a callback, results arrive in the lambda and requestCode is ignored; without
            // one, they return to onActivityResult under requestCode (default 188).
            if (callback != null) {
                model.forResult(object : OnResultCallbackListener<LocalMedia> {
                    // result is the list of every selected item, handed to the callback as is.
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        callback.invoke(result)
                    }

                    // Cancelling does nothing, so the callback is simply never invoked.
                    override fun onCancel() {
                    }
                })
            } else model.forResult(requestCode)
        }
    }

    /**
     * 快捷调用动态获取权限
     */
    fun permissionCheck(
        activity: Activity?,
        fragment: Fragment? = null,
        showCamera: Boolean = true,
        call: () -> Unit
    ) {
        // showCamera selects the CAMERA_PER set, otherwise IMG_PICK_PER; call runs only when
        // granted, and a denial is silently dropped.
        PermUtils.requestPermTip(
            perms = if (showCamera) PermissionConstant.CAMERA_PER else PermissionConstant.IMG_PICK_PER,
            fragment = fragment,
            activity = activity
        ) { granted, _, _ ->
            if (granted) {
                call.invoke()
            }
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache(context: Context) {
        // Both deletions share one try, so if the first throws the second is skipped; the message
        // is logged and not rethrown.
        try {
            PictureCacheManager.deleteCacheDirFile(context, SelectMimeType.ofImage())
            PictureCacheManager.deleteAllCacheDirFile(context)
        } catch (e: Exception) {
            // An exception with a null message logs nothing.
            e.message?.let { loge(it) }
        }
    }

    /**
     * 获取结果中第一项的有效绝对路径
     */
    @JvmStatic
    fun getPath(data: Intent?): String {
        // Only the first item is used, even after a multi-selection; no items gives an empty
        // string.
        val mutableList = PictureSelector.obtainSelectorList(data)
        if (!mutableList.isNullOrEmpty() && mutableList.size > 0) {
            return getPath(mutableList[0])
        }
        return ""
    }

    /**
     * 获取结果中第一项的有效 File
     */
    @JvmStatic
    fun getFile(data: Intent?): File? {
        // Same first-item rule as getPath(Intent), but returns null instead of an empty string.
        val mutableList = PictureSelector.obtainSelectorList(data)
        if (!mutableList.isNullOrEmpty() && mutableList.size > 0) {
            return getFile(mutableList[0])
        }
        return null
    }

    /**
     * Collects non-empty candidate paths in priority order: crop, compress, original, sandbox,
     * real, then path.
     */
    private fun getEffectivePathList(media: LocalMedia?): MutableList<String> {
        val result = mutableListOf<String>()
        // A null media yields an empty list, which makes getFile return null and getPath return an
        // empty string.
        media ?: return result
        // 宽高缺失时补全尺寸信息
        if (media.width == 0 || media.height == 0) {
            // This writes into the caller's LocalMedia. It is skipped when actTry() finds no
            // context, and a mime type that is neither image nor video leaves the zeros in place.
            val context = actTry()
            if (context != null) {
                when {
                    PictureMimeType.isHasImage(media.mimeType) -> {
                        val imageExtraInfo =
                            MediaUtils.getImageSize(context, media.path)
                        media.width = imageExtraInfo.width
                        media.height = imageExtraInfo.height
                    }

                    PictureMimeType.isHasVideo(media.mimeType) -> {
                        val videoExtraInfo =
                            MediaUtils.getVideoSize(context, media.path)
                        media.width = videoExtraInfo.width
                        media.height = videoExtraInfo.height
                    }
                }
            }
        }
        // For example, with isCut true, cutPath "/a/c.jpg" and realPath "/b/o.jpg", the list is
        // [c.jpg, o.jpg, path]; if c.jpg was deleted, the lookup falls through to o.jpg.
        if (media.isCut && !TextUtils.isEmpty(media.cutPath)) {
            //1.裁剪
            result.add(media.cutPath)
        }
        // The flag and a non-empty path are both required; a compressPath with isCompressed false
        // is ignored.
        if (media.isCompressed && !TextUtils.isEmpty(media.compressPath)) {
            //2.压缩
            result.add(media.compressPath)
        }
        if (media.isOriginal && !TextUtils.isEmpty(media.originalPath)) {
            //3.原图
            result.add(media.originalPath)
        }
        //4.如果是沙盒环境
        if (!TextUtils.isEmpty(media.sandboxPath)) {
            result.add(media.sandboxPath)
        }
        //5.真实地址
        if (!TextUtils.isEmpty(media.realPath)) {
            result.add(media.realPath)
        }
        //6.url
        if (!TextUtils.isEmpty(media.path)) {
            // A value that is not a file-system path, such as a content URI, never passes the
            // exists check used by the callers.
            result.add(media.path)
        }
        return result
    }

    /**
     * Returns the first candidate that exists on disk; an empty list or no match gives null.
     */
    private fun getExistFile(pathList: List<String>): File? {
        for (path in pathList) {
            val file = File(path)
            if (file.exists()) return file
        }
        return null
    }

    /**
     * Mirrors getExistFile but returns the path string, with an empty string when nothing exists.
     */
    private fun getEffectivePath(pathList: List<String>): String {
        for (path in pathList) {
            val file = File(path)
            if (file.exists()) return path
        }
        return ""
    }

    /**
     * 优先返回 6种path:
     * 1.裁剪
     * 2.压缩
     * 3.原图
     * 4.沙盒
     * 5.真实地址
     * 6.url
     */
    @JvmStatic
    fun getFile(media: LocalMedia?): File? {
        // A null media, or no existing candidate, gives null.
        return media?.let { getExistFile(getEffectivePathList(it)) }
    }

    /**
     * 优先返回 6种path:
     * 1.裁剪
     * 2.压缩
     * 3.原图
     * 4.沙盒
     * 5.真实地址
     * 6.url
     */
    @JvmStatic
    fun getPath(media: LocalMedia?): String {
        // Both a null media and no existing candidate collapse to an empty string.
        return media?.let { getEffectivePath(getEffectivePathList(it)) } ?: ""
    }
}
