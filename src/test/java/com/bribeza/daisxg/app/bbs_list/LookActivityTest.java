/*
 * Exercises the forum tab of the main screen: paging, failed loads, likes, replies, picture
 * popups, opening a post and deleting one. The static helpers forumTab, list, posts and row are
 * shared with the other forum tests. They open the tab, reach the list inside the pull-to-refresh
 * view, count posts without header views, and find a laid-out row by its text. Rows are only found
 * while laid out, which is why the class asks for a tall screen.
 */
package com.bribeza.daisxg.app.bbs_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.bbs_details.BBSDetailsActivity;
import com.bribeza.daisxg.view.banner.BannerView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Job 7: the forum tab of the main screen. A tall screen shows a whole page of rows. */
@Config(qualifiers = "h2400dp")
public class LookActivityTest extends ScreenTest {

	/**
	 * Post texts double as row keys for row(); POST1 is the post with id 1, the manager's own and
	 * deletable, and POST2 has id 2.
	 */
	static final String POST1 = "本周六举行家长开放日，欢迎各位家长参加";
	static final String POST2 = "初二数学期中复习要点已整理好";

	/** The main screen after a login, on its forum tab with the first page shown. */
	static FragmentActivity forumTab() {
		// A sign-in must come first, since this opens the main screen as a logged-in user.
		FragmentActivity host = launch(FragmentActivity.class, new Intent());
		host.findViewById(R.id.main_tab_bbs).performClick();
		// Waiting for POST1's row as well as the count makes sure the rows are laid out, not just
		// adapted.
		waitFor("the first page", () -> posts(host) == 10 && row(host, POST1) != null);
		return host;
	}

	static ListView list(Activity host) {
		return ((PullToRefreshListView) host.findViewById(R.id.activity_main_listview)).getRefreshableView();
	}

	static int posts(Activity host) {
		View v = host.findViewById(R.id.activity_main_listview);
		// Returns -1 while the list view is not inflated; otherwise counts the wrapped adapter, so
		// headers such as the banner are not counted as posts.
		return v == null ? -1 : ((HeaderViewListAdapter) list(host).getAdapter()).getWrappedAdapter().getCount();
	}

	/** The shown row of the post with this text. */
	static View row(Activity host, String content) {
		// Only laid-out children are searched, so a post scrolled off screen reads as null even
		// when it is in the adapter.
		ListView lv = list(host);
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Header views such as the banner lack this text view, so a null check skips them
			// instead of failing.
			TextView text = (TextView) lv.getChildAt(i).findViewById(R.id.item_listview_main_content1);
			if (text != null && content.contentEquals(text.getText())) {
				return lv.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void forumListPagesLikesRepliesAndDeletes() throws Exception {
		signIn();
		FragmentActivity host = forumTab();
		BannerView banner = null;
		// The loop keeps the last BannerView found among the children, or null when there is none.
		for (int i = 0; i < list(host).getChildCount(); i++) {
			banner = list(host).getChildAt(i) instanceof BannerView ? (BannerView) list(host).getChildAt(i) : banner;
		}
		ViewGroup strip = (ViewGroup) banner.getChildAt(0);
		assertEquals(View.VISIBLE, strip.getVisibility());
		// The banner's strip must hold three child views, matching the banner images served.
		assertEquals(3, ((ViewGroup) strip.getChildAt(0)).getChildCount());

		// a lost network: a refresh keeps the rows, a next page is asked again later
		server.fail("forumlist");
		pull(host, R.id.activity_main_listview, false);
		waitFor("the failed refresh", () -> toast("加载失败"));
		// The toast count is taken because both failures show the same text; only a count that
		// grows proves the second one appeared.
		int shown = ShadowToast.shownToastCount();
		pull(host, R.id.activity_main_listview, true);
		waitFor("the failed next page", () -> ShadowToast.shownToastCount() > shown && toast("加载失败"));
		// Both failed loads leave the 10 rows already shown in place.
		assertEquals(10, posts(host));
		server.reset();
		pull(host, R.id.activity_main_listview, true);
		// The second page adds 2 rows, giving 12.
		waitFor("the second page", () -> posts(host) == 12);
		pull(host, R.id.activity_main_listview, true);
		// A third page has nothing left, so only the end-of-list toast appears.
		waitFor("the end of the list", () -> toast("已经木有帖子了"));
		pull(host, R.id.activity_main_listview, false);
		// A pull-down reloads from the first page, dropping back to 10 rows.
		waitFor("the first page again", () -> posts(host) == 10);

		// like post 1 (2 likes), then once more: refused
		row(host, POST1).findViewById(R.id.iv_zan).performClick();
		// POST1 starts with 2 likes, so a successful like shows 3.
		waitFor("the like", () -> toast("点赞成功") && "3".equals(text(row(host, POST1), R.id.item_listview_look_tv_zan)));
		// Tapping the like count is a second like on the same post; it is refused and the count
		// stays 3.
		row(host, POST1).findViewById(R.id.item_listview_look_tv_zan).performClick();
		waitFor("the refused like", () -> toast("亲,已经赞过了"));
		assertEquals("3", text(row(host, POST1), R.id.item_listview_look_tv_zan));

		// reply through the popup
		row(host, POST1).findViewById(R.id.item_listview_look_iv_pinglun).performClick();
		View pop = popup().getContentView();
		((EditText) pop.findViewById(R.id.edt_reply)).setText("我会来的");
		pop.findViewById(R.id.btn_reply_ok).performClick();
		// The reply raises POST1's reply count to 3 once the server accepts it.
		waitFor("the reply", () -> toast("评论成功") && "3".equals(text(row(host, POST1), R.id.item_listview_look_tv_pinglun)));
		// The stored reply must carry the typed text with pid 1, cid 2 and uid 1.
		assertTrue(server.table("replies").stream().anyMatch(r -> "我会来的".equals(r.get("content"))
				&& "1".equals(r.get("pid")) && "2".equals(r.get("cid")) && "1".equals(r.get("uid"))));

		// a thumbnail opens the picture in a popup
		row(host, POST2).findViewById(R.id.item_listview_main_Img2).performClick();
		ImageView big = (ImageView) popup().getContentView().findViewById(R.id.loadimageview);
		assertTrue(popup().isShowing());
		waitFor("the picture", () -> big.getDrawable() != null);

		// a row opens its post
		row(host, POST2).performClick();
		Intent details = shadowOf(host).getNextStartedActivity();
		assertEquals(BBSDetailsActivity.class.getName(), details.getComponent().getClassName());
		// The opened post is passed by its id as a string extra.
		assertEquals("2", details.getStringExtra("id"));

		// only the manager's own post can be deleted
		assertEquals(View.GONE, row(host, POST2).findViewById(R.id.item_delete_mypost).getVisibility());
		row(host, POST1).findViewById(R.id.item_delete_mypost).performClick();
		// With 12 posts before, 11 remain after deleting POST1, still more than a page, so the
		// list shows 10 again.
		waitFor("the list without post 1", () -> toast("删除成功") && row(host, POST1) == null && posts(host) == 10);
		assertTrue(server.table("posts").stream().noneMatch(p -> "1".equals(p.get("id"))));
	}
}
