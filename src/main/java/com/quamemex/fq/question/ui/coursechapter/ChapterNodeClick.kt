/*
 * Handles clicks on course chapter tree rows. After the adapter reports how many rows a click
 * expanded or collapsed, it rebinds the changed rows and inserts or removes that range below the
 * clicked row. A click that changes no rows on an exam node is routed by the fragment's
 * courseChapterShowState. State 1 asks for an answer mode in a ChoseModePop, and state 2 opens the
 * answer screen at once. Any other state checks availability, mini program exams and free access
 * first. It reads chapter, show state, showFree and examCanUse from the owning
 * CourseChapterFragment.
 */
package com.quamemex.fq.question.ui.coursechapter

import com.quamemex.fq.question.pop.ChoseModePop
import com.quamemex.fq.question.ui.coursechapter.adapter.CourseChapterAdapter
import com.lxj.xpopup.XPopup
import com.welvoria.git.lib.tree.TreeNode
import com.welvoria.git.ll.pay.openMiNi
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.QuestionMiniBean
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.Router

private val examFreeTipCallback: (Boolean) -> Unit = { }

/**
 * A function object handed to adapter.onNodeClick; a new instance is built per click, so position
 * is the row that was tapped.
 */
internal class ChapterNodeClick(
    private val adapter: CourseChapterAdapter,
    private val position: Int,
    private val chapterFragment: CourseChapterFragment,
) : (TreeNode, Int, Boolean, Set<Int>) -> Unit {

    /**
     * A count above 0 means the node expanded (expanded, rows inserted) or collapsed (!expanded, rows
     * removed) directly after position. Only a click that changes no rows can open an exam.
     */
    override fun invoke(clickNode: TreeNode, count: Int, expanded: Boolean, changePosArr: Set<Int>) {
        // Every row whose state changed is rebound, whether or not any rows were inserted or
        // removed.
        changePosArr.forEach { adapter.notifyItemChanged(it) }
        if (count > 0) {
            if (expanded) {
                // The new children sit right after the clicked row; for example, position 3 with
                // count 2 inserts rows 4 and 5.
                adapter.onNotifyItemRangeInserted(position + 1, count)
            } else {
                adapter.onNotifyItemRangeRemoved(position + 1, count)
            }
        } else if (clickNode is CourseChapter.Exam) {
            // Uses the exam's parent chapter, or the fragment's chapter when the exam has no
            // parent.
            val chapter = clickNode.parent as CourseChapter.Chapter? ?: chapterFragment.chapter
            if (chapterFragment.courseChapterShowState == 1) {
                if (chapterFragment.examCanUse(clickNode)) {
                    // If the fragment has no context, no popup is shown and nothing happens.
                    chapterFragment.context?.let {
                        val popup = XPopup.Builder(it)
                            .asCustom(ChoseModePop(it, onSelect = { answerMode ->
                                val jumpCode = if (answerMode == 0) {
                                    4
                                } else {
                                    2
                                }
                                Router.jumpAnswerQuestionActivity(
                                    chapter,
                                    clickNode,
                                    chapterFragment.courseChapterShowState,
                                    jumpCode
                                )
                            }))
                        popup.show()
                    }
                }
            } else if (chapterFragment.courseChapterShowState == 2) {
                // State 2 skips the examCanUse check and the mode popup, always passing jump code
                // 4.
                Router.jumpAnswerQuestionActivity(
                    chapter,
                    clickNode,
                    chapterFragment.courseChapterShowState,
                    4
                )
            } else {
                if (chapterFragment.examCanUse(clickNode)) {
                    // Pattern 2 exams are not answered in the app; the user is offered the mini
                    // program instead.
                    if (clickNode.pattern == 2) {
                        //微信小程序考试
                        var path: String? = null
                        var username: String? = null
                        // path and username stay null if the config is absent, its JSON fails to
                        // parse or it parses to null. The confirm button then shows a toast
                        // instead of opening the mini program.
                        val appConfig =
                            AppBaseUtils.getAppConfig("assessTikuMiniProgram")
                        if (appConfig != null) {
                            try {
                                val questionMiniBean = MApp.gson.fromJson(
                                    appConfig.configValue,
                                    QuestionMiniBean::class.java,
                                )
                                if (questionMiniBean != null) {
                                    path = questionMiniBean.path
                                    username = questionMiniBean.username
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                        XPopup.Builder(chapterFragment.requireContext())
                            .asCustom(TipPop(
                                chapterFragment.requireContext(),
                                "温馨提示",
                                "该试卷为估分试卷，请进入微信小程序进行估分测评！",
                                "暂时不用", "好的",
                                call = {
                                    if (it) {
                                        // The callback runs only on confirm (it is true); cancel
                                        // does nothing.
                                        if (path != null && username != null) {
                                            chapterFragment.openMiNi(path, username)
                                        } else {
                                            chapterFragment.toast("小程序参数丢失，请反馈给我们！")
                                        }
                                    }
                                }
                            )).show()

                    } else if (chapterFragment.showFree && clickNode.free != 1) {
                        chapterFragment.context?.let {
                            val popup = XPopup.Builder(it)
                                .asCustom(
                                    TipPop(
                                        it,
                                        "温馨提示",
                                        "查看所有考题，请咨询客服获取", "取消", "去咨询", examFreeTipCallback
                                    )
                                )
                            popup.show()
                        }
                    } else {
                        // This call passes no jump code, unlike states 1 and 2.
                        Router.jumpAnswerQuestionActivity(chapter, clickNode, chapterFragment.courseChapterShowState)
                    }
                }
            }
        }
    }
}
