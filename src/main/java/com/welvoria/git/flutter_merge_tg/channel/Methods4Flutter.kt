/*
 * Bridges a Flutter method channel to native Android features: one handler switches on the method
 * name and replies through the channel's result, either at once or later from coroutines, payment
 * callbacks, dialog listeners or login callbacks. Question-bank data comes from shared state in
 * TgUtils (chapter data, the PK exam detail and its answer copy) and from QDataCache. When chapter
 * data is absent, several branches ask MApp.vm to reload it through GET_TK_CHAPTER and reply with
 * an empty map, so the Dart side has to ask again later. Repository work runs in
 * MainFlutterActivity.self's coroutine scope, and coroutine results are switched to
 * Dispatchers.Main before replying.
 */
package com.welvoria.git.flutter_merge_tg.channel

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.lxj.xpopup.XPopup
import com.welvoria.git.flutter_merge_tg.FlutterConfig
import com.welvoria.git.flutter_merge_tg.ui.MainFlutterActivity
import com.welvoria.git.flutter_merge_tg.utils.ChatUtils
import com.welvoria.git.flutter_merge_tg.utils.ServiceTelUtils
import com.welvoria.git.flutter_merge_tg.widget.BlockPuzzleDialog
import com.welvoria.git.ll.pay.aliPay
import com.welvoria.git.ll.pay.wxPay
import com.welvoria.ll.git.base_logic.R
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.api.ApiQuestion
import com.welvoria.ll.git.base_logic.api.process
import com.welvoria.ll.git.base_logic.bean.question.UserCourse
import com.welvoria.ll.git.base_logic.bean.question.UserCourseLog
import com.welvoria.ll.git.base_logic.bean.question.CourseChapter
import com.welvoria.ll.git.base_logic.bean.question.ExamDetail
import com.welvoria.ll.git.base_logic.config.AppConfig
import com.welvoria.ll.git.base_logic.ext.copyDeep
import com.welvoria.ll.git.base_logic.ext.isEmpty
import com.welvoria.ll.git.base_logic.ext.loge
import com.welvoria.ll.git.base_logic.ext.loginClick
import com.welvoria.ll.git.base_logic.ext.obj2Map
import com.welvoria.ll.git.base_logic.ext.postMyException
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.hideLoading
import com.welvoria.ll.git.base_logic.showLoading
import com.welvoria.ll.git.base_logic.pop.TipPop
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.utils.Router
import com.welvoria.ll.git.base_logic.utils.SystemUtils
import com.welvoria.ll.git.base_logic.utils.TgUtils
import com.quamemex.fq.question.service.utils.ChapterCalcUtils
import com.welvoria.ll.git.core.App
import com.welvoria.ll.git.core.act
import com.welvoria.ll.git.core.actTry
import com.welvoria.ll.git.mvvm.extras.getRString
import com.welvoria.ll.git.onekey.OneKeyUtil
import com.quamemex.fq.question.service.QuestionDataRepo
import com.quamemex.fq.question.service.impl.QDataCache
import com.tencent.mm.opensdk.modelpay.PayReq
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This registers one handler for all calls on the "com.quamemex.tg/methods" channel of the given
 * messenger. Each branch answers through result or leaves the call unanswered.
 */
class Methods4Flutter(messenger: BinaryMessenger) {
    /**
     * Must equal the channel name used on the Dart side; calls sent under any other name never
     * reach this handler.
     */
    private val _CHANNEL = "com.quamemex.tg/methods"
    /**
     * A getter, so it is evaluated on every access: it takes the activity from actTry() at call
     * time and falls back to MainFlutterActivity.self when that gives null.
     */
    private val activity: Activity
        get() = actTry() ?: MainFlutterActivity.self

    /**
     * The handler is set once, at construction; a later handler set on the same messenger and
     * channel name replaces this one.
     */
    init {
        MethodChannel(messenger, _CHANNEL).setMethodCallHandler { call, result ->
            when (call.method) {
                "getPKExamData" -> {//初始化pk页面的
                    // Without chapter data no PK exam can be located, so a reload is requested and
                    // Flutter gets an empty map instead of waiting.
                    if (TgUtils.tkChapterData == null) {
                        MApp.vm!!.GET_TK_CHAPTER.setData(true)
                        result.success(HashMap<String, Any>())
                        return@setMethodCallHandler
                    }
                    // The PK exam detail is cached in TgUtils; it is built only when absent, from
                    // the first category whose name passes isGameTest and that has at least one
                    // item.
                    if (TgUtils.tkGameExamDetail == null) {
                        val chapter = TgUtils.tkChapterData!!.categories.find {
                            TgUtils.isGameTest(it.categoryName) && it.items.isNotEmpty()
                        }
                        // No matching game category: reply with an empty map.
                        if (chapter == null) {
                            result.success(HashMap<String, Any>())
                        } else {
                            MainFlutterActivity.self.run {
                                // Runs in the activity's coroutine scope; exceptions thrown inside
                                // go to the handler returned by exceptionProcess().
                                launch(exceptionProcess()) {
                                    questionDataRepo.run {
                                        try {
                                            val exam = chapter.items[0]
                                            // The first exam of the chosen category is loaded; its
                                            // merged remote detail becomes the cached PK exam.
                                            val cExam = getCourseExam(chapter, exam, null, true)
                                            TgUtils.tkGameExamDetail = cExam.mergeRemoteExamDetail
                                            // Clearing the answer copy makes jumpPkAnalysisPage
                                            // take a fresh deep copy of this new detail rather
                                            // than reuse one from an earlier exam.
                                            TgUtils.tkGameExamDetailAnswer = null
                                            val jsonObj = cExam.mergeRemoteExamDetail.obj2Map()
                                            LogUtils.e("传递数据到flutter")
                                            LogUtils.json(jsonObj)
                                            // MethodChannel results have to be delivered on the
                                            // platform main thread, hence the switch back from the
                                            // coroutine.
                                            withContext(Dispatchers.Main) { result.success(jsonObj) }
                                        } catch (e: Exception) {
                                            loge("getPKExamData Exception ${e.message}")
                                            postMyException(e, "getPKExamData")
                                            // Replies null first so the Dart call does not hang.
                                            withContext(Dispatchers.Main) { result.success(null) }
                                            // The exception is then rethrown with a localized
                                            // message so the launch's exception handler can report
                                            // it.
                                            throw Exception(getRString(R.string.get_data_error))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Cached detail is reused until it is cleared, so repeated calls return
                        // the same exam.
                        result.success(TgUtils.tkGameExamDetail?.obj2Map())
                    }
                }
                "payOrder" -> {//支付
                    val act: Activity = activity
                    // Missing "paymentParams" is answered with an empty string and no payment is
                    // started.
                    val datas: Map<String, Any?>? = call.argument("paymentParams")
                    if (datas == null) {
                        result.success("")
                        return@setMethodCallHandler
                    } else {
                        // Provider choice is by key presence: "appid" plus "sign" builds a PayReq;
                        // otherwise "body" goes to aliPay; otherwise an unsupported toast. A map
                        // holding appid, sign and body takes the PayReq path, because that check
                        // runs first.
                        if (datas.containsKey("appid") && datas.containsKey("sign")) {
                            val req = PayReq()
                            // Each value is cast to String?; absent keys give null, but a value of
                            // another type, such as a numeric timestamp, makes the cast throw.
                            req.appId = datas["appid"] as String?
                            req.partnerId = datas["partnerid"] as String?
                            req.prepayId = datas["prepayid"] as String?
                            req.packageValue = datas["package"] as String?
                            req.nonceStr = datas["noncestr"] as String?
                            req.timeStamp = datas["timestamp"] as String?
                            req.sign = datas["sign"] as String?
                            act.wxPay(req) { yes, msg ->
                                if (!yes) {
                                    // Failure shows the SDK's message, or a default text when it
                                    // is null.
                                    toast(msg ?: "微信支付失败")
                                }
                                // The reply carries no outcome: success and failure both answer an
                                // empty string.
                                result.success("")
                            }
                        } else {
                            if (datas.containsKey("body")) {
                                // The "body" value must be a non-null String; a null value fails
                                // the !! and the cast.
                                act.aliPay(datas["body"]!! as String) { yes, data ->
                                    if (!yes) {
                                        // On failure data?.result is shown if present, else a
                                        // default message.
                                        toast(data?.result ?: "支付宝支付失败")
                                    }
                                    result.success("")
                                }
                            } else {
                                // Neither key set matched, so the user is told the payment method
                                // is not supported.
                                toast("暂不支持此支付方式")
                                result.success("")
                            }
                        }
                    }
                }
                "validatePop" -> {
                    // The call stays pending until the puzzle dialog reports a result string
                    // through its listener.
                    val dialog = BlockPuzzleDialog(activity)
                    dialog.setOnResultsListener(object : BlockPuzzleDialog.OnResultsListener {
                        override fun onResultsClick(strResult: String) {
                            // The listener's string is passed to Flutter unchanged.
                            result.success(strResult)
                        }
                    })
                    dialog.show()
                }
                "getApiLevel" -> result.success(Build.VERSION.SDK_INT)
                "getVersionName" -> result.success(AppBaseUtils.getVersionName())
                "getAppId" -> result.success(AppConfig.appId)
                "getChannelName" -> result.success(AppConfig.channelName)
                "packageName" -> result.success(App.APPLICATION_ID)
                "openCollectTiku" -> {
                    try {
                        // No reply is sent on this channel call; the block inside loginClick
                        // selects the item and either opens the answer screen or shows a popup.
                        loginClick {
                            val sort: Int? = call.argument("sort")
                            val datas: Map<String, Any>? = call.argument("collectItem")
                            // Serializing the channel map to JSON and parsing it back turns the
                            // untyped map into a CollectQuestionsItem; a null map serializes to
                            // "null" and parses to null.
                            val collectQuestionsItem = MApp.gson.fromJson(MApp.gson.toJson(datas), UserCourseLog.CollectQuestionsItem::class.java)
                            // The repository selects the item's chapter and exam (QDataCache) by
                            // their ids before they are checked below.
                            MainFlutterActivity.self.questionDataRepo.setCollectQueItem(collectQuestionsItem)
                            val chapter = QDataCache.chapter
                            val exam = QDataCache.exam
                            // Chapter or exam not found: a popup says the paper has been
                            // withdrawn, and neither back press nor an outside tap closes it.
                            if (chapter == null || exam == null) {
                                XPopup.Builder(MainFlutterActivity.self).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        TipPop(
                                            MainFlutterActivity.self, title = "该试卷已下架", content = null, cancelName = null, confirmName = "知道了"
                                        )
                                    ).show()
                                return@loginClick
                            }
                            // browserIndex falls back to 0 when "sort" is not given.
                            Router.jumpAnswerQuestionActivity(
                                chapter = chapter,
                                exam = exam,
                                courseChapterShowState = 2,
                                trainingMode = 4,
                                false,
                                browserIndex = sort ?: 0
                            )

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "jumpPkAnalysisPage" -> {//去pk试卷分析
                    try {
                        LogUtils.e("jumpPkAnalysisPage 调用")
                        // The answer copy is derived from the cached detail, so without it the
                        // call fails with code "404" and a reload message.
                        if (TgUtils.tkGameExamDetail == null){
                            result.error("404","请重新加载试题","试题缓存已被清空")
                           return@setMethodCallHandler
                        }
                        // Deep copy, so replacing the copy's question list below leaves the cached
                        // exam detail untouched.
                        if (TgUtils.tkGameExamDetailAnswer == null) {
                            TgUtils.tkGameExamDetailAnswer =
                                TgUtils.tkGameExamDetail?.copyDeep()
                        }
                        val groupData = TgUtils.tkGameExamDetailAnswer
                        // No groups to fill: returns without replying.
                        if (groupData == null || isEmpty(groupData.groups)) {
                            return@setMethodCallHandler
                        }
                        val questions = ArrayList<ExamDetail.Question>()
                        // Questions sent by Flutter are converted one by one through a Gson round
                        // trip; a null list leaves questions empty.
                        val originQuestions = call.argument<List<Map<String, Any>?>?>("questions")
                        originQuestions?.forEach {
                            val question = MApp.gson.fromJson(MApp.gson.toJson(it),
                                ExamDetail.Question::class.java)
                            questions.add(question)
                        }
                        // The copy's first group is overwritten, e.g. 10 answered questions from
                        // Flutter replace whatever groups[0] held.
                        groupData.groups[0].questions = questions
                        // Same category rule as getPKExamData; if chapter data was cleared, the !!
                        // throws and the empty catch below absorbs it.
                        val chapter = TgUtils.tkChapterData!!.categories.find {
                            TgUtils.isGameTest(it.categoryName) && it.items.isNotEmpty()
                        }
                        if (chapter != null) {
                            // Opens the answer screen on the category's first exam with the
                            // arguments this analysis flow passes.
                            Router.jumpAnswerQuestionActivity(chapter, chapter.items[0], 3, 4, false, null, 0, true)
                        }
                    } catch (e: Exception) {

                    }
                }
                "getDayPracticeTikuId" -> {//获取每日一练tikuId
                    // The reload is only requested; the reply still comes from
                    // getDayPracticeTikuId() at once.
                    if (TgUtils.tkChapterData == null) {
                        MApp.vm!!.GET_TK_CHAPTER.setData(true)
                    }
                    result.success(TgUtils.getDayPracticeTikuId())
                }
                "getTestChapter" -> {//获取模拟试卷章节信息
                    // Stays an empty map when chapter data is missing or no category passes
                    // isMockTest.
                    var dataMap: Map<String, Any?> = HashMap()
                    if (TgUtils.tkChapterData == null)
                        MApp.vm!!.GET_TK_CHAPTER.setData(true)
                    else
                        TgUtils.tkChapterData?.categories?.find {
                            // Only the first mock-test category is returned.
                            TgUtils.isMockTest(it.categoryName)
                        }?.let {
                            dataMap = it.obj2Map()
                        }
                    result.success(dataMap)
                }
                "getCollectTiku" -> {//获取我的收藏那两个卡片数据
                    // Same early exit as getPKExamData: request a reload and reply with an empty
                    // map.
                    if (TgUtils.tkChapterData == null) {
                        MApp.vm!!.GET_TK_CHAPTER.setData(true)
                        result.success(HashMap<String, Any>())
                        return@setMethodCallHandler
                    }
                    MainFlutterActivity.self.run {
                        launch(exceptionProcess()) {
                            questionDataRepo.run {
                                try {
                                    val cLog = getCourseLog()//获取的这里是用户答案的数据
                                    // Collected items are recalculated against the current
                                    // categories before counting.
                                    cLog.collectQuestions.items = ChapterCalcUtils.calcCollectItems(
                                        cLog.collectQuestions.items,
                                        TgUtils.tkChapterData?.categories
                                    )
                                    // Ids are pooled across all collected items.
                                    val cQuestIds = ArrayList<String>()
                                    cLog.collectQuestions.items.forEach { cQuestIds.addAll(it.questionIds) }//收藏id
                                    val eQuestIds = ArrayList<String>()
                                    cLog.errorQuestions.items.forEach { eQuestIds.addAll(it.questionIds) }//错题id
                                    // Counts ids with repeats, while the intersection counts
                                    // distinct shared ids: collect items [a,b] and [b,c] with
                                    // error ids [b,d] give collectCount 4 and collectErrCount 1.
                                    val collectCount = cQuestIds.size
                                    val interSectCount = cQuestIds.intersect(eQuestIds.toSet()).size
                                    // The two counts are added as extra keys to the serialized
                                    // collect data.
                                    val collectQueMap = cLog.collectQuestions.obj2Map()
                                    collectQueMap["collectCount"] = collectCount
                                    collectQueMap["collectErrCount"] = interSectCount
                                    withContext(Dispatchers.Main) { result.success(collectQueMap) }
                                } catch (e: Exception) {
                                    loge("getCollectTiku Exception ${e.message}")
                                    postMyException(e, "getCollectTiku")
                                    // Replies null, then rethrows with a localized message for the
                                    // launch's exception handler.
                                    withContext(Dispatchers.Main) { result.success(null) }
                                    throw Exception(getRString(R.string.get_data_error))
                                }
                            }
                        }
                    }
                }
                "getChapterByName" -> {//点击章节时，回传章节数据给flutter
                    // Stays empty when chapter data is missing, "chapterName" is absent, or no
                    // category name matches exactly.
                    var chapter: Map<String, Any?> = HashMap()
                    if (TgUtils.tkChapterData == null)//去获取章节数据
                        MApp.vm!!.GET_TK_CHAPTER.setData(true)
                    else {
                        val chapterName: String? = call.argument("chapterName")
                        TgUtils.tkChapterData?.categories?.find {
                            it.categoryName == chapterName
                        }?.let {
                            chapter = it.obj2Map()
                        }
                    }
                    result.success(chapter)
                }
                "getSystemVersion" -> result.success(SystemUtils.getSystemVersion())//系统版本
                "getSystemModel" -> result.success(SystemUtils.getSystemModel())//机型
                "getDeviceId" -> result.success(AppBaseUtils.deviceId)
                "getServicePhone" -> result.success(ServiceTelUtils.servicePhone)//服务电话
                "oneKeyLogin" -> {//一键登录
                    // Captured once, so every callback below uses the same activity.
                    val act = activity
                    // The loading view is hidden on all three callback paths; its show result may
                    // be null, hence the safe calls.
                    val loading = showLoading()
                    OneKeyUtil.goLogin(
                        act,
                        AppConfig.oneKeyLoginKey,
                        AppBaseUtils.getAppConfig("registerRights")?.configValue,
                        AppBaseUtils.getAppConfig("privacyAgreement")?.configValue,
                        FlutterConfig.onekeyUiConfig,
                        object : OneKeyUtil.OneKeyLoginCallBack {
                            override fun callUpAuthorizationPageSucceed() {
                                loading?.hideLoading(0)
                            }

                            override fun onGetAliTokenSucceed(token: String?) {
                                loading?.hideLoading(0)
                                // A null token closes the login page and shows a toast, but null
                                // is still sent to Flutter.
                                if (token == null) {
                                    OneKeyUtil.quitLoginPage();toast("一键登录失败")
                                }
                                result.success(token)
                            }

                            override fun onAliSdkFailedReason(reason: String?) {
                                loading?.hideLoading(0)
                                // SDK failure closes the login page, shows the reason or a default
                                // text, and replies null.
                                OneKeyUtil.quitLoginPage()
                                toast(reason ?: "一键登录失败")
                                result.success(null)
                            }

                        }
                    )
                }
                "oneKeyLoginClose" -> OneKeyUtil.quitLoginPage()
                "onlineService" -> ChatUtils.chatWay.startChat()
                "jumpOfficeFile" -> Router.jumpOfficeFileActivity(
                    null,
                    call.argument("url"),
                    call.argument("title")
                )
                "callPhone" -> Router.callPhone(act(), "${call.argument<Any>("tel")}")
                "callServicePhone" -> {
                    // Asks for confirmation before dialing the service number; nothing is sent
                    // back to Flutter.
                    XPopup.Builder(act()).asCustom(
                        TipPop(act(), title = null, content = "确定给${ServiceTelUtils.servicePhone}拨打电话吗？", cancelName = "取消", confirmName = "确定") {
                            // Only a confirmed choice places the call.
                            if (it) {
                                Router.callPhone(act(), ServiceTelUtils.servicePhone)
                            }
                        }
                    ).show()
                }
                "share" -> {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The "url" argument is shared as plain text, and "title" becomes the
                    // chooser's title.
                    intent.putExtra(Intent.EXTRA_TEXT, call.argument<String>("url"))
                    val shareIntent = Intent.createChooser(intent, call.argument("title"))
                    act().startActivity(shareIntent)
                }
                "questionLib" -> {//开始智能刷题
                    val courseId: String? = call.argument("courseId")
                    // Read as Number because Dart integers arrive as Integer or Long by size; both
                    // "chapterIndex" and "isLastQue" must be present or !! throws.
                    val chapterIndex: Int = call.argument<Number>("chapterIndex")!!.toInt()
                    val isLastQue: Boolean = call.argument("isLastQue")!!
                    val title: String? = call.argument("title")
                    Router.jumpQuestionLibTgActivity(courseId, chapterIndex, isLastQue, title)
                    result.success("success")
                }
                "toDesk" -> {
                    try {
                        // Moves the task to the background without finishing the activity;
                        // failures are ignored and "success" is still returned.
                        act().moveTaskToBack(true)
                    } catch (e: Exception) {
                    }
                    result.success("success")
                }
                "appConfig" -> {//获取动态配置
                    // String template, so a missing "key" becomes the text "null" and is looked up
                    // as such.
                    val key = "${call.argument<Any>("key")}"
                    val configEntity = AppBaseUtils.getAppConfig(key)
                    if (configEntity == null) {
                        // Unknown key: a config reload is requested, and this call answers null.
                        MApp.vm!!.GET_APP_CONFIG.setData(true)
                    }
                    result.success(
                        if (configEntity != null) {
                            configEntity.configValue
                        } else null
                    )
                }
                "jumpAnswerQuestionPage" -> {//跳转做题页面
                    try {
                        val chapterData: Map<String, Any>? = call.argument("chapter")
                        val examData: Map<String, Any>? = call.argument("exam")
                        LogUtils.e("jumpAnswerQuestionPage 传参成功")
                        LogUtils.json(chapterData)
                        LogUtils.json(examData)
                        // Both maps go through a Gson round trip to become typed chapter and exam
                        // objects; failures land in the empty catch and no reply is sent.
                        val chapter = MApp.gson.fromJson<CourseChapter.Chapter>(
                            MApp.gson.toJson(chapterData),
                            CourseChapter.Chapter::class.java
                        )
                        val exam = MApp.gson.fromJson<CourseChapter.Exam>(MApp.gson.toJson(examData), CourseChapter.Exam::class.java)
                        Router.jumpAnswerQuestionActivity(
                            chapter = chapter,
                            exam = exam
                        )

                    } catch (e: Exception) {

                    }
                }
                "lastQuestion" -> {
                    // GlobalScope is not tied to any activity, so the request runs on
                    // Dispatchers.Default even if the screen goes away.
                    GlobalScope.launch {
                        try {
                            val api = MApp.di!!.getApi(ApiQuestion::class.java)
                            //获取最后一次做题数据
                            val lastQueMap =
                                api.getCourseFree(hashMapOf("courseId" to "${call.argument<Any?>("courseId")}"))
                                    .process<UserCourse>("getUserCourse")
                            // A null processed response is answered with an empty map.
                            if (lastQueMap == null) {
                                withContext(Dispatchers.Main) { result.success(HashMap<String, Any?>()) }
                                return@launch
                            }
                            // The course gets its record version copied and the current user id,
                            // or -1 without user info, and is stored in QDataCache before
                            // getCourseLog is called on a new QuestionDataRepo.
                            lastQueMap.realRecordVersion = lastQueMap.recordVersion
                            lastQueMap.userId = TgUtils.userInfo?.id ?: -1
                            QDataCache.userCourse = lastQueMap
                            val cLog =
                                QuestionDataRepo(api).getCourseLog()//获取的这里是用户答案的数据
                            // Flutter receives the log's last answer as a map, or an empty map
                            // when there is none.
                            val lastQuestionData: Map<String, Any> =
                                cLog.lastAnswer?.obj2Map() ?: HashMap()
                            withContext(Dispatchers.Main) { result.success(lastQuestionData) }
                        } catch (e: Exception) {
                            // Any failure in the request or conversion is answered with an empty
                            // map, so the Dart side always gets a reply from this branch.
                            withContext(Dispatchers.Main) { result.success(HashMap<String, Any?>()) }
                        }
                    }
                }
                else -> result.notImplemented()
            }

        }
    }
}
