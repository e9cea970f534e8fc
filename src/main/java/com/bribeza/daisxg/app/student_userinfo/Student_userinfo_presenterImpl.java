/*
 * Relays profile requests from the view to Student_userinfo_InteractorImpl. It passes the parsed
 * bean back to the view, or null when the server returned none.
 */
package com.bribeza.daisxg.app.student_userinfo;

import java.util.HashMap;

public class Student_userinfo_presenterImpl implements Student_userinfo_Listener,Student_userinfo_presenter{
    private Student_userinfo_Interactor interactor;
    private Student_userinfo_view view;
    public Student_userinfo_presenterImpl(Student_userinfo_view view) {
        this.view = view;
        interactor=new Student_userinfo_InteractorImpl(this);
    }

    @Override
    public void getData(HashMap<String, String> requestdata,String url) {
        interactor.getData(requestdata,url);
    }

    @Override
    public void onSuccess(Student_userinfo_bean bean) {
        view.setItem(bean);
    }
}
