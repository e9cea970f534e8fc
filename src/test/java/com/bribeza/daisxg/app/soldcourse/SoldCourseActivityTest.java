/*
 * Works the ended-courses tab of the course screen. A tap on a course lists its students, and a
 * tap on a student opens their details. A long press deletes a course with no bookings, or refuses
 * one that has bookings. A second test recreates the screen on this tab and expects it to load
 * again.
 */
package com.bribeza.daisxg.app.soldcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.mycourse.MyCourse;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SoldCourseActivityTest extends ScreenTest {

	@Test
	public void endedCoursesListTheirStudentsAndDelete() {
		signIn();
		final MyCourse screen = launch(MyCourse.class, new Intent().putExtra("tid", "1"));
		// The sold radio button switches the list to ended courses, loaded from the server.
		screen.findViewById(R.id.activity_imcurse_RB_sold).performClick();
		waitFor("the ended courses", () -> screen(screen).contains(
				"已结束\n中考数学冲刺班\n2000元/小时\n16课时\n已结束\n高一数学衔接课\n960元/小时\n8课时\n已结束"));
		ViewGroup lv = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();

		row(lv, "中考数学冲刺班").performClick();
		final SoldCourseStudentActivity students = follow(screen, SoldCourseStudentActivity.class);
		waitFor("its students", () -> screen(students).contains(
				"学生列表\n张小明\n电话:13900000101\n钱多多\n电话:13900000105\n孙悦\n电话:13900000106"));
		// The students screen has its own list, so rows are looked up there rather than in lv.
		row((ViewGroup) students.findViewById(R.id.sold_student_listview), "钱多多").performClick();
		final StudentDetailsActivity student = follow(students, StudentDetailsActivity.class);
		waitFor("the student", () -> screen(student).contains("钱多多\n电话\n13900000105"));

		longPress(row(lv, "高一数学衔接课")); // a course with bookings is kept
		assertEquals("课程不能删除", ShadowToast.getTextOfLatestToast());
		longPress(row(lv, "中考数学冲刺班"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the delete, 已结束 is followed directly by the remaining course, and course 4 must
		// have left the table.
		waitFor("the deletion", () -> toast("删除成功")
				&& screen(screen).contains("已结束\n高一数学衔接课"));
		assertTrue(server.table("courses").stream().noneMatch(c -> c.get("id").equals("4")));
		// The long presses must not open a course as a tap would.
		assertNull("a long press is no tap", shadowOf(screen).getNextStartedActivity());
	}

	/** Recreated on this tab, as on a rotation, the screen comes back. */
	@Test
	public void survivesRecreation() {
		signIn();
		// A controller is built here instead of using launch, because only the controller can
		// recreate the activity later.
		ActivityController<MyCourse> c = Robolectric.buildActivity(MyCourse.class, new Intent().putExtra("tid", "1")).setup();
		c.get().findViewById(R.id.activity_imcurse_RB_sold).performClick();
		waitFor("the ended courses", () -> screen(c.get()).contains("高一数学衔接课"));
		c.recreate();
		// The wait looks for a course that the other tests find on the running tab, so it passes
		// once the recreated screen has loaded its courses again.
		waitFor("the courses", () -> screen(c.get()).contains("初二数学提高班"));
	}
}
