/*
 * Result callbacks from the teacher-list interactor: a parsed page of teachers, or a failure.
 */
package com.bribeza.daisxg.app.teacher_manger;

import java.util.List;

public interface OnGetListFinishedListener {
	/**
	 * 获取信息成功
	 */
	void onSuccess(List<TeacherListViewAppbean> list);
	
	/**
	 * 获取信息失败
	 */
	void onFailed();
}
