/*
 * Fragment that shows a student's profile fields in text views. On first creation it injects the
 * views and reads the student id from the hosting StudentDetailsActivity. It then asks
 * Student_userinfo_presenterImpl to load the profile from USER_STU_SET under the uid key, and the
 * result comes back through setItem.
 */
package com.bribeza.daisxg.app.student_userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;
import com.bribeza.utils.URLString;

import java.util.HashMap;

public class Student_userinfo_activity extends Fragment implements Student_userinfo_view {

  @ViewInject(R.id.studentuserinfo_name_et)
  private   TextView name_et;
    @ViewInject(R.id.studentsms_parent_tel_et)
    private   TextView tel_et;
    @ViewInject(R.id.studentuserinfo_email_et)
    private   TextView email_et;
    @ViewInject(R.id.studentuserinfo_school_et)
    private   TextView school_et;
    @ViewInject(R.id.studentuserinfo_class_et)
    private   TextView class_et;
    @ViewInject(R.id.studentuserinfo_studyintent_et)
    private   TextView studyintent_et;
  private Student_userinfo_presenter presenter;
  private   HashMap<String,String> requestdata;
  private View view;
  private   String uid;


  @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement TitleCallback. Unlike the student list, this screen shows the
        // left title button.
        TitleCallback titleCallback= (TitleCallback) getActivity();
        titleCallback.setTitle("学生管理");
        titleCallback.setLeftVisible(View.VISIBLE);
        titleCallback.setCityHide();
        titleCallback.setRightVisible(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
     // The view is built and loaded only once. A cached view is detached from its old parent
     // before being returned, because Android will not attach a view that already has one.
     if(view==null){
         view=inflater.inflate(R.layout.activity_students_userinfo,container,false);
         ViewUtils.inject(this,view);
         init();
     }else if (view.getParent() != null) {
         ((ViewGroup)view.getParent()).removeView(view);
     }
        return view;
    }
    public void init(){
        requestdata=new HashMap<>();
        // This cast ties the fragment to StudentDetailsActivity; hosted anywhere else it throws
        // ClassCastException.
        uid=((StudentDetailsActivity)getActivity()).getTid();
        requestdata.put("uid",uid);
        presenter=new Student_userinfo_presenterImpl(this);
        // The reply fills the injected text views, so this runs only after ViewUtils.inject in
        // onCreateView.
        presenter.getData(requestdata, URLString.USER_STU_SET);
    }


    @Override
    public void setItem(Student_userinfo_bean bean) {
        // 服务器未返回数据时为null
        if(bean==null)
            return;
        name_et.setText(bean.getUname());
        tel_et.setText(bean.getUtel());
        email_et.setText(bean.getUemail());
        school_et.setText(bean.getUschool());
        class_et.setText(bean.getUnji());
        studyintent_et.setText(bean.getUbewrite());

    }
}
