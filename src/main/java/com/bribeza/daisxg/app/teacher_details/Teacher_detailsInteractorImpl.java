/*
 * Sends the teacher-detail and head-upload requests through HttpClient, with itself as the
 * callback, and routes each response to the OnGetDataListener by its access id. An upload response
 * yields the new image URL from its img field. Every other response is parsed with Gson from its
 * list object into a Teacher_detailsBean. An HTTP failure and a JSON error in either branch both
 * reach the listener as GetDataFailed, so one failure callback covers both operations.
 */
package com.bribeza.daisxg.app.teacher_details;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Teacher_detailsInteractorImpl implements Teacher_detailsInteractor,HttpClient.HttpCallBack{
	public static final String Tag = "Teacher_detailsInteractorImpl";
	private OnGetDataListener listener;
	public Teacher_detailsInteractorImpl(OnGetDataListener listener) {
		this.listener=listener;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onSuccess(JSONObject jsonObject,int AccessId) {
		// Only responses tagged NET_TEACHER_IMGHEAD take the upload branch; every other access id
		// is treated as a teacher-detail response.
		switch (AccessId) {
		case BASEString.NET_TEACHER_IMGHEAD:
			try {
				listener.SetImgHeadSuccess(jsonObject.getString("img"));
			} catch (Exception e) {
				listener.GetDataFailed();
			}
			break;
		default:
			try {
				Gson gson = new Gson();
				Teacher_detailsBean bean = gson.fromJson(jsonObject.getJSONObject("list").toString(), Teacher_detailsBean.class);
				listener.GetDataSuccess(bean);
			} catch (JSONException e) {
				e.printStackTrace();
				listener.GetDataFailed();
			}
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg,int AccessId) {
		listener.GetDataFailed();

	}

	@Override
	public void onStart(int AccessId) {

	}

	@Override
	public void getTeacherData(String tid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("tid",tid);
		httpClient.send(URLString.TEACHER_SINGLE, params, true);
	}


	@Override
	public void upImgHead(String tid, File file) {
		// When the file does not exist, nothing is sent and no callback fires, so the listener
		// hears neither success nor failure.
		if(file.exists()){
			HttpClient httpClient = new HttpClient(this);
			RequestParams params = new RequestParams();
			params.addBodyParameter("image",file);
			params.addBodyParameter("tid",tid);
			// Tagging this send with NET_TEACHER_IMGHEAD is what steers its response into the img
			// branch of onSuccess.
			httpClient.send(URLString.TEACHER_IMGHEAD, params, true, BASEString.NET_TEACHER_IMGHEAD);
		}
	}


}
