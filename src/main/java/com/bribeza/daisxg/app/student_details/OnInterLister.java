/*
 * Callbacks through which the interactor reports loaded student data, any failure, and the save
 * result code.
 */
package com.bribeza.daisxg.app.student_details;

public interface OnInterLister {
	void getStuDataOnSuccess(StudentInfoBean bean);
	void getStuDataOnFailed();
	void setStuDataOnSuccess(int result);
	
}
