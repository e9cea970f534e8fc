/*
 * Contract for fetching one course by kid and posting an edited course back.
 */
package com.bribeza.daisxg.app.courseinfo;

public interface CourseInfoInteractor {
    public void getCourseInfo(String kid);

    public void notifyData(CourseInfoBean bean);


}
