/*
 * Tests the course details screen. The first test reaches it from a course row on MyCourse and
 * edits each field through the control that screen uses: typing, a popup, a grade list, focus
 * changes, toggles and the text editor's result. It then checks what the save stores in the
 * server's courses table. The second test opens a course directly and checks that taking it off
 * the shelf locks the full toggle. The row and fields helpers read rows from the adapter and join
 * the shown field texts with bars.
 */
package com.bribeza.daisxg.app.courseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.daisxg.app.mycourse.MyCourse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class CourseInfoActivityTest extends ScreenTest {

	/** Job 17: a running course's row opens its details; each field is edited and the save reaches the server. */
	@Test
	public void editsCourseOpenedFromItsRow() {
		signIn();
		// The "tid" extra picks the teacher's courses; its value 1 is saved back later as the yxj
		// column.
		MyCourse host = launch(MyCourse.class, new Intent().putExtra("tid", "1"));
		ListView rows = ((PullToRefreshListView) host.findViewById(R.id.listview)).getRefreshableView();
		// The row helper builds views from the adapter, so the course is found even when it is not
		// laid out.
		waitFor("the courses", () -> row(rows, "初二数学提高班") != null);
		row(rows, "初二数学提高班").performClick();
		CourseInfoActivity c = follow(host, CourseInfoActivity.class);
		EditText name = c.findViewById(R.id.activity_revise_name);
		waitFor("the course", () -> name.getText().toString().equals("初二数学提高班"));
		// Fields come in the order type, grade, degree, price, number, each as shown with its unit
		// text.
		assertEquals("班级课程|初二|共20次课程|2400元/期|15人", fields(c));

		name.setText("初二数学培优班");
		c.findViewById(R.id.activity_revise_type).performClick();
		// The third class-type option shows 体验课 and is saved as ctype 3.
		popup().getContentView().findViewById(R.id.pop_choosect_classtype3).performClick();
		c.findViewById(R.id.activity_revise_grade).performClick();
		waitFor("the grades", () -> popup().getContentView().findViewById(R.id.listview) != null);
		pick("初三");
		EditText price = c.findViewById(R.id.activity_revise_price);
		price.requestFocus();
		price.setText("2600");
		// Moving focus onto the number field clears it; leaving it empty when focus moves on keeps
		// the old 15人.
		c.findViewById(R.id.activity_revise_thenumber).requestFocus(); // cleared, left empty: the number stays
		name.requestFocus();
		((ToggleButton) c.findViewById(R.id.btnyiman)).performClick();
		c.findViewById(R.id.activity_revise_abstract).performClick();
		Intent edit = shadowOf(c).getNextStartedActivityForResult().intent;
		assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
		// The editor receives the current abstract as its starting content.
		assertEquals("几何与代数综合提高", edit.getStringExtra("content"));
		shadowOf(c).receiveResult(edit, Activity.RESULT_OK,
				new Intent().putExtra("content", "新的简介").putExtra("img", "a.png"));
		// After these steps only type, grade and price differ from the loaded values.
		assertEquals("体验课|初三|共20次课程|2600元/期|15人", fields(c));
		assertEquals("新的简介", text(c, R.id.activity_revise_abstract));

		// The number is typed last and stays focused, so the save itself must take the typed value
		// and add the unit.
		EditText number = c.findViewById(R.id.activity_revise_thenumber); // typed last: still focused at the save
		number.requestFocus();
		number.setText("18");
		c.findViewById(R.id.title_txt_right).performClick();
		// The field reads 18人 right after the tap, while the server stores the bare 18.
		assertEquals("18人", number.getText().toString());
		waitFor("the save", () -> toast("修改成功"));
		// Row 0 of the courses table is the course edited here.
		Map<String, String> saved = server.table("courses").get(0);
		// Columns are joined as kname, ctype, njid, money, number, yman, yxj, bewrite, image; njid
		// 3 comes from choosing 初三 and image from the editor's "img".
		assertEquals("初二数学培优班|3|3|2600|18|2|1|新的简介|a.png", saved.get("kname") + "|" + saved.get("ctype") + "|"
				+ saved.get("njid") + "|" + saved.get("money") + "|" + saved.get("number") + "|" + saved.get("yman")
				+ "|" + saved.get("yxj") + "|" + saved.get("bewrite") + "|" + saved.get("image"));
	}

	/** Off the shelf: the full toggle can no longer be changed; both flags are saved. */
	@Test
	public void offShelfLocksFullToggle() {
		signIn();
		// Opening with both extras skips the list; kid 2 is the second course, which loads with
		// its full toggle checked.
		CourseInfoActivity c = launch(CourseInfoActivity.class, new Intent().putExtra("tid", "1").putExtra("kid", "2"));
		ToggleButton full = c.findViewById(R.id.btnyiman);
		waitFor("the course", () -> full.isChecked());
		((ToggleButton) c.findViewById(R.id.btnshangjia)).performClick();
		// Once the course is off the shelf the full toggle stops taking clicks.
		assertFalse(full.isClickable());
		c.findViewById(R.id.title_txt_right).performClick();
		waitFor("the save", () -> toast("修改成功"));
		Map<String, String> saved = server.table("courses").get(1);
		// Row 1 is the kid 2 course; yman and yxj are both saved as 2.
		assertEquals("2|2", saved.get("yman") + "|" + saved.get("yxj"));
	}

	private static View row(ListView list, String text) {
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			// Each view is built fresh from the adapter with no recycled view, and its joined
			// texts are searched for the course name.
			View v = a.getView(i, null, list);
			if (texts(v).contains(text)) {
				return v;
			}
		}
		return null;
	}

	private static String fields(Activity c) {
		String s = "";
		for (int id : new int[] {R.id.activity_revise_type, R.id.activity_revise_grade, R.id.activity_revise_degree,
				R.id.activity_revise_price, R.id.activity_revise_thenumber}) {
			// The bar goes only between values, so five fields give four bars.
			s += (s.isEmpty() ? "" : "|") + text(c, id);
		}
		return s;
	}
}
