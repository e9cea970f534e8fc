/*
 * Mediates between the form view and the interactor and owns the popups for choosing grade and
 * class type. Grade selection is asynchronous: getGrade starts a request and the popup appears
 * only when onGetInterGrade receives the list, so the activity is kept in a field for that
 * callback. Choices and the open result go back to the view through OpenCourseInfoView.
 */
package com.bribeza.daisxg.app.opencourse;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bribeza.daisxg.R;
import com.bribeza.utils.PopWindowManager;

import java.util.List;

public class OpenCourseInfoPresenterImpl implements OpenCourseInfoPresenter ,OnInterLister{

	public static final String Tag = "OpenCourseInfoPresenterImpl";
	/**
	 * Holds whichever popup was created last, class type or grade; the click listeners hide it
	 * through this field.
	 */
	private PopWindowManager popWindowManager;
	private OpenCourseInfoView courseInfoView;
	private OpenCourseInfoInteractor interactor;
	/**
	 * True while a grade request is in flight, so repeated taps send only one request; cleared
	 * when the list arrives or the request fails.
	 */
	private boolean isGrade = false;
	private Activity activity;

	public OpenCourseInfoPresenterImpl(OpenCourseInfoView courseInfoView) {
		this.courseInfoView = courseInfoView;
		interactor = new OpenCourseInfoInteractorImpl(this);
	}

	@Override
	public void getGrade(Activity activity) {
		this.activity = activity;
		if (!isGrade){
			interactor.getGrade();
			isGrade = true;
		}
	}

	@Override
	public void getClassType(final Activity activity) {
		popWindowManager = new PopWindowManager(activity, R.layout.pop_classtype) {

			@Override
			public void onViewLister(View contentView, final PopWindowManager self) {
				contentView.findViewById(R.id.pop_choosect_classtype1).setOnClickListener(onclicklister);
				contentView.findViewById(R.id.pop_choosect_classtype2).setOnClickListener(onclicklister);
				contentView.findViewById(R.id.pop_choosect_classtype3).setOnClickListener(onclicklister);
				contentView.findViewById(R.id.pop_choosect_cancel).setOnClickListener(onclicklister);
			}
		};
		popWindowManager.showWindows(activity.getWindow().getDecorView());
	}

	/**
	 * Shared by every button of the class-type popup: the first three set the label and codes "1",
	 * "2", "3", and every button, cancel included, hides the popup afterwards.
	 */
	private View.OnClickListener onclicklister = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pop_choosect_classtype1:
				courseInfoView.setClassType("vip课程", "1");
				break;
			case R.id.pop_choosect_classtype2:
				courseInfoView.setClassType("班级课程", "2");
				break;
			case R.id.pop_choosect_classtype3:
				courseInfoView.setClassType("体验课课程", "3");
				break;
			case R.id.pop_choosect_cancel:
				break;
			}
			popWindowManager.hideWindow();
		}
	};

	@Override
	public void onGetInterGrade(final List<GradeItemBean> list) {
		// Built only now because the list is needed to fill the popup's ListView; a tapped row
		// sends its name and id to the view.
		popWindowManager = new PopWindowManager(activity, R.layout.pop_subject) {

			@Override
			public void onViewLister(View contentView, PopWindowManager pop) {
				ListView listView = (ListView) contentView.findViewById(R.id.listview);
				listView.setAdapter(new GradeAdapter(activity, R.layout.item_list, list));
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						GradeItemBean bean = (GradeItemBean) parent.getItemAtPosition(position);
						courseInfoView.setGrade(bean.getCourse_name_nianj(), bean.getCourse_name_id());
						popWindowManager.hideWindow();
					}
				});
			}
		};
		popWindowManager.showWindows(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL, 0, 0);
		isGrade = false;
	}

	@Override
	public void onGetInterGradeFailed() {
		isGrade = false;
	}

	@Override
	public void openCourese(CourseBean courseBean) {
		// yman and yxj have no field on the form; both are always sent as "1".
		courseBean.setYman("1");
		courseBean.setYxj("1");
		interactor.openCourse(courseBean);
	}

	@Override
	public void onGetInterOpenCourseState(int State) {
		// 1 is failure, 2 success, 3 already opened; any other code shows nothing.
		switch (State) {
		case 1:
			courseInfoView.showOpenFailed();
			break;
		case 2:
			courseInfoView.showOpenSuccess();
			break;
		case 3:
			courseInfoView.showOpenIsReply();
			break;
		}
	}

}
