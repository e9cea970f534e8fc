/*
 * Connects the course screen to the network layer: it creates its own interactor with itself as
 * listener, forwards load and save requests, and passes each result back to the view as a bean, a
 * toast or a save state. It also shows a class-type popup whose choices reach the view as a label
 * and a code from 1 to 3.
 */
package com.bribeza.daisxg.app.courseinfo;

import android.app.Activity;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.PopWindowManager;

public class CourseInfoPresentImpl implements CourseInfoPresenter, OnGetInterLister {

    private CourseInfoView courseInfoView;
    private CourseInfoInteractor infoInteractor;

    public CourseInfoPresentImpl(CourseInfoView courseInfoView) {
        this.courseInfoView = courseInfoView;
        infoInteractor = new CourseInfoInteractorImpl(this);
    }

    @Override
    public void getCourseInfoData(String kid) {
        infoInteractor.getCourseInfo(kid);

    }

    @Override
    public void OnGetInterSuccess(CourseInfoBean bean) {
        courseInfoView.getCorseInfo(bean);
    }

    @Override
    public void OnGetInterFailed() {
        // Load failures show the fixed load-failed message; no detail from the error reaches the
        // view.
        courseInfoView.showToast(BASEString.RES_LOAD_FAILD);
    }

    /**
     * Holds the popup from the most recent setClassType call; the shared click listener hides
     * whichever popup this points to at click time.
     */
    private PopWindowManager popWindowManager;

    @Override
    public void setClassType(Activity activity) {
        // A new popup is built on every call; onViewLister wires its three type rows and the
        // cancel row to the same listener.
        popWindowManager = new PopWindowManager(activity, R.layout.pop_classtype) {
            @Override
            public void onViewLister(View view, PopWindowManager manager) {

                view.findViewById(R.id.pop_choosect_classtype1).setOnClickListener(onClickListener);
                view.findViewById(R.id.pop_choosect_classtype2).setOnClickListener(onClickListener);
                view.findViewById(R.id.pop_choosect_classtype3).setOnClickListener(onClickListener);
                view.findViewById(R.id.pop_choosect_cancel).setOnClickListener(onClickListener);
            }
        };
        popWindowManager.showWindows(activity.getWindow().getDecorView());
    }
    protected View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_choosect_classtype1:// VIP课程
                    courseInfoView.setClassType("VIP课程", 1);
                    break;
                case R.id.pop_choosect_classtype2:// 班级课
                    courseInfoView.setClassType("班级课", 2);
                    break;
                case R.id.pop_choosect_classtype3:// 体验课
                    courseInfoView.setClassType("体验课", 3);
                    break;
                // Cancel lands here: no type is reported, but the popup is still hidden below.
                default:
                    break;
            }
            popWindowManager.hideWindow();
        }
    };

    @Override
    public void notifyData(CourseInfoBean bean) {
        infoInteractor.notifyData(bean);

    }

    @Override
    public void OnGetState(int num) {
        courseInfoView.getState(num);
    }

}
