/*
 * Holds a single open-course code, OPEN = 1, as a companion constant.
 */
package com.welvoria.ll.git.base_logic.bean.enums

interface OpenCourseType {

    companion object {
        const val OPEN = 1
    }

}
