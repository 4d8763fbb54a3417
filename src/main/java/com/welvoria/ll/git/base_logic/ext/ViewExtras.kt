/*
 * Extension helpers for Android views, TextView drawables and an X5 WebView. captureWebView uses
 * the X5 extension's whole-page snapshot when it is available. Otherwise it draws the WebView's
 * Picture, and returns null when that picture has no size.
 */
package com.welvoria.ll.git.base_logic.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import com.tencent.smtt.sdk.WebView

/**
 * Drawable 设置大小
 */
fun Drawable.initBounds() {
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}

/**
 * 快速设置 TV 的 drawable  left drawable top  right  bottom
 */
fun TextView.setDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null,
) {
    // setCompoundDrawables needs each drawable's bounds to be set already, so each non-null
    // drawable is first sized to its intrinsic dimensions.
    left?.initBounds()
    top?.initBounds()
    right?.initBounds()
    bottom?.initBounds()
    setCompoundDrawables(left, top, right, bottom)
}


fun View.setVisible(isVisible: Boolean, setGone: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else {
        if (setGone) View.GONE else View.INVISIBLE
    }
}

fun TextView.setTxt(txt: String?, defaultTxt: String = "") {
    text = txt ?: defaultTxt
}

/**
 *  要求view调用这个函数时measureWidth 和 measureHeight 大于0
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    // The listener stays attached through layout passes until one reports a positive width and
    // height. It then removes itself before calling f, so f runs at most once.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun View.offsetCenter(): Int {
    val outRect = Rect()
    getGlobalVisibleRect(outRect)
    return (outRect.bottom - outRect.top) / 2
}

fun View.setMargin(lpSet: (ViewGroup.MarginLayoutParams?) -> Unit) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        lpSet.invoke(this)
        layoutParams = this
    }
}

/**
 * 判断当前是否需要隐藏键盘
 */
fun View.isShouldHideKeyboard(event: MotionEvent): Boolean {
    if (this is EditText) {
        val location = intArrayOf(0, 0)
        this.getLocationInWindow(location)
        val top = location[1]
        // Returns true only when the touch y is at or above the EditText's top in window
        // coordinates. Any view that is not an EditText returns false.
        return (event.y <= top)
    }
    return false
}

fun WebView.captureWebView(): Bitmap? {
    return if (x5WebViewExtension != null) {
        // The bitmap covers the full scroll range, and the canvas is scaled so the content fills
        // it. For example, a 1080×4000 range with 360×1333 content gives a scale of about 3.0.
        // RGB_565 drops alpha and uses 2 bytes per pixel.
        val width: Int = computeHorizontalScrollRange()
        val height: Int = computeVerticalScrollRange()
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val sx = width.toFloat() / contentWidth.toFloat()
        val sy = height.toFloat() / contentHeight.toFloat()
        canvas.scale(sx, sy)
        x5WebViewExtension.snapshotWholePage(canvas, false, false)
        bitmap
    } else captureWebViewKitKat()
}

private fun WebView.captureWebViewKitKat(): Bitmap? {
    @Suppress("deprecatipon")
    val picture: Picture = capturePicture()
    val width = picture.width
    val height = picture.height

    // The picture can be 0×0, for example before any content has been drawn. createBitmap throws
    // on zero sizes, so that case returns null instead.
    if (width > 0 && height > 0) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        @Suppress("deprecatipon")
        picture.draw(Canvas(bitmap))
        return bitmap
    }
    return null
}
