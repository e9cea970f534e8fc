/*
 * Shows one forum post with its paged list of replies, and lets the user like the post, reply to
 * it and open its pictures. The post id comes from the launching Intent. onCreate builds the
 * header and the list, then asks the presenter for page 0. Results come back through getBBSData
 * and the BBSDetailsView callbacks. The header is refilled from the post bean each time, and the
 * reply list is either replaced or appended depending on isload. The pull handlers and the result
 * callbacks share page and isload, so a result is handled by whatever values they hold when it
 * arrives.
 */
package com.bribeza.daisxg.app.bbs_details;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.loadimageview.LoadImageViewActivity;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BBSDetailsActivity extends BaseActivity implements BBSDetailsView, View.OnClickListener {
    public static final String TAG = "BBSDetailsActivity";
    /**
     * Injected by ViewUtils.inject in onCreate and null before that call.
     */
    @ViewInject(R.id.activity_details_listview_evaluation)
    PullToRefreshListView listView;
    @ViewInject(R.id.details_iv_zan)
    ImageView iv_zan;
    @ViewInject(R.id.details_bottom_dianzanshu)
    TextView tv_zannum;
    /**
     * Header widgets are found by initheaderview in the inflated header layout rather than by
     * injection, because they live in the list header and not in the activity layout.
     */
    CircleImageView headImg;
    TextView tv_name, tv_content, tv_course, tv_date, tv_type, tv_pinnum;
    ImageView imageview1, imageview2, imageview3, imageview4, imageview5, imageview6, imageview7, imageview8,
            imageview9;
    /**
     * Backing list shared with the adapter. It is changed in place and the same instance is kept,
     * so the adapter sees every change after notifyDataSetChanged.
     */
    private List<ReBBSDetailsBean> list;
    private BBSDetailsPresenter bbsDetailsPresenter;
    private ReBBSDetailsAdapter adapter;
    /**
     * Post id from the "id" Intent extra, passed with every details, like and reply request.
     */
    private String id;
    /**
     * Picture names from the last imgset call, indexed by slot. onClick reads them, so they must
     * be set before any picture slot is clicked.
     */
    private String imgs[];

    /**
     * Zero-based page of replies last requested. It is reset to 0 on pull-down and after a reply,
     * raised by pull-up, and lowered again when a load returns no replies.
     */
    private int page = 0;
    /**
     * False means the next reply result replaces the list; true means it is appended.
     */
    private Boolean isload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Read before any request is sent, since every presenter call below passes this id.
        id = getIntent().getStringExtra("id");
        // Must run before listView and the other injected views are used.
        ViewUtils.inject(this);
        View headerView = View.inflate(this, R.layout.bbs_detail_header, null);
        initheaderview(headerView);
        inittitle();

        bbsDetailsPresenter = new BBSDetailsPresenterImpl(this);

        list = new ArrayList<>();
        adapter = new ReBBSDetailsAdapter(this, R.layout.item_listview_students, list, bbsDetailsPresenter, this);

        // Mode.BOTH enables both pull-down refresh and pull-up loading. The header is added before
        // setAdapter because older ListView versions reject headers added after an adapter is set.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setAdapter(adapter);
        //添加下拉刷新上拉加载监听
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                Log.e(TAG, "下拉");
                // Back to the first page, with the result replacing the list.
                page = 0;
                isload = false;
                bbsDetailsPresenter.getBBSData(id, String.valueOf(page));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                Log.e(TAG, "上拉");
                // Next page, e.g. 0 becomes 1, appended to what is shown; getFailedData steps it
                // back if that page brings nothing.
                page++;
                isload = true;
                bbsDetailsPresenter.getBBSData(id, String.valueOf(page));

            }
        });
        // Initial load of page 0; isload is still false, so the result fills the list.
        bbsDetailsPresenter.getBBSData(id, String.valueOf(page));

    }

    /**
     * Binds the header's text views and nine picture slots. It must run before initData, which
     * writes into these fields.
     */
    public void initheaderview(View view) {

        headImg = (CircleImageView) view.findViewById(R.id.details_iv_avatar);
        tv_name = (TextView) view.findViewById(R.id.item_listview_main_name);
        tv_content = (TextView) view.findViewById(R.id.item_listview_main_content);
        tv_course = (TextView) view.findViewById(R.id.item_listview_main_course);
        tv_date = (TextView) view.findViewById(R.id.item_listview_main_date);
        tv_type = (TextView) view.findViewById(R.id.item_listview_main_position);
        tv_pinnum = (TextView) view.findViewById(R.id.activity_details_txt_evaluation);
        /****************图片*********************/
        imageview1 = (ImageView) view.findViewById(R.id.details_img1);
        imageview2 = (ImageView) view.findViewById(R.id.details_img2);
        imageview3 = (ImageView) view.findViewById(R.id.details_img3);
        imageview4 = (ImageView) view.findViewById(R.id.details_img4);
        imageview5 = (ImageView) view.findViewById(R.id.details_img5);
        imageview6 = (ImageView) view.findViewById(R.id.details_img6);
        imageview7 = (ImageView) view.findViewById(R.id.details_img7);
        imageview8 = (ImageView) view.findViewById(R.id.details_img8);
        imageview9 = (ImageView) view.findViewById(R.id.details_img9);


    }

    /**
     * Uses the BaseActivity title helpers to set the title text, show the back button and hide the
     * right-hand action.
     */
    public void inittitle() {

        initTItleBar();
        setMidTxt("帖子详情");
        setBackVisible(View.VISIBLE);
        setRight(View.GONE, "");


    }


    /**
     * Runs when a load brings no reply list. It toasts "no more data" if replies are already
     * shown, otherwise "no data". It also undoes a pull-up's page increment, so the same page is
     * requested again next time: page 3 fails and becomes 2, and the next pull-up asks for 3
     * again. It then ends the refresh indicator.
     */
    public void getFailedData() {
        if (!list.isEmpty()) {
            Toast.makeText(BBSDetailsActivity.this, BASEString.RES_NO_MORE_DATA, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BBSDetailsActivity.this, BASEString.RES_NO_DATA, Toast.LENGTH_SHORT).show();
        }
        if (page > 0) page--;
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void getBBSData(BBSDetailsBean bbsBean, List<ReBBSDetailsBean> reList) {
        // The header is refilled from the post bean on every result, including results where
        // reList is null.
        initData(bbsBean);
        if (reList != null) {
            // Pull-down and first-load results replace the list; pull-up results are appended
            // after the current items.
            if (!isload) {
                list.clear();
            }
            list.addAll(reList);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        } else {
            // A null reply list is treated as a failed or empty load.
            getFailedData();
        }


    }

    private void initData(BBSDetailsBean bbsBean) {

        // An image value of "0" selects the bundled default avatar instead of loading one over the
        // network.
        if (!bbsBean.getImg().equals("0")) {

            BitmapUtils bitmapUtils = new BitmapUtils(this.getApplicationContext());
            bitmapUtils.display(headImg, bbsBean.getImg());

        } else {
            headImg.setImageResource(R.drawable.lcon);
        }

        tv_content.setText(bbsBean.getContent());
        tv_name.setText(bbsBean.getName());
        tv_date.setText(bbsBean.getTimes());

        // The type text is set, but the view is hidden right after.
        tv_type.setText(bbsBean.getType());
        tv_type.setVisibility(View.GONE);
        tv_course.setText(bbsBean.getKem());
        // zanOnsuccess later parses this text as an integer, so it holds only the raw count.
        tv_zannum.setText(bbsBean.getZancount());
        // A uzan value of "2" shows the already-liked icon. Other values leave the current icon as
        // it is, so a refresh never clears it.
        if (bbsBean.getUzan().equals("2")) {
            iv_zan.setImageResource(R.drawable.img_dzed);
        }
        // Reply count shown as "评论 ( n )"; a count of 4 gives "评论 ( 4 )".
        tv_pinnum.setText("评论 ( " + bbsBean.getHuicount() + " )");
        imgset(bbsBean.getImage());

    }

    /**
     * Handles the reply bar, the reply icon and the like icon, as bound by the OnClick annotation.
     */
    @OnClick({R.id.details_bottomRL, R.id.img_evaluation, R.id.details_iv_zan})
    private void onclick(View v) {
        switch (v.getId()) {
            case R.id.details_bottomRL:
            case R.id.textView2:
            case R.id.img_evaluation:
                // Opens the reply window for this post with postType 1.
                bbsDetailsPresenter.showEvaWindow(this, R.layout.pop_reply, id, 1);
                break;

            case R.id.details_iv_zan:
                bbsDetailsPresenter.dianzan(id);
                // The liked icon is shown at once, before the request finishes; zanOnFailed
                // restores the plain icon.
                iv_zan.setImageResource(R.drawable.img_dzed);
                break;


        }

    }

    /**
     * Shows up to nine pictures from a comma-separated list of names, each loaded from
     * BASEString.net_img_baseurl plus the name. Slot i+1 gets imgs[i], becomes visible and uses
     * this activity as its click listener; "a.jpg,b.jpg" fills slots 1 and 2. Null, empty or "0"
     * leaves every slot and imgs untouched, and names past the ninth have no slot.
     */
    private void imgset(String imges) {
        BitmapUtils bitmapUtils = new BitmapUtils(this.getApplicationContext());
        if (imges != null && !imges.equals("0") && !imges.equals("")) {

            imgs = imges.split(",");

            for (int i = 0; i < imgs.length; i++) {
                switch (i + 1) {
                    case 1:
                        bitmapUtils.display(imageview1, BASEString.net_img_baseurl + imgs[0]);
                        imageview1.setVisibility(View.VISIBLE);
                        imageview1.setOnClickListener(this);
                        break;
                    case 2:
                        bitmapUtils.display(imageview2, BASEString.net_img_baseurl + imgs[1]);
                        imageview2.setVisibility(View.VISIBLE);
                        imageview2.setOnClickListener(this);
                        break;
                    case 3:
                        bitmapUtils.display(imageview3, BASEString.net_img_baseurl + imgs[2]);
                        imageview3.setVisibility(View.VISIBLE);
                        imageview3.setOnClickListener(this);
                        break;
                    case 4:
                        bitmapUtils.display(imageview4, BASEString.net_img_baseurl + imgs[3]);
                        imageview4.setVisibility(View.VISIBLE);
                        imageview4.setOnClickListener(this);
                        break;
                    case 5:
                        bitmapUtils.display(imageview5, BASEString.net_img_baseurl + imgs[4]);
                        imageview5.setVisibility(View.VISIBLE);
                        imageview5.setOnClickListener(this);
                        break;
                    case 6:
                        bitmapUtils.display(imageview6, BASEString.net_img_baseurl + imgs[5]);
                        imageview6.setVisibility(View.VISIBLE);
                        imageview6.setOnClickListener(this);
                        break;
                    case 7:
                        bitmapUtils.display(imageview7, BASEString.net_img_baseurl + imgs[6]);
                        imageview7.setVisibility(View.VISIBLE);
                        imageview7.setOnClickListener(this);
                        break;
                    case 8:
                        bitmapUtils.display(imageview8, BASEString.net_img_baseurl + imgs[7]);
                        imageview8.setVisibility(View.VISIBLE);
                        imageview8.setOnClickListener(this);
                        break;
                    case 9:
                        bitmapUtils.display(imageview9, BASEString.net_img_baseurl + imgs[8]);
                        imageview9.setVisibility(View.VISIBLE);
                        imageview9.setOnClickListener(this);
                        break;
                }
            }
        }
    }

    @Override
    public void zanOnsuccess() {
        showToast("点赞成功");
        // Raises the shown count by one instead of reloading; "5" becomes "6".
        tv_zannum.setText((Integer.valueOf(tv_zannum.getText().toString()) + 1) + "");
    }

    @Override
    public void zanOnFailed() {
        showToast("点赞失败");
        iv_zan.setImageResource(R.drawable.img_dz);
    }

    @Override
    public void zanIsRed() {
        showToast("您已经点赞过了");
    }

    @Override
    public void showReFailed() {
        showToast("评论失败");
    }

    @Override
    public void showReSuccess() {
        showToast("评论成功");
        // The list is cleared before the reload, so even if isload is still true from a pull-up,
        // the fresh page 0 is not appended to old replies.
        clearlist();
        page = 0;
        bbsDetailsPresenter.getBBSData(id, String.valueOf(page));
    }

    @Override
    public void clearlist() {

        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReReply() {
        showToast("不能回复自己");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_img1:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[0]));
                break;
            case R.id.details_img2:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[1]));
                break;
            case R.id.details_img3:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[2]));
                break;
            case R.id.details_img4:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[3]));
                break;
            case R.id.details_img5:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[4]));
                break;
            case R.id.details_img6:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[5]));
                break;
            case R.id.details_img7:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[6]));
                break;
            case R.id.details_img8:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[7]));
                break;
            case R.id.details_img9:
                startActivity(new Intent(this, LoadImageViewActivity.class).putExtra("img", imgs[8]));
                break;
        }

    }

}
