/*
 * Server operations on follow-up notes; results arrive later through the OnInterLister given to
 * the implementation.
 */
package com.bribeza.daisxg.app.studentstk;

public interface StudentTrackInteractor {

	void getStudentTrackData(String uid);

	void addStudentTrack(String uid, String content);

	void delStudentTrack(String id);

	void getStudentTrack(String id);

	void editStudentTrack(String id, String content);
}
