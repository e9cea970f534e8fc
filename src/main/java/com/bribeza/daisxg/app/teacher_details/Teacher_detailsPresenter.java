/*
 * Presenter contract for the teacher-detail screen: it loads the teacher, forwards navigation,
 * builds crop Intents from a camera Uri, a gallery result or a bitmap, uploads the cropped result
 * and shows the head-image chooser. The Activity feeds each crop result into upImgHead.
 */
package com.bribeza.daisxg.app.teacher_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

public interface Teacher_detailsPresenter {
	/**
	 * 请求教师基本信息
	 */
	void getTeacherData(String tid);
	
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
	 * 创建Intent 剪切拍照图片
	 */
	Intent cropPhoto(Uri uri);
	/**
	 * 创建Intent 剪切相册图片
	 */
	Intent cropPhoto(Intent intent);
	/**
	 * 创建Intent 剪切图片为圆形图片  
	 */
	Intent cropPhoto(Bitmap bit);
	/**
	 * 
	 * 上传头像
	 */
	void upImgHead(String tid,Intent intent);
	
	/**
	 * 弹出头像选择
	 */
	void popShowImgHead(Activity activity,View view);
}
