/*
 * @JvmField exposes each list as a plain static field, so Java reads PermissionConstant.CAMERA_PER
 * directly.
 */
package com.welvoria.ll.git.base_logic.utils

import android.Manifest

/**
 * Permission sets requested together.
 */
object PermissionConstant {
    @JvmField
    val READ_WRITE_PER: List<String> = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Repeats both storage permissions, so one request asks for the camera and storage together.
     */
    @JvmField
    val CAMERA_PER: List<String> = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Only read access.
     */
    @JvmField
    val IMG_PICK_PER: List<String> = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
