/*
 * Builds the query string that HttpClient appends to request URLs: a double MD5 of a fixed prefix,
 * the current minute, a fixed key and the URL's last path segment, plus the hour and minute sent
 * in plain text. getTokenHaveId also mixes UserPreferences.xmid into the hash and sends it as
 * userId.
 */
package com.bribeza.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Token {
	/**
	 * 
	 * @param url
	 * @return 后台不需要userid的加密
	 */
	public static String getToken(String url) {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat dateformats = new SimpleDateFormat("HH-mm");
		String deloutput = "TOKEN_SALT_PREFIX-";
		deloutput = deloutput + dateFormat.format(date);
		deloutput = deloutput + "-TOKEN_SALT_KEY-";
		// Only the text after the last slash is hashed; for a URL ending in /act/xiaojian that is
		// xiaojian.
		deloutput = deloutput + url.substring(url.lastIndexOf("/") + 1);
		String token = "?token=" + MD5.GetMD5Code(MD5.GetMD5Code(deloutput))
				+ "&times=" + dateformats.format(date);
		return token;
	}

	/**
	 * 
	 * @param url
	 * @return 后台需要userid的加密
	 */
	public static String getTokenHaveId(String url) {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
		SimpleDateFormat dateformats = new SimpleDateFormat("HH-mm");
		String deloutput = "TOKEN_SALT_PREFIX-";
		deloutput = deloutput + dateFormat.format(date);
		deloutput = deloutput + "-TOKEN_SALT_KEY-";
		deloutput = deloutput + url.substring(url.lastIndexOf("/") + 1);
		deloutput = deloutput + "-" + UserPreferences.xmid;
		String token = "?token=" + MD5.GetMD5Code(MD5.GetMD5Code(deloutput))
				+ "&times=" + dateformats.format(date) + "&userId="
				+ UserPreferences.xmid;
		return token;
	}
}
