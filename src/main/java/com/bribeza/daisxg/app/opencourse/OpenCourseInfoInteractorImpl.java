/*
 * Performs the two network requests of the open-course flow and reports their results to an
 * OnInterLister. Both requests share this object as the HttpClient callback, so the access id
 * passed to send is what tells onSuccess and onFailure which request answered.
 */
package com.bribeza.daisxg.app.opencourse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import java.util.List;

import org.json.JSONObject;

public class OpenCourseInfoInteractorImpl implements OpenCourseInfoInteractor, HttpClient.HttpCallBack {

	public static final String Tag = "OpenCourseInfoInteractorImpl";
	private OnInterLister lister;

	public OpenCourseInfoInteractorImpl(OnInterLister lister) {
		this.lister = lister;
	}

	@Override
	public void getGrade() {
		HttpClient client = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("class", "2");
		// NET_CHOOSE_GRADE is the access id that routes this reply to the grade branch of
		// onSuccess.
		client.send(URLString.YEARANDSUBJECT, requestParams, false, BASEString.NET_CHOOSE_GRADE);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		// Any exception here, such as a missing list or num key or a list Gson cannot parse, goes
		// to onFailure with a null HttpException, so the listener still hears back.
		try {
			switch (accessId) {
			case BASEString.NET_CHOOSE_GRADE:
				// The list value is a JSON string parsed into GradeItemBeans through a TypeToken,
				// needed because the generic element type is erased at runtime.
				List<GradeItemBean> list = new Gson().fromJson(jsonObject.getString("list"),
						new TypeToken<List<GradeItemBean>>() {
						}.getType());
				lister.onGetInterGrade(list);
				break;
			case BASEString.NET_TEACHER_OPENCOURSE:
				// num is passed on unchanged as the status code the presenter interprets.
				lister.onGetInterOpenCourseState(jsonObject.getInt("num"));
				break;
			}
		} catch (Exception e) {
			onFailure(null, e.getMessage(), accessId);
		}
	}

	@Override
	public void onStart(int accessId) {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	/**
	 * A failed open-course request is reported as status 1, the same code the server uses for
	 * failure; every other access id counts as a grade failure.
	 */
	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		if (accessId == BASEString.NET_TEACHER_OPENCOURSE) {
			lister.onGetInterOpenCourseState(1);
		} else {
			lister.onGetInterGradeFailed();
		}
	}

	@Override
	public void openCourse(CourseBean courseBean) {
		HttpClient client = new HttpClient(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("lid", courseBean.getLid());
		requestParams.addBodyParameter("tid", courseBean.getTid());
		requestParams.addBodyParameter("njid", courseBean.getNjid());
		requestParams.addBodyParameter("kname", courseBean.getKname());
		requestParams.addBodyParameter("num", courseBean.getNum());
		requestParams.addBodyParameter("money", courseBean.getMoney());
		requestParams.addBodyParameter("number", courseBean.getNumber());
		requestParams.addBodyParameter("ctype", courseBean.getCtype());
		requestParams.addBodyParameter("bewrite", courseBean.getBewrite());
		requestParams.addBodyParameter("image", courseBean.getImage());
		requestParams.addBodyParameter("start", courseBean.getStart());
		requestParams.addBodyParameter("yman", courseBean.getYman());
		requestParams.addBodyParameter("yxj", courseBean.getYxj());
		client.send(URLString.TEACHER_OPENT, requestParams, true, BASEString.NET_TEACHER_OPENCOURSE);
	}

}
