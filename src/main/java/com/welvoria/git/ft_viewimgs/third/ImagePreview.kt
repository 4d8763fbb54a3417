/*
 * Shows a list of image addresses in a full-screen dialog, one page per image, with a position
 * label and an optional save button. The setters store settings in fields of one shared object.
 * start builds the dialog from those settings and then clears them with reset. Each page's
 * ImageView is loaded through ImgUtils and recorded by position, so the save button can find the
 * current page's bitmap. A single GestureDetector on every page turns taps, and qualifying flings,
 * into dismissing the dialog. Because getInstance always returns the same object, a chain of
 * setters should end with start before another caller begins its own chain.
 */
package com.welvoria.git.ft_viewimgs.third

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welvoria.git.imgload.glide.ImgUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Full-screen image viewer: swipe between [setImageList] images starting at [setIndex]; a tap
 * closes it, so does a vertical fling when drag-close is enabled; the save button writes the shown
 * image to the app's pictures folder. Settings are reset after each [start].
 */
class ImagePreview private constructor() {
    /**
     * Held only from the setters until start; reset sets it back to null so the shared instance
     * stops referring to the activity.
     */
    private var activity: Activity? = null
    private var images: List<String> = emptyList()
    private var index = 0
    private var enableDragClose = false
    private var enableUpDragClose = false
    private var showDownButton = true
    private var transitionName: String? = null

    fun setActivity(activity: Activity) = apply { this.activity = activity }
    fun setImageList(images: List<String>) = apply { this.images = images }
    fun setIndex(index: Int) = apply { this.index = index }
    fun setEnableDragClose(enable: Boolean) = apply { enableDragClose = enable }
    fun setEnableUpDragClose(enable: Boolean) = apply { enableUpDragClose = enable }
    fun setShowDownButton(show: Boolean) = apply { showDownButton = show }
    fun setTransitionName(name: String?) = apply { transitionName = name }

    /** Shows the viewer; [options] (a scene transition) is not needed by the dialog and ignored. */
    fun start(options: Bundle? = null) {
        // Without an activity it returns without calling reset, so the settings stay in place for
        // a later start.
        val act = activity ?: return
        val urls = images
        // An empty list or a finishing activity clears the settings and shows nothing.
        if (urls.isEmpty() || act.isFinishing) return reset()
        val dialog = Dialog(act, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(act).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager(act)
        val tvIndex = TextView(act).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        // Copied into locals, like urls, because reset at the end of start clears the fields while
        // the dialog's listeners still read these values.
        val dragDown = enableDragClose
        val dragUp = enableUpDragClose
        val detector = GestureDetector(act, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                dialog.dismiss()
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
                // Vertical speed must exceed twice the horizontal speed. For example, vy=3000 with
                // vx=1000 closes the dialog on a downward fling when dragDown is set, while
                // vy=1500 with vx=1000 does not.
                if (abs(vy) > abs(vx) * 2 && ((vy > 0 && dragDown) || (vy < 0 && dragUp))) {
                    dialog.dismiss()
                    return true
                }
                return false
            }
        })
        // Holds only the pages the pager currently keeps, so a lookup for any other position gives
        // null.
        val shown = android.util.SparseArray<ImageView>()
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size
            // Each page object is its ImageView itself, as returned by instantiateItem.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnTouchListener { _, ev -> detector.onTouchEvent(ev); true }
                }
                if (position == index) transitionName?.let { ViewCompat.setTransitionName(iv, it) }
                ImgUtils.instance.display(iv, urls[position])
                shown.put(position, iv)
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return iv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
                shown.remove(position)
            }
        }
        // The label is 1-based: with 5 images, position 0 shows 1/5.
        val show = { pos: Int -> tvIndex.text = "${pos + 1}/${urls.size}" }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = show(position)
        })
        // Clamps the requested index into range: with 3 images, 7 becomes 2 and -1 becomes 0.
        val start = index.coerceIn(0, urls.size - 1)
        pager.currentItem = start
        show(start)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(tvIndex, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { topMargin = 48 })
        if (showDownButton) {
            root.addView(TextView(act).apply {
                text = "保存"
                setTextColor(Color.WHITE)
                setPadding(32, 16, 32, 16)
                // Both the view and the position are read at click time, so the save follows
                // whatever page is current.
                setOnClickListener { save(act, shown.get(pager.currentItem), pager.currentItem) }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply { bottomMargin = 48; rightMargin = 32 })
        }
        dialog.setContentView(root)
        dialog.show()
        reset()
    }

    private fun save(act: Activity, iv: ImageView?, position: Int) {
        // Only a BitmapDrawable can be saved. A missing view, a drawable that is not yet loaded,
        // or any other drawable type shows a toast and returns.
        val bmp: Bitmap = (iv?.drawable as? BitmapDrawable)?.bitmap ?: run {
            Toast.makeText(act, "图片未加载完成", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // getExternalFilesDir can return null when external storage is unavailable; the app's
            // internal files directory is used instead.
            val dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: act.filesDir
            dir.mkdirs()
            // The milliseconds plus the position keep repeated saves of the same page from
            // overwriting each other.
            val file = File(dir, "img_${System.currentTimeMillis()}_$position.jpg")
            // use closes the stream even if compress throws; the catch below then reports the
            // failure.
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            Toast.makeText(act, "已保存到 ${file.absolutePath}", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(act, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Restores the default of every setting; showDownButton defaults to true, unlike the other
     * flags.
     */
    private fun reset() {
        activity = null
        images = emptyList()
        index = 0
        enableDragClose = false
        enableUpDragClose = false
        showDownButton = true
        transitionName = null
    }

    companion object {
        /**
         * Created on the first getInstance call and then shared, together with its settings, by
         * every caller.
         */
        private val shared by lazy { ImagePreview() }

        @JvmStatic
        fun getInstance(): ImagePreview = shared
    }
}
