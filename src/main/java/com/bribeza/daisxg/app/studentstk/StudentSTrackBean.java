/*
 * Read-only track entry holding an id, content and time, all kept as strings.
 */
package com.bribeza.daisxg.app.studentstk;

public class StudentSTrackBean {

	private String bid;
	private String bcontent;
	private String btimes;

	public String getBid() {
		return bid;
	}

	public String getBcontent() {
		return bcontent;
	}

	public String getBtimes() {
		return btimes;
	}

}
