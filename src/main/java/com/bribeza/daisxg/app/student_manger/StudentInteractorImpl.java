/*
 * Fetches one page of the student list by posting the stored xid and the page number to the
 * student-manage URL. Results go to an OnGetListFinishedListener. The start of the request is
 * reported as onSuccess(null). A response with num equal to 2 is parsed from its list array into
 * StudentListBean objects and passed on. Any other num, or an HTTP failure, becomes onFailed.
 */
package com.bribeza.daisxg.app.student_manger;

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

public class StudentInteractorImpl implements StudentInteractor,HttpClient.HttpCallBack{
    private static final String Tag="TeacherInteractorImpl";
    private OnGetListFinishedListener listener;

    public StudentInteractorImpl(OnGetListFinishedListener listener) {
        this.listener=listener;
    }

    @Override
    public void getStudentList(int page) {
    // A negative page sends no request and triggers no callback.
    if(page>=0){
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("xid", UserPreferences.xmid);
        params.addBodyParameter("page", String.valueOf(page));
        //提交
        httpClient.send(URLString.STUDENT_MANAGE_PAGE, params, true);
    }
    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Only the NET_BASE access id is handled, and other ids are ignored.
        switch (accessId){
            case BASEString.NET_BASE: {
                //获取到服务器返回的学生列表
                try {
                    if (jsonObject.getInt("num") == 2) {
                        //解析json数据
                        List<StudentListBean> studentListBeans = new Gson().fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<StudentListBean>>() {
                        }.getType());
                        Log.d(Tag,"list size:"+studentListBeans.size());
                        listener.onSuccess(studentListBeans);
                    }else {

                        listener.onFailed();
                    }
                } catch (JSONException e) {
                    // On a parse error neither listener callback is made.
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onFailure(HttpException e, String s, int accessId) {
        listener.onFailed();
    }

    @Override
    public void onStart(int accessId) {
        // A null list marks the start of the request. The presenter uses it to clear rows on
        // refresh, and the view uses it to end the refresh animation.
        listener.onSuccess(null);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }
}
