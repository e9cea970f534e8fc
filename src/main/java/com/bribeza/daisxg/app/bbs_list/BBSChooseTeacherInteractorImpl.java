/*
 * Posts xid to the teacher-list address and parses the answer into teacher beans for the listener.
 * getData builds a new HttpClient for each call with this object as its callback, and the response
 * comes back to onSuccess.
 */
package com.bribeza.daisxg.app.bbs_list;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师界面InteractorImpl
 */
public class BBSChooseTeacherInteractorImpl implements HttpClient.HttpCallBack,BBSChooseTeacherInteractor
{
    private BBSChooseTeacherListener listener;

    public BBSChooseTeacherInteractorImpl(BBSChooseTeacherListener listener){
       this.listener=listener;
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Only access id NET_BASE is handled; responses with any other id fall through without a
        // callback.
        switch(accessId){
            case BASEString.NET_BASE:
                try {
                    // Only num 2 is parsed. Any other num, a missing key or a bad array is dropped
                    // without a listener call; the JSONException is only printed, so the screen
                    // keeps its current rows.
                    if(jsonObject.getInt("num")==2){
                        Gson gson=new Gson();
                        List<BBSChooseTeacherBean> list=gson.fromJson(jsonObject.getJSONArray("list").toString(),new TypeToken<List<BBSChooseTeacherBean>>(){}.getType());
                        listener.OnSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A failed request ends here without a listener call, so the screen keeps what it showed.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    /**
     * 从服务器获取数据
     */
    @Override
    public void getData(int xid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        // xid is sent as a form body field in decimal text.
        params.addBodyParameter("xid",String.valueOf(xid));
        httpClient.send(URLString.XMANAGE_ACT_FORUMTEACHER,params,false);
    }
}
