/*
 * Tests the contact list opened from the main screen's title button: paging by pulling up, a
 * failed pull-down that keeps the rows, and opening a chat from a row. Pull-ups and pull-downs are
 * real drags on the pull-to-refresh view. The selection is set first so the list sits at the end
 * or the top the drag needs. Tapping the first contact passes its ids, name and head images to the
 * chat screen and finishes the list.
 */
package com.bribeza.daisxg.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.hxchat.ChatActivity;
import com.bribeza.utils.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class HxChatListTest extends ScreenTest {

	/**
	 * The refresh view is held in a field so the waiting lambdas can check isRefreshing.
	 */
	private PullToRefreshListView list;

	@Test
	public void pagesContactsAndOpensChat() {
		signIn();
		FragmentActivity main = launch(FragmentActivity.class, new Intent());
		main.findViewById(R.id.title_txt_right).performClick();
		HxChatList contacts = follow(main, HxChatList.class);
		list = (PullToRefreshListView) contacts.findViewById(R.id.listview);
		ListView lv = list.getRefreshableView();
		// The first page holds 10 contacts.
		waitFor("the first page", () -> rows(lv) == 10);
		assertTrue(screen(contacts).startsWith("返回\n联系人\n"));

		// Selecting near the end puts the list at its bottom, so an upward drag asks for the next
		// page.
		lv.setSelection(lv.getCount() - 2);
		settle();
		// A negative drag pulls up; the second page adds 2, giving 12.
		drag(list, -400);
		waitFor("the second page", () -> rows(lv) == 12);
		drag(list, -400);
		// The third page is empty, so only the refresh ending can be waited on, and the count
		// stays 12.
		waitFor("the empty third page", () -> !list.isRefreshing());
		assertEquals(12, rows(lv));
		// a pull-down that the network fails ends and keeps the rows
		server.fail("chatlist");
		// The list is scrolled to the top so a downward drag becomes a pull-down refresh.
		lv.setSelection(0);
		settle();
		drag(list, 400);
		// The refresh has already started when the drag ends, before the failed call comes back.
		assertTrue(list.isRefreshing());
		waitFor("the failed refresh", () -> !list.isRefreshing());
		assertEquals(12, rows(lv));
		server.reset();
		drag(list, 400);
		waitFor("the first page again", () -> rows(lv) == 10 && !list.isRefreshing());

		// The first contact sits at adapter position equal to the header count; subtracting the
		// first visible position turns it into a child index.
		lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition()).performClick();
		Intent chat = shadowOf(contacts).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("dshi101", chat.getStringExtra("userId"));
		assertEquals("张小明", chat.getStringExtra("name"));
		// The contact's head image is served by the test server under this path, while headimg2 is
		// the manager's own image.
		assertEquals(server.url() + "/Public/images/s101.png", chat.getStringExtra("headimg1"));
		assertEquals(UserPreferences.ximg, chat.getStringExtra("headimg2"));
		assertTrue(contacts.isFinishing());
	}
}
