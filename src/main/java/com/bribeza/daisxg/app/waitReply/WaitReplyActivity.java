/*
 * Shows a teacher's comments awaiting reply as a pull-to-refresh list and lets the teacher answer
 * them. The list field is the adapter's backing list, so data is appended or cleared in place and
 * the adapter notified. Pulling down clears and reloads page 0, pulling up asks for the next page,
 * and the presenter hands each page back through getWaitReplyData, with null meaning the request
 * failed. Replies are typed in a popup opened from an adapter row via the presenter, and a
 * successful reply reloads the list from page 0.
 */
package com.bribeza.daisxg.app.waitReply;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.mFragment;
import com.bribeza.utils.PopWindowManager;

import java.util.ArrayList;
import java.util.List;

public class WaitReplyActivity extends mFragment  implements WaitReplyView {

    public static final String Tag = WaitReplyActivity.class.getSimpleName();
    @ViewInject(R.id.listview)
    private PullToRefreshListView listview;//列表的

    private WaitReplyPresenter presenter;//初始化
    private WaitReplyAdapter adapter;//适配器
    private List<ReplyBean> list;//数据
  private String tid=null;
    /**
     * Index of the last page requested; kept in step with requests so a failed load can step it
     * back.
     */
    private int page=0;


    public WaitReplyActivity(){
    }

    /**
     * The tid is kept in the arguments Bundle and read back in onCreateView, so the tid field is
     * only set once the view is built.
     */
    public WaitReplyActivity(String  tid){

        Log.e(Tag,"activity is create");
        Bundle args=new Bundle();
        args.putString("tid",tid);
        setArguments(args);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mycourse_list, container, false);
        ViewUtils.inject(this, view);
        // Needs arguments to have been set, as the tid constructor does; the no-argument
        // constructor sets none.
        tid=getArguments().getString("tid");
        presenter = new WaitReplyPresenterImpl(this);
        list = new ArrayList<ReplyBean>();
        // Passing the same list instance lets addAll and clear change what the adapter shows after
        // a notify.
        adapter = new WaitReplyAdapter(getActivity(), R.layout.item_listview_imcourse_reply, list,presenter);
        listview.setAdapter(adapter);//初始化界面
        listview.setMode(PullToRefreshBase.Mode.BOTH);//实现上拉下啦刷新
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
              // refresh clears the list and loads page 0 itself; page is reset so the next pull-up
              // asks for page 1.
              presenter.refresh(tid);
                page=0;

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Incremented before the request, so the page asked for follows the last one, e.g.
                // page 1 on the first pull-up after the initial load.
                page++;
                presenter.getWaitReplyData(tid,page);
            }

        });
        presenter.getWaitReplyData(tid,0);
        return view;
    }

//添加数据，请求失败时传入的是null
    @Override
    public void getWaitReplyData(List<ReplyBean> list) {

        // A page is added whole or not at all: if any bean has a null tid the page is skipped,
        // though page still counts it.
        if (list != null&&canAdd(list)) {
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // A failed load steps page back, so after page 2 fails the next pull-up asks for page 2
        // again.
        if (list == null) page--;
        // Called in every case to end the refresh animation, even when nothing was added.
        listview.onRefreshComplete();

    }

    /**
     * Returns false as soon as one bean has a null tid; an empty list returns true.
     */
    public Boolean canAdd(List<ReplyBean> list){

        for (ReplyBean replyBean:list){

            if(replyBean.getTid()==null){
               return false;
            }

        }
        return true;
    }

    @Override
    public void popReplyWindow(final String pid) {

        // The popup closes only after a non-empty reply is sent; empty text leaves it open and
        // sends nothing.
        new PopWindowManager(getActivity(), R.layout.pop_reply) {
            @Override
            public void onViewLister(View contentView, final PopWindowManager manager) {
                final EditText editText = (EditText) contentView.findViewById(R.id.edt_reply);
                Button button=(Button)contentView.findViewById(R.id.btn_reply_ok);
                button.setText("回复");
                editText.setHint("");
                TextView textView=(TextView)contentView.findViewById(R.id.textView2);
                // Hides the layout's extra text and image, leaving only the input and the reply
                // button.
                textView.setVisibility(View.GONE);
                contentView.findViewById(R.id.img_evaluation).setVisibility(View.GONE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = editText.getText().toString();
                        if (!content.equals("")){
                        // Sends the fragment's tid with the pid of the row that opened the popup.
                        presenter.addReplyData(tid,pid,content);
                        manager.hideWindow();
                        }
                    }
                });
            }
        }.showWindows(getView());

    }

    @Override
    public void clearData() {
        // Does nothing if the list has not been created yet.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getResultReply(int num) {
        // Codes from the reply request: 1 failed (also sent on network or parse failure), 2 sent,
        // 3 already answered; other codes are ignored.
        switch (num) {
            case 1:
               showToast("回复失败");
                break;
            case 2:
               showToast("回复成功");
                // A successful reply resets paging and reloads page 0 so the answered comment
                // shows its new state.
                list.clear();
                adapter.notifyDataSetChanged();
                page=0;
                presenter.getWaitReplyData(tid,0);
                break;
            case 3:
              showToast("已经回复了");
                break;
        }
    }

}
