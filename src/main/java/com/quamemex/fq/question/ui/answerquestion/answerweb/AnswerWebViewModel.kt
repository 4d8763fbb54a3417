package com.quamemex.fq.question.ui.answerquestion.answerweb

import com.welvoria.ll.git.base_logic.MViewModel

/**
 * A question page loads a local html file and loads nothing over the network, so its view model
 * only carries the page's load state.
 */
class AnswerWebViewModel : MViewModel()
