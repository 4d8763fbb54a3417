/*
 * Holds one exam plan's course, name, description, start/end times, state and type; every field is
 * nullable, so readers must null-check each value.
 */
package com.welvoria.ll.git.base_logic.bean.tg

data class ExamPlan(

    val courseCategoryId: String?,

    val courseCategoryName: String?,

    val courseId: String?,

    val courseName: String?,

    val description: String?,

    val endTime: Int?,

    val endTimeDesc: String?,

    val examName: String?,

    val id: Int?,

    val startTime: Int?,

    val startTimeDesc: String?,

    val state: Int?,

    val type: Int?
)
