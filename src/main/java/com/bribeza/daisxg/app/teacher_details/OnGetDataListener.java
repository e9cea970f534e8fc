/*
 * Callbacks that deliver a loaded teacher bean, report a failure, or pass back the URL of an
 * uploaded head image.
 */
package com.bribeza.daisxg.app.teacher_details;

public interface OnGetDataListener {
	/**
	 * 取得数据成功
	 */
	void GetDataSuccess(Teacher_detailsBean bean);
	
	/**
	 * 取得数据失败
	 */
	void GetDataFailed();
	
	/**
	 * 上传图片成功
	 */
	void SetImgHeadSuccess(String Strurl);
}
