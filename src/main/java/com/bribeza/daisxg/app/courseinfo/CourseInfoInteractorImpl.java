/*
 * Sends the course network requests and turns their replies into listener callbacks. getCourseInfo
 * posts the kid to the edit-open endpoint; the reply's "list" object is parsed into a
 * CourseInfoBean and passed to OnGetInterSuccess. notifyData posts the bean's fields plus
 * UserPreferences.xlid to the edit-confirm endpoint, and the reply's integer "num" goes to
 * OnGetState. Each request creates its own HttpClient with this object as callback, so replies
 * arrive only through onSuccess and onFailure, and the access tag picks the branch.
 */
package com.bribeza.daisxg.app.courseinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves both requests. onSuccess tells them apart by accessTag: NET_TEACHER_COURSEINFO
 * is the load and 12293 is the save.
 */
public class CourseInfoInteractorImpl implements CourseInfoInteractor, HttpClient.HttpCallBack {

    /**
     * Receiver of all results; set once in the constructor and used by onSuccess and onFailure.
     */
    private OnGetInterLister lister;
    public static final String Tag = "CourseInfoInteractorImpl";

    public CourseInfoInteractorImpl(OnGetInterLister listener) {
        this.lister = listener;
    }


    @Override
    public void getCourseInfo(String kid) {
        Log.e(Tag, "kid:" + kid);
        HttpClient client = new HttpClient(this);
        RequestParams par = new RequestParams();
        par.addBodyParameter("kid", kid);
        client.send(URLString.TEACHER_OPENTEDIT,
                par, true, BASEString.NET_TEACHER_COURSEINFO);

    }


    @Override
    public void onSuccess(JSONObject json, int accessTag) {

        if (accessTag == BASEString.NET_TEACHER_COURSEINFO) {
            try {

                Gson gson = new Gson();
                // A parse error goes to onFailure, as a failed request does.
                CourseInfoBean bean = gson.fromJson(json.getJSONObject("list").toString(), CourseInfoBean.class);
                // This call sits inside the try, so an exception thrown by the listener itself is
                // also caught and reported as a load failure.
                lister.OnGetInterSuccess(bean);

            } catch (Exception e) {
                e.printStackTrace();
                // The HttpException argument is null here; onFailure ignores it and routes by tag
                // only, so this ends in OnGetInterFailed.
                onFailure(null, e.getMessage(), accessTag);
            }
        }
        if (accessTag == 12293) {
            try {
                // getInt throws if "num" is missing or not numeric, and the catch then reports
                // save state 1 through onFailure.
                lister.OnGetState(json.getInt("num"));
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(null, e.getMessage(), accessTag);
            }
        }


    }

    /**
     * A failed save is reported as save state 1, a failed load as OnGetInterFailed.
     */
    @Override
    public void onFailure(HttpException e, String info, int accessTag) {
        if (accessTag == 12293) {
            lister.OnGetState(1);
        } else {
            lister.OnGetInterFailed();
        }
    }

    /**
     * No start or progress handling; the listener only hears final outcomes.
     */
    @Override
    public void onStart(int accessTag) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }


    @Override
    public void notifyData(CourseInfoBean bean) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams ps = new RequestParams();
        // lid is read from the static preference at send time, so it must be set before saving.
        ps.addBodyParameter("lid", UserPreferences.xlid);
        Log.e("lid", String.valueOf(UserPreferences.xlid));
        ps.addBodyParameter("tid", bean.getTid());
        Log.e("tid", String.valueOf(bean.getTid()));
        ps.addBodyParameter("njid", bean.getNjid());

        ps.addBodyParameter("kname", bean.getKname());
        ps.addBodyParameter("num", bean.getNum());
        ps.addBodyParameter("money", bean.getMoney());
        ps.addBodyParameter("number", bean.getNumber());
        ps.addBodyParameter("kid", bean.getKid());
        ps.addBodyParameter("ctype", bean.getCtype());
        ps.addBodyParameter("addr", bean.getAddr());
        ps.addBodyParameter("bewrite", bean.getBewrite());
        ps.addBodyParameter("image", bean.getImage());
        // The bean's endstart is posted as "start"; start1, start2, end, sing, school, njidname
        // and tname are not sent.
        ps.addBodyParameter("start", bean.getEndstart());
        ps.addBodyParameter("yman", bean.getYman());
        ps.addBodyParameter("yxj", bean.getYxj());

        Log.e("kname", String.valueOf(bean.getKname()));
        Log.e("num", String.valueOf(bean.getNum()));
        Log.e("money", String.valueOf(bean.getMoney()));
        Log.e("number", String.valueOf(bean.getNumber()));
        Log.e("ctype", String.valueOf(bean.getCtype()));
        Log.e("addr", String.valueOf(bean.getAddr()));
        Log.e("Bewrite", String.valueOf(bean.getBewrite()));
        Log.e("Image", String.valueOf(bean.getImage()));
        Log.e("Endstart", String.valueOf(bean.getEndstart()));
        Log.e("yman", String.valueOf(bean.getYman()));
        Log.e("yxj", String.valueOf(bean.getYxj()));


        // Tag 12293 is what routes this reply to the save branches of onSuccess and onFailure.
        httpClient.send(URLString.TEACHER_OPENTEDITOK,
                ps, true, 12293);
    }
}
