/*
 * Extension functions that animate a view's rotation, alpha or scale. Each one builds
 * ObjectAnimators with generateAnimator, which binds a named float property of the view and can
 * set a repeat count. It then hands them to animStart, which plays them together in one
 * AnimatorSet with a shared duration and, by default, a decelerating interpolator.
 */
package com.welvoria.ll.git.base_logic.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * @category    View控件效果
 */

/**
 * 旋转动画
 * @param r Float 最终角度
 */
fun View.rotate(r: Float, duration: Long = 500, repeatNum: Int? = null) {
    // Animates from the current rotation to r. A null repeatNum leaves the animator's default
    // repeat count unchanged.
    val animator = generateAnimator("rotation", repeatNum, rotation, r)
    listOf(animator).animStart(duration = duration)
}

/**
 * 透明度动画
 * @param a Float 最终透明度
 */
fun View.alpha(a: Float, duration: Long = 500, repeatNum: Int? = null) {
    val animator = generateAnimator("alpha", repeatNum, alpha, a)
    listOf(animator).animStart(duration = duration)
}

/**
 * 缩放
 * @param d Float
 * @param duration Long
 * @param repeatNum Int?
 */
fun View.scale(d: Float, duration: Long = 300, repeatNum: Int? = null) {
    // Returns early when scaleX already equals d. The animation does not start from the current
    // scale: for d < 1 it runs from 1 down to d, otherwise from d back to 1. For example, d = 1.5
    // jumps to 1.5 and eases back to 1.
    if (scaleX == d) return
    val scaleX = generateAnimator(
        "scaleX",
        repeatNum,
        if (d < 1f) 1f else d,
        if (d < 1f) d else 1f
    )
    val scaleY = generateAnimator(
        "scaleY",
        repeatNum,
        if (d < 1f) 1f else d,
        if (d < 1f) d else 1f
    )
    listOf(scaleX, scaleY).animStart(duration = duration)
}

fun List<ObjectAnimator>.animStart(
    duration: Long = 200,
    interpolator: TimeInterpolator = DecelerateInterpolator()
) {
    val animatorSet = AnimatorSet()
    // The set's duration and interpolator are applied to every child animator, so all of them run
    // in step.
    animatorSet.playTogether(this)
    animatorSet.interpolator = interpolator
    animatorSet.duration = duration
    animatorSet.start()
}

fun View.generateAnimator(
    propertyName: String = "rotation",
    repeatNum: Int? = null,
    vararg vals: Float
): ObjectAnimator {
    val anim = ObjectAnimator.ofFloat(this, propertyName, *vals)
    repeatNum?.let { anim.repeatCount = it }
    return anim
}
