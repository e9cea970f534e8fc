package com.bribeza.daisxg.app.bootsrap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.login.LoginActivity;

import org.junit.Test;

public class BootstrapActivityTest extends ScreenTest {

	@Test
	public void withoutSavedAccountSplashOpensLogin() {
		final BootstrapActivity splash = launch(BootstrapActivity.class, new Intent());
		final Intent[] next = new Intent[1];
		waitFor("the login screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		LoginActivity login = launch(LoginActivity.class, next[0]);
		assertNull(login.getIntent().getBundleExtra("key"));
		assertNotNull(login.findViewById(com.bribeza.daisxg.R.id.login_name));
	}
}
