/*
 * What the presenter may ask of the notes screen: show items, open editors, reload, report
 * failure.
 */
package com.bribeza.daisxg.app.studentstk;

import java.util.List;

public interface StudentTrackView {

	void setItem(List<StudentSTrackBean> list);

	void ShowEditTra(StudentSTrackBean bean);

	void AddStuTra(String uid);

	void refresh();

	void onFailed();
}
