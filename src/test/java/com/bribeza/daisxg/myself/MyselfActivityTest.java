/*
 * Checks logout from the teacher's settings screen: the main screen opens MyselfActivity for a
 * result, logout erases the saved account and password and finishes with result code 123, and the
 * main screen, given that result, starts LoginActivity and finishes. The settings intent is kept
 * so the same request can be answered.
 */
package com.bribeza.daisxg.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.login.LoginActivity;
import com.bribeza.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyselfActivityTest extends ScreenTest {

	@Test
	public void logoutForgetsAccountAndTeacherTabReturnsToLogin() {
		Context app = RuntimeEnvironment.getApplication();
		// Saved first so the test can see logout remove them.
		SPUtils.put(app, "account", "admin");
		SPUtils.put(app, "pwd", "123456");
		signIn();
		FragmentActivity main = launch(FragmentActivity.class, new Intent().putExtra("unreadmsgcount", 0));
		main.findViewById(R.id.main_tab_teacher).performClick();
		// Lets the tab switch finish so its title button is in place before it is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.title_img_right).performClick();
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MyselfActivity.class.getName(), settings.getComponent().getClassName());

		MyselfActivity myself = launch(MyselfActivity.class, settings);
		myself.findViewById(R.id.myself_logout).performClick();
		assertTrue(myself.isFinishing());
		assertEquals(123, shadowOf(myself).getResultCode());
		// "-1" is the default passed in, so either the key is gone or it now holds "-1".
		assertEquals("-1", SPUtils.get(app, "account", "-1"));
		assertEquals("-1", SPUtils.get(app, "pwd", "-1"));

		// Answers the main screen's original request with logout's code 123.
		shadowOf(main).receiveResult(settings, 123, null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
