/*
 * Groups app-wide event channels in one ViewModel. Each public EventBoolLiveData field carries one
 * named signal and vpLiveData carries video progress, so components holding the same instance can
 * post and observe through these fields.
 */
package com.welvoria.ll.git.base_logic.event;

import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {

    public EventBoolLiveData GET_APP_CONFIG = new EventBoolLiveData();
    public EventBoolLiveData GET_TK_CHAPTER = new EventBoolLiveData();
    public EventBoolLiveData LOGIN = new EventBoolLiveData();
    public EventBoolLiveData GET_USERINFO = new EventBoolLiveData();
    public EventBoolLiveData JUMP_Classify2Activity = new EventBoolLiveData();
    public EventBoolLiveData COURSE_PAUSE = new EventBoolLiveData();

    public EventBoolLiveData QWebRender = new EventBoolLiveData();
    public EventBoolLiveData QCheckUserAnswer = new EventBoolLiveData();
    public EventBoolLiveData QCourseLogSync = new EventBoolLiveData();



    public EventBoolLiveData LUseNewLearn = new EventBoolLiveData();


    /**
     * Unlike the boolean channels above, this one uses EventVideoProgressLiveData.
     */
    public EventVideoProgressLiveData vpLiveData = new EventVideoProgressLiveData();
}
