/*
 * Operations the student info fragment calls: load, save, and choose the sex value.
 */
package com.bribeza.daisxg.app.student_details;

public interface StudentInfoPresenter {
	void getStudentInfoData(String uid);
	void setStudentInfoData(StudentInfoBean obj);
	void setSex();
	
}
