/*
 * Plain data holder for one reply row: name, avatar, text and time, plus several id and name
 * fields that the adapter reads in different ways.
 */
package com.bribeza.daisxg.app.bbs_details;

public class ReBBSDetailsBean {
	private String uname,uimage,ucontent;
	/**
	 * The adapter uses uids for the own-reply check and uid as the reply target. A non-null unamed
	 * switches the row to the "replied to" format.
	 */
	private String uid,uids,uidsd,unamed,ubs;
	public String getUbs() {
		return ubs;
	}

	public void setUbs(String ubs) {
		this.ubs = ubs;
	}

	public String getUnamed() {
		return unamed;
	}

	public void setUnamed(String unamed) {
		this.unamed = unamed;
	}

	public String getUids() {
		return uids;
	}

	public void setUids(String uids) {
		this.uids = uids;
	}

	public String getUidsd() {
		return uidsd;
	}

	public void setUidsd(String uidsd) {
		this.uidsd = uidsd;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	private String utimes;

	public String getUcontent() {
		return ucontent;
	}

	public void setUcontent(String ucontent) {
		this.ucontent = ucontent;
	}

	public String getUtimes() {
		return utimes;
	}

	public void setUtimes(String utimes) {
		this.utimes = utimes;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUimage() {
		return uimage;
	}

	public void setUimage(String uimage) {
		this.uimage = uimage;
	}
	
}
