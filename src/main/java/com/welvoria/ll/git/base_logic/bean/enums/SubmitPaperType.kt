/*
 * Two Int states sent with a paper, telling a temporary save apart from a final submit.
 */
package com.welvoria.ll.git.base_logic.bean.enums

/**
 *  description :  提交试卷状态
 *
 */

interface SubmitPaperType {

    companion object {
        const val TEMP_SAVE = 0     //临时保存
        const val SUBMIT_PAPER = 1  //提交试卷
    }
}
