/*
 * Robolectric test of the main screen's four tabs. For each tab it checks the title text, the
 * class of the fragment placed in fragment_content and the checked radio button. It also checks
 * that the right-hand title image appears on the teachers tab and is gone again on the messages
 * tab.
 */
package com.bribeza.daisxg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.bribeza.daisxg.app.bbs_list.LookActivity;
import com.bribeza.daisxg.app.message.HxMessageActivity;
import com.bribeza.daisxg.app.student_manger.StudentActivity;
import com.bribeza.daisxg.app.teacher_manger.TeacherActivity;

import org.junit.Test;

public class FragmentActivityTest extends ScreenTest {

	@Test
	public void eachTabSetsItsTitleAndContent() {
		signIn();
		final FragmentActivity main = launch(FragmentActivity.class, new Intent().putExtra("unreadmsgcount", 0));
		// The messages tab is already checked at launch, so it is checked without a click.
		tab(main, R.id.main_tab_message, false, "消息", HxMessageActivity.class);
		tab(main, R.id.main_tab_bbs, true, "论坛", LookActivity.class);
		tab(main, R.id.main_tab_student, true, "学生管理", StudentActivity.class);
		tab(main, R.id.main_tab_teacher, true, "教师管理", TeacherActivity.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.title_img_right).getVisibility());
		// Waits for a seeded teacher's name, which shows that the teachers list has loaded from
		// the server.
		waitFor("the teachers", () -> texts(main.findViewById(R.id.fragment_content)).contains("王明"));
		// back on messages the teachers' settings picture is gone
		tab(main, R.id.main_tab_message, true, "消息", HxMessageActivity.class);
		assertEquals(View.GONE, main.findViewById(R.id.title_img_right).getVisibility());
	}

	private static void tab(FragmentActivity main, int button, boolean click, String title, Class<?> content) {
		if (click) {
			main.findViewById(button).performClick();
		}
		// Gives requests started by the tab switch time to answer before the title and fragment
		// are checked.
		settle();
		assertEquals(title, text(main, R.id.title_txt_mid));
		assertEquals(content, main.getSupportFragmentManager().findFragmentById(R.id.fragment_content).getClass());
		assertTrue(((RadioButton) main.findViewById(button)).isChecked());
	}
}
