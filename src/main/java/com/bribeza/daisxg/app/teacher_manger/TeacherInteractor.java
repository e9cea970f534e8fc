/*
 * Fetches one page of the teacher list; the result comes back through OnGetListFinishedListener.
 */
package com.bribeza.daisxg.app.teacher_manger;

public interface TeacherInteractor {
	/**
	 * 传入page 获取列表
	 */
	void getTeacherList(int page);
}
