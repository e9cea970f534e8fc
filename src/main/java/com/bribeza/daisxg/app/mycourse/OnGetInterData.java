/*
 * Results the course interactor reports: a loaded list, a failure message, and the delete result
 * code.
 */
package com.bribeza.daisxg.app.mycourse;

import java.util.List;

public interface OnGetInterData {

	void onGetDataSuccess(List<CourseBean> list);

	void onGetDataFailed(String msg);

	void getResultDel(int num);
	
}
