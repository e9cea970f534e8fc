/*
 * Callbacks the list presenter uses to update the fragment: append items, report a failure, clear
 * items, open a teacher's details.
 */
package com.bribeza.daisxg.app.teacher_manger;

import java.util.List;

public interface TeacherView {
	/**
	 * 设置本页数据
	 */
	void setItems(List<TeacherListViewAppbean> list);
	
	/**
	 * 获取数据失败
	 */
	void getItemOnFailed();
	
	/**
	 * 清空本页数据
	 */
	void clearData();
	
	/**
	 * 前往详情界面
	 */
	void gotoTeacherDetails(int tid);
}
