/*
 * Opens the parents tab of a student's details screen, checks what the server sends for the
 * parents, edits two fields and saves. The stored row must then hold the new values together with
 * the untouched ones.
 */
package com.bribeza.daisxg.app.parentsInfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.student_details.StudentDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ParentsInfoActivityTest extends ScreenTest {

	private StudentDetailsActivity details;

	/**
	 * Gives null until the parents tab has inflated its views, which is why the wait tests for
	 * null first.
	 */
	private TextView field(int id) {
		return (TextView) details.findViewById(id);
	}

	@Test
	public void parentsTabLoadsEditsAndSaves() {
		signIn();
		details = launch(StudentDetailsActivity.class, new Intent().putExtra("tid", 101));
		details.findViewById(R.id.studentsms_frame_parentinfo).performClick();
		// The tab loads asynchronously, so a non-empty father's name marks the data as arrived.
		waitFor("the parents", () -> field(R.id.studentsms_parent_fathername_et) != null
				&& field(R.id.studentsms_parent_fathername_et).length() > 0);
		assertEquals("张大山", text(details, R.id.studentsms_parent_fathername_et));
		assertEquals("项目经理", text(details, R.id.studentsms_parent_position_et));
		assertEquals("刘芳", text(details, R.id.studentsms_parent_mothername_et));
		assertEquals("13700000201", text(details, R.id.studentsms_parent_mothertel_et));
		assertEquals("每年2万", text(details, R.id.studentsms_parent_bugdet_et));
		assertEquals("北京市海淀区知春路1号", text(details, R.id.studentsms_parent_address_et));

		field(R.id.studentsms_parent_occupation_et).setText("教授");
		field(R.id.studentsms_parent_motherhobby_et).setText("跑步");
		// Clearing earlier toasts keeps a stale 成功 from satisfying the wait.
		ShadowToast.reset();
		details.findViewById(R.id.title_txt_right).performClick();
		waitFor("the save", () -> toast("成功"));
		// The first parents row belongs to student 101; fields never typed into, such as ah and
		// nsr, must survive the save unchanged.
		Map<String, String> p = server.table("parents").get(0);
		assertEquals("101", p.get("uid"));
		assertEquals("教授", p.get("zy"));
		assertEquals("跑步", p.get("ahs"));
		assertEquals("钓鱼", p.get("ah"));
		assertEquals("刘芳", p.get("names"));
		assertEquals("20万", p.get("nsr"));
	}
}
