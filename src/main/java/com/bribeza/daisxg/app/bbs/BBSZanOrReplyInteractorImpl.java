/*
 * Sends like, reply and delete-post requests through HttpClient and reports each outcome to the
 * BBSZanOrReply listener given at construction. Each send is tagged with an access id. onSuccess
 * and onFailure switch on that id to pick the listener method, so the id passed to send must match
 * a case below. Success passes on an integer read from the response, and failure passes on the
 * fixed code 1.
 */
package com.bribeza.daisxg.app.bbs;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.HttpClient;
import com.bribeza.utils.URLString;

import org.json.JSONObject;

public class BBSZanOrReplyInteractorImpl implements BBSZanOrReplyInter, HttpClient.HttpCallBack {
    /**
     * Receives every result and is called without a null check, so the constructor needs a
     * non-null listener.
     */
    private BBSZanOrReply lister;

    public BBSZanOrReplyInteractorImpl(BBSZanOrReply lister) {
        this.lister = lister;
    }

    @Override
    public void zan(String pid, String uid, String cid) {
        // A new HttpClient is made for each request, each with this object as its callback.
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("cid", cid);

        httpClient.send(URLString.BBS_ZAN, params, false, BASEString.NET_BBS_ZAN);
    }

    @Override
    public void addReBBs(String pid, String uid, String cid, String content, int type) {
        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("content", content);
        // postType 2 selects the second reply endpoint and any other value uses the first. Both
        // are tagged NET_BBS_REPLAY, so either response reaches getInterReplay.
        if (type == 2)//回复评论
        {
            httpClient.send(URLString.BBS_REPLAY2, params, false, BASEString.NET_BBS_REPLAY);
        } else {
            httpClient.send(URLString.BBS_REPLAY, params, false, BASEString.NET_BBS_REPLAY);
        }

    }

    @Override
    public void deleteMypost(String pid, String uid, String bid) {

        HttpClient httpClient = new HttpClient(this);
        RequestParams params = new RequestParams();
        // The first argument is posted under the name "fid".
        params.addBodyParameter("fid", pid);
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("bid", bid);


        // The literal 345109 is the access id for delete. The same number is the case label in
        // onSuccess and onFailure, so all three must change together.
        httpClient.send(URLString.BBS_DELETEPOST, params, false, 345109);
    }

    @Override
    public void onStart(int accessId) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject, int accessId) {
        switch (accessId) {
            case BASEString.NET_BBS_ZAN:

                // A missing or non-integer "shou" field throws here and is only printed, so the
                // listener is not called for that response.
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

            case 345109:

                try {
                    lister.resDelPost(jsonObject.getInt("num"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int accessId) {
        switch (accessId) {
            case BASEString.NET_BBS_ZAN:
                // On a network failure each request reports the code 1 to its listener callback.
                lister.getIterZanOnSuccess(1);
                break;
            case BASEString.NET_BBS_REPLAY:
                lister.getInterReplay(1);
                break;
            case 345109:
                lister.resDelPost(1);
                break;
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }
}
