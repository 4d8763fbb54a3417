/*
 * Mode codes run from 0 to 2 as plain Int constants, usable directly in when branches.
 */
package com.welvoria.ll.git.base_logic.bean.enums

/**
 *  description :  题库 -- 模式
 *
 */

interface QuestionPatternType {

    companion object {
        const val PRACTICE = 0
        const val SIMULATION = 1
        const val ESTIMATE = 2
    }
}
