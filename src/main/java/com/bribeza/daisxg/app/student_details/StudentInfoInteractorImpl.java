/*
 * Loads and saves a student's profile over HTTP and reports the outcome to an OnInterLister. Each
 * request creates a new HttpClient with this object as its callback, so both replies arrive in
 * onSuccess or onFailure. There accessId tells them apart: the save is sent with NET_STUDENT_ADD,
 * and a load reply is handled only when its id equals NET_BASE. onStart and onLoading do nothing.
 */
package com.bribeza.daisxg.app.student_details;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentInfoInteractorImpl implements StudentInfoInteractor, HttpClient.HttpCallBack{
    public static final String Tag = "StudentInfoInteractorImpl";
    private OnInterLister lister;

    public StudentInfoInteractorImpl(OnInterLister lister) {
        this.lister = lister;
    }

    @Override
    public void getStudentInfoData(String uid) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", uid);
        client.send(URLString.XMANAGE_ACT_XMSTUDATAXS, params, true);
    }

    @Override
    public void onSuccess(JSONObject object, int accessId) {
        try {
            // A load counts only when "keyz" is 2. Any other value produces no callback at all.
            if (accessId == BASEString.NET_BASE && object.getInt("keyz") == 2) {
                // Gson maps the response's top-level keys to bean fields of the same name; keys
                // with no matching field, such as "keyz", are ignored.
                StudentInfoBean bean = new Gson().fromJson(object.toString(), StudentInfoBean.class);
                lister.getStuDataOnSuccess(bean);
            }
            if (accessId == BASEString.NET_STUDENT_ADD) {
                // The "num" value is passed through as the save result, for example 2 leads to the
                // success toast.
                lister.setStuDataOnSuccess(object.getInt("num"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            lister.getStuDataOnFailed();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // Every HTTP failure, for a load or a save, goes to the same getStuDataOnFailed.
        lister.getStuDataOnFailed();
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void setStudentInfoData(StudentInfoBean data) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        // Each property goes under its field name; the fragment has already turned empty values
        // into " ".
        params.addBodyParameter("uid", data.getUid());
        params.addBodyParameter("name",data.getName());
        params.addBodyParameter("sex",data.getSex());
        params.addBodyParameter("school",data.getSchool());
        params.addBodyParameter("nji",data.getNji());
        params.addBodyParameter("bji",data.getBji());
        params.addBodyParameter("bzr",data.getBzr());
        params.addBodyParameter("bjpm",data.getBjpm());
        params.addBodyParameter("ykm",data.getYkm());
        params.addBodyParameter("lkm", data.getLkm());
        params.addBodyParameter("ah",data.getAh());
        params.addBodyParameter("jl",data.getJl());
        params.addBodyParameter("qw", data.getQw());
        params.addBodyParameter("yx",data.getYx());
        params.addBodyParameter("guo", data.getGuo());
        params.addBodyParameter("lxue",data.getLxue());
        params.addBodyParameter("app",data.getApp());
        httpClient.send(URLString.XMANAGE_ACT_XMSTUDATA, params, true, BASEString.NET_STUDENT_ADD);
    }
}
