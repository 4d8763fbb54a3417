package com.quamemex.fq.question.ui.tg.answerreporttg

import com.welvoria.ll.git.base_logic.MViewModel

/**
 * The report shows only what the answer screen handed over (examLog, saveScore), so it loads
 * nothing itself.
 */
class AnswerReportTgViewModel : MViewModel()
