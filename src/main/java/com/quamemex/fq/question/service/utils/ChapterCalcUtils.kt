/*
 * Prunes a chapter tree in place so that only exams with wrong or collected questions remain, and
 * filters error or collect log entries down to those whose category exists somewhere in a chapter
 * tree. Each cascade filter works in three steps: it filters a chapter's own items, recurses into
 * every child, and then drops children whose recursive item count is zero. Because of this order,
 * a child is measured only after its own subtree has been pruned. The existsChapter helpers also
 * copy the matched chapter's categoryName onto the log entry, so the calc functions change the
 * items they return.
 */
package com.quamemex.fq.question.service.utils

import com.welvoria.ll.git.base_logic.bean.question.CourseChapter.Chapter
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.ext.isEmpty

object ChapterCalcUtils {

    //level/
    //  1.items {错题数 > 0 || 收藏数 > 0}
    //  2.child {child.count > 0}
    fun cascadeFilterErrorQuestions(
        chapter: Chapter,
        errorQuestionsItems: List<UserCourseLog.ErrorQuestionsItem>?
    ) {
        // When isEmpty reports the list as empty, no item could match, so the whole subtree is
        // cleared here without recursing.
        if (isEmpty(errorQuestionsItems)) {
            chapter.items = mutableListOf()
            chapter.child = mutableListOf()
            return
        }

        //1.过滤 items
        chapter.items = chapter.items.toList().mapNotNull { item ->
            errorQuestionsItems?.firstOrNull { it.examId == item.examId }?.let {
                // An item is kept only if a log entry with the same examId has a positive count
                // and at least one question id, and its errorCount is then overwritten from the
                // log. Items with no matching entry become null in let and are dropped. A null
                // errorCount throws here.
                if (it.errorCount!! > 0 && it.questionIds.size > 0) {
                    item.errorCount = it.errorCount!!
                    return@mapNotNull item
                } else {
                    return@mapNotNull null
                }
            }
        }.toMutableList()

        //2.递归过滤子items
        chapter.child.forEach {
            // The recursion must run before the child filter below, so that chapterSize sees each
            // child's already pruned items.
            cascadeFilterErrorQuestions(it, errorQuestionsItems)
        }

        //3.过滤 child
        chapter.child = chapter.child.filter { chapterSize(it) > 0 }.toMutableList()
    }

    //level/
    //  1.items {错题数 > 0 || 收藏数 > 0}
    //  2.child {child.count > 0}
    fun cascadeFilterCollectQuestions(
        chapter: Chapter,
        collectQuestionsItems: List<UserCourseLog.CollectQuestionsItem>?
    ) {
        if (isEmpty(collectQuestionsItems)) {
            chapter.items = mutableListOf()
            chapter.child = mutableListOf()
            return
        }

        //1.过滤 items
        chapter.items = chapter.items.toList().mapNotNull { item ->
            collectQuestionsItems?.firstOrNull { it.examId == item.examId }?.let {
                // Mirrors the error filter, but keeps an item only when the matching entry has a
                // positive collectCount and non-empty questionIds, and copies that count onto the
                // item.
                if (it.collectCount!! > 0 && it.questionIds.size > 0) {
                    item.collectCount = it.collectCount!!
                    return@mapNotNull item
                } else {
                    return@mapNotNull null
                }
            }
        }.toMutableList()

        //2.递归过滤子items
        chapter.child.forEach {
            cascadeFilterCollectQuestions(it, collectQuestionsItems)
        }

        //3.过滤 child
        chapter.child = chapter.child.filter { chapterSize(it) > 0 }.toMutableList()
    }

    /**
     * Counts items over the whole subtree. For example, 2 own items plus a child with 3 items and
     * a grandchild with 1 item gives 6.
     */
    private fun chapterSize(chapter: Chapter): Int = chapter.run {
        var size = items.size
        child.forEach { size += chapterSize(it) }
        size
    }

    //返回有错题的试卷
    fun calcErrorItems(
        items: List<UserCourseLog.ErrorQuestionsItem>,
        chapters: MutableList<Chapter>?
    ): MutableList<UserCourseLog.ErrorQuestionsItem> {
        // A null chapter list skips filtering entirely and returns a copy of every item, whereas
        // an empty list makes existsChapter false and drops everything.
        if (chapters == null) {
            return items.toMutableList()
        }
        return items.filter { it.questionIds.size > 0 && existsChapter(it, chapters) }.toMutableList()
    }

    private fun existsChapter(
        errorItem: UserCourseLog.ErrorQuestionsItem,
        chapters: MutableList<Chapter>?
    ): Boolean {
        if (isEmpty(chapters)) {
            return false
        }
        // Depth-first search by categoryId. The first match writes its categoryName onto the error
        // item and stops the search.
        chapters?.forEach { chapter ->
            if (errorItem.categoryId == chapter.categoryId) {
                errorItem.categoryName = chapter.categoryName
                return true
            } else if (!isEmpty(chapter.child) && existsChapter(errorItem, chapter.child)) {
                return true
            }
        }
        return false
    }


    //返回有收藏的试卷
    fun calcCollectItems(
        items: List<UserCourseLog.CollectQuestionsItem>,
        chapters: MutableList<Chapter>?
    ): MutableList<UserCourseLog.CollectQuestionsItem> {
        // Same null-versus-empty contrast as calcErrorItems: null keeps all items, while an empty
        // list keeps none.
        if (chapters == null) {
            return items.toMutableList()
        }
        return items.filter {
            it.questionIds.size > 0 && existsChapter(it, chapters)
        }.toMutableList()
    }

    private fun existsChapter(
        collectItem: UserCourseLog.CollectQuestionsItem,
        chapters: MutableList<Chapter>?
    ): Boolean {
        if (isEmpty(chapters)) {
            return false
        }
        // The first chapter in depth-first order whose categoryId matches supplies its
        // categoryName to the collect item.
        chapters?.forEach { chapter ->
            if (collectItem.categoryId == chapter.categoryId) {
                collectItem.categoryName = chapter.categoryName
                return true
            } else if (!isEmpty(chapter.child) && existsChapter(collectItem, chapter.child)) {
                return true
            }
        }
        return false
    }
}
