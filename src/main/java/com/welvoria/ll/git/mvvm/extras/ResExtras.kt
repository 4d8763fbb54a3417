/*
 * Gives any object short extension functions for reading Android resources and for setting text
 * size in sp. Each reader gets its Context from getCtx, so an explicit context wins; otherwise one
 * is derived from the receiver, with App.instance as the fallback.
 */
package com.welvoria.ll.git.mvvm.extras

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvoria.ll.git.core.App

fun Any.getRDrawable(@DrawableRes drawableId: Int, context: Context? = null): Drawable =
    ContextCompat.getDrawable(getCtx(context), drawableId)!!

fun Any.getRBitmap(@DrawableRes drawableId: Int, context: Context? = null): Bitmap =
    BitmapFactory.decodeResource(getCtx(context).resources, drawableId)

fun Any.getRColor(@ColorRes colorId: Int, context: Context? = null) =
    ContextCompat.getColor(getCtx(context), colorId)

fun Any.getRString(
    @StringRes strId: Int,
    context: Context? = null
): String = getCtx(context).getString(strId)

fun Any.getRInt(
    @IntegerRes integerId: Int,
    context: Context? = null
): Int = getCtx(context).resources.getInteger(integerId)

fun Any.getRIntArr(
    @ArrayRes arrId: Int,
    context: Context? = null
): IntArray = getCtx(context).resources.getIntArray(arrId)

fun Any.getRStringArr(@ArrayRes arrId: Int, context: Context? = null): Array<String> =
    getCtx(context).resources.getStringArray(arrId)

fun Any.getRDimenPx(
    @DimenRes dimenId: Int,
    context: Context? = null
) = getCtx(context).resources.getDimensionPixelSize(dimenId)

/**
 * Unlike getRDimenPx, which rounds and keeps a nonzero value at least 1px, this truncates; 1.6px
 * gives 1 here and 2 there. getRDimen returns the unrounded float.
 */
fun Any.getRDimenPxOff(
    @DimenRes dimenId: Int,
    context: Context? = null
) = getCtx(context).resources.getDimensionPixelOffset(dimenId)

fun Any.getRDimen(
    @DimenRes dimenId: Int,
    context: Context? = null
) = getCtx(context).resources.getDimension(dimenId)

/**
 * Because size follows a vararg, it must be passed by name; 14f means 14sp, scaled by the user's
 * font setting.
 */
fun Any.setRTextSize(vararg tv: TextView, size: Float) = tv.forEach {
    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

/**
 * 用[ResExtras]来替代[Fragment.getResources], [View.getResources]等，无需进行初始化，无生命周期问题
 */
fun Any.getCtx(ctx: Context?): Context = ctx ?: when (this) {
    is View -> this.context
    is Fragment -> this.context ?: App.instance
    is Activity -> this.applicationContext
    else -> App.instance
}
