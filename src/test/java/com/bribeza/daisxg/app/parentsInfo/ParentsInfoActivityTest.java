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

	private TextView field(int id) {
		return (TextView) details.findViewById(id);
	}

	@Test
	public void parentsTabLoadsEditsAndSaves() {
		signIn();
		details = launch(StudentDetailsActivity.class, new Intent().putExtra("tid", 101));
		details.findViewById(R.id.studentsms_frame_parentinfo).performClick();
		waitFor("the parents", () -> field(R.id.studentsms_parent_fathername_et) != null
				&& field(R.id.studentsms_parent_fathername_et).length() > 0);
		assertEquals("张大山", field(R.id.studentsms_parent_fathername_et).getText().toString());
		assertEquals("项目经理", field(R.id.studentsms_parent_position_et).getText().toString());
		assertEquals("刘芳", field(R.id.studentsms_parent_mothername_et).getText().toString());
		assertEquals("13700000201", field(R.id.studentsms_parent_mothertel_et).getText().toString());
		assertEquals("每年2万", field(R.id.studentsms_parent_bugdet_et).getText().toString());
		assertEquals("北京市海淀区知春路1号", field(R.id.studentsms_parent_address_et).getText().toString());

		field(R.id.studentsms_parent_occupation_et).setText("教授");
		field(R.id.studentsms_parent_motherhobby_et).setText("跑步");
		ShadowToast.reset();
		details.findViewById(R.id.title_txt_right).performClick();
		waitFor("the save", () -> "成功".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> p = server.table("parents").get(0);
		assertEquals("101", p.get("uid"));
		assertEquals("教授", p.get("zy"));
		assertEquals("跑步", p.get("ahs"));
		assertEquals("钓鱼", p.get("ah"));
		assertEquals("刘芳", p.get("names"));
		assertEquals("20万", p.get("nsr"));
	}
}
