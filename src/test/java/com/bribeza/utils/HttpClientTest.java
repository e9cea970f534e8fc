/*
 * Checks how HttpClient turns answers that are not good into onFailure calls: a picture fails JSON
 * parsing, a path whose last part is percent-encoded fails the token check, and an unknown path
 * passes the HTTP error on. send() issues each request, records the error and message, and checks
 * that the loading dialog shows while the request runs and is gone once the callback has come.
 */
package com.bribeza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.login.LoginActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.json.JSONObject;
import org.junit.Test;

/** The rules every request rests on: HttpClient hands only keyz-2 JSON on, and names what went wrong. */
public class HttpClientTest extends ScreenTest {

	/**
	 * A non-null message marks the request done; onSuccess also writes here, so an unexpected
	 * success ends the wait and fails the message check.
	 */
	private final Object[] failure = new Object[2];// error, message

	@Test
	public void answersThatAreNotGoodReachTheCallerAsFailures() {
		launch(LoginActivity.class, new Intent());// the screen whose loading dialog the requests show
		String act = server.url() + "/Xmanage/xmanage/act/";
		// a picture is no JSON
		send(server.url() + "/Public/images/m1.png");
		assertNull(failure[0]);
		assertEquals("JSON解析失败", failure[1]);
		// Token signs the last part as sent ("xm%6Cogin"), the server checks it decoded: keyz 1
		send(act + "xm%6Cogin");
		assertNull(failure[0]);
		assertEquals("token不一致或者超时", failure[1]);
		// no such path: the HTTP error goes on as it is
		send(act + "xmnosuch");
		// Only HTTP errors bring an exception; the two failures above carry a message alone.
		assertNotNull(failure[0]);
	}

	private void send(String url) {
		// Cleared before each request so the previous result cannot end this one's wait.
		failure[0] = failure[1] = null;
		new HttpClient(new HttpClient.HttpCallBack() {
			public void onSuccess(JSONObject obj, int accessId) {
				failure[1] = "onSuccess " + obj;
			}

			public void onStart(int accessId) {
			}

			public void onLoading(long total, long current, boolean isUpload) {
			}

			public void onFailure(HttpException error, String msg, int accessId) {
				failure[0] = error;
				failure[1] = msg;
			}
		}).send(url, new RequestParams(), false);
		// The dialog is already showing when send returns, before any answer.
		assertTrue(UserPreferences.loadDialog.isshow());
		waitFor(url, () -> failure[1] != null);
		assertFalse(UserPreferences.loadDialog.isshow());
	}
}
