/*
 * Base class for Robolectric screen tests against SchoolServer. Before each test it starts the
 * server and resets its data. signIn copies the first seeded manager into UserPreferences and
 * starts a chat login. The helpers launch activities, run the main looper until server answers
 * arrive, read the shown texts, and drive popups, lists and touches. Tests call signIn before
 * launching screens that read UserPreferences, and they use waitFor or settle after any action
 * that sends a request, because answers are delivered on the main looper.
 */
package com.bribeza.daisxg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.stub.server.SchoolServer;
import com.bribeza.utils.UserPreferences;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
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
		// The first row of the "managers" table; its columns go into the static UserPreferences
		// fields, with dqid as rid and dqname as xcity.
		Map<String, String> m = server.table("managers").get(0);
		UserPreferences.xmid = m.get("xmid");
		UserPreferences.xlid = m.get("xlid");
		UserPreferences.xschool = m.get("xschool");
		UserPreferences.rid = m.get("dqid");
		UserPreferences.xaddr = m.get("xaddr");
		UserPreferences.ximg = m.get("ximg");
		UserPreferences.nname = m.get("nname");
		UserPreferences.xcity = m.get("dqname");
		// The chat account is "dshis" followed by the manager's xmid.
		chatLogin("dshis" + m.get("xmid"));
	}

	protected static void chatLogin(String user) {
		// Logs in with an empty password and ignores the outcome; tests do not wait for it.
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
		// setup creates, starts, post-creates and resumes the activity, then makes its window
		// visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that from started last, checking its class. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A follow(Activity from, Class<A> type) {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// followed only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		if (!type.getName().equals(next.getComponent().getClassName())) {
			fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
		}
		return launch(type, next);
	}

	/** Runs the main looper until the condition holds (the HTTP answers come back on it). */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		// Polls every 20 ms for up to 15 seconds, running the queued main-looper tasks before each
		// check.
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
		// Always takes about 500 ms and has no condition to end it early, so it suits checks that
		// something did not happen.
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
		// Skips invisible and gone views along with all their children, so hidden text never
		// counts.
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

	/** The text of the TextView with this id under parent. */
	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The text of the TextView with this id in the activity. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Whether the toast shown last says text. */
	protected static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** The popup window shown last. */
	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Taps the row showing text in the list (R.id.listview) of the popup shown last. */
	protected static void pick(String text) {
		ListView list = popup().getContentView().findViewById(R.id.listview);
		for (int i = 0; i < list.getCount(); i++) {
			// Builds each row fresh from the adapter instead of reading on-screen children, so
			// rows outside the visible area are found too; every row must be a TextView.
			View v = list.getAdapter().getView(i, null, list);
			if (((TextView) v).getText().toString().equals(text)) {
				list.performItemClick(v, i, i);
				return;
			}
		}
		fail("no " + text);
	}

	/** The shown row of list whose texts contain text. */
	protected static View row(ViewGroup list, String text) {
		// Only looks at attached children, which are the rows currently laid out.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** The list's item rows, without its header and footer rows. */
	protected static int rows(ListView lv) {
		// Example: 10 items with one header and one footer give getCount 12 and 10 rows.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** A finger held on the view past the long-press time, then lifted. */
	protected static void longPress(View view) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Advances the looper clock past the long-press timeout, so the view's pending long-press
		// callback runs before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger drag of dy pixels down (or up when negative) over a pull-to-refresh list, then let go. */
	protected static void drag(View v, int dy) {
		long t = SystemClock.uptimeMillis();
		// A downward drag starts 10 px from the top and an upward one 10 px from the bottom, which
		// leaves room for the movement.
		float y = dy > 0 ? 10 : v.getHeight() - 10;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		// Moves in ten equal steps: with dy 300, y goes 40, 70 and so on up to 310, and the
		// release is at 310. Every event carries the same time t.
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + dy, 0));
	}

	/** Pulls the list down (refresh) or up (next page), as the pull-to-refresh view reports it. */
	protected static void pull(Activity host, int listId, boolean up) throws Exception {
		// Reads the private mOnRefreshListener2 field and calls it directly, so loading starts
		// without any touch handling. The view must have an OnRefreshListener2 set, or the call
		// fails.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		PullToRefreshBase<?> view = (PullToRefreshBase<?>) host.findViewById(listId);
		PullToRefreshBase.OnRefreshListener2 l = (PullToRefreshBase.OnRefreshListener2) f.get(view);
		if (up) {
			l.onPullUpToRefresh(view);
		} else {
			l.onPullDownToRefresh(view);
		}
	}
}
