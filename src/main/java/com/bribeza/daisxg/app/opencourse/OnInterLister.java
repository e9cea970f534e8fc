/*
 * Callbacks the interactor uses to hand network results back to the presenter: the grade list, an
 * open-course status code, or a grade failure.
 */
package com.bribeza.daisxg.app.opencourse;

import java.util.List;

public interface OnInterLister {
	
	void onGetInterGrade(List<GradeItemBean> list);
	void onGetInterOpenCourseState(int State);
	void onGetInterGradeFailed();
	
}
