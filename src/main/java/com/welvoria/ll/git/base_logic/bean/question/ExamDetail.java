package com.welvoria.ll.git.base_logic.bean.question;

import com.google.gson.annotations.JsonAdapter;
import com.welvoria.ll.git.base_logic.api.request.RequestObj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One paper (试卷) as stored in the course files: groups (题型分组) of questions; a composite
 * question (案例题) holds its sub-questions in {@link Question#child}. Parsed by Gson from the
 * decrypted exam file. A Java bean: the question code both assigns read-only lists to its lists
 * and mutates them.
 */
@JsonAdapter(ExtraFieldsAdapterFactory.class)
public class ExamDetail implements Serializable, ExtraFieldsAdapterFactory.HasExtras, ExtraFieldsAdapterFactory.AfterRead {
    private static final long serialVersionUID = 1L;

    public String examId;
    public String examName;
    /** time limit in minutes, 0 = none */
    public int examTime;
    /** 0 practice, 1 simulation, 2 estimate (see QuestionPatternType) */
    public int pattern;
    public List<Group> groups = new ArrayList<>();

    public HashMap<String, String> extras = new HashMap<>();

    @Override
    public Map<String, String> extras() {
        return extras;
    }

    @Override
    public void afterRead() {
        if (groups == null) groups = new ArrayList<>();
        if (extras == null) extras = new HashMap<>();
    }

    /** a deep copy: the copy's groups and questions can be filtered or changed freely */
    public ExamDetail copy() {
        return RequestObj.gson.fromJson(RequestObj.gson.toJson(this), ExamDetail.class);
    }

    @Override
    public String toString() {
        return "ExamDetail{examId='" + examId + "', examName='" + examName + "', groups=" + (groups == null ? 0 : groups.size()) + "}";
    }

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class Group implements Serializable, ExtraFieldsAdapterFactory.HasExtras, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        public String groupId;
        public String groupName;
        public List<Question> questions = new ArrayList<>();

        public HashMap<String, String> extras = new HashMap<>();

        @Override
        public void afterRead() {
            if (questions == null) questions = new ArrayList<>();
            if (extras == null) extras = new HashMap<>();
        }

        @Override
        public Map<String, String> extras() {
            return extras;
        }
    }

    /**
     * A question; the flags below the content are set by the app just before the question goes to
     * the answer web page.
     */
    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class Question implements Serializable, ExtraFieldsAdapterFactory.HasExtras, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        public String questionId;
        public String groupId;
        public String groupName;
        /** full marks of the question */
        public BigDecimal score = BigDecimal.ZERO;
        /** 1 single, 2 multiple, 3 judge, 4 short answer (see QuestionType) */
        public int questionType;
        /** scoring rule of multiple choice: 1 a wrong pick subtracts, 2 right picks score partly */
        public int ratintRule;
        public List<Option> questionOptions = new ArrayList<>();
        /** sub-questions of a composite question */
        public List<Question> child = new ArrayList<>();
        /** the user's answer: option ids, or the text of a short answer */
        public List<String> answers = new ArrayList<>();

        // shown-state flags for the answer page
        public boolean colorMode;
        public boolean anli;
        public int pattern;
        public int textFont;
        public boolean autoShowAnalysis;
        public boolean optionEnable;
        public boolean showAnalysisButton;
        public boolean showAnalysis;

        public HashMap<String, String> extras = new HashMap<>();

        @Override
        public void afterRead() {
            if (score == null) score = BigDecimal.ZERO;
            if (questionOptions == null) questionOptions = new ArrayList<>();
            if (child == null) child = new ArrayList<>();
            if (answers == null) answers = new ArrayList<>();
            if (extras == null) extras = new HashMap<>();
        }

        @Override
        public Map<String, String> extras() {
            return extras;
        }

        @Override
        public String toString() {
            return "Question{questionId='" + questionId + "', questionType=" + questionType + "}";
        }
    }

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class Option implements Serializable, ExtraFieldsAdapterFactory.HasExtras, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        public String optionId;
        /** 1 = a right option, 0 = a wrong one */
        public int answer;
        /** marks of this option (partial scoring) */
        public BigDecimal score = BigDecimal.ZERO;

        public HashMap<String, String> extras = new HashMap<>();

        @Override
        public void afterRead() {
            if (score == null) score = BigDecimal.ZERO;
            if (extras == null) extras = new HashMap<>();
        }

        @Override
        public Map<String, String> extras() {
            return extras;
        }
    }
}
