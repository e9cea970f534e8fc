/*
 * Tests the reviews tab of MyCourse against the test server: answering a review through its reply
 * popup, pulling up for more pages, and recreation. reviews() opens the screen and waits until the
 * known rows show, tap() clicks a row and returns the popup it opened, send() fills and confirms
 * that popup, and answer() reads the stored reply back from the server's "reviews" table. The
 * server keeps the answer across screens, so a list loaded before answering goes on showing the
 * review as unanswered.
 */
package com.bribeza.daisxg.app.waitReply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.mycourse.MyCourse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WaitReplyActivityTest extends ScreenTest {

	/**
	 * The first review and its reply label as the row renders them; FIRST followed by an answer is
	 * what the row shows once answered.
	 */
	private static final String FIRST = "王老师讲得很清楚，孩子进步很大\n回复\n";

	/** The teacher's courses screen as his details screen opens it, on the reviews tab, once they show. */
	private static ListView reviews() {
		final MyCourse screen = launch(MyCourse.class, new Intent().putExtra("tid", "1"));
		screen.findViewById(R.id.activity_imcurse_RB_reply).performClick();
		waitFor("the reviews", () -> screen(screen).contains("待回复\n已结束\n中考数学冲刺班\n2000元/小时\n16课时\n张小明\n"
				+ FIRST + "中考数学冲刺班\n2000元/小时\n16课时\n钱多多\n作业有点多\n回复\n会适当调整作业量，谢谢反馈"));
		return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
	}

	/** Taps the list row showing text; gives the latest popup. */
	private static PopupWindow tap(ListView lv, String text) {
		// Only the rows currently laid out are searched, so the text must be on screen, and every
		// row that contains it is clicked.
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (texts(lv.getChildAt(i)).contains(text)) {
				lv.getChildAt(i).performClick();
			}
		}
		// Gives the latest popup whether or not this tap opened a new one, which is how the test
		// tells that a tap opened nothing.
		return popup();
	}

	private static void send(PopupWindow pop, String text) {
		((EditText) pop.getContentView().findViewById(R.id.edt_reply)).setText(text);
		pop.getContentView().findViewById(R.id.btn_reply_ok).performClick();
	}

	private String answer() {
		// The stored reply of the first review row, which the test expects to be the one FIRST
		// shows.
		return server.table("reviews").get(0).get("uhcontent");
	}

	@Test
	public void answersAReviewOnce() {
		signIn();
		final ListView lv = reviews();
		// Loaded before anything is answered, so this list keeps showing the first review as
		// unanswered.
		final ListView other = reviews(); // the same list on a second screen

		PopupWindow pop = tap(lv, FIRST);
		// With empty text the popup must stay open and the server must get nothing.
		send(pop, ""); // nothing to send
		settle();
		assertTrue(pop.isShowing());
		assertEquals("", answer());
		send(pop, "谢谢认可");
		waitFor("the answer", () -> toast("回复成功")
				&& texts(lv).contains(FIRST + "谢谢认可"));
		assertFalse(pop.isShowing());
		assertEquals("谢谢认可", answer());
		// its row, reused for the answered review, offers no reply any more
		assertEquals(pop, tap(lv, FIRST));
		lv.scrollListBy(1000); // scrolled on, the answered row is reused for an unanswered review: its button is not gray
		settle();
		// The test expects this opaque colour for a reply button that is not grayed.
		assertEquals(0xff1e88e5, ((TextView) row(lv, "周杰").findViewById(R.id.item_listview_imcourse_reply_btn))
				.getCurrentTextColor());

		// answering it again where it still shows unanswered is refused, and that list stays whole
		send(tap(other, FIRST), "再说一次");
		waitFor("the refusal", () -> toast("已经回复了"));
		assertEquals("谢谢认可", answer());
		other.scrollListBy(1000);
		settle();
		// After the refusal the stale list must still reach its later rows.
		assertTrue(texts(other).contains("周杰\n衔接课很有帮助"));
	}

	/** Pulling up asks the next page; an empty page or a lost network ends the refresh and leaves the list whole. */
	@Test
	public void pullsUpWithoutLosingTheList() {
		signIn();
		final ListView lv = reviews();
		final PullToRefreshListView list = (PullToRefreshListView) lv.getRootView().findViewById(R.id.listview);
		lv.scrollListBy(1000);
		settle();
		// A negative drag pulls the list up past its end, which asks the server for the next page.
		drag(list, -400); // there is no second page
		assertTrue(list.isRefreshing());
		waitFor("the empty page", () -> !list.isRefreshing());
		// From here the page request fails, so the second pull must also stop refreshing.
		server.fail("xmteachdphpage");
		lv.scrollListBy(1000);
		settle();
		drag(list, -400);
		assertTrue(list.isRefreshing());
		waitFor("the failed page", () -> !list.isRefreshing());
		// Neither the empty nor the failed page may have removed rows.
		assertEquals(3, rows(lv));
		send(tap(lv, "衔接课很有帮助"), "谢谢"); // answered, but the list fails to come back
		waitFor("the answer", () -> toast("回复成功"));
		settle();
		// ListView keeps its own item count; if it differs from the adapter's, the adapter's data
		// changed without the list being told.
		assertEquals("the list view hears of the emptied list", lv.getAdapter().getCount(), lv.getCount());
	}

	/** Recreated on this tab, as on a rotation, the screen comes back. */
	@Test
	public void survivesRecreation() {
		signIn();
		// Built with a controller rather than launch() so the same screen can be recreated.
		ActivityController<MyCourse> c = Robolectric.buildActivity(MyCourse.class, new Intent().putExtra("tid", "1")).setup();
		c.get().findViewById(R.id.activity_imcurse_RB_reply).performClick();
		waitFor("the reviews", () -> screen(c.get()).contains(FIRST));
		c.recreate();
		waitFor("the courses", () -> screen(c.get()).contains("初二数学提高班"));
	}
}
