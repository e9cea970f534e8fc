/*
 * Callbacks through which the interactor reports loaded profile data, subject lists and submit
 * results.
 */
package com.bribeza.daisxg.app.teacherinfo;

import java.util.List;

public interface OnGetInterLister {
	 void onGetResultPushTeacherDetails(int num);
	 void onGetSubject(List<SubjectBean> list);
	 void onGetTeacherInfoSuccess(TeacherInfoBean bean);
	 void onGetTeacherInfoFailed();
	 
}
