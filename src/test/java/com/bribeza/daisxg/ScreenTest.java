package com.bribeza.daisxg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeza.stub.server.SchoolServer;
import com.bribeza.utils.UserPreferences;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the screen tests: the server stand-in with fresh seed data, the seeded manager signed in,
 * and waits that run the main looper while the app talks to the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	protected SchoolServer server;

	@Before
	public void startServer() {
		server = SchoolServer.start();
		server.reset();
	}

	/** Fills UserPreferences as a login of the seeded manager does, and signs in to chat. */
	protected void signIn() {
		Map<String, String> m = server.table("managers").get(0);
		UserPreferences.xmid = m.get("xmid");
		UserPreferences.xlid = m.get("xlid");
		UserPreferences.xschool = m.get("xschool");
		UserPreferences.rid = m.get("dqid");
		UserPreferences.xaddr = m.get("xaddr");
		UserPreferences.ximg = m.get("ximg");
		UserPreferences.nname = m.get("nname");
		UserPreferences.xcity = m.get("dqname");
		chatLogin("dshis" + m.get("xmid"));
	}

	protected static void chatLogin(String user) {
		EMChatManager.getInstance().login(user, "", new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/** Starts an activity as the app does: created, started, resumed and shown. */
	protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that from started last, checking its class. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A follow(Activity from, Class<A> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		if (!type.getName().equals(next.getComponent().getClassName())) {
			fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
		}
		return launch(type, next);
	}

	/** Runs the main looper until the condition holds (the HTTP answers come back on it). */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting for " + what);
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the requests in flight come back, then runs what they posted. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts of the shown views under root, joined by new lines. */
	protected static String texts(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	protected static String screen(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}
}
