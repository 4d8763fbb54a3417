package com.welvoria.ll.git.base_logic.bean.question;

import android.os.Parcel;

import com.google.gson.annotations.JsonAdapter;
import android.os.Parcelable;

import com.welvoria.ll.git.base_logic.api.request.RequestObj;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's answer sheet of one paper: per group the leaf questions with the given answers, and
 * the totals of the last scoring. Saved locally (MMKV, as a Parcelable), passed between screens
 * and uploaded as part of the record. A Java bean: the question code both assigns read-only lists
 * to its lists and mutates them, and reads isRight in property and function form.
 */
@JsonAdapter(ExtraFieldsAdapterFactory.class)
public class UserExamLog implements Parcelable, Serializable, ExtraFieldsAdapterFactory.AfterRead {
    private static final long serialVersionUID = 1L;

    public String examId;
    public String examName;
    public int userId;
    /** id of this answering (one per submit), matches UserCourseLog.History.historyId */
    public String historyId;
    public List<Group> groups = new ArrayList<>();

    /** leaf questions in the paper */
    public int totalQueCount;
    public int totalCorrectCount;
    public int totalErrorCount;
    public int totalUnanswered;
    /** number of answered questions */
    public int achievement;
    /** the user's score */
    public BigDecimal totalScore = BigDecimal.ZERO;
    /** full marks of the paper */
    public BigDecimal queTotalScore = BigDecimal.ZERO;
    /** unix seconds of the submit */
    public long submitTime;
    /** seconds spent answering */
    public long consumeTime;
    /** index of the question last shown */
    public int browseIndex;
    /** questions collected while answering this paper */
    public UserCourseLog.CollectQuestions collectQuestions;

    public UserExamLog() {
    }

    @Override
    public void afterRead() {
        if (groups == null) groups = new ArrayList<>();
        if (totalScore == null) totalScore = BigDecimal.ZERO;
        if (queTotalScore == null) queTotalScore = BigDecimal.ZERO;
    }

    /** a deep copy, free to change or to send */
    public UserExamLog copy() {
        return RequestObj.gson.fromJson(RequestObj.gson.toJson(this), UserExamLog.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestObj.gson.toJson(this));
    }

    public static final Creator<UserExamLog> CREATOR = new Creator<UserExamLog>() {
        @Override
        public UserExamLog createFromParcel(Parcel in) {
            UserExamLog log = RequestObj.gson.fromJson(in.readString(), UserExamLog.class);
            return log != null ? log : new UserExamLog();
        }

        @Override
        public UserExamLog[] newArray(int size) {
            return new UserExamLog[size];
        }
    };

    @Override
    public String toString() {
        return "UserExamLog{examId='" + examId + "', historyId='" + historyId + "', totalQueCount=" + totalQueCount
                + ", totalCorrectCount=" + totalCorrectCount + ", totalScore=" + totalScore + "}";
    }

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class Group implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        public String groupId;
        public String groupName;
        public List<Question> questions = new ArrayList<>();

        @Override
        public void afterRead() {
            if (questions == null) questions = new ArrayList<>();
        }
    }

    @JsonAdapter(ExtraFieldsAdapterFactory.class)
    public static class Question implements Serializable, ExtraFieldsAdapterFactory.AfterRead {
        private static final long serialVersionUID = 1L;

        public String questionId;
        public String groupId;
        public String groupName;
        /** full marks of the question */
        public BigDecimal questionScore = BigDecimal.ZERO;
        /** marks the answer earned */
        public BigDecimal score = BigDecimal.ZERO;
        /** the given answer: option ids, or the text of a short answer */
        public List<String> answer = new ArrayList<>();
        /** 1 once the analysis was opened */
        public int seeAnalysis;
        private boolean isRight;

        @Override
        public void afterRead() {
            if (answer == null) answer = new ArrayList<>();
            if (questionScore == null) questionScore = BigDecimal.ZERO;
            if (score == null) score = BigDecimal.ZERO;
        }

        /** the answer was judged right at the last scoring */
        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        /** an answer was given */
        public boolean isAnswer() {
            return answer != null && !answer.isEmpty() && answer.get(0) != null && !answer.get(0).isEmpty();
        }

        @Override
        public String toString() {
            return "Question{questionId='" + questionId + "', answer=" + answer + ", isRight=" + isRight + "}";
        }
    }
}
