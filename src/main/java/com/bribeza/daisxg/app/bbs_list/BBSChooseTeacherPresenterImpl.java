/*
 * Sits between the teacher view and the interactor. It creates the interactor with itself as
 * listener, forwards getData down, and passes the parsed list and the chosen teacher back up to
 * the view unchanged.
 */
package com.bribeza.daisxg.app.bbs_list;

import java.util.List;

/**
 * 老师界面PresenterImpl
 */
public class BBSChooseTeacherPresenterImpl implements BBSChooseTeacherPresenter,BBSChooseTeacherListener {
    private BBSChooseTeacherView view;
    private BBSChooseTeacherInteractor interactor;
    public BBSChooseTeacherPresenterImpl(BBSChooseTeacherView view){
        this.view=view;
        // Built here so that the interactor's callbacks come back to this presenter.
        interactor=new BBSChooseTeacherInteractorImpl(this);
    }

    /**
     * 成功调用
     * @param list
     */
    @Override
    public void OnSuccess(List<BBSChooseTeacherBean> list) {
          view.setItems(list);
    }

    /**
     * 失败调用
     */
    @Override
    public void OnFailed() {

    }

    /**
     * 调用获取数据
     */
    @Override
    public void getData(int xid) {
        interactor.getData(xid);
    }

    @Override
    public void setData(int tid, String name) {
        view.setData(tid,name);
    }
}
