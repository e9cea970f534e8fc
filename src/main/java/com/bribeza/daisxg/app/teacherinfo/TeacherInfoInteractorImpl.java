/*
 * Sends the three teacher-profile requests through HttpClient and turns the responses into
 * OnGetInterLister calls. Each request creates its own HttpClient with this object as callback and
 * tags it with an access id. onSuccess and onFailure route by that id to the loading, subject or
 * submit result. Parsing errors and HTTP failures never reach the caller as exceptions; they end
 * in onGetTeacherInfoFailed, or in a submit result of 1.
 */
package com.bribeza.daisxg.app.teacherinfo;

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

public class TeacherInfoInteractorImpl implements TeacherInfoInteractor, HttpClient.HttpCallBack{
    public  static  final String Tag="TeacherInfoInteractorImpl";
    /**
     * Receives every result and must be non-null, since each callback path calls it directly.
     */
    private OnGetInterLister lister;
    public  TeacherInfoInteractorImpl(OnGetInterLister lister){
         this.lister=lister;
    }
    @Override
    public void getTeacherInfo(String tid) {
        HttpClient client = new HttpClient(this);
        RequestParams params = new RequestParams();
        // Only the teacher id is sent; the profile comes back under the list key.
        params.addBodyParameter("tid", tid);
        client.send(URLString.TEACHEREDIT, params, true, BASEString.NET_TEACHER_INFO);
    }
    @Override
    public void onSuccess(JSONObject response, int accessId) {
        switch (accessId) {
            case BASEString.NET_TEACHER_INFO:
                try {
                    Gson gson = new Gson();
                    // Gson maps JSON keys to same-named fields, so the case key is read separately
                    // on the next step and stored in cases.
                    TeacherInfoBean bean = gson.fromJson(response.getJSONObject("list").toString(), TeacherInfoBean.class);
                    bean.setCases(response.getJSONObject("list").getString("case"));
                    lister.onGetTeacherInfoSuccess(bean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    lister.onGetTeacherInfoFailed();
                }
                break;
            // Must match the access id passed in pushTeacherInfo. The server's num is handed on as
            // is, and a missing or non-integer num is reported as 1.
            case 12296:
                try {
                    lister.onGetResultPushTeacherDetails(response.getInt("num"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    lister.onGetResultPushTeacherDetails(1);
                }
                break;
            case BASEString.NET_TEACHERINFO_SUBJIE:
                Gson gson =new Gson();
                try{
                    // The list value is read as a string and parsed as a JSON array of
                    // SubjectBean. A parse failure is reported through onGetTeacherInfoFailed, the
                    // same callback used for a failed profile load.
                    List<SubjectBean> list=gson.fromJson(response.getString("list"),new TypeToken<List<SubjectBean>>(){}.getType());
                    lister.onGetSubject(list);
                }catch (Exception ex){
                    ex.printStackTrace();
                    lister.onGetTeacherInfoFailed();
                }
                break;
        }
    }


    /**
     * Start and progress events are ignored.
     */
    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        // A failed submit is reported as result 1; any other failed request, the subject list
        // included, goes to onGetTeacherInfoFailed.
        if (accessId == 12296) {
            lister.onGetResultPushTeacherDetails(1);
        } else {
            lister.onGetTeacherInfoFailed();
        }
    }

    @Override
    public void getSubject() {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params = new RequestParams();
        // Requests the subject list with class set to 1; unlike the other two requests, the third
        // send argument is false here.
        params.addBodyParameter("class","1");
        httpClient.send(URLString.YEARANDSUBJECT,params,false,BASEString.NET_TEACHERINFO_SUBJIE);
    }

    @Override
    public void pushTeacherInfo(TeacherInfoBean bean) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("tid",bean.getTid());
        params.addBodyParameter("name", bean.getName());
        params.addBodyParameter("sex",bean.getSex());
        params.addBodyParameter("tel",bean.getTel());
        params.addBodyParameter("age",bean.getAge());
        params.addBodyParameter("school",bean.getSchool());
        params.addBodyParameter("profess",bean.getProfess());
        params.addBodyParameter("grade",bean.getGrade());
        params.addBodyParameter("kem",bean.getKem());
        params.addBodyParameter("sage", bean.getSage());
        params.addBodyParameter("wep",bean.getWep());
        params.addBodyParameter("wepimg",bean.getWepimg());
        params.addBodyParameter("hoa",bean.getHoa());
        params.addBodyParameter("hoaimg",bean.getHoaimg());
        params.addBodyParameter("bewrite",bean.getBewrite());
        params.addBodyParameter("bewriteimg",bean.getBewriteimg());
        params.addBodyParameter("range",bean.getRange());
        params.addBodyParameter("rangeimg",bean.getRangeimg());
        params.addBodyParameter("case",bean.getCases());
        params.addBodyParameter("caseimg",bean.getCaseimg());
        params.addBodyParameter("exp",bean.getExp());
        params.addBodyParameter("expimg",bean.getExpimg());
        params.addBodyParameter("tui",bean.getTui());
        params.addBodyParameter("image",bean.getImage());
        params.addBodyParameter("bimage",bean.getBimage());
        params.addBodyParameter("video",bean.getVideo());
        Log.e("TeacherInfoInteractorImpl", "video-------:"+bean.getVideo());
        httpClient.send(URLString.TEACHEREDITOK,params,true,12296);
    }
}
