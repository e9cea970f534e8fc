/*
 * What the presenter can do to the form: fill in the chosen class type and grade, and report the
 * outcome of opening the course.
 */
package com.bribeza.daisxg.app.opencourse;

public interface OpenCourseInfoView {

	void setClassType(String type,String ctid);
	void setGrade(String grade, String njid);
	void showOpenSuccess();
	void showOpenFailed();
	void showOpenIsReply();
}
