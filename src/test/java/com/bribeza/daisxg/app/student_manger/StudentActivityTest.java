/*
 * Checks the student tab of the main screen: it pages students by pulling up, reloads page 0 by
 * pulling down, and opens a student's details on a row tap. openTab also captures the tab
 * fragment, whose listView the helpers read. The counts rely on a first page of 10 rows and 2 more
 * on the next page, after which there is nothing more.
 */
package com.bribeza.daisxg.app.student_manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;

import org.junit.Test;

public class StudentActivityTest extends ScreenTest {

	/**
	 * Both fields are set only by openTab, so every test calls it first.
	 */
	private FragmentActivity main;
	private StudentActivity tab;

	private void openTab() {
		signIn();
		main = launch(FragmentActivity.class, new Intent());
		main.findViewById(R.id.main_tab_student).performClick();
		// The fragment is fetched inside the wait because it exists only after the tab click is
		// handled; the wait also needs its list filled with the first 10 rows.
		waitFor("the first page", () -> (tab = (StudentActivity) main.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_content)) != null && tab.listView != null && rows() == 10);
	}

	private int rows() {
		return rows(tab.listView.getRefreshableView());
	}

	private StudentListBean row(int i) {
		ListView lv = tab.listView.getRefreshableView();
		// Data positions come after the list's header views, so the header count is added to the
		// data index.
		return (StudentListBean) lv.getItemAtPosition(lv.getHeaderViewsCount() + i);
	}

	@Test
	public void tabPagesStudentsAndRowOpensDetails() throws Exception {
		openTab();
		assertTrue(screen(main).contains("学生管理"));
		String shown = texts(tab.listView);
		assertTrue(shown, shown.contains("张小明\n男\n初二\n13900000101"));
		pull(main, R.id.activity_student_listview, true);
		waitFor("the second page", () -> rows() == 12);
		// A pull-up past the last page adds nothing: the count stays at 12.
		pull(main, R.id.activity_student_listview, true);
		settle();
		assertEquals(12, rows());
		ListView lv = tab.listView.getRefreshableView();
		// Child views cover only visible positions, so the first visible position is subtracted;
		// +1 picks the second data row.
		View li = lv.getChildAt(lv.getHeaderViewsCount() + 1 - lv.getFirstVisiblePosition());
		assertTrue(texts(li).contains("李小红"));
		li.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The row passes the student's uid as the int extra tid.
		assertEquals(102, next.getIntExtra("tid", 0));
	}

	/** A failed pull-up loads no page and pull-down reloads page 0, so the next pull-up must ask for page 1 again. */
	@Test
	public void pullUpAfterFailureOrRefreshLoadsSecondPageAgain() throws Exception {
		openTab();
		server.fail("xmstumanagepage");
		// The failed page request leaves the list at the first 10 rows.
		pull(main, R.id.activity_student_listview, true);
		settle();
		assertEquals(10, rows());
		server.reset();
		pull(main, R.id.activity_student_listview, true);
		waitFor("the second page", () -> rows() == 12);
		pull(main, R.id.activity_student_listview, false);
		waitFor("the reload", () -> rows() == 10);
		// After the reload to page 0, this pull-up must fetch the second page again, bringing the
		// count back to 12; index 11 is its last row.
		pull(main, R.id.activity_student_listview, true);
		settle();
		assertEquals(12, rows());
		assertEquals("褚楚", row(11).getUname());
	}
}
