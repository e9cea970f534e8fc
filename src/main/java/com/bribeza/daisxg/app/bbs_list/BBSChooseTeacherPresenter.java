/*
 * Teacher screen presenter: getData loads teachers for an xid, and setData passes a chosen teacher
 * on.
 */
package com.bribeza.daisxg.app.bbs_list;

/**
 * 老师界面Presenter
 */
public interface BBSChooseTeacherPresenter
{
    void getData(int xid);
    void setData(int tid, String name);
}
