package com.quamemex.fq.question.ui.tg_econo.answerreporttg

import com.welvoria.ll.git.base_logic.MViewModel

/**
 * The report shows the log it is given and loads nothing, so its view model only carries the
 * screen's load state.
 */
class AnswerReportTgEconoViewModel : MViewModel()
