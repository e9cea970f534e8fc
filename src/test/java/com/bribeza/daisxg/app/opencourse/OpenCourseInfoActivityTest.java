/*
 * Fills in the new-course form for a teacher, once from the teacher's page and once from the
 * course type screen. The form is refused while incomplete, accepted once filled, and refused
 * again for a course the teacher already runs. fill sets every field in the order a user would,
 * using popups for the type and grade, the text editor for the abstract, and the type helper for
 * the numeric fields. Checks read both the fields shown and the row the server stores.
 */
package com.bribeza.daisxg.app.opencourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.daisxg.app.teacher_details.TeacherivdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class OpenCourseInfoActivityTest extends ScreenTest {

	/** Job 18: from the teacher's page, an incomplete form is refused, a filled one opens the course. */
	@Test
	public void opensCourseFromTeacherPage() {
		signIn();
		TeacherivdActivity t = launch(TeacherivdActivity.class, new Intent().putExtra("tid", "2"));
		waitFor("the teacher", () -> screen(t).contains("李华"));
		t.findViewById(R.id.activity_teacherivd_Relativel_three1).performClick();
		OpenCourseInfoActivity o = follow(t, OpenCourseInfoActivity.class);
		// The header shows the teacher's name, campus and address as soon as the screen opens,
		// before any input.
		assertTrue(screen(o), screen(o).contains("李华\n校区\n大思学馆\n地址\n北京市海淀区学院路18号"));
		o.findViewById(R.id.title_txt_right).performClick();
		// A save with empty fields only shows this toast and sends nothing.
		assertEquals("请完善数据", ShadowToast.getTextOfLatestToast());

		fill(o, "高二英语写作");
		// The table size before the save locates the new row, which is expected to be appended at
		// index before.
		int before = server.table("courses").size();
		o.findViewById(R.id.title_txt_right).performClick();
		// The shown values are joined with "|" so one assert covers all five fields after the save
		// reads them.
		assertEquals("班级课程|高二|12课时|1800元/期|8人", text(o, R.id.activity_theopen_type) + "|"
				+ text(o, R.id.activity_theopen_grade) + "|" + text(o, R.id.activity_theopen_degree) + "|"
				+ text(o, R.id.activity_theopen_price) + "|" + text(o, R.id.activity_theopen_thenumber));
		waitFor("the course opened", () -> toast("开课成功"));
		// A successful open closes the form.
		assertTrue(o.isFinishing());
		List<Map<String, String>> courses = server.table("courses");
		assertEquals(before + 1, courses.size());
		Map<String, String> c = courses.get(before);
		// The stored columns are joined in a fixed order; the shown values come back as plain
		// numbers without their units.
		assertEquals("2|高二英语写作|5|12|1800|8|2|阅读理解专项|r.png|2024-10-01|1|1", c.get("tid") + "|" + c.get("kname") + "|"
				+ c.get("njid") + "|" + c.get("num") + "|" + c.get("money") + "|" + c.get("number") + "|" + c.get("ctype")
				+ "|" + c.get("bewrite") + "|" + c.get("image") + "|" + c.get("start") + "|" + c.get("yman") + "|"
				+ c.get("yxj"));
	}

	/** Reached through the course type screen: a course the teacher runs already is refused as a repeat. */
	@Test
	public void sameCourseAgainIsRepeat() {
		signIn();
		OpenCourseActivity types = launch(OpenCourseActivity.class, new Intent().putExtra("tid", "2"));
		types.findViewById(R.id.activity_course_newclass).performClick();
		OpenCourseInfoActivity o = follow(types, OpenCourseInfoActivity.class);
		server.fail("xmnj"); // the grades fail to come once: the next tap asks again
		o.findViewById(R.id.activity_theopen_grade).performClick();
		settle();
		server.reset();
		fill(o, "高二英语阅读");
		o.findViewById(R.id.title_txt_right).performClick();
		// The server refuses the repeat with this toast; the form stays open and the table keeps
		// its size.
		waitFor("the answer", () -> toast("亲~请勿重复开课哟"));
		assertFalse(o.isFinishing());
		assertEquals(8, server.table("courses").size());
	}

	/**
	 * The steps run in screen order; the price is set last on purpose (see its comment).
	 */
	private static void fill(OpenCourseInfoActivity o, String name) {
		((EditText) o.findViewById(R.id.activity_theopen_name)).setText(name);
		o.findViewById(R.id.activity_theopen_type).performClick();
		popup().getContentView().findViewById(R.id.pop_choosect_classtype2).performClick();
		o.findViewById(R.id.activity_theopen_grade).performClick();
		// The grades come from the server, so the popup's list is awaited before a row is picked.
		waitFor("the grades", () -> popup().getContentView().findViewById(R.id.listview) != null && popup().isShowing());
		pick("高二");
		type(o, R.id.activity_theopen_degree, "12");
		type(o, R.id.activity_theopen_thenumber, "8");
		((EditText) o.findViewById(R.id.activity_theopen_starttime)).setText("2024-10-01");
		o.findViewById(R.id.activity_theopen_abstract).performClick();
		// The abstract is edited in EditTextActivity, started for a result; its content and img
		// extras are fed back as that result.
		Intent edit = shadowOf(o).getNextStartedActivityForResult().intent;
		assertEquals(EditTextActivity.class.getName(), edit.getComponent().getClassName());
		shadowOf(o).receiveResult(edit, Activity.RESULT_OK,
				new Intent().putExtra("content", "阅读理解专项").putExtra("img", "r.png"));
		EditText price = o.findViewById(R.id.activity_theopen_price); // typed last: still focused at the save
		price.requestFocus();
		price.setText("1800");
	}

	/** Types into a field as a user does: focus it, type, then move on. */
	private static void type(Activity a, int id, String s) {
		EditText e = a.findViewById(id);
		e.requestFocus();
		e.setText(s);
		// Moving focus to the name field ends the edit of the typed field before the next field is
		// typed.
		a.findViewById(R.id.activity_theopen_name).requestFocus();
	}
}
