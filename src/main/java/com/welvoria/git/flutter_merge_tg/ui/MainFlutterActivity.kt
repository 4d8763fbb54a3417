/*
 * Hosts the main Flutter screen and copies values sent from Flutter into native state. In onCreate
 * it registers FlutterBoost listeners that store session, login, user and course values in
 * TgUtils. tempGetTkList loads the course's chapter data once login, user info and course id are
 * all present, and it is called each time one of them arrives or the shared view model signals
 * GET_TK_CHAPTER. Return-visit data is sent to the server after login and for each
 * QuestionSaveAfterFormData EventBus message. The listener handles kept in listEvent are removed
 * in onDestroy after chat is exited.
 */
package com.welvoria.git.flutter_merge_tg.ui

import android.os.Bundle
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.impl.QDataCache
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.lxj.xpopup.core.BasePopupView
import com.welvoria.git.flutter_merge_tg.http.HttpUtil
import com.welvoria.git.flutter_merge_tg.pop.ShowPrivacyCall
import com.welvoria.git.flutter_merge_tg.pop.ShowPrivacyUtil
import com.welvoria.git.flutter_merge_tg.utils.ChatUtils
import com.welvoria.git.flutter_merge_tg.utils.chat.ChatWayKST
import com.welvoria.git.flutter_merge_tg.utils.chat.IChatWay
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.setMyStatusBar
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.ApiUserNew
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.api.toBody
import com.welvoria.ll.git.base_logic.bean.app.LoginAfterFormData
import com.welvoria.ll.git.base_logic.bean.app.QuestionSaveAfterFormData
import com.welvoria.ll.git.base_logic.bean.app.SaveReturnVisitData
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.tg.LoginBeanTg
import com.welvoria.ll.git.base_logic.bean.tg.UserInfoTg
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.mvvm.extras.observe
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主flutter页面
 */
class MainFlutterActivity : FlutterBaseActivity() {

    /**
     * Stops a second chapter request while one is running. It is set before launch and cleared on
     * success, when no course comes back, and by the exceptionProcess handler on failure.
     */
    private var isGettingTkList = false

    companion object {
        /**
         * Assigned in onCreate, so it points to the most recently created instance; reading it
         * before any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var self: MainFlutterActivity
    }

    override var loadingDialog: BasePopupView? = null

    /**
     * Collects the ListenerRemover returned by each addEventListener call so onDestroy can
     * unregister all of them.
     */
    private val listEvent by lazy { mutableListOf<ListenerRemover>() }

    private val apiUserNew: ApiUserNew by lazy {
        MApp.di!!.getApi(ApiUserNew::class.java)
    }

    private val apiQuestion: ApiQuestion by lazy {
        MApp.di!!.getApi(ApiQuestion::class.java)
    }

    /**
     * tempGetTkList calls getCourseChapter on this repository only after it has stored the fetched
     * course in QDataCache.userCourse.
     */
    val questionDataRepo: QuestionDataRepo by lazy {
        QuestionDataRepo(apiQuestion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setMyStatusBar(true)
        self = this
        // The !! throws if the shared view model is not set. A GET_APP_CONFIG signal reloads app
        // configs, and a GET_TK_CHAPTER signal retries the chapter load.
        MApp.vm!!.apply {
            observe(GET_APP_CONFIG.data) {
                HttpUtil.instance.getAppConfigs()
            }
            observe(GET_TK_CHAPTER.data) {
                tempGetTkList()
            }
        }

        listEvent.add(FlutterBoost.instance().addEventListener("MDSESSION_f2n") { _, arguments ->
            if (arguments.containsKey("MDSESSION")) {
                TgUtils.MDSESSION = arguments["MDSESSION"].toString()
            }
        })

        listEvent.add(FlutterBoost.instance().addEventListener("loginAfter_f2n") { _, arguments ->
            if (arguments.containsKey("isNewUser")) {
                // A value that is not numeric throws NumberFormatException inside the listener.
                val isNewUser = arguments["isNewUser"].toString().toInt()
                // Only 1 is sent as is; any other number, for example 0, becomes
                // LoginAfterFormData(null).
                val data = LoginAfterFormData(if (isNewUser == 1) isNewUser else null)
                saveReturnVisitData(SaveReturnVisitData(data))
            }
        })

        listEvent.add(FlutterBoost.instance().addEventListener("LoginData_f2n") { _, arguments ->
            if (arguments.containsKey("token")) {
                // A missing mobile key turns into the text "null", because toString on a null map
                // value returns "null". A missing or non-numeric expiration throws when toLong
                // runs.
                TgUtils.loginBean = LoginBeanTg(
                    arguments["token"].toString(),
                    arguments["mobile"].toString(),
                    arguments["expiration"].toString().toLong(),
                )

                // Login, user info and course id may arrive in any order, so each listener retries
                // and the last one to arrive starts the load.
                tempGetTkList()
            }
        })

        listEvent.add(FlutterBoost.instance().addEventListener("tkCourseId_f2n") { _, arguments ->
            if (arguments.containsKey("tkCourseId")) {
                TgUtils.tkCourseId = arguments["tkCourseId"].toString()

                tempGetTkList()
            }
        })

        listEvent.add(FlutterBoost.instance().addEventListener("UserInfo_f2n") { _, arguments ->
            if (arguments.containsKey("id")) {
                TgUtils.userInfo = UserInfoTg(
                    arguments["id"].toString().toInt(),
                    arguments["name"].toString(),
                    arguments["mobile"].toString(),
                )

                ChatUtils.bindUserInfo()
                tempGetTkList()
            }
        })

        listEvent.add(FlutterBoost.instance().addEventListener("categoryId_f2n") { _, arguments ->
            if (arguments.containsKey("courseCode")) {
                TgUtils.courseCode = arguments["courseCode"].toString()
            }
        })

        // Binds now only if KST chat is initialized and is the active chat way; otherwise binding
        // waits for UserInfo_f2n.
        tempBindUserInfo2Chat()

        checkNeedShowPrivacyDialog()
    }

    private fun tempBindUserInfo2Chat() {
        if (IChatWay.initKSTSuc && ChatUtils.chatWay is ChatWayKST) {
            ChatUtils.bindUserInfo()
        }
    }

    private fun tempGetTkList() {
        // Needs a login, user info, a non-empty course id and no request in progress.
        if (TgUtils.isLogin() && TgUtils.userInfo != null && !isEmpty(TgUtils.tkCourseId) && !isGettingTkList) {
            // Chapter data for the current course is already loaded
            TgUtils.tkChapterData?.let {
                // Skips the reload when the cached chapters belong to the same course. A change of
                // course id, for example from "12" to "15", passes this check and reloads.
                if (it.courseId == TgUtils.tkCourseId) return
            }

            isGettingTkList = true
            launch(exceptionProcess {
                isGettingTkList = false
            }) {
                // Clears the cached chapter and exam state first, so data from the previous course
                // is not read during loading or after a failure.
                TgUtils.tkChapterData = null
                TgUtils.tkGameExamDetail = null
                TgUtils.tkGameExamDetailAnswer = null
                QDataCache.examTg = null

                apiQuestion.getCourseFree(
                    mapOf("courseId" to TgUtils.tkCourseId.toString())
                ).process<UserCourse>("getUserCourse")?.let {
                    // realRecordVersion starts equal to the server's recordVersion, and the course
                    // is tagged with the current user's id.
                    it.realRecordVersion = it.recordVersion
                    it.userId = TgUtils.userInfo!!.id
                    QDataCache.userCourse = it

                    val repo = questionDataRepo
                    try {
                        TgUtils.tkChapterData = repo.getCourseChapter()

                        LogUtils.e("开始打印---》${TgUtils.tkCourseId} == ${TgUtils.tkChapterData?.courseId}")
                        LogUtils.json(TgUtils.tkChapterData)

                        isGettingTkList = false
                    } catch (e: Exception) {
                        repo.loge("QuestionDataRepo Exception " + e.message)
                        repo.postMyException(e, "QuestionDataRepoTg errorPos=0")
                        // Rethrows with a localized message so the launch exception handler runs,
                        // and that handler clears isGettingTkList.
                        throw Exception(repo.getRString(R.string.get_data_error))
                    }
                }
                // Also cleared when no course came back (process gave null).
                isGettingTkList = false
            }
        }
    }

    /**
     * Fire-and-forget: a failed request is only printed and never reaches the caller.
     */
    private fun saveReturnVisitData(data: SaveReturnVisitData) {
        launch {
            try {
                apiUserNew
                    .saveReturnVisitData(data.toBody())
                    .process()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Exits chat, then removes every Flutter listener before super.onDestroy runs.
        ChatUtils.chatWay.exitChat()

        listEvent.forEach {
            it.remove()
        }

        super.onDestroy()
    }

    /**使用eventbus*/
    override fun useEventBus() = true

    /**
     * Shown only when AppBaseUtils asks for it; the callback does nothing with the user's choice.
     */
    private fun checkNeedShowPrivacyDialog() {
        if (!AppBaseUtils.isShowPrivacyDialog) return

        ShowPrivacyUtil.show(this, object : ShowPrivacyCall {
            override fun onCall(isOk: Boolean) {
            }
        })
    }

    /**
     * [formData] 结果数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(formData: QuestionSaveAfterFormData) {
        // EventBus delivers this on the main thread; the form data is wrapped and sent through the
        // same save call as the login data.
        saveReturnVisitData(SaveReturnVisitData(formData))
    }
}
