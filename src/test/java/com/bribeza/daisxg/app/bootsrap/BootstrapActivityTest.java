/*
 * Covers the splash screen's two routes. Without a saved account it opens the login form. With a
 * saved account it goes through the login screen, which signs in by itself on every start. The
 * splash waits on a thread, so the started helper polls until the next started intent appears and
 * returns it.
 */
package com.bribeza.daisxg.app.bootsrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.login.LoginActivity;
import com.bribeza.utils.SPUtils;
import com.bribeza.utils.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BootstrapActivityTest extends ScreenTest {

	@Test
	public void withoutSavedAccountSplashOpensLogin() {
		// a splash left with back during its wait opens nothing
		ActivityController<BootstrapActivity> left = Robolectric.buildActivity(BootstrapActivity.class, new Intent()).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		// A second, untouched splash must still reach the login screen.
		LoginActivity login = launch(LoginActivity.class, started(launch(BootstrapActivity.class, new Intent())));
		// With no saved account the login screen gets no "key" bundle and shows its name field.
		assertNull(login.getIntent().getBundleExtra("key"));
		assertNotNull(login.findViewById(com.bribeza.daisxg.R.id.login_name));
		// Settling lets the first splash's wait run out before asserting that it started nothing.
		settle();
		assertNull(shadowOf(left.get()).getNextStartedActivity());
	}

	/** Issue 7: the first automatic login must keep the saved account for the next start. */
	@Test
	public void savedAccountLogsInByItselfOnEveryStart() {
		Context app = RuntimeEnvironment.getApplication();
		SPUtils.put(app, "account", "admin");
		SPUtils.put(app, "pwd", "123456");
		for (int start = 0; start < 2; start++) {
			// The member id is cleared before each start, so the "1" read afterwards proves that
			// start's own login set it.
			UserPreferences.xmid = null;
			LoginActivity login = launch(LoginActivity.class, started(launch(BootstrapActivity.class, new Intent())));
			assertEquals("admin", login.edt_username.getText().toString());
			assertEquals(FragmentActivity.class.getName(), started(login).getComponent().getClassName());
			assertEquals("1", UserPreferences.xmid);
		}
		// The saved password survives two automatic logins, so a third start could sign in again.
		assertEquals("123456", SPUtils.get(app, "pwd", "-1"));
	}

	/** What the activity starts next, waiting for it (the splash waits 5 s on a thread). */
	private static Intent started(final Activity from) {
		// The one-element array lets the lambda store the intent it polled, because
		// getNextStartedActivity consumes it and a second call would return null.
		final Intent[] next = new Intent[1];
		waitFor("a screen after " + from.getClass().getSimpleName(),
				() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}
}
