/*
 * Starts the teacher-list request for an xid; the results arrive through the listener.
 */
package com.bribeza.daisxg.app.bbs_list;

/**
 * 老师界面Interactor
 */
public interface BBSChooseTeacherInteractor
{
    void getData(int xid);
}
