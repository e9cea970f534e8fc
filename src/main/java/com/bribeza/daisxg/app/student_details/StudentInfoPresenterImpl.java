/*
 * Mediates the student detail screen. Loads and saves go through a StudentInfoInteractorImpl that
 * reports back to this presenter. Its results arrive as getStuDataOnSuccess, getStuDataOnFailed or
 * setStuDataOnSuccess and are forwarded to the StudentInfoView. setSex shows a sex-choice popup
 * over the activity's decor view, and its buttons share one click listener that passes the choice
 * to the view and closes the popup.
 */
package com.bribeza.daisxg.app.student_details;

import android.app.Activity;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.PopWindowManager;

/**
 * 学生详细的presenter
 */
public class StudentInfoPresenterImpl implements StudentInfoPresenter,OnInterLister{
    public static final String Tag="StudentInfoPresenterImpl";
    private StudentInfoView infoView;
    private PopWindowManager popWindowManager;
    private StudentInfoInteractor infoInteractor;
    private Activity activity;
    public StudentInfoPresenterImpl(StudentInfoView infoView,Activity activity) {
        this.infoView=infoView;
        // Passing this makes the interactor report results through the OnInterLister methods
        // below.
        infoInteractor=new StudentInfoInteractorImpl(this);
        this.activity=activity;
    }

    @Override
    public void getStudentInfoData(String tid) {
        infoInteractor.getStudentInfoData(tid);
    }

    @Override
    public void setStudentInfoData(StudentInfoBean requestData) {
        infoInteractor.setStudentInfoData(requestData);
    }

    @Override
    public void getStuDataOnSuccess(StudentInfoBean result) {
    //向view传递结果
        infoView.getStudentInfoData(result);
    }

    @Override
    public void getStuDataOnFailed() {
        // A load failure reuses the view's int-code callback with code 1, so the view handles
        // failures and save results in the same method.
        infoView.setStudentInfoData(1);
    }

    @Override
    public void setSex() {
        // A new popup is built on each call and kept in the field, so the shared click listener
        // always hides the most recent one.
        popWindowManager=new PopWindowManager(activity,R.layout.pop_choose_sex) {
            @Override
            public void onViewLister(View convertView, PopWindowManager popWindowManager) {
                convertView.findViewById(R.id.pop_choosesex_man).setOnClickListener(onClickListener);
                convertView.findViewById(R.id.pop_choosesex_woman).setOnClickListener(onClickListener);
                convertView.findViewById(R.id.pop_choosesex_cancel).setOnClickListener(onClickListener);
            }
        };
        popWindowManager.showWindows(activity.getWindow().getDecorView());
    }

    @Override
    public void setStuDataOnSuccess(int code) {
        infoView.setStudentInfoData(code);
    }
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cancel button has no case, so it only closes the popup and leaves the sex
            // unchanged.
            switch (view.getId()){
                case R.id.pop_choosesex_man:infoView.setSex("男");break;
                case R.id.pop_choosesex_woman:infoView.setSex("女");break;
            }
            popWindowManager.hideWindow();
        }
    };
}
