/*
 * Actions the form screen asks for: loading grades, choosing a class type, and submitting the
 * finished course.
 */
package com.bribeza.daisxg.app.opencourse;

import android.app.Activity;

public interface OpenCourseInfoPresenter {
	
	void getGrade(Activity activity);
	void getClassType(Activity activity);
	void openCourese(CourseBean courseBean);
}
