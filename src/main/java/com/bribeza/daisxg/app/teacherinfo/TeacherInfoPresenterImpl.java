/*
 * Mediates between the teacher profile view and its interactor. Requests go down through
 * interactor calls, and results come back through the callback methods, which forward them to the
 * view. The sex, rank and subject pickers all share the popWindowManager field, so each picker's
 * click handler closes whichever of them was opened last; the avatar picker uses the separate
 * mPopWindow. Subject choices are not fixed here but fetched first, and that popup opens only once
 * onGetSubject delivers the list. Picked values go straight to the view as display text, and
 * nothing is stored here.
 */
package com.bribeza.daisxg.app.teacherinfo;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.PopWindowManager;

import java.util.List;

public class TeacherInfoPresenterImpl implements TeacherInfoPresenter, OnGetInterLister {

    public static final String Tag = TeacherInfoPresenterImpl.class.getSimpleName();

    private TeacherInfoInteractor interactor;
    private TeacherInfoView infoView;
    private Activity activity;
    /**
     * Set while a subject list request is outstanding, so repeated setSubject calls before the
     * reply send only one request; cleared once the popup opens or a load fails.
     */
    private boolean isOpenSubjectPop = false;
    private PopWindowManager popWindowManager;//弹窗



    /**
     * Holds only the avatar-source popup, kept apart from popWindowManager so clickListener hides
     * that popup and never a picker.
     */
    private PopWindowManager mPopWindow;

    public TeacherInfoPresenterImpl(TeacherInfoView teacherInfoView, Activity activity) {
        this.infoView = teacherInfoView;
        // The interactor gets this presenter as its callback target, so every result it produces
        // arrives back in the on* methods below.
        interactor = new TeacherInfoInteractorImpl(this);
        this.activity = activity;
    }

    @Override
    public void getTeacherInfo(String tid) {
        interactor.getTeacherInfo(tid);
    }

    @Override
    public void onGetTeacherInfoSuccess(TeacherInfoBean bean) {
        infoView.getTeacherInfoData(bean);
    }

    @Override
    public void onGetTeacherInfoFailed() {
        // Also clears the subject-request guard, so a later setSubject can send a new request.
        isOpenSubjectPop = false;
        infoView.showToast(BASEString.RES_LOAD_FAILD);
    }

    @Override
    public void setSex() {
        // Each call builds a fresh popup and replaces popWindowManager; the shared onclicklister
        // then reads that field to hide it.
        popWindowManager = new PopWindowManager(activity, R.layout.pop_choose_sex) {
            @Override
            public void onViewLister(View contentView, PopWindowManager manager) {
                contentView.findViewById(R.id.pop_choosesex_man).setOnClickListener(onclicklister);
                contentView.findViewById(R.id.pop_choosesex_woman).setOnClickListener(onclicklister);
                contentView.findViewById(R.id.pop_choosesex_cancel).setOnClickListener(onclicklister);
            }
        };
        popWindowManager.showWindows(activity.getWindow().getDecorView());
    }

    @Override
    public void setRank() {
        popWindowManager = new PopWindowManager(activity, R.layout.pop_choose_teacher_rank) {
            @Override
            public void onViewLister(View contentView, PopWindowManager manager) {
                contentView.findViewById(R.id.pop_chooserank_rank1).setOnClickListener(onclicklister);
                contentView.findViewById(R.id.pop_chooserank_rank2).setOnClickListener(onclicklister);
                contentView.findViewById(R.id.pop_chooserank_rank3).setOnClickListener(onclicklister);
                contentView.findViewById(R.id.pop_chooserank_cancel).setOnClickListener(onclicklister);
            }
        };
        popWindowManager.showWindows(activity.getWindow().getDecorView());
    }

    /**
     * Shared by the sex and rank pickers: the clicked view id picks the text passed to the view,
     * and any other id, such as a cancel button, sets nothing. Every click then hides the popup
     * held in popWindowManager.
     */
    private View.OnClickListener onclicklister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_choosesex_man:
                    infoView.setSex("男");
                    break;
                case R.id.pop_choosesex_woman:
                    infoView.setSex("女");
                    break;
                case R.id.pop_chooserank_rank1:
                    infoView.setGrade("中级教师");
                    break;
                case R.id.pop_chooserank_rank2:
                    infoView.setGrade("高级教师");
                    break;
                case R.id.pop_chooserank_rank3:
                    infoView.setGrade("特级教师");
                    break;
            }
            popWindowManager.hideWindow();
        }
    };

    @Override
    public void setSubject() {
        // Example: two quick taps send one getSubject request, since the second finds the flag
        // already set.
        if (!isOpenSubjectPop) {
            interactor.getSubject();
            isOpenSubjectPop = true;
        }
    }

    @Override
    public void onGetSubject(final List<SubjectBean> list) {

        // Built only now that the list has arrived; the adapter shows the same list object that
        // was passed in.
        popWindowManager = new PopWindowManager(activity, R.layout.pop_subject) {
            @Override
            public void onViewLister(View contentView, PopWindowManager manager) {
                ListView listView = (ListView) contentView.findViewById(R.id.listview);
                listView.setAdapter(new SubjectAdapter(TeacherInfoPresenterImpl.this.activity, R.layout.item_list, list));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the bean back from the adapter and passes both its display name
                        // and its id to the view.
                        SubjectBean bean = (SubjectBean) parent.getItemAtPosition(position);
                        infoView.setSubject(bean.getCourse_name_name(), bean.getCourse_name_id());
                        popWindowManager.hideWindow();
                    }
                });
            }
        };
        popWindowManager.showWindows(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
        // Reset after showing so the next setSubject fetches a fresh list instead of reusing this
        // one.
        isOpenSubjectPop = false;

    }

    @Override
    public void onGetResultPushTeacherDetails(int num) {
        // The result code is passed through unchanged; its meaning is left to the view.
        infoView.getResult(num);
    }



    @Override
    public void pushTeacherInfo(TeacherInfoBean teacherInfoBean) {
        interactor.pushTeacherInfo(teacherInfoBean);
    }

    @Override
    public void popShowImgHead(final Activity activity, View view) {
        // Uses the activity and anchor view passed in, not the activity held by this presenter.
        mPopWindow = new PopWindowManager(activity, R.layout.pop_choose_img) {
            @Override
            public void onViewLister(View contentView, PopWindowManager manager) {
                TextView tv1 = (TextView) contentView.findViewById(R.id.pop_chooseimg_camera);
                TextView tv2 = (TextView) contentView.findViewById(R.id.pop_chooseimg_photo);
                TextView tv3 = (TextView) contentView.findViewById(R.id.pop_chooseimg_cancel);
                tv1.setOnClickListener(clickListener);
                tv2.setOnClickListener(clickListener);
                tv3.setOnClickListener(clickListener);
            }
        };
        mPopWindow.showWindows(view);
    }

    /**
     * Camera and gallery ids start the matching action in the view; cancel only falls through to
     * hiding mPopWindow.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_chooseimg_camera:
                    infoView.gotoCamera();
                    break;
                case R.id.pop_chooseimg_photo:
                    infoView.gotoPhoto();
                    break;

            }
            mPopWindow.hideWindow();
        }
    };


}
