/*
 * A Fragment that loads one student's profile into sixteen editable fields and saves the edits
 * when the title bar's right button is pressed. onAttach sets up the host's title bar through
 * TitleCallback and registers this fragment as the right-button listener. The first onCreateView
 * inflates and injects the view, reads the student id from the host StudentDetailsActivity and
 * asks the presenter for the data, which arrives in getStudentInfoData. onClick copies every field
 * into the shared bean with getDatafromed and hands it to the presenter. The save result comes
 * back as a code in setStudentInfoData, and a tap on the sex field asks the presenter for a value
 * that returns through setSex.
 */
package com.bribeza.daisxg.app.student_details;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.TitleCallback;
import com.bribeza.daisxg.view.toast.MyToast;

public class StudentInfoActivity extends Fragment implements StudentInfoView,View.OnClickListener{
    public static final String Tag = "StudentInfoActivity";
    private GridView gridView;
    /**
     * The bean used for saving, created once in init and overwritten field by field before each
     * save. The bean passed to getStudentInfoData is a different object and is not kept.
     */
    private StudentInfoBean bean;
    /**
     * Cached root view, kept across onCreateView calls so the injected fields and loaded data
     * survive when the fragment's view is rebuilt.
     */
    private View view;
    private StudentInfoPresenter infoPresenter;
    /**
     * Student id taken from the host, used for both the load and the save.
     */
    private String uid;
    @ViewInject(R.id.studentinfo_name_et)
    private EditText et_name;
    @ViewInject(R.id.studentinfo_sex_et)
    private EditText et_sex;
    @ViewInject(R.id.studentinfo_school_et)
    private EditText et_school;
    @ViewInject(R.id.studentinfo_class_et)
    private EditText et_class;
    @ViewInject(R.id.studentinfo_grade_et)
    private EditText et_grade;
    @ViewInject(R.id.studentinfo_teachername_et)
    private EditText et_teachername;
    @ViewInject(R.id.studentinfo_classrank_et)
    private EditText et_classrank;
    @ViewInject(R.id.studentinfo_dominantsubject_et)
    private EditText et_dominantsubject;
    @ViewInject(R.id.studentinfo_vulnerablesubject_et)
    private EditText et_vulnerablesubject;
    @ViewInject(R.id.studentinfo_hobby_et)
    private EditText et_hobby;
    @ViewInject(R.id.studentinfo_studyplan_et)
    private EditText et_studyplan;
    @ViewInject(R.id.studentinfo_parentsexpectation_et)
    private EditText et_parentsexpectation;
    @ViewInject(R.id.studentinfo_upintent_et)
    private EditText et_upintent;
    @ViewInject(R.id.studentinfo_experience_et)
    private EditText et_experience;
    @ViewInject(R.id.studentinfo_guidestudy_et)
    private EditText et_guidestudy;
    @ViewInject(R.id.studentinfo_downloadway_et)
    private EditText downloadway;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement TitleCallback, or this cast throws ClassCastException.
        TitleCallback titleCallback=(TitleCallback)getActivity();
        titleCallback.setTitle("学生管理");
        // Makes this fragment the right button's listener, so onClick below is the save action.
        titleCallback.setRightClick(this);
        titleCallback.setLeftVisible(View.VISIBLE);
        titleCallback.setRightVisible(View.VISIBLE);
        titleCallback.setRightText("确定");
        titleCallback.setCityHide();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.e(Tag,"stuinfo create");
        if (view == null) {
            // attachToRoot is false because the container adds the returned view itself.
            view = inflater.inflate(R.layout.activity_studentsms_info, container,false);
            ViewUtils.inject(this,view);
            init();
            // The host must be a StudentDetailsActivity; uid is "0" when it got no id.
            uid=((StudentDetailsActivity)getActivity()).getTid();
            infoPresenter=new StudentInfoPresenterImpl(this,getActivity());
            infoPresenter.getStudentInfoData(uid);

        }else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        return view;
    }
    public void init(){
        bean=new StudentInfoBean();
    }
    @Override
    public void getStudentInfoData(StudentInfoBean bean) {
        // et_class shows nji and et_grade shows bji. getDatafromed maps them back the same way, so
        // a load followed by a save returns each value to its own key.
        et_class.setText(bean.getNji());
        et_classrank.setText(bean.getBjpm());
        et_dominantsubject.setText(bean.getYkm());
        et_experience.setText(bean.getGuo());
        et_grade.setText(bean.getBji());
        et_guidestudy.setText(bean.getJl());
        et_hobby.setText(bean.getAh());
        et_name.setText(bean.getName());
        et_parentsexpectation.setText(bean.getQw());
        et_school.setText(bean.getSchool());
        et_sex.setText(bean.getSex());
        et_studyplan.setText(bean.getLxue());
        et_teachername.setText(bean.getBzr());
        et_upintent.setText(bean.getYx());
        et_vulnerablesubject.setText(bean.getLkm());
        // The downloadway field holds the bean's app value.
        downloadway.setText(bean.getApp());

    }

    @OnClick(value={R.id.studentinfo_sex_et})
    public void onclik(View view){
        switch (view.getId()){
            case R.id.studentinfo_sex_et:
                infoPresenter.setSex();
                break;
            default:
                break;
        }
    }
    /**
     * Copies every field into bean under the stored uid, turning empty text into a single space so
     * that no parameter is sent empty. For example, an empty name field is sent as name " ". It
     * always returns true, and onClick ignores the result.
     */
    public Boolean getDatafromed() {
        bean.setUid(uid);
        if (checkField(et_name.getText().toString())) {
            bean.setName(et_name.getText().toString());
        }else{
            bean.setName(" ");
        }
        if (checkField(et_class.getText().toString())) {
            bean.setNji(et_class.getText().toString());
        }else{
            bean.setNji(" ");
        }
        if (checkField(et_classrank.getText().toString())) {
            bean.setBjpm(et_classrank.getText().toString());
        }else {
            bean.setBjpm(" ");
        }
        if (checkField(et_experience.getText().toString())) {
            bean.setGuo(et_experience.getText().toString());
        }else {
            bean.setGuo(" ");
        }
        if (checkField(et_grade.getText().toString())) {
            bean.setBji(et_grade.getText().toString());
        }else {
            bean.setBji(" ");
        }
        if (checkField(et_guidestudy.getText().toString())) {
            bean.setJl(et_guidestudy.getText().toString());
        }else {
            bean.setJl(" ");
        }
        if (checkField(et_hobby.getText().toString())) {
            bean.setAh(et_hobby.getText().toString());
        }else {
            bean.setAh(" ");
        }

        if (checkField(et_parentsexpectation.getText().toString())) {
            bean.setQw(et_parentsexpectation.getText().toString());
        }else {
            bean.setQw(" ");
        }
        if (checkField(et_school.getText().toString())) {
            bean.setSchool(et_school.getText().toString());
        }else {
            bean.setSchool(" ");
        }
        if (checkField(et_sex.getText().toString())) {
            bean.setSex(et_sex.getText().toString());
        }else {
            bean.setSex(" ");
        }
        if (checkField(et_studyplan.getText().toString())) {
            bean.setLxue(et_studyplan.getText().toString());
        }else {
            bean.setLxue(" ");
        }
        if (checkField(et_teachername.getText().toString())) {
            bean.setBzr(et_teachername.getText().toString());
        }else {
            bean.setBzr(" ");
        }
        if (checkField(et_upintent.getText().toString())) {
            bean.setYx(et_upintent.getText().toString());
        }else {
            bean.setYx(" ");
        }
        if (checkField(et_vulnerablesubject.getText().toString())) {
            bean.setLkm(et_vulnerablesubject.getText().toString());
        }else {
            bean.setLkm(" ");
        }
        if (checkField(et_dominantsubject.getText().toString())) {
            bean.setYkm(et_dominantsubject.getText().toString());
        }else {
            bean.setYkm(" ");
        }
        if (checkField(downloadway.getText().toString())) {
            bean.setApp(downloadway.getText().toString());
        }else {
            bean.setApp(" ");
        }
        return true;
    }
    private boolean checkField(String fieldString) {
        // True only for non-null, non-empty text, so a field that holds only spaces is sent as it
        // is.
        return  fieldString != null && !"".equals(fieldString);
    }
    @Override
    public void setStudentInfoData(int result) {
        // Code 1 shows the failure toast and code 2 the success toast; any other code shows
        // nothing.
        switch (result) {
            case 1:
                MyToast.showToast(getActivity(), "修改(添加)失败");
                break;
            case 2:
                MyToast.showToast(getActivity(), "修改(添加)成功");
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        Log.d("test","************************");
        // The bean must be refreshed from the fields before the presenter gets it, or it would
        // send the values from the previous save, or the empty values from init.
        getDatafromed();
        infoPresenter.setStudentInfoData(bean);
    }

    @Override
    public void setSex(String sex) {
        et_sex.setText(sex);
    }

}
