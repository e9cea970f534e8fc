/*
 * Requests a page of teachers for the id held in UserPreferences.xmid and turns the response into
 * a list for OnGetListFinishedListener. A response counts as success only when num is 2 and list
 * parses as an array. Any other num, a JSON error, or an HTTP failure all end in onFailed.
 */
package com.bribeza.daisxg.app.teacher_manger;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.UserPreferences;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherInteractorImpl implements TeacherInteractor,HttpClient.HttpCallBack {
	private static final String Tag="TeacherInteractorImpl";
	private OnGetListFinishedListener listener;
	public TeacherInteractorImpl(OnGetListFinishedListener listener) {
		this.listener=listener;
	}

	@Override
	public void getTeacherList(int page) {
		// A negative page sends nothing and triggers no callback.
		if(page>=0){
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("xid",UserPreferences.xmid);
		params.addBodyParameter("page",String.valueOf(page));
		httpClient.send(URLString.TEACHER_LISTPAGE,params,true);
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onSuccess(JSONObject jsonObject, int AccessId) {
		switch (AccessId) {
		// access id of the list request
		case BASEString.NET_BASE:
			try {
				if(jsonObject.getInt("num")==2){
					Gson gson = new Gson();
					List<TeacherListViewAppbean> list = gson.fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<TeacherListViewAppbean>>(){}.getType());
					Log.d(Tag, "list size:"+list.size());
					listener.onSuccess(list);
				}else{
					listener.onFailed();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailed();
			}
			break;
		// Responses with any other access id are dropped without a callback.
		default:
			break;
		}

	}

	@Override
	public void onFailure(HttpException error, String msg, int AccessId) {
		listener.onFailed();
	}

	@Override
	public void onStart(int AccessId) {

	}

}
