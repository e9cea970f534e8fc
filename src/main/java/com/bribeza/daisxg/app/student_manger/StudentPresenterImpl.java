/*
 * Connects StudentActivity with StudentInteractorImpl. It passes page requests through and
 * forwards loaded lists, failures and row clicks to the view.
 */
package com.bribeza.daisxg.app.student_manger;

import java.util.List;

public class StudentPresenterImpl implements StudentPresenter,OnGetListFinishedListener{
    private static final String Tag="StudentPresenterImpl";
    private StudentView studentView;
    private StudentInteractor studentInteractor;
    /**
     * Set by refresh and cleared by the next onSuccess, which is the null start-of-request call.
     * The old rows are therefore dropped once before the new ones are appended.
     */
    private Boolean refreshing=false;
    public StudentPresenterImpl(StudentView studentView) {
        this.studentView=studentView;
        studentInteractor=new StudentInteractorImpl(this);
    }

    @Override
    public void getStudentData(int page) {
        studentInteractor.getStudentList(page);
    }

    @Override
    public void onSuccess(List<StudentListBean> list) {
       if(refreshing) {
           studentView.clear();
           refreshing=false;
       }
            studentView.setItems(list);
    }

    @Override
    public void onFailed() {
      studentView.getDataOnFailed();
    }

/*点击跳转到学生详情的界面*/
    @Override
    public void gotoStudentDetails(int tid) {
        studentView.gotoStudentDetails(tid);
    }

    @Override
    public void refresh() {
        refreshing=true;
        // Always reloads from page 0, matching the page reset in the fragment.
        studentInteractor.getStudentList(0);
    }
}
