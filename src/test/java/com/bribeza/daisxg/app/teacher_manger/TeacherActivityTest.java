/*
 * Pages the teacher tab of the main screen: 10 teachers first, 12 after a pull-up, nothing more
 * past that, and the first page alone after a pull-down. It also checks that a recommended
 * teacher's row shows its mark and that a row tap opens the teacher's page. The second test shows
 * that failed pulls do not move the page count.
 */
package com.bribeza.daisxg.app.teacher_manger;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.teacher_details.TeacherivdActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class TeacherActivityTest extends ScreenTest {

	@Test
	public void teacherTabPagesTeachersAndOpensOne() throws Exception {
		signIn();
		final FragmentActivity main = launch(FragmentActivity.class, new Intent());
		main.findViewById(R.id.main_tab_teacher).performClick();
		// The first row's fields appear in layout order, followed by the second teacher's name.
		waitFor("the first page", () -> screen(main).contains(
				"教师管理\n王明\n150元/小时\n数学\n高级教师\n教龄10年\n综合评分4.8\n学生8人\n海淀校区\n李华"));
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.activity_teachermagt_teacher);
		final ListView lv = list.getRefreshableView();
		assertEquals(10, rows(lv));
		// 推荐 mark only for tui 1
		assertEquals(View.VISIBLE, lv.getChildAt(1).findViewById(R.id.item_teacher_Img).getVisibility());
		assertEquals(View.GONE, lv.getChildAt(2).findViewById(R.id.item_teacher_Img).getVisibility());

		lv.getChildAt(1).performClick();
		final TeacherivdActivity details = follow(main, TeacherivdActivity.class);
		waitFor("the teacher", () -> screen(details).contains("王明\n13800000001"));

		pull(main, R.id.activity_teachermagt_teacher, true);
		waitFor("the second page", () -> rows(lv) == 12);
		pull(main, R.id.activity_teachermagt_teacher, true); // past the end: nothing more
		settle();
		assertEquals(12, rows(lv));
		pull(main, R.id.activity_teachermagt_teacher, false);
		// A pull-down replaces both pages with the first one.
		waitFor("the first page again", () -> rows(lv) == 10);
	}

	/** A failed pull keeps the page count: the next pull loads the page that failed, or the first page after a failed refresh. */
	@Test
	public void failedLoadsAreLoadedAgain() throws Exception {
		signIn();
		final FragmentActivity main = launch(FragmentActivity.class, new Intent());
		main.findViewById(R.id.main_tab_teacher).performClick();
		waitFor("the first page", () -> screen(main).contains("李华"));
		final ListView lv = ((PullToRefreshListView) main.findViewById(R.id.activity_teachermagt_teacher)).getRefreshableView();
		assertEquals(10, rows(lv));
		server.fail("xmteachmanagepage");
		pull(main, R.id.activity_teachermagt_teacher, true);
		settle();
		server.reset();
		// The failed pull kept the count, so this pull asks for the second page again.
		pull(main, R.id.activity_teachermagt_teacher, true);
		waitFor("the second page", () -> rows(lv) == 12);
		server.fail("xmteachmanagepage");
		pull(main, R.id.activity_teachermagt_teacher, false);
		settle();
		server.reset();
		// After the failed refresh this pull-up loads the first page, and the list holds those 10
		// rows only.
		pull(main, R.id.activity_teachermagt_teacher, true);
		waitFor("the first page alone", () -> rows(lv) == 10 && screen(main).contains("王明"));
	}
}
