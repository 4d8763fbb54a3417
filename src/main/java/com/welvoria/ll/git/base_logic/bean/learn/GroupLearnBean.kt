/*
 * A category node in a tree whose leaves are its courses; it has no nested subtrees and is
 * expanded by default.
 */
package com.welvoria.ll.git.base_logic.bean.learn

import com.welvoria.git.lib.tree.TreeNode
import java.io.Serializable

class GroupLearnBean : TreeNode(), Serializable {

    @JvmField
    var categoryName: String? = null

    @JvmField
    var courses: MutableList<LearnListBean>? = null

    var isCollapse = false
    var isTitle = true
    var categoryId: String? = null

    /**
     * Returning null means a category never holds further categories.
     */
    override fun getChildrenTree(): List<TreeNode>? {
        return null
    }

    override fun getChildrenLeaf(): List<TreeNode>? {
        return courses
    }

    /**
     * Builds a title row that carries the category name and references the same courses list
     * rather than a copy.
     */
    fun createLearnListBean(): LearnListBean {
        val learnListBean = LearnListBean()
        learnListBean.courseName = categoryName
        learnListBean.isTitle = true
        learnListBean.courses = courses
        return learnListBean
    }

    override fun expandDefault(): Boolean {
        return true
    }
}
