/*
 * Sends the course-list and course-delete requests through HttpClient, with this object as the
 * callback, and turns the replies into OnGetInterData calls. Each request gets a new HttpClient.
 * Replies are routed by accessId: the list is read in the NET_BASE branch, and delete requests are
 * tagged DEL so their results land in the DEL branch.
 */
package com.bribeza.daisxg.app.mycourse;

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

public class MyCourseInteractorImpl implements MyCourseInteractor,HttpClient.HttpCallBack{

	private OnGetInterData lister;
	/**
	 * The same constant tags the delete request and matches its reply in onSuccess and onFailure.
	 */
	private static final int DEL=BASEString.NET_DELCOURSE;
	public MyCourseInteractorImpl(OnGetInterData lister) {
		
		this.lister=lister;
	}

	
	public void getCourseData(String tid, String page) {
		
		HttpClient client=new HttpClient(this);
		RequestParams requestParams=new RequestParams();
		requestParams.addBodyParameter("tid",tid);
		requestParams.addBodyParameter("page", page);
		client.send(URLString.TEACHER_COURSE_PAGE, requestParams, true);
		
	}
	

	public void onSuccess(JSONObject jsonObject,int accessId) {
		
		switch (accessId) {
			case BASEString.NET_BASE:
				/*根据老师id获取我的课程结果方法回调*/
				try {
					
					// Only num == 2 delivers a list. Any other num, or a JSON error, calls no
					// listener, so the view keeps its current rows.
					if(jsonObject.getInt("num")==2){
						// The TypeToken keeps the generic element type, so Gson builds CourseBean
						// objects instead of plain maps.
						List<CourseBean> list=new Gson().fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<CourseBean>>(){}.getType());
						lister.onGetDataSuccess(list);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				break;
			case DEL:
				/*删除某一门课的结果方法回调*/
				try {
					lister.getResultDel(jsonObject.getInt("num"));//1 删除失败   2删除成功
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
			default:
				break;
		}
		
	}

	/**
	 * A failed delete gets its own message; every other access id gets the generic network
	 * message.
	 */
	public void onFailure(HttpException error, String msg,int accessId) {
		
		switch (accessId) {
		case DEL:
			lister.onGetDataFailed("删除失败,网络有问题");
			break;
		default:
			lister.onGetDataFailed("您的网络有问题");
			break;
		}
		
	}

	/**
	 * Left empty; the callback interface requires it, and no progress is shown.
	 */
	public void onStart(int accessId) {
		
	}

	public void onLoading(long total, long current, boolean isUploading) {
		
	}


	
	/**
	 * 根据课程id删除某个课程
	 */
	public void removeCourse(int kid) {
		
		
		HttpClient httpClient=new HttpClient(this);
		RequestParams params=new RequestParams();
		// The request sends the stored xmid as xid together with the course id as text.
		params.addBodyParameter("xid", UserPreferences.xmid);
		params.addBodyParameter("kid", kid+"");
		httpClient.send(URLString.XMANAGE_ACT_XMTEACHCOURSEDELS, params, true, DEL);
	}

}
