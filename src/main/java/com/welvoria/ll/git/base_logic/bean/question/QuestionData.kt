package com.welvoria.ll.git.base_logic.bean.question

import com.welvoria.git.lib.tree.TreeNode

/**
 * The user's question banks (getCourses): the courses are the top nodes of the course tree, a
 * course's versions its leaves.
 */
class QuestionData(
    var courses: MutableList<UserCourse>? = null,
    var lastStudyCourseId: String? = null
) : TreeNode() {

    override fun getChildrenTree(): List<TreeNode>? = courses

    override fun getChildrenLeaf(): List<TreeNode>? = null
}
