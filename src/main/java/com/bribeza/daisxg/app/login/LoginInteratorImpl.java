/*
 * Posts the login form through HttpClient with itself as the callback, then turns the JSON reply
 * into a call on OnLoginFinishedListener: onSuccess with the account fields, or onFailed with a
 * message.
 */
package com.bribeza.daisxg.app.login;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInteratorImpl implements LoginInteractor,
		HttpClient.HttpCallBack {

	private final String Tag = "LoginModel";
	private OnLoginFinishedListener listener;

	public LoginInteratorImpl(OnLoginFinishedListener listener) {
		this.listener = listener;
	}

	@Override
	public void UserLogin(String username, String pwd) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("name", username);
		params.addBodyParameter("pwd", pwd);
		// Besides name and pwd, the request carries UserPreferences.regionId as "telbs".
		params.addBodyParameter("telbs", UserPreferences.regionId);
		httpClient.send(URLString.XGLOGIN,
				params, false);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		// Only replies tagged NET_BASE are handled.
		switch (accessId) {
		case BASEString.NET_BASE:// 登录请求
			try {
				// A "num" of 2 means accepted; any other value reports a wrong account or
				// password. A missing key throws JSONException and is reported as a data error
				// instead.
				if (jsonObject.getInt("num") == 2) {// 登入成功
					listener.onSuccess(jsonObject.getString("xmid"),
							jsonObject.getString("xlid"),
							jsonObject.getString("xschool"),
							jsonObject.getString("dqid"),
							jsonObject.getString("xaddr"),
							jsonObject.getString("ximg"),
							jsonObject.getString("nname"),
							jsonObject.getString("dqname"));
				} else {
					listener.onFailed("账号或者密码错误");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed("数据获取错误");
			}
			break;

		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Transport failures pass the HttpClient message straight through to the listener.
		listener.onFailed(msg);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onStart(int accessId) {

	}

}
