/*
 * Shows the teachers for the current xmid in a list and returns the tapped one to the calling
 * screen. init builds the presenter and an adapter over a shared list, then asks for data. The
 * answer comes back through setItems, and a row tap comes back through setData, which sets the
 * result and closes the screen.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择老师页面
 */
public class BBSChooseTeacher extends BaseActivity implements BBSChooseTeacherView
{
    @ViewInject(R.id.activity_choose_teacher_listview)
    ListView listView;
    private BBSChooseTeacherPresenter presenter;
    private BBSChooseTeacherAdapter adapter;
    private List<BBSChooseTeacherBean> list;
    private int xid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_teacher);
        ViewUtils.inject(this);
        inittle();
        init();
    }

    private void inittle(){
        initTItleBar();
        setRight(View.GONE,"");
        setMidTxt("老师列表");
    }
    /**
     * 初始化
     */
    public void init(){
        // Integer.valueOf throws NumberFormatException if xmid is not a decimal number, so this
        // screen needs a numeric xmid before it opens.
        xid= Integer.valueOf(UserPreferences.xmid);
        list=new ArrayList<BBSChooseTeacherBean>();
       presenter=new BBSChooseTeacherPresenterImpl(this);
        adapter=new BBSChooseTeacherAdapter(BBSChooseTeacher.this,R.layout.item_choose_teacher,list,presenter);
        listView.setAdapter(adapter);
        presenter.getData(xid);
    }


    /**
     * 将获取到的数据添加到list中
     * @param list
     */
    @Override
    public void setItems(List<BBSChooseTeacherBean> list) {
        // The list is cleared in place because the adapter holds this same object; replacing the
        // field would leave the adapter showing the old rows. A second load therefore replaces the
        // rows instead of adding to them.
        setlistclear(this.list);
        if(list!=null){
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            // Reached when the presenter passes null; the list was already cleared above, so the
            // screen ends up empty.
            Toast.makeText(BBSChooseTeacher.this,"没有数据",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化，清空
     * @param list
     */
    public void setlistclear(List<BBSChooseTeacherBean> list){
        list.clear();
    }

    @Override
    public void setData(int tid, String name) {
        Intent it=new Intent();
        // tid goes back as a String, so a caller must read it with getStringExtra.
        it.putExtra("tid",String.valueOf(tid));
        it.putExtra("teachername",name);
        setResult(RESULT_OK,it);
        finish();
    }
}
