/*
 * Outcomes the interactor reports: a loaded course, a load failure, a save state.
 */
package com.bribeza.daisxg.app.courseinfo;

public interface OnGetInterLister {
    public void OnGetInterSuccess(CourseInfoBean bean);
    public void OnGetInterFailed();
    public void OnGetState(int state);
}
