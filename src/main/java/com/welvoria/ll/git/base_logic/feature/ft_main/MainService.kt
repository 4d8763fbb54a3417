/*
 * Declares the main module's contract, looked up through ARouter as an IProvider. It covers the
 * current user and login flag, logout, a calculator screen and opening a mini program. It also
 * covers question-and-answer screens and video pages. Only signatures are present, so all
 * behaviour comes from the implementation the router returns.
 */
package com.welvoria.ll.git.base_logic.feature.ft_main

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.welvoria.ll.git.base_logic.bean.login.UserInfoBean
import com.welvoria.ll.git.base_logic.bean.question.QuestionAnnex
import com.welvoria.ll.git.base_logic.bean.question.ask.QuestionAskLstItemBean

interface MainService : IProvider {
    /**
     * Nullable, so callers must handle a missing user.
     */
    val user: UserInfoBean?

    val servicePhone: String

    fun clearUser()

    fun logOut()

    fun jumpCalculator(context: Context?)

    /**
     * Callers that omit type pass 0.
     */
    fun jumpLogin(type: Int = 0)

    fun popUntilMainAct()

    fun isLogin(): Boolean

    fun setIsLogin(isLogin: Boolean)

    /**
     * 打开小程序
     *
     * @param path     小程序地址
     * @param userName 小程序原始id
     */
    fun openMiNi(path: String, userName: String)


    //跳转问答附件页面
    fun gotoQuestionAnnexActivity (questionAnnexList: ArrayList<QuestionAnnex>, courseId: String)

    //跳转问答详情页面
    fun gotoChoiceQuestionAskActivity (examId: String, questionId: String, title: String, askable: Boolean, itemBean: QuestionAskLstItemBean)

    //跳转问答咨询详情
    fun gotoQuestionAskDetailActivity(examId: String, questionId: String, title: String)
    fun gotoQuestionAskDetailNewActivity(examId: String, questionId: String, title: String, itemBean:QuestionAskLstItemBean)
    /**
     * This overload needs only the list item, with no exam id, question id or title.
     */
    fun gotoQuestionAskDetailNewActivity(itemBean:QuestionAskLstItemBean)
    fun gotoActivityNeedsigned()
    fun openVideoById(resourceId :String)

    fun tgGoVideoDetailActivity(courseId:String,courseName:String,url:String,coursewareId:String)
}
