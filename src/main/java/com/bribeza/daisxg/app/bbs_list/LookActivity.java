/*
 * A forum fragment that lists posts under a banner, with pull-to-refresh at both ends, and handles
 * likes, replies, deletes and image previews through a LookPresenter. The view, list, adapter and
 * presenter are built once and kept; page and rid decide which page for which rid is asked for
 * next. onResume reloads from page 0 each time the fragment returns, so results from ChooseCity,
 * posting or deleting show up then. The presenter answers through the LookView methods, which
 * append rows, fill the banner and update single rows.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.app.bbs_details.BBSDetailsActivity;
import com.bribeza.daisxg.mFragment;
import com.bribeza.daisxg.view.banner.BannerView;
import com.bribeza.daisxg.view.toast.MyToast;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.LoadImageviewPop;
import com.bribeza.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 看 fragment 界面
 */
public class LookActivity extends mFragment implements LookView {


    @ViewInject(R.id.activity_main_listview)
    private PullToRefreshListView listView;
    private LookPresenter presenter;
    private BBSAdapter adapter;
    private View view;
    private List<BBSItemBean> bbslist;
    /**
     * Number of the last page asked for, 0 after a refresh. Pull-up raises it before sending and
     * an exhausted pull-up lowers it: if page 2 comes back as over, page returns to 1, so the next
     * pull-up asks for 2 again.
     */
    private int page=0;
    private BannerView bannerView;
    private TitleCallback titleCallback;
    /**
     * rid and city start from UserPreferences and change only through a ChooseCity result.
     */
    private String rid,city;
    private static final String TAG="LookActivity";
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TitleCallback, or this cast throws ClassCastException.
        // ClickListener is already set here because field initializers run before onAttach. city
        // is still null on the first attach; onCreateView sets it again after reading
        // UserPreferences.
        titleCallback = (TitleCallback)this.getActivity();
        titleCallback.setTitle("论坛");
        titleCallback.setRightVisible(View.VISIBLE);
        titleCallback.setRightText("发帖");
        titleCallback.setRightClick(ClickListener);
        titleCallback.setCity(city,ClickListener);
        titleCallback.setRightbtnHide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across recreation. On reuse it is removed from its old parent, if
        // it still has one, because a View can have only one parent.
        if(view==null) {
            view = inflater.inflate(R.layout.activity_look, container, false);
            bbslist = new ArrayList<BBSItemBean>();
            presenter = new LookPresenterImpl(this);
            ViewUtils.inject(this, view);
            rid = UserPreferences.rid;
            city=UserPreferences.xcity;
            titleCallback.setCity(city,ClickListener);
            bannerView = new BannerView(getActivity());
            // The banner is added as a list header, so it sits above the posts and scrolls with
            // them.
            listView.getRefreshableView().addHeaderView(bannerView);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                    presenter.refreshBBSItem(rid);
                    page = 0;
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                    presenter.getListandImgData(++page, rid);
                }
            });
            adapter = new BBSAdapter(getActivity(), R.layout.item_listview_look, bbslist, this, presenter, getActivity());
            listView.setAdapter(adapter);
            // Marks the next load as the first one; what the flag changes is decided in the
            // presenter.
            presenter.setIsFristLoad(true);
        }
        else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and on each return from details, posting or ChooseCity, so their
        // results appear without a manual pull.
        doRefresh();

    }


    private void doRefresh(){
        Log.d("LookActivity","view is refresh");
        presenter.refreshBBSItem(rid);
        page = 0;
        // Jumps back to the top so the reloaded first page is in view.
        listView.getRefreshableView().setSelection(0);
    }

    @Override
    public void getBbsAndImgList(List<BBSItemBean> bbslist) {
        // New rows are appended here; clearing for a refresh happens in refresh().
        if(this.bbslist!=null){
            this.bbslist.addAll(bbslist);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void gotoBBSDetails(String id) {
        Intent intent=new Intent(getActivity(),BBSDetailsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    @Override
    public void refresh() {
        bbslist.clear();
    }

    @Override
    public void getImgList(List<ImgItemBean> imglist) {
        bannerView.init(imglist);
    }

    @Override
    public void bbsIsOver() {
        MyToast.showToast(getActivity(), "已经木有帖子了");
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        page--;
    }

    @Override
    public void bbsListOnFailed(boolean refresh) {
        showToast(BASEString.RES_LOAD_FAILD);
        listView.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for the same page again.
        if (!refresh) {
            page--;
        }
    }

    @Override
    public void zanOnsuccess() {
        showToast("点赞成功");
        // UserPreferences.position must hold the index of the liked row in bbslist. The count is
        // raised locally by parsing zan, for example "4" becomes "5", instead of reloading; a
        // non-numeric zan throws NumberFormatException.
        bbslist.get(UserPreferences.position).setUzan("2");
        bbslist.get(UserPreferences.position).setZan(String.valueOf(Integer.valueOf(bbslist.get(UserPreferences.position).getZan())+1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void zanOnFailed() {
        showToast("点赞失败");
    }

    @Override
    public void zanIsRed() {
        showToast("亲,已经赞过了");
    }

    @Override
    public void showReFailed() {
        showToast("评论失败");
    }

    @Override
    public void showReReply() {

    }

    @Override
    public void showReSuccess() {
        showToast("评论成功");
        // Same local update as a like: uhtie is set to "2" and hui goes up by one for the row at
        // UserPreferences.position.
        bbslist.get(UserPreferences.position).setUhtie("2");
        bbslist.get(UserPreferences.position).setHui(String.valueOf(Integer.valueOf(bbslist.get(UserPreferences.position).getHui())+1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resDelPost(int result) {
        // Only result 2 counts as deleted; a delete then reloads from page 0 so the removed post
        // drops out.
        if(result==2){
            showToast("删除成功");
            doRefresh();
        }
        else{
            showToast("删除失败");
        }
    }

    @Override
    public void loadimageview(String img) {
       LoadImageviewPop loadImageviewPop=new LoadImageviewPop(getActivity(),img);
       // The popup is anchored on the activity's decor view.
       loadImageviewPop.Loading(getActivity().getWindow().getDecorView());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG,"run here");
        // 110 is the ChooseCity request code. The reload happens later in onResume, not here.
        if (requestCode == 110&&resultCode==Activity.RESULT_OK&&data!=null) {
            rid=data.getStringExtra("rid");
            city=data.getStringExtra("city");
            titleCallback.setCity(city,ClickListener);
            Log.e(TAG,"rid is:"+rid);
            Log.e(TAG,"city is:"+city);
            // Resets paging for the new rid.
            page=0;
        }
    }



    public View.OnClickListener ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_tv_city:
                    // Request code 110 must match the check in onActivityResult. Because the
                    // fragment starts the activity, the result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(),ChooseCity.class),110);
                    break;
                case R.id.title_txt_right:
                    Intent intent=new Intent(getActivity(),BBSAddActivity.class);
                    // The current rid is sent with the new post.
                    intent.putExtra("rid",rid);
                    startActivity(intent);
                default:
                    break;
            }
        }
    };
}
