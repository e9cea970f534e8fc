/*
 * Sends the sold-course HTTP requests and turns their JSON replies into OnGetInterData calls. All
 * three requests share this object as callback; the course list request carries no access id,
 * while the student list and delete requests are tagged NET_SOLDCOURSE_MANAGER and NET_DELCOURSE
 * so onSuccess can tell them apart. List replies are parsed from their "list" array with Gson, and
 * the delete reply only yields its "num" code.
 */
package com.bribeza.daisxg.app.soldcourse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.UserPreferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoldCourseInteractorImpl implements SoldCourseInteractor, HttpClient.HttpCallBack {
	private OnGetInterData lister;
	
	public SoldCourseInteractorImpl(OnGetInterData lisiter) {
		this.lister = lisiter;
	}

	@Override
	public void getCourseData(String tid, String page) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("tid", tid);
		params.addBodyParameter("page", page);
		client.send(URLString.TEACHER_COURSE_OVER, params, true);
	}

	@Override
	public void onSuccess(JSONObject jObject, int accessId) {
		switch (accessId) {
		// course list loaded
		case BASEString.NET_BASE:
			try {
				// A list is delivered only when "num" is 2; any other value, or a JSON error,
				// calls no listener method.
				if (jObject.getInt("num") == 2) {
					JSONArray jsonArray = jObject.getJSONArray("list");
					List<SoldCourseBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SoldCourseBean>>() {
					}.getType());
					lister.onGetDataSuccess(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// student list loaded
		case BASEString.NET_SOLDCOURSE_MANAGER:
			try {
				if (jObject.getInt("num") == 2) {
					JSONArray jsonArray = jObject.getJSONArray("list");
					List<SoldCourseStudentBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SoldCourseStudentBean>>() {
					}.getType());
					lister.onSuccessGetStudent(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// course removed
		case BASEString.NET_DELCOURSE:
			try {
				// The raw "num" is passed on; the view treats 2 as deleted and 1 as failed.
				lister.getResultDel(jObject.getInt("num"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Delete failures are reported as result code 1 so the view shows "删除失败"; course and
		// student list failures both go to onGetDataFailed.
		if (accessId == BASEString.NET_DELCOURSE) {
			lister.getResultDel(1);
		} else {
			lister.onGetDataFailed();
		}
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void goToStudentDetails( String kid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("kid", kid);
		httpClient.send(URLString.XMANAGE_ACT_XMTEACHYSTUDENT, params, true, BASEString.NET_SOLDCOURSE_MANAGER);
	}

	@Override
	public void removeCourse(final int kid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		// The delete request also sends the shared UserPreferences.xmid value as "xid", alongside
		// the course id converted to a string.
		params.addBodyParameter("xid", UserPreferences.xmid);
		params.addBodyParameter("kid", String.valueOf(kid));
		httpClient.send(URLString.XMANAGE_ACT_XMTEACHCOURSEDELS, params, true, BASEString.NET_DELCOURSE);
	}

}
