/*
 * Fragment that lists students in a pull-to-refresh list backed by StudentAdapter and driven by
 * StudentPresenterImpl. Pull-down resets the page and asks for a refresh, and pull-up moves on to
 * the next page. The presenter answers through setItems, clear and getDataOnFailed, which change
 * the shared list and stop the refresh indicator. Tapping a row opens StudentDetailsActivity with
 * the student id.
 */
package com.bribeza.daisxg.app.student_manger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生管理的界面
 */
public class StudentActivity extends Fragment implements StudentView {
    private static final String Tag="StudentActivity";
    @ViewInject(R.id.activity_student_listview)
    public PullToRefreshListView listView;
    private List<StudentListBean> list;
    private StudentAdapter adapter;
    /**
     * Decremented on failure as well, so a page that failed to load is requested again.
     */
    private int page=0;//页码
    private StudentPresenter studentPresenter;
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so coming back to the fragment reuses the list and adapter
        // instead of reloading. A cached view still attached to its old parent is detached first,
        // because Android will not add a view that already has a parent.
        if(view==null){
            view = inflater.inflate(R.layout.activity_student, container, false);
            ViewUtils.inject(this,view);
            list=new ArrayList<>();
            studentPresenter=new StudentPresenterImpl(this);
            adapter=new StudentAdapter(getActivity(),R.layout.item_listview_students_manage,list,studentPresenter);
            listView.setAdapter(adapter);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                    page=0;
                    studentPresenter.refresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                    page++;
                    studentPresenter.getStudentData(page);
                }
            });
            studentPresenter.getStudentData(0);
        }else if (view.getParent() != null) {
              ((ViewGroup)view.getParent()).removeView(view);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TitleCallback, or this cast throws.
        TitleCallback titleCallback= (TitleCallback) getActivity();
        titleCallback.setTitle("学生管理");
        titleCallback.setLeftVisible(View.GONE);
        titleCallback.setRightVisible(View.GONE);
        titleCallback.setCityHide();
        titleCallback.setRightbtnHide();
    }
    @Override
    public void setItems(List<StudentListBean> list) {
    // list is null until onCreateView has run, so earlier callbacks are ignored.
    if(this.list!=null){
        // 请求开始时传入的是null
        if(list!=null)
            this.list.addAll(list);
        // This also runs for the null start-of-request call, which is what shows the cleared list
        // after a refresh and ends the refresh animation.
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }
    }

    @Override
    public void gotoStudentDetails(int id) {
        Intent intent=new Intent(getActivity(), StudentDetailsActivity.class);
        intent.putExtra("tid",id);
        startActivity(intent);
    }

    @Override
    public void clear() {
    if(list!=null)
        list.clear();
    }

    @Override
    public void getDataOnFailed() {

        listView.onRefreshComplete();
        // Undoes the pull-up increment. With page 2 loaded, a pull-up asks for 3; if that fails,
        // page goes back to 2 and the next pull-up asks for 3 again.
        page--;
    }
}
