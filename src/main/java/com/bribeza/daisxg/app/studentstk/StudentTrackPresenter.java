/*
 * Operations the view calls to load, add, fetch, edit and delete notes, and to pass on results
 * from the add/edit screen.
 */
package com.bribeza.daisxg.app.studentstk;

import android.content.Intent;

public interface StudentTrackPresenter {

	void getStudentTrackData(String uid);

	void getActivityResult(int requestcode, int resultcode, Intent data);

	void delStudentTrack(String id);

	void addStudentTrack(String uid);

	void getStudentTrack(String id);

	void editStudentTrack(String id, String content);

	void addStudentTrack(String uid, String trkContent);

}
