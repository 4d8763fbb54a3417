package com.welvoria.ll.git.base_logic.bean.question;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's record of one course (题库): wrong questions, collected questions, submitted papers
 * (history), unfinished papers, and the totals over all submits. Kept locally, passed in Bundles
 * and synced with the server. A Java bean: the question code both assigns read-only lists to its
 * lists and mutates them.
 */
@JsonAdapter(ExtraFieldsAdapterFactory.class)
public class UserCourseLog implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
    private static final long serialVersionUID = 1L;

    @Override
    public void afterRead() {
        if (errorQuestions == null) errorQuestions = new ErrorQuestions();
        if (collectQuestions == null) collectQuestions = new CollectQuestions();
        if (history == null) history = new ArrayList<>();
        if (unCompleteAnswer == null) unCompleteAnswer = new ArrayList<>();
        if (examVersionHistory == null) examVersionHistory = new ArrayList<>();
    }

    public ErrorQuestions errorQuestions = new ErrorQuestions();
    public CollectQuestions collectQuestions = new CollectQuestions();
    /** submitted papers, newest first */
    public List<History> history = new ArrayList<>();
    /** papers left unfinished (temporarily saved), newest first */
    public List<UnCompleteAnswer> unCompleteAnswer = new ArrayList<>();
    /** the unfinished paper saved last */
    public UnCompleteAnswer lastAnswer;
    /** which submit of which paper belongs to which paper version */
    public List<VersionHistory> examVersionHistory = new ArrayList<>();
    /** right answers over all submits */
    public int correctCount;
    /** answered questions over all submits */
    public int achievement;
    /** number of submits */
    public int answerTimes;
    /** questions in the course */
    public int questionCount;
    /** device that wrote the record last (2 = Android) */
    public int deviceType;

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class ErrorQuestions implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        @Override
        public void afterRead() {
            if (items == null) items = new ArrayList<>();
        }

        public int errorCount;
        public List<ErrorQuestionsItem> items = new ArrayList<>();
    }

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class CollectQuestions implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        @Override
        public void afterRead() {
            if (items == null) items = new ArrayList<>();
        }

        public int collectCount;
        public List<CollectQuestionsItem> items = new ArrayList<>();
    }

    /** the wrong questions of one paper */
    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class ErrorQuestionsItem implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        @Override
        public void afterRead() {
            if (questionIds == null) questionIds = new ArrayList<>();
        }

        public String categoryId;
        public String categoryName;
        public String examId;
        public String examName;
        public int version;
        public long examCreateTime;
        public String historyId;
        public Integer errorCount = 0;
        public List<String> questionIds = new ArrayList<>();
        /** shown expanded in the list (UI state, not stored) */
        public transient boolean isExpand;
    }

    /** the collected questions of one paper */
    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class CollectQuestionsItem implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        @Override
        public void afterRead() {
            if (questionIds == null) questionIds = new ArrayList<>();
        }

        public String categoryId;
        public String categoryName;
        public String examId;
        public String examName;
        public int version;
        public long examCreateTime;
        public Integer collectCount = 0;
        public List<String> questionIds = new ArrayList<>();
        /** shown expanded in the list (UI state, not stored) */
        public transient boolean isExpand;
    }

    /** one submitted paper */
    public static class History implements Serializable {
        private static final long serialVersionUID = 1L;

        public String categoryId;
        public String categoryName;
        public String examId;
        public String examName;
        public long examCreateTime;
        public int version;
        /** unix seconds */
        public long submitTime;
        public int questionCount;
        public Integer achievement = 0;
        public Integer correctCount = 0;
        public int errorCount;
        public String historyId;
        public java.math.BigDecimal totalScore = java.math.BigDecimal.ZERO;
        public int trainingMode;
        /** 1 show all questions, 2 only the wrong ones (report screen) */
        public int viewMode;
    }

    /** one paper saved before submitting */
    public static class UnCompleteAnswer implements Serializable {
        private static final long serialVersionUID = 1L;

        public String categoryId;
        public String categoryName;
        public String examId;
        public String examName;
        public Integer achievement = 0;
        public long examCreateTime;
        public String historyId;
        public int version;
        /** unix seconds */
        public long submitTime;
        public Integer trainingMode = 0;
    }

    public static class VersionHistory implements Serializable {
        private static final long serialVersionUID = 1L;

        public String examId;
        public String historyId;
    }
}
