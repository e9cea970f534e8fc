/*
 * Callbacks the presenter drives: loaded course, chosen class type with code, save state,
 * messages.
 */
package com.bribeza.daisxg.app.courseinfo;

public interface CourseInfoView {
    public void getCorseInfo(CourseInfoBean bean);
    public void setClassType(String name,int type);
    public void getState(int state);
    public void showToast(String msg);
}
