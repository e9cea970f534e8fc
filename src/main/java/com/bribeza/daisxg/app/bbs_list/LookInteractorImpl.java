/*
 * Sends the forum network requests for a page of posts, a city list and a new post, and routes
 * each answer by its access id to the OnInterLister. Each request builds its own HttpClient with
 * this object as the callback, so onSuccess and onFailure tell the requests apart only by
 * accessId. For the list and city requests, only a num of 2 is parsed; the new-post answer passes
 * num on as it is.
 */
package com.bribeza.daisxg.app.bbs_list;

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

public class LookInteractorImpl implements LookInteractor,HttpClient.HttpCallBack {
    private OnInterLister lister;
    private static final String TAG="LookInteractorImpl";
    public LookInteractorImpl(OnInterLister lister){
        this.lister=lister;
    }

    @Override
    public void getBBSData(int page,String rid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("page",String.valueOf(page));
        params.addBodyParameter("rid",rid);
        params.addBodyParameter("uid", UserPreferences.xmid);
        // uid comes from UserPreferences.xmid, not from a parameter, and cids is fixed at "2" for
        // every page request.
        params.addBodyParameter("cids","2");
        httpClient.send(URLString.HOME_SCHOOL_INDEX,params,false,BASEString.NET_HOME_SCHOOL_INDEX);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    /**
     * 接收返回信息
     * @param jsonObject
     * @param accessId
     */
    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        // Responses are routed by access id; other ids are ignored.
        switch (accessId){
            case BASEString.NET_HOME_SCHOOL_INDEX:
                try {
                    // There are three outcomes. If num and numlist are both 2, posts and banner
                    // images are delivered together. If num is 2 and numlist is anything else, the
                    // end of the posts is reported. Any other num calls nothing. A missing key or
                    // array throws JSONException, which is only printed, so no failure callback
                    // runs either.
                    if(jsonObject.getInt("num")==2){
                        if(jsonObject.getInt("numlist")==2) {
                            Gson gson = new Gson();
                            List<BBSItemBean> bbslist = gson.fromJson(jsonObject.getJSONArray("list").toString(), new TypeToken<List<BBSItemBean>>() {
                            }.getType());
                            List<ImgItemBean> imglist = gson.fromJson(jsonObject.getJSONArray("banlist").toString(), new TypeToken<List<ImgItemBean>>() {
                            }.getType());
                            lister.getInterBbsListOnSuccess(bbslist, imglist);
                            // A break inside the try leaves the switch, skipping the catch and the
                            // break after it.
                            break;
                        }
                        else {
                            lister.getInterBbsIsOver();
                            break;
                        }
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case BASEString.NET_CHOOSECITY:
                try {
                    // Only num 2 delivers cities; otherwise nothing is called and ChooseCity keeps
                    // its current list.
                    if(jsonObject.getInt("num")==2){
                        Gson gson=new Gson();
                        List<CityItemBean> list=gson.fromJson(jsonObject.getJSONArray("list").toString(),new TypeToken<List<CityItemBean>>(){}.getType());
                        lister.getInterCityOnSuccess(list);
                        break;
                    }
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case BASEString.NET_BBS_ADD:
                try {
                    // The raw num goes to the listener, which decides what counts as success.
                    lister.getInterBbsAdd(jsonObject.getInt("num"));
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

                default:
                    break;
        }
    }

    /**
     * Failures go to the listener's failure callback of the request.
     */
    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        switch (accessId){
            case BASEString.NET_HOME_SCHOOL_INDEX:
                lister.getInterBbsListOnFailed();
                break;
            case BASEString.NET_CHOOSECITY:
                lister.getInterCityOnFailed();
                break;
            case BASEString.NET_BBS_ADD:
                // A failed post request reports 1 through the same callback that carries the
                // server's num on success, so the listener sees it like a server answer of 1.
                lister.getInterBbsAdd(1);
                break;
        }
    }

    @Override
    public void getCityData(int type, int riid) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        params.addBodyParameter("class",String.valueOf(type));
        // riid goes out only when type is not 1. For example, type 1 sends class=1 alone, while
        // type 2 with riid 7 sends class=2 and riid=7.
        if(type!=1){
            params.addBodyParameter("riid",String.valueOf(riid));
        }
        httpClient.send(URLString.CHOOSECITY,params,false,BASEString.NET_CHOOSECITY);
    }

    @Override
    public void addBBSData(String tid, String uid, String rid, String cid, String image, String content) {
        HttpClient httpClient=new HttpClient(this);
        RequestParams params=new RequestParams();
        // A null tid leaves the field out, but a null image is sent as an empty field, so image is
        // always present in this request.
        if(tid!=null){
            params.addBodyParameter("tid",tid);
        }
        params.addBodyParameter("uid",uid);
        params.addBodyParameter("cid",cid);
        params.addBodyParameter("rid",rid);
        if(image==null){
            params.addBodyParameter("image","");
        }else {
            params.addBodyParameter("image", image);
        }
        params.addBodyParameter("content", content);
        httpClient.send(URLString.BBS_ADD,params,false,BASEString.NET_BBS_ADD);
    }
}
