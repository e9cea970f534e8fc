/*
 * Posts a details request for one page of a post and turns the JSON reply into a BBSDetailsBean
 * and an optional reply list for the OnInterLister. Responses are matched by access id, and only
 * NET_BBS_DETAILS is sent here. Network failures are not passed on, so the listener hears nothing
 * in that case.
 */
package com.bribeza.daisxg.app.bbs_details;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;
import com.bribeza.utils.UserPreferences;

import java.util.List;

import org.json.JSONObject;

public class BBSDetailsInteractorImpl implements BBSDetailsInteractor, HttpClient.HttpCallBack {
    public static final String Tag = "BBSDetailsInteractorImpl";
    private OnInterLister lister;

    public BBSDetailsInteractorImpl(OnInterLister mlister) {
        lister = mlister;
    }

    @Override
    public void getBBSData(String id, String page) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("page", page);
        // The user id comes from the static UserPreferences.xmid; cids and xmdid are always sent
        // as "2".
        params.addBodyParameter("uid", UserPreferences.xmid);
        params.addBodyParameter("cids", "2");
        params.addBodyParameter("xmdid", "2");


        httpClient.send(URLString.BBS_DETAILS, params, false, BASEString.NET_BBS_DETAILS);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        switch (accessId) {
            case BASEString.NET_BBS_DETAILS:
                try {
                    List<ReBBSDetailsBean> list = null;
                    // Gson maps the whole response object onto BBSDetailsBean, so the bean's
                    // fields come from top-level JSON keys.
                    BBSDetailsBean bbDetails = new Gson().fromJson(jsonObject.toString(),
                            BBSDetailsBean.class);

                    // Replies are parsed from "huilist" only when "num" is 2. Otherwise list stays
                    // null, which the details screen treats as no data.
                    if (jsonObject.getInt("num") == 2) {

                        list = new Gson().fromJson(
                                jsonObject.getString("huilist"),
                                new TypeToken<List<ReBBSDetailsBean>>() {
                                }.getType());
                    }


                    // Any parse error skips this call, so the listener gets neither the post nor
                    // the replies.
                    lister.getInterDataOnSuccess(bbDetails, list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case BASEString.NET_BBS_ZAN:
                try {
                    lister.getIterZanOnSuccess(jsonObject.getInt("shou"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case BASEString.NET_BBS_REPLAY:
                try {
                    lister.getInterReplay(jsonObject.getInt("shou"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }


}
