package com.bribeza.daisxg.app.studentstk;

import android.content.Intent;

public interface StudentTrackPresenter {

	void getStudentTrackData(String uid);

	void getActivityResult(int requestcode, int resultcode, Intent data);

	void delStudentTrack(String id);

	void addStudentTeack(String uid);

	void getStudentTeack(String id);

	void editStudentTeack(String id, String content);

	void addStudentTeack(String uid, String trkContent);

}
