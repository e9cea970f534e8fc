/*
 * Reads, writes and removes string values in the private preferences file "share_data". Every call
 * opens that file by name, so all callers share one set of keys.
 */
package com.bribeza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类, 存取字符串
 */
public class SPUtils {
	private static final String FILE_NAME = "share_data";

	public static void put(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, and its success result is ignored.
		editor.commit();
	}

	public static String get(Context context, String key, String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}

	public static void remove(Context context, String key) {
		context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
				.remove(key).commit();
	}
}
