/*
 * Loads one student's profile. getData copies the non-null request entries into POST body
 * parameters and sends them to the given URL. The JSON reply becomes a Student_userinfo_bean for
 * the Student_userinfo_Listener. A reply with num equal to 2 yields a bean parsed from its list
 * object, and any other num yields null. The start, progress and HTTP failure callbacks do
 * nothing.
 */
package com.bribeza.daisxg.app.student_userinfo;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Student_userinfo_InteractorImpl implements HttpClient.HttpCallBack,Student_userinfo_Interactor{
    private Student_userinfo_Listener listener;
    public Student_userinfo_InteractorImpl(Student_userinfo_Listener listener) {
        this.listener = listener;
    }

    @Override
    public void getData(HashMap<String, String> requestdata,String url) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        // True only when a non-null value was added under the key uid; it becomes the third
        // argument of send.
        Boolean hasUid=false;

        for (Map.Entry<String,String> data:requestdata.entrySet()){
            String key=data.getKey();
            String value=data.getValue();
            // Null values are skipped, so a map entry of uid to null sends no uid and leaves the
            // flag false.
            if(value!=null){
                params.addBodyParameter(key,value);
                if(key.equals("uid")){
                    hasUid=true;
                }
            }
        }
        httpClient.send(url, params, hasUid);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        switch (accessId){
            case BASEString.NET_BASE:
                //获取到服务器返回的学生信息
                try {
                    if (jsonObject.getInt("num") == 2) {
                        Student_userinfo_bean bean = new Gson().
                                fromJson(jsonObject.getJSONObject("list").toString()
                                        , Student_userinfo_bean.class);
                        listener.onSuccess(bean);
                    }else {
                        listener.onSuccess(null);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, and the listener is not called.
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onFailure(HttpException e, String s, int accessId) {

    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }
}
