/*
 * Exercises the student details screen: its account tab on open, then the student info tab with
 * its sex popup and save. A second test covers a save the server rejects. The helpers share the
 * details field: field reads a view's text, save taps the title button and waits for a toast, and
 * student looks up the server row by uid.
 */
package com.bribeza.daisxg.app.student_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class StudentDetailsActivityTest extends ScreenTest {

	private StudentDetailsActivity details;

	/** Opens the details of a student as the student list does, then its student info tab. */
	private void openStudentInfo(int uid) {
		signIn();
		details = launch(StudentDetailsActivity.class, new Intent().putExtra("tid", uid));
		details.findViewById(R.id.studentsms_frame_studentsinfo).performClick();
		// A non-empty name marks the tab's data as loaded.
		waitFor("the student info", () -> field(R.id.studentinfo_name_et).length() > 0);
	}

	private String field(int id) {
		TextView v = (TextView) details.findViewById(id);
		// Gives "" instead of failing when the view does not exist yet, so waits can poll before
		// the tab is inflated.
		return v == null ? "" : v.getText().toString();
	}

	private void save(String toast) {
		// Cleared so that a toast from an earlier step cannot pass the wait.
		ShadowToast.reset();
		details.findViewById(R.id.title_txt_right).performClick();
		waitFor(toast, () -> toast(toast));
	}

	private Map<String, String> student(String uid) {
		for (Map<String, String> s : server.table("students")) {
			if (s.get("uid").equals(uid)) {
				return s;
			}
		}
		// A missing uid fails the test with a message rather than a null row.
		throw new AssertionError("no student " + uid);
	}

	@Test
	public void accountTabThenStudentInfoEditedWithSexPopupAndSaved() {
		signIn();
		details = launch(StudentDetailsActivity.class, new Intent().putExtra("tid", 102));
		// The account tab is shown first, so its name field is awaited before any tab is clicked.
		waitFor("the account info", () -> field(R.id.studentuserinfo_name_et).length() > 0);
		assertEquals("学生管理", field(R.id.title_txt_mid));
		assertTrue(screen(details).contains(
				"李小红\n电话\n13900000102\n邮箱\nxh@example.com\n学校\n北京八中\n年级\n初二\n学习意向\n英语提高"));

		details.findViewById(R.id.studentsms_frame_studentsinfo).performClick();
		waitFor("the student info", () -> field(R.id.studentinfo_name_et).equals("李小红"));
		assertEquals("初二", field(R.id.studentinfo_class_et));
		assertEquals("1班", field(R.id.studentinfo_grade_et));
		assertEquals("物理", field(R.id.studentinfo_vulnerablesubject_et));
		// On the info tab the title's right button reads 确定 and serves as the save.
		assertEquals("确定", field(R.id.title_txt_right));

		details.findViewById(R.id.studentinfo_sex_et).performClick();
		PopupWindow pop = popup();
		pop.getContentView().findViewById(R.id.pop_choosesex_man).performClick();
		// Choosing a sex closes the popup and writes the choice into the field.
		assertFalse(pop.isShowing());
		assertEquals("男", field(R.id.studentinfo_sex_et));
		((TextView) details.findViewById(R.id.studentinfo_hobby_et)).setText("钢琴");
		((TextView) details.findViewById(R.id.studentinfo_downloadway_et)).setText("朋友介绍");
		save("修改(添加)成功");
		Map<String, String> s = student("102");
		assertEquals("男", s.get("sex"));
		assertEquals("钢琴", s.get("ah"));
		// nji, bji and bzr were never edited; the save must send them back as they were loaded.
		assertEquals("初二", s.get("nji"));
		assertEquals("1班", s.get("bji"));
		assertEquals("王老师", s.get("bzr"));
		assertEquals("朋友介绍", s.get("app"));
	}

	/** xmstudata answers 1 for a student without a name: the screen says it failed, the server keeps the old one. */
	@Test
	public void savingWithoutNameFails() {
		openStudentInfo(101);
		// An empty download way is shown as 无.
		assertEquals("无", field(R.id.studentinfo_downloadway_et));
		((TextView) details.findViewById(R.id.studentinfo_name_et)).setText("");
		((TextView) details.findViewById(R.id.studentinfo_hobby_et)).setText("足球");
		// The server refuses the empty name, so the screen reports failure and no field of the
		// stored row changes, the hobby included.
		save("修改(添加)失败");
		assertEquals("张小明", student("101").get("name"));
		assertEquals("篮球", student("101").get("ah"));
	}
}
