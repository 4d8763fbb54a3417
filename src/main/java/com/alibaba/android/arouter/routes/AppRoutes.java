/*
 * Fills the path-to-class map that ARouter looks pages and services up in. Each entry ties a path
 * string to the activity or service class that answers it, and the first segment of the path names
 * the module group. loadInto only adds entries to the map it is handed, so it can fill a map that
 * already holds other routes. A path put twice keeps the class listed later.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteTable;

import java.util.Map;

/**
 * The app's route table, the one ARouter's annotation processor would generate from the @Route paths
 * (RConfig). ARouter.init finds it through META-INF/services. Paths of RConfig whose page or service
 * is not in this source tree are left out (navigation to them logs and does nothing).
 */
public class AppRoutes implements IRouteTable {
    /**
     * The only step is Map.put. Keys are full paths with a leading slash, and lookups on them are
     * exact string matches.
     */
    @Override
    public void loadInto(Map<String, Class<?>> routes) {
        // app
        routes.put("/app/SplashActivity", com.hj.jinkao.econo_pro.splash.SplashActivity.class);

        // ft_question
        routes.put("/ft_question/questionService", com.quamemex.fq.question.channel.QuestionServiceImpl.class);
        // The question pages come in variants (plain, Tg, TgEcono, AFPStudy). Each variant has its
        // own path and its own class, so adding a variant means adding a line here with a new
        // path.
        routes.put("/ft_question/AnswerQuestionActivity", com.quamemex.fq.question.ui.answerquestion.AnswerQuestionActivity.class);
        routes.put("/ft_question/AnswerQueTgActivity", com.quamemex.fq.question.ui.tg.answerquetg.AnswerQueTgActivity.class);
        routes.put("/ft_question/AnswerQueTgEconoActivity", com.quamemex.fq.question.ui.tg_econo.answerquetg.AnswerQueTgEconoActivity.class);
        routes.put("/ft_question/ErrorQueActivity", com.quamemex.fq.question.ui.tg.errorque.ErrorQueActivity.class);
        routes.put("/ft_question/ErrorQueEconoActivity", com.quamemex.fq.question.ui.tg_econo.errorque.ErrorQueEconoActivity.class);
        routes.put("/ft_question/ErrorQueAFPStudyActivity", com.quamemex.fq.question.ui.tg_afp_study.errorque.ErrorQueAFPStudyActivity.class);
        routes.put("/ft_question/QuestionSettingActivity", com.quamemex.fq.question.ui.questionsetting.QuestionSettingActivity.class);
        // This path is in the ft_question group but its class lives in the learn package. The
        // group comes from the path alone, not from where the class is.
        routes.put("/ft_question/TikuVideoAnalysisActivity", com.quamemex.fq.learn.ui.tikuvideoanalysis.TikuVideoAnalysisActivity.class);
        routes.put("/ft_question/AnswerRecordActivity", com.quamemex.fq.question.ui.answerrecord.AnswerRecordActivity.class);
        routes.put("/ft_question/DayTestListActivity", com.quamemex.fq.question.ui.tg.daytestlist.DayTestListActivity.class);
        routes.put("/ft_question/AnswerReportActivity", com.quamemex.fq.question.ui.answerreport.AnswerReportActivity.class);
        routes.put("/ft_question/AnswerReportTgActivity", com.quamemex.fq.question.ui.tg.answerreporttg.AnswerReportTgActivity.class);
        routes.put("/ft_question/AnswerReportTgEconoActivity", com.quamemex.fq.question.ui.tg_econo.answerreporttg.AnswerReportTgEconoActivity.class);
        routes.put("/ft_question/QuestionLibTgActivity", com.quamemex.fq.question.ui.questionlib.QuestionLibTgActivity.class);

        // ft_other
        routes.put("/ft_other/NetCheckActivity", com.quamemex.fq.other.ui.netcheck.NetCheckActivity.class);
        routes.put("/ft_other/OutDateCourseActivity", com.quamemex.fq.other.ui.outdatecourse.OutDateCourseActivity.class);
        routes.put("/ft_other/OfficeFileActivity", com.quamemex.fq.other.ui.officefile.OfficeFileActivity.class);

        // lib_flutter
        routes.put("/lib_flutter/WebActivity", com.welvoria.git.flutter_merge_tg.ui.WebActivity.class);
        // Like questionService, this entry names a service class rather than an activity, but it
        // sits in the same table.
        routes.put("/lib_flutter/flutterService", com.welvoria.git.flutter_merge_tg.channel.FlutterServiceImpl.class);
    }
}
