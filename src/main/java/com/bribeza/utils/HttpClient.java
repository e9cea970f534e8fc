/*
 * Sends POST requests with xUtils HttpUtils, appending a time-based token from Token to the URL,
 * and reports results to one HttpCallBack tagged with the caller's access id. The shared
 * UserPreferences.loadDialog is shown before sending and hidden on every outcome, and a reply
 * counts as success only when its keyz field is 2.
 */
package com.bribeza.utils;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
	public interface HttpCallBack {
		public void onSuccess(JSONObject obj , int accessId);

		public void onStart(int accessId);

		public void onLoading(long total, long current, boolean isUpload);

		public void onFailure(HttpException error, String msg, int accessId);
	}

	private HttpCallBack callBack;
	private final String TAG = "HttpClient";

	public HttpClient(HttpCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Shortcut that uses BASEString.NET_BASE as the access id.
	 */
	public void send(String url, RequestParams params, Boolean allowedUserId) {
		send(url, params, allowedUserId, BASEString.NET_BASE);
	}

	public void send(String url, RequestParams params, Boolean allowedUserId,
			final int accessId) {
		// image uploads run without the loading dialog
		if(accessId!=BASEString.NET_TEACHER_IMGHEAD&&accessId!=BASEString.NET_XUEGUAN_IMGHEAD){
			UserPreferences.loadDialog.show();
		}	
		HttpUtils http = new HttpUtils();
		// allowedUserId picks the token variant that also hashes and appends the user id; the
		// token text starts with ?token=, so url is expected to have no query string of its own.
		if (allowedUserId) {
			url = url + Token.getTokenHaveId(url);
		} else {
			url = url + Token.getToken(url);
		}
		Log.e(TAG, "url:" + url);
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Log.e(TAG, "网络请求失败" + error.getMessage());
						UserPreferences.loadDialog.hide();
						callBack.onFailure(error, msg, accessId);
					}

					@Override
					public void onSuccess(final ResponseInfo<String> result) {
						Log.d(TAG, "result:" + result.result);
						JSONObject obj = null;
						try {
							 obj = new JSONObject(result.result);
							// Any parsed reply whose keyz is not 2 is reported as a failure with a
							// null HttpException, so onFailure implementations must not assume
							// error is set.
							if (obj.getInt("keyz") == 2) {
								UserPreferences.loadDialog.hide();
								callBack.onSuccess(obj,accessId);
							}else{
								UserPreferences.loadDialog.hide();
							
								callBack.onFailure(null, "token不一致或者超时", accessId);
							}
						} catch (JSONException e) {
							UserPreferences.loadDialog.hide();
							callBack.onFailure(null, "JSON解析失败", accessId);
							e.printStackTrace();
						}

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						// Each progress report also hides the loading dialog, so it disappears
						// once upload or download progress starts.
						super.onLoading(total, current, isUploading);
						Log.e(TAG, "up:" + current + "/" + total);
						callBack.onLoading(total, current, isUploading);
						UserPreferences.loadDialog.hide();
					}
				});
	}
}
