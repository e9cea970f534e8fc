/*
 * Runs the app from BootstrapActivity under Robolectric, follows each activity it starts for up to
 * NEXT_MS, and prints every shown text and new toast.
 */
package com.bribeza.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bribeza.daisxg.app.bootsrap.BootstrapActivity;
import com.bribeza.stub.server.SchoolServer;
import com.bribeza.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start host: runs it from its launcher (BootstrapActivity) under Robolectric against the
 * server stand-in, follows the activities it starts and prints what each screen shows.
 * With -Daccount=.. -Dpwd=.. it first saves them as the app does (SPUtils "account" / "pwd"), so the
 * splash goes on through LoginActivity's auto-login to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

	/** How long a screen may take to start the next one (the splash alone waits 5 s). */
	private static final long NEXT_MS = 15000;
	/** How long the last screen is given to load its data. */
	private static final long SETTLE_MS = 3000;

	private String lastToast;

	@Test
	public void run() throws Exception {
		System.out.println("server: " + SchoolServer.start().url());
		String account = System.getProperty("account"), pwd = System.getProperty("pwd");
		if (account != null && pwd != null) {
			SPUtils.put(RuntimeEnvironment.getApplication(), "account", account);
			SPUtils.put(RuntimeEnvironment.getApplication(), "pwd", pwd);
		}
		Activity activity = Robolectric.buildActivity(BootstrapActivity.class).create().start().resume().visible()
				.get();
		while (activity != null) {
			Intent next = null;
			long end = System.currentTimeMillis() + NEXT_MS;
			while (next == null && System.currentTimeMillis() < end) {
				idle(50);
				next = shadowOf(activity).getNextStartedActivity();
			}
			if (next == null) {
				idle(SETTLE_MS);
			}
			show(activity);
			activity = next == null ? null : start(next);
		}
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).create().start().resume().visible().get();
	}

	/** Runs the main looper for about ms of real time, its clock going along. */
	private static void idle(long ms) throws InterruptedException {
		for (long waited = 0; waited < ms; waited += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	private void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && !toast.equals(lastToast)) {
			System.out.println("  (toast) " + toast);
		}
		lastToast = toast;
	}

	/** The text of every shown TextView, EditTexts in [brackets]. */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString().replace('\n', ' ');
			System.out.println("  " + (view instanceof EditText ? "[" + text + "]" : text));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
