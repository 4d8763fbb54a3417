package com.quamemex.fq.question.service.repo;

/**
 * How the current paper is being answered. Written in Java so that both the property form
 * ({@code trainingMode = 1}) and the setter form ({@code setTrainingMode(1)}) reach it from Kotlin.
 */
public class DataState {
    /**
     * 训练模式 (1 to 4; 4 shows answers with their analysis and is never kept as unfinished).
     */
    private int trainingMode = 1;

    /**
     * 章节显示状态: 0 全部, 1 错题, 2 收藏, 3 历史记录, 4 未完成记录, 5 单个问题 (see DataRepo.filter).
     */
    private int courseChapterShowState = 0;

    public int getTrainingMode() {
        return trainingMode;
    }

    public void setTrainingMode(int trainingMode) {
        this.trainingMode = trainingMode;
    }

    public int getCourseChapterShowState() {
        return courseChapterShowState;
    }

    public void setCourseChapterShowState(int courseChapterShowState) {
        this.courseChapterShowState = courseChapterShowState;
    }
}
