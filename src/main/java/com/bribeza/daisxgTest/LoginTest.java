/*
 * Android test case whose UrlTest sends a POST without parameters or user id through HttpClient,
 * using callbacks that ignore every result, so it only exercises building and sending the request.
 */
package com.bribeza.daisxgTest;

import android.test.AndroidTestCase;

import com.lidroid.xutils.exception.HttpException;
import com.bribeza.utils.HttpClient;

import org.json.JSONObject;

public class LoginTest extends AndroidTestCase {
	private String Tag = "LoginTest";

	public void UserLoginTest() {

	}

	public void UrlTest() {
		HttpClient client = new HttpClient(new HttpClient.HttpCallBack() {

			@Override
			public void onSuccess(JSONObject obj, int accessId) {

			}

			@Override
			public void onStart(int accessId) {

			}

			@Override
			public void onLoading(long total, long current, boolean isUpload) {
			}

			@Override
			public void onFailure(HttpException error, String msg, int accessId) {
			}
		});
		// false selects Token.getToken, so no userId is added to the URL.
		client.send("http://api.example/Common/coms/act/xiaojian", null,
				false);
	}
}
