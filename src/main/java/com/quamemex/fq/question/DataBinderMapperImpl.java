/*
 * Connects this module's data-bound layouts to their binding classes in both directions: from a
 * layout resource id and inflated root view to a new binding, and from a root-view tag string back
 * to the layout resource id. The forward path first turns the resource id into a local number from
 * 1 to 28 through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number and checks the view's
 * tag before constructing the matching binding with the given component. The reverse path,
 * getLayoutId, reads the InnerLayoutIdLookup map, whose tag strings must stay identical to the
 * ones the switch compares against. convertBrIdToString answers from a single-entry table, and
 * collectDependencies returns three more mappers for the data binding library to consult. All
 * lookup tables are static and filled once, so instances carry no state of their own.
 */
package com.quamemex.fq.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.databinding.ActivityAnswerQueTgBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerQueTgEconoBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerQuestionBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerRecordBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerReportBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerReportTgBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAnswerReportTgEconoBindingImpl;
import com.quamemex.fq.question.databinding.ActivityAskQuestionListBindingImpl;
import com.quamemex.fq.question.databinding.ActivityDayTestListBindingImpl;
import com.quamemex.fq.question.databinding.ActivityErrorQueAfpBindingImpl;
import com.quamemex.fq.question.databinding.ActivityErrorQueBindingImpl;
import com.quamemex.fq.question.databinding.ActivityErrorQueEconoBindingImpl;
import com.quamemex.fq.question.databinding.ActivityNoteListBindingImpl;
import com.quamemex.fq.question.databinding.ActivityQuestionLibTgBindingImpl;
import com.quamemex.fq.question.databinding.ActivityQuestionSettingBindingImpl;
import com.quamemex.fq.question.databinding.ActivityTabStateQuestionsBindingImpl;
import com.quamemex.fq.question.databinding.ActivityTikuVideoAnalysisBindingImpl;
import com.quamemex.fq.question.databinding.FragmentAnswerRecordBindingImpl;
import com.quamemex.fq.question.databinding.FragmentAnswerWebBindingImpl;
import com.quamemex.fq.question.databinding.FragmentCourseChapterBindingImpl;
import com.quamemex.fq.question.databinding.FragmentQuestionLibBindingImpl;
import com.quamemex.fq.question.databinding.LayoutQuestionStateBindingImpl;
import com.quamemex.fq.question.databinding.PopChoseModeBindingImpl;
import com.quamemex.fq.question.databinding.PopFirstPracticeAnliBindingImpl;
import com.quamemex.fq.question.databinding.PopFirstPracticeAnliNextBindingImpl;
import com.quamemex.fq.question.databinding.PopFirstPracticeBindingImpl;
import com.quamemex.fq.question.databinding.PopNoteBindingImpl;
import com.quamemex.fq.question.databinding.PopQuestionCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method answers a miss with 0 or null rather than throwing. An exception is thrown
 * only when a layout is recognised but its view's tag is absent or does not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run without gaps from 1 to 28, and 0 is never used. That matters
     * because SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as "not
     * one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYANSWERQUETG = 1;

    private static final int LAYOUT_ACTIVITYANSWERQUETGECONO = 2;

    private static final int LAYOUT_ACTIVITYANSWERQUESTION = 3;

    private static final int LAYOUT_ACTIVITYANSWERRECORD = 4;

    private static final int LAYOUT_ACTIVITYANSWERREPORT = 5;

    private static final int LAYOUT_ACTIVITYANSWERREPORTTG = 6;

    private static final int LAYOUT_ACTIVITYANSWERREPORTTGECONO = 7;

    private static final int LAYOUT_ACTIVITYASKQUESTIONLIST = 8;

    private static final int LAYOUT_ACTIVITYDAYTESTLIST = 9;

    private static final int LAYOUT_ACTIVITYERRORQUE = 10;

    private static final int LAYOUT_ACTIVITYERRORQUEAFP = 11;

    private static final int LAYOUT_ACTIVITYERRORQUEECONO = 12;

    private static final int LAYOUT_ACTIVITYNOTELIST = 13;

    private static final int LAYOUT_ACTIVITYQUESTIONLIBTG = 14;

    private static final int LAYOUT_ACTIVITYQUESTIONSETTING = 15;

    private static final int LAYOUT_ACTIVITYTABSTATEQUESTIONS = 16;

    private static final int LAYOUT_ACTIVITYTIKUVIDEOANALYSIS = 17;

    private static final int LAYOUT_FRAGMENTANSWERRECORD = 18;

    private static final int LAYOUT_FRAGMENTANSWERWEB = 19;

    private static final int LAYOUT_FRAGMENTCOURSECHAPTER = 20;

    private static final int LAYOUT_FRAGMENTQUESTIONLIB = 21;

    private static final int LAYOUT_LAYOUTQUESTIONSTATE = 22;

    private static final int LAYOUT_POPCHOSEMODE = 23;

    private static final int LAYOUT_POPFIRSTPRACTICE = 24;

    private static final int LAYOUT_POPFIRSTPRACTICEANLI = 25;

    private static final int LAYOUT_POPFIRSTPRACTICEANLINEXT = 26;

    private static final int LAYOUT_POPNOTE = 27;

    /**
     * Highest local number; it equals the entry count of both lookup tables and the capacity
     * passed to each of them.
     */
    private static final int LAYOUT_POPQUESTIONCARD = 28;

    /**
     * Keyed by R.layout resource id, with the local number as the value. The capacity of 28
     * matches the 28 puts below, so the array does not need to grow while it is filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Each put pairs a resource id with its constant, for example R.layout.activity_error_que
        // with 10. That value later selects case LAYOUT_ACTIVITYERRORQUE in getDataBinder. Adding
        // a layout needs a new constant, a put here, a switch case and a reverse entry in
        // InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_que_tg, LAYOUT_ACTIVITYANSWERQUETG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_que_tg_econo, LAYOUT_ACTIVITYANSWERQUETGECONO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_question, LAYOUT_ACTIVITYANSWERQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_record, LAYOUT_ACTIVITYANSWERRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_report, LAYOUT_ACTIVITYANSWERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_report_tg, LAYOUT_ACTIVITYANSWERREPORTTG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_report_tg_econo, LAYOUT_ACTIVITYANSWERREPORTTGECONO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_question_list, LAYOUT_ACTIVITYASKQUESTIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_test_list, LAYOUT_ACTIVITYDAYTESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_que, LAYOUT_ACTIVITYERRORQUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_que_afp, LAYOUT_ACTIVITYERRORQUEAFP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_que_econo, LAYOUT_ACTIVITYERRORQUEECONO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_list, LAYOUT_ACTIVITYNOTELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_lib_tg, LAYOUT_ACTIVITYQUESTIONLIBTG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_setting, LAYOUT_ACTIVITYQUESTIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_state_questions, LAYOUT_ACTIVITYTABSTATEQUESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tiku_video_analysis, LAYOUT_ACTIVITYTIKUVIDEOANALYSIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_record, LAYOUT_FRAGMENTANSWERRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_web, LAYOUT_FRAGMENTANSWERWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_chapter, LAYOUT_FRAGMENTCOURSECHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_lib, LAYOUT_FRAGMENTQUESTIONLIB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_state, LAYOUT_LAYOUTQUESTIONSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_chose_mode, LAYOUT_POPCHOSEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_first_practice, LAYOUT_POPFIRSTPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_first_practice_anli, LAYOUT_POPFIRSTPRACTICEANLI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_first_practice_anli_next, LAYOUT_POPFIRSTPRACTICEANLINEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_note, LAYOUT_POPNOTE);
        // Last of the 28 entries; a layout with no put here is never recognised by either
        // getDataBinder overload, even if a case for it exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_question_card, LAYOUT_POPQUESTIONCARD);
    }

    /**
     * Builds the binding for a single inflated root view. Resolution order is resource id, then
     * local number, then tag check, then constructor. Trace for R.layout.pop_note: the lookup
     * gives 27, case LAYOUT_POPNOTE runs, and the view's tag must equal "layout/pop_note_0" before
     * a PopNoteBindingImpl is created.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from any other module, or any int not put above, comes back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 skips everything and returns null instead of throwing. Callers therefore
        // get null for layouts this mapper does not own.
        if(localizedLayoutId > 0) {
            // The root view's tag carries the layout tag string; the switch cases compare it
            // against the expected value.
            final Object tag = view.getTag();
            // A recognised layout whose view has no tag is an error rather than a miss. The check
            // runs before the switch, so every case below can assume a non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 28 has a case, and each case either returns a binding or
            // throws. Control therefore reaches the final return only when the lookup gave 0.
            switch(localizedLayoutId) {
                // Each case has the same shape: a string-literal equals check, a constructor call
                // on success, and an IllegalArgumentException otherwise.
                case  LAYOUT_ACTIVITYANSWERQUETG: {
                    // This literal must match the key at the top of InnerLayoutIdLookup exactly.
                    // If the two differ, getLayoutId and this check no longer agree about the same
                    // layout.
                    if("layout/activity_answer_que_tg_0".equals(tag)) {
                        return new ActivityAnswerQueTgBindingImpl(component, view);
                    }
                    // A tag from a different layout, such as "layout/pop_note_0" passed with
                    // R.layout.activity_answer_que_tg, ends here. The message names both the
                    // expected layout and the tag that was received.
                    throw new IllegalArgumentException("The tag for activity_answer_que_tg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERQUETGECONO: {
                    if("layout/activity_answer_que_tg_econo_0".equals(tag)) {
                        return new ActivityAnswerQueTgEconoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_que_tg_econo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERQUESTION: {
                    if("layout/activity_answer_question_0".equals(tag)) {
                        return new ActivityAnswerQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERRECORD: {
                    if("layout/activity_answer_record_0".equals(tag)) {
                        return new ActivityAnswerRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERREPORT: {
                    if("layout/activity_answer_report_0".equals(tag)) {
                        return new ActivityAnswerReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERREPORTTG: {
                    if("layout/activity_answer_report_tg_0".equals(tag)) {
                        return new ActivityAnswerReportTgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_report_tg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYANSWERREPORTTGECONO: {
                    if("layout/activity_answer_report_tg_econo_0".equals(tag)) {
                        return new ActivityAnswerReportTgEconoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_answer_report_tg_econo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYASKQUESTIONLIST: {
                    if("layout/activity_ask_question_list_0".equals(tag)) {
                        return new ActivityAskQuestionListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ask_question_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDAYTESTLIST: {
                    if("layout/activity_day_test_list_0".equals(tag)) {
                        return new ActivityDayTestListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_day_test_list is invalid. Received: " + tag);
                }
                // Local number 10. The activity_error_que family has three separate layouts (10,
                // 11, 12), each with its own tag and binding class, so a tag from one is rejected
                // by the others.
                case  LAYOUT_ACTIVITYERRORQUE: {
                    if("layout/activity_error_que_0".equals(tag)) {
                        return new ActivityErrorQueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_que is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERRORQUEAFP: {
                    if("layout/activity_error_que_afp_0".equals(tag)) {
                        return new ActivityErrorQueAfpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_que_afp is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERRORQUEECONO: {
                    if("layout/activity_error_que_econo_0".equals(tag)) {
                        return new ActivityErrorQueEconoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_que_econo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTELIST: {
                    if("layout/activity_note_list_0".equals(tag)) {
                        return new ActivityNoteListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_note_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONLIBTG: {
                    if("layout/activity_question_lib_tg_0".equals(tag)) {
                        return new ActivityQuestionLibTgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_lib_tg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONSETTING: {
                    if("layout/activity_question_setting_0".equals(tag)) {
                        return new ActivityQuestionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTABSTATEQUESTIONS: {
                    if("layout/activity_tab_state_questions_0".equals(tag)) {
                        return new ActivityTabStateQuestionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tab_state_questions is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTIKUVIDEOANALYSIS: {
                    if("layout/activity_tiku_video_analysis_0".equals(tag)) {
                        return new ActivityTikuVideoAnalysisBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tiku_video_analysis is invalid. Received: " + tag);
                }
                // Numbers 18 to 21 cover the fragment_ layouts; they follow the same tag rule as
                // the activity layouts.
                case  LAYOUT_FRAGMENTANSWERRECORD: {
                    if("layout/fragment_answer_record_0".equals(tag)) {
                        return new FragmentAnswerRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANSWERWEB: {
                    if("layout/fragment_answer_web_0".equals(tag)) {
                        return new FragmentAnswerWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOURSECHAPTER: {
                    if("layout/fragment_course_chapter_0".equals(tag)) {
                        return new FragmentCourseChapterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_chapter is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTQUESTIONLIB: {
                    if("layout/fragment_question_lib_0".equals(tag)) {
                        return new FragmentQuestionLibBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_lib is invalid. Received: " + tag);
                }
                // Numbers 23 to 28 that follow are the pop_ layouts; each still goes through the
                // tag check before construction.
                case  LAYOUT_LAYOUTQUESTIONSTATE: {
                    if("layout/layout_question_state_0".equals(tag)) {
                        return new LayoutQuestionStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_question_state is invalid. Received: " + tag);
                }
                case  LAYOUT_POPCHOSEMODE: {
                    if("layout/pop_chose_mode_0".equals(tag)) {
                        return new PopChoseModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_chose_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_POPFIRSTPRACTICE: {
                    if("layout/pop_first_practice_0".equals(tag)) {
                        return new PopFirstPracticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_first_practice is invalid. Received: " + tag);
                }
                case  LAYOUT_POPFIRSTPRACTICEANLI: {
                    if("layout/pop_first_practice_anli_0".equals(tag)) {
                        return new PopFirstPracticeAnliBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_first_practice_anli is invalid. Received: " + tag);
                }
                case  LAYOUT_POPFIRSTPRACTICEANLINEXT: {
                    if("layout/pop_first_practice_anli_next_0".equals(tag)) {
                        return new PopFirstPracticeAnliNextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_first_practice_anli_next is invalid. Received: " + tag);
                }
                case  LAYOUT_POPNOTE: {
                    if("layout/pop_note_0".equals(tag)) {
                        return new PopNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_note is invalid. Received: " + tag);
                }
                // Last case, local number 28. A mismatched tag here throws, like every other case.
                case  LAYOUT_POPQUESTIONCARD: {
                    if("layout/pop_question_card_0".equals(tag)) {
                        return new PopQuestionCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_question_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Multi-root variant: it uses the same resource-id lookup and reads the tag from the first
     * view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; tags on later views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a recognised layout with an untagged first view
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no case labels, so after the tag check every layout, known or not,
            // falls through to the null below.
            switch(localizedLayoutId) {
            }
        }
        // Result for every input that passes or skips the tag check.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to an R.layout resource id, answering 0 for
     * anything it does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // The first call here triggers class initialisation of InnerLayoutIdLookup, which fills
        // the map. For example "layout/pop_note_0" gives R.layout.pop_note, while an unmatched
        // string gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key unboxes to 0, the same "not found" value that getDataBinder uses for its
        // own lookup.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Resolves a binding-variable id to its name using the InnerBrLookup table.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so 0 yields "_all" and every other id
        // yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers that the data binding library may combine with this one to cover
     * layouts and ids from other modules.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three adds that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The data binding library's own base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // A new instance of each mapper is created on every call; none is cached here.
        result.add(new com.welvoria.ll.git.base_logic.DataBinderMapperImpl());
        result.add(new com.welvoria.ll.git.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the binding-variable id-to-name table used by convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single put in the initialiser.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps to "_all", the only name this table can return.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Nested class, so its map is built on first use by getLayoutId and not when
     * DataBinderMapperImpl itself loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder compares against, and the values are
         * R.layout ids. The 28 entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // Each key pairs a tag with its resource id, so
            // getLayoutId("layout/activity_answer_que_tg_0") returns
            // R.layout.activity_answer_que_tg.
            sKeys.put("layout/activity_answer_que_tg_0", R.layout.activity_answer_que_tg);
            sKeys.put("layout/activity_answer_que_tg_econo_0", R.layout.activity_answer_que_tg_econo);
            sKeys.put("layout/activity_answer_question_0", R.layout.activity_answer_question);
            sKeys.put("layout/activity_answer_record_0", R.layout.activity_answer_record);
            sKeys.put("layout/activity_answer_report_0", R.layout.activity_answer_report);
            sKeys.put("layout/activity_answer_report_tg_0", R.layout.activity_answer_report_tg);
            sKeys.put("layout/activity_answer_report_tg_econo_0", R.layout.activity_answer_report_tg_econo);
            sKeys.put("layout/activity_ask_question_list_0", R.layout.activity_ask_question_list);
            sKeys.put("layout/activity_day_test_list_0", R.layout.activity_day_test_list);
            sKeys.put("layout/activity_error_que_0", R.layout.activity_error_que);
            sKeys.put("layout/activity_error_que_afp_0", R.layout.activity_error_que_afp);
            sKeys.put("layout/activity_error_que_econo_0", R.layout.activity_error_que_econo);
            sKeys.put("layout/activity_note_list_0", R.layout.activity_note_list);
            sKeys.put("layout/activity_question_lib_tg_0", R.layout.activity_question_lib_tg);
            sKeys.put("layout/activity_question_setting_0", R.layout.activity_question_setting);
            sKeys.put("layout/activity_tab_state_questions_0", R.layout.activity_tab_state_questions);
            sKeys.put("layout/activity_tiku_video_analysis_0", R.layout.activity_tiku_video_analysis);
            sKeys.put("layout/fragment_answer_record_0", R.layout.fragment_answer_record);
            sKeys.put("layout/fragment_answer_web_0", R.layout.fragment_answer_web);
            sKeys.put("layout/fragment_course_chapter_0", R.layout.fragment_course_chapter);
            sKeys.put("layout/fragment_question_lib_0", R.layout.fragment_question_lib);
            sKeys.put("layout/layout_question_state_0", R.layout.layout_question_state);
            sKeys.put("layout/pop_chose_mode_0", R.layout.pop_chose_mode);
            sKeys.put("layout/pop_first_practice_0", R.layout.pop_first_practice);
            sKeys.put("layout/pop_first_practice_anli_0", R.layout.pop_first_practice_anli);
            sKeys.put("layout/pop_first_practice_anli_next_0", R.layout.pop_first_practice_anli_next);
            sKeys.put("layout/pop_note_0", R.layout.pop_note);
            // Last of the 28 reverse entries. A layout added to the forward table without a line
            // here would return 0 from getLayoutId.
            sKeys.put("layout/pop_question_card_0", R.layout.pop_question_card);
        }
    }
}
