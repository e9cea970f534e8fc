/*
 * Sends chat-related form posts through a new HttpClient per request, with itself as the callback,
 * and tags each request with an access id. Replies and failures are routed by that id to
 * OnInterLister. Contact pages are parsed from JSON with Gson, while head-image replies are handed
 * on as raw JSON.
 */
package com.bribeza.daisxg.app.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import java.util.List;

import org.json.JSONObject;

public class HxMessageInteractorImpl implements HxMessageInteractor,
		HttpClient.HttpCallBack {

	public static final String Tag = "HxMessageInteractorImpl";
	private OnInterLister interLister;

	public HxMessageInteractorImpl(OnInterLister interLister) {
		this.interLister = interLister;
	}

	@Override
	public void getHxMessage(String duid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		// bid is fixed at "2" for this request.
		params.addBodyParameter("bid", "2");
		params.addBodyParameter("duid", duid);
		Log.e(Tag, "jjjheadimg:" + duid);
		httpClient.send(URLString.HX_IMGHEAD_LIST,
				params, false, BASEString.NET_HX_LIST);
	}

	@Override
	public void onSuccess(JSONObject jsonObject, int accessId) {
		switch (accessId) {
		case BASEString.NET_GETCAHTLIST:// 聊天列表
			try {
				Gson gson = new Gson();
				// The "list" field holds a JSON array string that is deserialized into
				// HxChatItemBean objects. The TypeToken keeps the generic element type that a
				// plain class literal would lose.
				List<HxChatItemBean> list = gson.fromJson(jsonObject
						.getString("list"),
						new TypeToken<List<HxChatItemBean>>() {
						}.getType());
				interLister.getInterChatList(list);
			} catch (Exception e) {
				e.printStackTrace();
				interLister.getInterChatListFailed();
			}
			break;
		case BASEString.NET_HX_LIST:// 聊天头像
			interLister.getInterImgHeadOnSuccess(jsonObject);
			break;
		}

	}

	@Override
	public void onFailure(HttpException error, String msg, int accessId) {
		// Add-contact requests, tagged NET_ADDCAHTLIST, match no case here or in onSuccess, so
		// their outcome is never reported.
		switch (accessId) {
		case BASEString.NET_GETCAHTLIST:// 聊天列表
			interLister.getInterChatListFailed();
			break;
		case BASEString.NET_HX_LIST:// 聊天头像
			interLister.getInterImgHeadOnFailed();
			break;
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onStart(int accessId) {
	}

	@Override
	public void addChatList(String muid, String other, String bid) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("muid", muid);
		params.addBodyParameter("other", other);
		params.addBodyParameter("bid", bid);
		httpClient.send(URLString.HX_CHAT_LIST_ADD,
				params, false, BASEString.NET_ADDCAHTLIST);
	}

	@Override
	public void getChatList(String muid, String bid, String page) {
		HttpClient httpClient = new HttpClient(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("muid", muid);
		// The bid argument is sent under the name "cla".
		params.addBodyParameter("cla", bid);
	
		params.addBodyParameter("page", page);
		httpClient.send(URLString.HX_CHAT_LIST_GET,
				params, false, BASEString.NET_GETCAHTLIST);
	}

}
