/*
 * Lets the user pick a city and returns its rid and name to the caller under the extras rid and
 * city. The current city from UserPreferences is shown on top and can be picked as it is. Other
 * cities are loaded by the presenter and arrive through setItem, which fills the shared list
 * behind the adapter. Either choice sets RESULT_OK and finishes.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
public class ChooseCity extends BaseActivity implements CityView,View.OnClickListener {
    @ViewInject(R.id.act_choosecity_list)
    private ListView listView;
    @ViewInject(R.id.act_choosecity_currentcity_layout)
    private RelativeLayout layout;
    @ViewInject(R.id.act_choosecity_currentcity)
    private TextView current_city;
    private CityPresenter presenter;
    private List<CityItemBean> list;
    private CityAdapter adapter;
    private String Tag="ChooseCity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ViewUtils.inject(this);
        inittit();
        current_city.setText(UserPreferences.xcity);
        layout.setOnClickListener(this);
        // A LookPresenterImpl is used as the CityPresenter here and is given this screen as its
        // view.
        presenter=new LookPresenterImpl(this);
        list=new ArrayList<CityItemBean>();
        adapter=new CityAdapter(ChooseCity.this,R.layout.item_city,list,presenter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The list view has no header, so position maps straight to the bean; both extras
                // are read from the same row.
                intent.putExtra("rid",((CityItemBean)parent.getItemAtPosition(position)).getId());
                intent.putExtra("city",((CityItemBean)parent.getItemAtPosition(position)).getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Loading starts only after the adapter is attached, so an early answer still has a list
        // to fill.
        presenter.getCity();
    }

    private void inittit(){
        initTItleBar();
        setRight(View.GONE,"");
        setMidTxt("选择城市");
    }



    @Override
    public void setItem(List<CityItemBean> list) {
        Log.e(Tag,"list:"+list.size());
        // Rows are appended, not replaced, so a second delivery would add the cities again.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCityFailed() {
        showToast(BASEString.RES_LOAD_FAILD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.act_choosecity_currentcity_layout:
                Intent intent=new Intent();
                // This choice returns the stored rid with the name on screen, which onCreate read
                // from UserPreferences.xcity.
                intent.putExtra("rid",UserPreferences.rid);
                intent.putExtra("city",current_city.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
