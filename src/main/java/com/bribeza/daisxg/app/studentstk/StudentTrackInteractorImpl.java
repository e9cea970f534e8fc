/*
 * Sends follow-up note requests through HttpClient and turns the JSON replies into OnInterLister
 * callbacks. Each method builds a new HttpClient with this object as its callback and tags the
 * request with an access id. onSuccess switches on that id to decide how to parse the reply. All
 * requests share the one listener.
 */
package com.bribeza.daisxg.app.studentstk;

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

public class StudentTrackInteractorImpl implements StudentTrackInteractor, HttpClient.HttpCallBack {
	public static final String Tag = "StudentTrackInteractorImpl";
	private OnInterLister lister;

	public StudentTrackInteractorImpl(OnInterLister lister) {
		this.lister = lister;

	}

	@Override
	public void getStudentTrackData(String uid) {
		HttpClient httpclient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", uid);
		// xid is read at send time from the static UserPreferences.xmid field.
		requestParams.addBodyParameter("xid", UserPreferences.xmid);
		httpclient.send(URLString.STUDENT_INFO_LIST, requestParams, true, BASEString.NET_STUDENT_TRACK);
	}

	@Override
	public void addStudentTrack(String uid, String trkContent) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("uid", uid);
		requestParams.addBodyParameter("xid", UserPreferences.xmid);
		requestParams.addBodyParameter("content", trkContent);
		httpClient.send(URLString.STUDENT_INFO_ADD, requestParams, true, BASEString.NET_STUDENT_TRACKADD);
	}

	@Override
	public void delStudentTrack(String id) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("bid", id);
		httpClient.send(URLString.STUDENT_INFO_DEL, requestParams, true, BASEString.NET_STUDENT_TRACKDEL);
	}

	/**
	 * Fetches one note by bid for editing; onSuccess parses the whole reply into a
	 * StudentSTrackBean.
	 */
	@Override
	public void getStudentTrack(String id) {

		Log.e(Tag, id);
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("bid", id);
		httpClient.send(URLString.STUDENT_INFO_EDIT, requestParams, true, BASEString.NET_STUDENT_TRACKEDIT);
	}

	@Override
	public void editStudentTrack(String id, String content) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("bid", id);
		requestParams.addBodyParameter("content", content);
		httpClient.send(URLString.STUDENT_INFO_EDIT_OK, requestParams, true, BASEString.NET_STUDENT_TRACKEDITOK);
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {

		switch (accessId) {
		case BASEString.NET_STUDENT_TRACK:

			try {
				// Only num == 2 counts as a returned list; any other value passes null, which the
				// view shows as an empty list. A missing num or list key lands in the catch and is
				// reported as a failure.
				if (jsonObject.getInt("num") == 2) {

					List<StudentSTrackBean> list = new Gson().fromJson(jsonObject.getJSONArray("list").toString(),
							new TypeToken<List<StudentSTrackBean>>() {
							}.getType());
					lister.GetInterListOnSuccess(list);// list不为空成功获取，为空反之
					break;
				} else {
					lister.GetInterListOnSuccess(null);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				lister.onFailed();
			}
			break;
		case BASEString.NET_STUDENT_TRACKADD:
			try {
				// The raw num is passed on; the presenter logs 1 as already added, 2 as added and
				// 3 as failed.
				lister.GetInterAddTrk(jsonObject.getInt("num"));

			} catch (Exception e) {
				lister.onFailed();
				// After a parse error the listener still gets 3, so the list is refreshed after
				// the failure toast.
				lister.GetInterAddTrk(3);
			}
			break;

		case BASEString.NET_STUDENT_TRACKDEL:
			try {
				lister.GetInterDelTrk(jsonObject.getInt("num"));
			} catch (Exception e) {
				lister.onFailed();
			}
			break;

		case BASEString.NET_STUDENT_TRACKEDIT:
			try {
				// The whole reply object, not a nested field, is mapped to the bean, so its
				// top-level keys must match the bean's fields.
				lister.getInterTrk(new Gson().fromJson(jsonObject.toString(), StudentSTrackBean.class));

			} catch (Exception e) {
				lister.onFailed();
			}
			break;

		case BASEString.NET_STUDENT_TRACKEDITOK:

			try {
				lister.getInterEditTrk(jsonObject.getInt("num"));

			} catch (Exception e) {
				lister.onFailed();
				// A parse error still ends with getInterEditTrk(1), which makes the presenter
				// reload the list.
				lister.getInterEditTrk(1);
			}
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Every network failure, whatever its access id, is reported the same way: the view stops
		// the refresh spinner and shows a toast.
		lister.onFailed();
	}

}
