/*
 * Holds app-wide constants in one place: named string keys, integer id groups marked FragmentTag
 * and RequestCode, SDK ids, and a few non-final static fields. QUESTION_DOWN_DIR is built in the
 * static initializer from App.getInstance().getCacheDir(), so the first access to any Config
 * member runs that call and needs the App instance to exist by then. The non-final fields
 * (isShowFloatWindow, AUC_TIME and the isLoadDataAgain flags) are state shared by every reader of
 * the class, and any caller may change them, so their declared values are only starting values.
 */
package com.welvoria.ll.git.base_logic.config;

import com.welvoria.ll.git.core.App;

import java.io.File;

/**
 * 配置
 *
 */
public class Config {

    //是否输出日志
    public static final boolean isDebug = true;

    //服务器地址 开发,生成,预生产
    public static final String HEADER_KEY = "base_url";

    //缓存目录 (the app's own cache: the system's download cache is not the app's to write)
    public static final String QUESTION_DOWN_DIR = App.getInstance().getCacheDir().getAbsolutePath() + File.separator+"question/";

    //分页size
    public static final String PAGE_SIZE = "100";

    //是否需要弹出悬浮窗
    public static boolean isShowFloatWindow = false;

    //登录返回列表
    public static final String COLLECTION_LIST = "personalInfoCollection";

    //APP权限说明
    public static final String PERMISSION_DESCRIPTION = "appPermissionUsageDesp";

    //隐私协议(用户协议)通用，公用
    public static final String PRIVACY_AGREEMENT = "privacyAgreement";

    //商业授权协议(授权协议)高级
    public static final String LICENSE_AGREEMENT = "licenseAgreement";

    //高端私董投教(投顾，投教)
    public static final String TEACHER_COURSE = "teacherCourse";

    //应用市场测试帐号：customerServiceUserExplain
    public static final String CUSTOMERSERVICEUSEREXPLAIN = "customerServiceUserExplain";

    //	注销提示
    public static final String LOGOUT_PROMPT = "logoutPrompt";

    /**
     * Changing the text of a key changes what it matches wherever it is used as a key, while
     * renaming the constant does not.
     */
    public static final String REGISTER_RIGHTS = "registerRights";

    //	保险客服电话
    public static final String INSURE_PHONE_NUMBER = "insurePhoneNumber";

    //	基金客服电话
    public static final String FUND_PHONE_NUMBER = "fundPhoneNumber";

    //		服务客服电话
    public static final String SERVICE_PHONE_NUMBER = "servicePhoneNumber";

    //投顾客服电话
    public static final String INVEST_PHONE_NUMBER = "investPhoneNumber";

    //新学习界面版本
    public static final String USE_LEARNING_VERSION = "useLearningVersion";
    /**
     * NOTE_TEXT and NOTE_IMG are string codes, not ints, so they must be compared with equals, and
     * "0" and "1" are the only two values defined here.
     */
    public static final String NOTE_TEXT = "0";
    public static final String NOTE_IMG = "1";

    public static final String SERVICETIME = "serviceUnixTime";// 拿服务器服务时间

    public static final String QUESTIONMINIPATH = "assessTikuMiniProgram";

    public static final String SHOW_VIDEO_SUBTITLES = "showVideoSubtitles";

    // -------------------------------- FragmentTag ----------------------------
    public static final String FRAGMENT_TAG = "fragment_tag";
    /**
     * Fragment ids run upward from 1001 in steps of one, and each must stay unique within this
     * group, since a single int value has to identify one entry.
     */
    public static final int FRAGMENT_SETTING = 1001;
    public static final int FRAGMENT_PERSONAL = 1002;
    public static final int FRAGMENT_ACCOUNT_SAFE = 1003;
    public static final int FRAGMENT_ABOUT_APP = 1004;
    public static final int FRAGMENT_PAY = 1005;
    public static final int FRAGMENT_BUY_CAR = 1006;
    public static final int FRAGMENT_PAY_STATUS = 1007;
    public static final int FRAGMENT_EDIT_INFO = 1008;
    public static final int FRAGMENT_ADD_ADDRESS = 1009;
    public static final int FRAGMENT_LOGISTICS = 1010;
    public static final int FRAGMENT_GET_GOLD = 1011;
    public static final int FRAGMENT_DISCOUNT = 1012;
    public static final int FRAGMENT_MESSAGE = 1013;
    public static final int FRAGMENT_PAYMENT = 1014;
    public static final int FRAGMENT_ACCOUNT = 1015;
    public static final int FRAGMENT_COURSE = 1016;
    public static final int FRAGMENT_MY = 1017;
    public static final int FRAGMENT_SYSTEM = 1018;
    public static final int FRAGMENT_SUGGEST = 1019;
    public static final int FRAGMENT_ACTIVITY = 1020;
    public static final int FRAGMENT_APPLY = 1021;
    public static final int FRAGMENT_MY_NOTE = 1022;
    public static final int FRAGMENT_STUDY_HISTORY = 1023;
    public static final int FRAGMENT_EDIT_NOTE = 1024;//笔记编辑
    public static final int FRAGMENT_HOME_TYPE = 1025;
    public static final int FRAGMENT_WITHDRAWAL = 1026;
    public static final int FRAGMENT_DETAIL_SHOP = 1027;//商品详情
    public static final int FRAGMENT_DISTRIBUTION = 1028;//推广
    public static final int FRAGMENT_BANK_CARD = 1029;//银行卡
    public static final int FRAGMENT_ALL = 1030;//全部
    public static final int FRAGMENT_SHOP_MONEY = 1031;//余额
    public static final int FRAGMENT_SHARE_CIRCLE = 1032;//通知
    public static final int FRAGMENT_SHOP_INDEX = 1033;//商家主页
    public static final int FRAGMENT_BANK_ADD = 1034;//添加银行卡
    public static final int FRAGMENT_MODIFY_PHONE = 1035;//修改手机号
    public static final int FRAGMENT_MY_ACHIEVEMENT = 1036;//成就
    public static final int FRAGMENT_HOME_SEARCH = 1037;//搜索
    public static final int FRAGMENT_APPROVE_STATUS = 1038;//申请状态
    public static final int FRAGMENT_BIG_AUDIO = 1039;//听书
    /**
     * 1040 is skipped: the sequence jumps from 1039 to 1041, so 1040 is free for a new id.
     */
    public static final int FRAGMENT_DETAIL_AUDIO = 1041;//听书详情
    public static final int FRAGMENT_MORE_DOWN_COURSE = 1042;//下载更多
    public static final int FRAGMENT_DOWN_FILE_EDIT = 1043;//下载已存储-编辑
    public static final int FRAGMENT_DOWN_VIDEO = 1044;//视频下载
    public static final int FRAGMENT_SETTING_PLAY = 1045;//视频设置
    public static final int FRAGMENT_WX_SERVICE = 1046;//绑定微信
    /**
     * 1047 is likewise skipped, between FRAGMENT_WX_SERVICE (1046) and this 1048.
     */
    public static final int FRAGMENT_MODIFY_PAY_PASS = 1048;//修改支付密码
    public static final int FRAGMENT_SAVE_PAY_PASS = 1049;//保存支付密码
    public static final int FRAGMENT_PAY_PASS_WORD_STATUS = 1050;//支付密码结果
    public static final int FRAGMENT_LIVE_DETAIL = 1051;//直播详情
    public static final int FRAGMENT_lIVE_GIFT_DETAIL = 1052;//直播基金详情
    public static final int FRAGMENT_INVOICE = 1053;//开发票
    public static final int FRAGMENT_MY_INVOICE = 1054;//我的发票
    /**
     * The highest fragment id is 1055, so a new one would take 1056 or one of the gaps, 1040 or
     * 1047.
     */
    public static final int FRAGMENT_INVOICE_DETAIL = 1055;//发票详情




    // -------------------------------- RequestCode ----------------------------
    //跳转
    public static final int  REQUEST_CODE_ADDRESS = 2009;
    /**
     * Request codes continue from 2010 to 2021 after REQUEST_CODE_ADDRESS at 2009. This range is
     * disjoint from the 1001 to 1055 fragment ids, so new codes should go above 2021 to keep the
     * two sets apart.
     */
    public static final int  REQUEST_CODE_DISCOUNT = 2010;
    public static final int  REQUEST_CODE_EDIT_INFO = 2011;
    public static final int  REQUEST_CODE_PERSONAL = 2012;
    public static final int  REQUEST_CODE_SYSTEM = 2013;
    public static final int  REQUEST_CODE_EDIT_NOTE = 2014;
    public static final int  REQUEST_CODE_PAY = 2015;
    public static final int  REQUEST_CODE_WITHDRAWAL = 2016;
    public static final int  REQUEST_CODE_ADD_EDIT = 2017;
    public static final int  REQUEST_CODE_WX_BIND = 2018;
    public static final int  REQUEST_CODE_VIDEO = 2019;
    public static final int  REQUEST_QUESTION_DETAIL = 2020;
    public static final int  REQUEST_INVOICE_CODE = 2021;



    /**
     * 3001 sits outside both the fragment range and the request range.
     */
    public static final int OFFICE_FILE_SHOW = 3001;//文档显示
    /**
     * EMPTY_TOP is a size rather than an id, and 50 is read in whatever unit the caller applies.
     */
    public static final int  EMPTY_TOP = 50;//列表空布局顶部




    /**
     * QUESTION (11) is below every other id in this class, so it cannot collide with the fragment
     * values, the request values or 3001.
     */
    public static final int QUESTION = 11;//跳转题库界面

    //分享平台配置
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    //上传
    public static final String STS_SERVER_URL ="http://*.*.*.*:*/sts/getsts";

    //bugly appid
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
    /**
     * A second Bugly id alongside BUGLY_ID. Nothing in this class chooses between them, so the
     * choice is made wherever they are read.
     */
    public static final String BUGLY_ID_TEST = "YOUR_BUGLY_TEST_APP_ID";


    /**
     * 15*60*1000L is 900,000 milliseconds, or 15 minutes, and the L suffix makes the product a
     * long. The field is not final, so the interval can be reassigned at run time.
     */
    public static long AUC_TIME = 15*60*1000L;   //记录AUC时间节点，默认15分钟(900s)

    //强制刷新 个人中心
    public static boolean isLoadDataAgainMy = false;
    //强制刷新 课程详情
    public static boolean isLoadDataAgainCourseDetail = false;
    //强制刷新 学习中心
    public static boolean isLoadDataAgainLearn = false;


}
