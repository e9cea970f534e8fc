/*
 * Performs the HTTP requests for loading and saving a student's parent information and turns the
 * JSON replies into calls on an OnInterLister. Both requests use this object as the HttpClient
 * callback, so onSuccess and onFailure receive the replies to both and tell them apart by access
 * id. A loaded reply is parsed with Gson into a ParentsInfoBean; a save reply only yields its
 * numeric "num" result code.
 */
package com.bribeza.daisxg.app.parentsInfo;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentsInfoInteractorImpl implements ParentsInfoInteractor, HttpClient.HttpCallBack {
	public static final String Tag = "ParentsInfoInteractorImpl";
	private OnInterLister lister;
	
	public ParentsInfoInteractorImpl(OnInterLister lister) {
		super();
		this.lister = lister;
	}

	@Override
	public void getParentsInfoData(String uid) {
		// A new HttpClient is created for each request, with this object as its callback.
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", uid);
		// No access id is passed here, while the save request tags itself NET_PARENT_ADD; the
		// NET_BASE branch of onSuccess is where the load reply is parsed.
		client.send(URLString.XMANAGE_ACT_XMFADATAXS, params, true);
	}

	@Override
	public void onSuccess(JSONObject jObject, int accessId) {
		Log.d("test", "################################");
		switch (accessId) {
		// parents info loaded
		case BASEString.NET_BASE:
			try {
				// The whole reply object, not a nested field, is mapped onto ParentsInfoBean, so
				// its field names must match the bean's properties; a "keyz" value other than 2
				// calls no listener method at all.
				if (jObject.getInt("keyz") == 2) {
					ParentsInfoBean bean = new Gson().fromJson(jObject.toString(), ParentsInfoBean.class);
					lister.getParentInfoOnSuccess(bean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				lister.getParentInfoOnFailed();
			}
		}
		
		// This is a second, separate switch rather than another case of the first, so each reply
		// is checked against both access ids in turn.
		switch(accessId){
		// parents info saved
		case BASEString.NET_PARENT_ADD :
			try {
				// The raw "num" is passed through unchanged; the view shows success for 2 and
				// failure for 1.
				lister.setParentInfoOnSuccess(jObject.getInt("num"));
			} catch (JSONException e) {
				e.printStackTrace();
				lister.getParentInfoOnFailed();
			}
		}
		
	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Used for both load and save failures, so the view cannot tell which request failed; both
		// end as the failure toast.
		lister.getParentInfoOnFailed();
	}

	@Override
	public void onStart(int accessId) {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}
	@Override
	public void setParentsInfoData(ParentsInfoBean bean) {
		HttpClient client = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", bean.getUid());
		params.addBodyParameter("name", bean.getName());
		params.addBodyParameter("tel", bean.getTel());
		params.addBodyParameter("xuel", bean.getXuel());
		params.addBodyParameter("zy", bean.getZy());
		params.addBodyParameter("zw", bean.getZw());
		params.addBodyParameter("nsr", bean.getNsr());
		params.addBodyParameter("ah", bean.getAh());
		params.addBodyParameter("names", bean.getNames());
		params.addBodyParameter("tels", bean.getTels());
		params.addBodyParameter("xuels", bean.getXuels());
		params.addBodyParameter("zys", bean.getZys());
		params.addBodyParameter("zws", bean.getZws());
		params.addBodyParameter("nsrs", bean.getNsrs());
		params.addBodyParameter("ahs", bean.getAhs());
		params.addBodyParameter("pxs", bean.getPxs());
		params.addBodyParameter("addrs", bean.getAddrs());
		// Tagged NET_PARENT_ADD so that onSuccess reads only the "num" code from the reply.
		client.send(URLString.XMANAGE_ACT_XMFADATA, params, true, BASEString.NET_PARENT_ADD);
		
	}
}
