/*
 * Callbacks the presenter drives on the teacher-detail screen: show loaded data or a new head
 * image, launch the gallery or camera, navigate to related screens, and show a wait dialog or
 * toast.
 */
package com.bribeza.daisxg.app.teacher_details;

public interface Teacher_detailsView {
	/**
	 * 教师数据
	 */
	void TeacherData(Teacher_detailsBean bean);
	
	/**
	 * 设置头像
	 */
	void setHead(String img);
	
	/**
	 * 弹出photop
	 */
	void gotoPhpoto();
	
	/**
	 * 转到相机
	 */
	void gotoCamera();
	
	/**
	 * 转到我的课程
	 */
	void gotoMyCourse();
	
	/**
	 * 转到我的个人详情
	 */
	void gotoMyInfo();
	
	/**
	 * 我即将开课
	 */
	void gotoIWillOpenClass();
	
	/**
	 * 弹出dialog
	 */
	void showDialog();
	
	
	/**
	 * hidedialog
	 */
	void hideDialog();

	void showToast(String msg);

	
}
