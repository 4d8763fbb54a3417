package com.welvoria.ll.git.base_logic.bean.question;

import com.welvoria.git.lib.tree.TreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tree of a course (the course's chapter file, parsed with fastjson): chapters
 * (categories) hold sub-chapters ({@link Chapter#child}) and papers ({@link Chapter#items}).
 * Chapters and papers are tree nodes for the chapter list. Java beans: the question code both
 * assigns read-only lists to their lists and mutates them.
 */
public class CourseChapter implements Serializable {
    private static final long serialVersionUID = 1L;

    public String courseId;
    /** questions in the whole course */
    public int questionCount;
    public List<Chapter> categories = new ArrayList<>();

    public static class Chapter extends TreeNode implements Serializable {
        private static final long serialVersionUID = 1L;

        public String categoryId;
        public String categoryName;
        /** papers of this chapter */
        public List<Exam> items = new ArrayList<>();
        /** sub-chapters */
        public List<Chapter> child = new ArrayList<>();
        /** the user's submits, set before the tree is shown */
        public transient List<UserCourseLog.History> historyArr;

        @Override
        @SuppressWarnings("unchecked")
        public List<TreeNode> getChildrenTree() {
            return (List<TreeNode>) (List<?>) child;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<TreeNode> getChildrenLeaf() {
            return (List<TreeNode>) (List<?>) items;
        }

        @Override
        public String toString() {
            return "Chapter{categoryId='" + categoryId + "', categoryName='" + categoryName + "'}";
        }
    }

    public static class Exam extends TreeNode implements Serializable {
        private static final long serialVersionUID = 1L;

        public String examId;
        public String examName;
        public int version;
        /** unix seconds; part of the key of the paper file */
        public long examCreateTime;
        /** 0 practice, 1 simulation, 2 estimate (answered in a mini program) */
        public int pattern;
        /** 1 = open in the free trial */
        public int free;
        /** the paper may be answered only from / until (unix seconds), null = no limit */
        public Long startTime;
        public Long endTime;

        // the user's state of this paper, set by the app
        public UserCourseLog.History history;
        public UserCourseLog.UnCompleteAnswer unCompleteAnswer;
        public int errorCount;
        public int collectCount;

        @Override
        public List<TreeNode> getChildrenTree() {
            return null;
        }

        @Override
        public List<TreeNode> getChildrenLeaf() {
            return null;
        }

        @Override
        public String toString() {
            return "Exam{examId='" + examId + "', examName='" + examName + "', version=" + version + "}";
        }
    }
}
