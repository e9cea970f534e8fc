/*
 * Presenter contract for the teacher list: first load, paged load, a refresh that replaces the
 * items, a reload on resume, and opening details.
 */
package com.bribeza.daisxg.app.teacher_manger;

public interface TeacherPresenter {
	/**
	 * 拉取教师列表
	 */
	void getTeacherDate();
	
	void getTeacherDate(int page);
	
	/**
	 * 刷新教师拉取
	 */
	void getRefreshTeacherDate();
	
	/**
	 * onresume重传
	 */
	void onResume();
	
	/**
	 * 进入详情界面
	 */
	void gotoTeacherDetails(int tid);
}
