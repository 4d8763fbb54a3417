/*
 * Integer codes for question kinds, kept as companion constants of an otherwise empty interface.
 */
package com.welvoria.ll.git.base_logic.bean.question.enums

interface QuestionType {
    companion object {
        const val SINGLE = 1 //单选
        const val MULTI = 2 //多选
        const val JUDGE = 3 //判断
        const val SHORT_ANSWER = 4 //简答
    }
}
