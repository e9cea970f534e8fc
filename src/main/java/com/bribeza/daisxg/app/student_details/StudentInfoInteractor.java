/*
 * Operations to load a student's profile by uid and to save an edited profile.
 */
package com.bribeza.daisxg.app.student_details;

public interface StudentInfoInteractor {

	void getStudentInfoData(String uid);
	
	void setStudentInfoData(StudentInfoBean obj);
}
