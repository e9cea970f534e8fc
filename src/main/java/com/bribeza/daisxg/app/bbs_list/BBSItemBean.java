/*
 * Holds one forum list row as strings. Most fields are read-only, but uzan, zan, uhtie and hui
 * have setters. Code holding a row can therefore change those four values in place without
 * rebuilding the object.
 */
package com.bribeza.daisxg.app.bbs_list;

public class BBSItemBean {

	private String id;
	private String cid;
	private String img;
	private String name;
	private String content;
	private String type;
	private String tietype;
	private String image;
	private String times;
	private String uzan;
	private String zan;
	private String uhtie;
	private String hui;

	public String getId() {
		return id;
	}

	public String getCid() {
		return cid;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getTietype() {
		return tietype;
	}

	public String getImage() {
		return image;
	}

	public String getTimes() {
		return times;
	}

	public String getUzan() {
		return uzan;
	}

	public void setUzan(String uzan) {
		this.uzan = uzan;
	}

	public String getZan() {
		return zan;
	}

	/**
	 * The value is a String, so any change to the count means the caller parses it and formats it
	 * back.
	 */
	public void setZan(String zan) {
		this.zan = zan;
	}

	public String getUhtie() {
		return uhtie;
	}

	public void setUhtie(String uhtie) {
		this.uhtie = uhtie;
	}

	public String getHui() {
		return hui;
	}

	public void setHui(String hui) {
		this.hui = hui;
	}

}
