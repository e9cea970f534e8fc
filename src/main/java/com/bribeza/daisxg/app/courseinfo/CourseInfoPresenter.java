/*
 * Requests the course screen makes: load by kid, choose class type, save edits.
 */
package com.bribeza.daisxg.app.courseinfo;

import android.app.Activity;

public interface CourseInfoPresenter {
    public void getCourseInfoData(String kid);

    public void setClassType(Activity act);
    public void notifyData(CourseInfoBean bean);

}
