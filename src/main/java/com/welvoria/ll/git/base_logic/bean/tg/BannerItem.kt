/*
 * Twelve nullable String fields for one banner; even sortnum is a String, so sorting on it
 * compares text unless converted.
 */
package com.welvoria.ll.git.base_logic.bean.tg

data class BannerItem(
    val create_time: String?,
    val dr: String?,
    val img: String?,
    val isuse: String?,
    val link: String?,
    val sortnum: String?,
    val subjectId: String?,
    val subjectName: String?,
    val terminal_type: String?,
    val title: String?,
    val type: String?,
    val url: String?
)
