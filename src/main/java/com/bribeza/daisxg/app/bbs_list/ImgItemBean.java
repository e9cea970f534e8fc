/*
 * Has one read-only string field, with no way to change it after creation.
 */
package com.bribeza.daisxg.app.bbs_list;

/**
 * One banner picture of the forum list (banlist); img is a bare file name under Public/images.
 */
public class ImgItemBean {

	private String img;

	public String getImg() {
		return img;
	}

}
