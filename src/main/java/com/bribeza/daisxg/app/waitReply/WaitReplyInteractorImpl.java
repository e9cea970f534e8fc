/*
 * Sends the reply-list and reply-submit requests through HttpClient and turns the JSON responses
 * into OnGetInterLister callbacks. Each request is tagged with an access id, and onSuccess and
 * onFailure branch on that id to tell the two apart. A list response with num 2 is parsed with
 * Gson into ReplyBeans; any other num counts as a failure. For submits the server's num is passed
 * straight on, and any failure becomes code 1.
 */
package com.bribeza.daisxg.app.waitReply;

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

public class WaitReplyInteractorImpl implements WaitReplyInteractor,HttpClient.HttpCallBack {

    public static final String Tag = WaitReplyInteractorImpl.class.getSimpleName();

    private OnGetInterLister lister;


    public WaitReplyInteractorImpl(OnGetInterLister lister){
        this.lister=lister;

    }

    @Override
    public void getWaitReplyData(String tid,String page) {

        HttpClient client=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("tid",tid);
        params.addBodyParameter("page",page);
        // The user id comes from the static UserPreferences.xmid.
        params.addBodyParameter("uid", UserPreferences.xmid);
        client.send(URLString.TEACHER_COURSED_REPLY_PAGE, params, true, BASEString.NET_WAITREPLY);


    }

    @Override
    public void addReply(String tid, String pid, String content) {
        HttpClient client=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("tid", tid);
        params.addBodyParameter("pid",pid);
        params.addBodyParameter("content",content);
        client.send(URLString.TEACHER_COURSED_REPLY_OK, params, true, BASEString.NET_WAITREPLY_OK);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        List<ReplyBean> list = null;
        try {
        switch (accessId) {

            case BASEString.NET_WAITREPLY:

                // Only num 2 means a usable page; e.g. num 1 goes to onGetDatafailed and the view
                // receives null.
                if (jsonObject.getInt("num")==2){
                    Gson gson=new Gson();
                    // The list array is turned back into a string so Gson can parse it into a
                    // typed List through the TypeToken.
                    list=gson.fromJson(jsonObject.getJSONArray("list").toString(),new TypeToken<List<ReplyBean>>(){}.getType());
                    Log.e(Tag,list.size()+"");
                    lister.onGetDataSuccess(list);

                } else {
                    lister.onGetDatafailed();
                }
                break;
            case BASEString.NET_WAITREPLY_OK:
                lister.onAddSuccess(jsonObject.getInt("num"));
                break;
        }


        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or mistyped field is handled like a network failure, with a null error.
            onFailure(null, e.getMessage(), accessId);
        }


    }


    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        if (accessId == BASEString.NET_WAITREPLY_OK) {
            // Submit failures report code 1, which the view shows as a failed reply.
            lister.onAddSuccess(1);
        } else {
            lister.onGetDatafailed();
        }
    }




}
