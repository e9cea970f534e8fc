/*
 * Drives the course screen reached from a teacher's page through opening, refused deletion,
 * cancelled deletion and confirmed deletion of running courses. Each step is checked twice: on the
 * screen's text, and in the server's courses table through hasCourse. The order matters, because
 * the cancelled delete must leave course 1 in place before the confirmed one removes it.
 */
package com.bribeza.daisxg.app.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.courseinfo.CourseInfoActivity;
import com.bribeza.daisxg.app.teacher_details.TeacherivdActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class MyCourseTest extends ScreenTest {

	/**
	 * Linear scan on the id column: true on the first match, and false when the table is empty or
	 * lacks the id.
	 */
	private boolean hasCourse(String id) {
		for (Map<String, String> c : server.table("courses")) {
			if (c.get("id").equals(id)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void runningCoursesOpenAndDelete() {
		signIn();
		final TeacherivdActivity teacher = launch(TeacherivdActivity.class, new Intent().putExtra("tid", 1));
		waitFor("the teacher", () -> screen(teacher).contains("王明"));
		teacher.findViewById(R.id.activity_teacherivd_Relativel_one1).performClick();
		final MyCourse screen = follow(teacher, MyCourse.class);
		// The wait matches the tab labels and the first rows as one block of text, so the running
		// tab must be shown and its rows must be in this order.
		waitFor("the courses", () -> screen(screen).contains("我的课程\n在售课程\n待回复\n已结束\n"
				+ "初二数学提高班\n2400元/小时\n20课时\n报名中\n高三数学一对一\n3000元/小时\n10课时\n已满\n初一数学体验课"));
		assertTrue(screen(screen).contains("下架"));
		ListView lv = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();

		row(lv, "初二数学提高班").performClick();
		final CourseInfoActivity info = follow(screen, CourseInfoActivity.class);
		waitFor("the course", () -> screen(info).contains("初二数学提高班"));

		// A course with bookings answers a long press with a toast and no dialog, so the next
		// assert reads that toast.
		longPress(row(lv, "高三数学一对一")); // booked course: kept
		assertEquals("课程不能删除", ShadowToast.getTextOfLatestToast());
		longPress(row(lv, "初二数学提高班"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// settle lets any pending request finish before the table is read, so a delete sent
		// despite the cancel would show up here.
		settle();
		assertTrue(hasCourse("1"));
		longPress(row(lv, "初二数学提高班"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Once 初二数学提高班 is gone, 已结束 is followed directly by the booked course; both the toast and
		// the shorter list must appear.
		waitFor("the deletion", () -> toast("删除成功")
				&& screen(screen).contains("已结束\n高三数学一对一"));
		assertTrue(!hasCourse("1") && hasCourse("2"));
		// The three long presses must not also count as row taps, so no activity beyond the one
		// already followed may be queued.
		assertNull("a long press is no tap", shadowOf(screen).getNextStartedActivity());
	}
}
