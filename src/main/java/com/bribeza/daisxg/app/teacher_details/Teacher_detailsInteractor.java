/*
 * Network operations for one teacher: loading its details by tid, and uploading a head image file
 * for it.
 */
package com.bribeza.daisxg.app.teacher_details;

import java.io.File;

public interface Teacher_detailsInteractor {
	/**
	 * 请求教师基本信息
	 */
	void getTeacherData(String tid);
	
	/**
	 * 
	 * 上传头像
	 */
	void upImgHead(String tid,File file);
}
