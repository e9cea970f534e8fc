/*
 * Callbacks carrying sold-course and student-list results, failures, and delete result codes from
 * the interactor.
 */
package com.bribeza.daisxg.app.soldcourse;

import java.util.List;

public interface OnGetInterData {
	void onGetDataSuccess(List<SoldCourseBean> list);

	void onGetDataFailed();
	
	void onSuccessGetStudent(List<SoldCourseStudentBean> list);
	
	void getResultDel(int num);
}
