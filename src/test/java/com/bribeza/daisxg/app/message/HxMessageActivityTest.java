/*
 * Tests the message tab of the main screen against real chat conversations. Students send messages
 * through a chat screen, then the manager signs in again and the main screen is built as the login
 * opens it. The tests check a conversation row's badge, time and text, that opening it clears the
 * unread count, and that a long press removes a conversation. A failed pull-down must still end,
 * with the rows kept. One test changes the default time zone, and it is put back after each test.
 */
package com.bribeza.daisxg.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.hxchat.ChatActivity;
import com.easemob.chat.EMChatManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HxMessageActivityTest extends ScreenTest {

	/**
	 * The default zone is saved when the test class is created, so restoreZone can put it back.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private ActivityController<FragmentActivity> main;
	private PullToRefreshListView list;

	/** Student chat user from sends text to the manager through a chat screen. */
	private void studentSends(String from, String text) {
		// Chat is switched to the student, so callers must sign the manager in again afterwards.
		chatLogin(from);
		ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("userId", "dshis1"));
		((EditText) chat.findViewById(R.id.chat_edt_content)).setText(text);
		chat.findViewById(R.id.chat_btn_send).performClick();
	}

	/** Signs the manager in with no conversations left from earlier tests. */
	private void freshManager() {
		signIn();
		// Every conversation is cleared, so unread counts and rows come only from this test's
		// messages.
		for (String user : EMChatManager.getInstance().getAllConversations().keySet()) {
			EMChatManager.getInstance().clearConversation(user);
		}
	}

	/** The main screen as the login opens it; the message tab is shown first. */
	private void openMain() {
		// The unread count is passed the way the login passes it, and the message tab opens first.
		main = Robolectric.buildActivity(FragmentActivity.class, new Intent().putExtra("unreadmsgcount",
				EMChatManager.getInstance().getUnreadMsgsCount())).setup();
		list = (PullToRefreshListView) main.get().findViewById(R.id.activity_message_listview);
	}

	private View row(String name) {
		ListView lv = list.getRefreshableView();
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Matching the name followed by a newline avoids matching a longer name that begins
			// with it.
			if (texts(lv.getChildAt(i)).contains(name + "\n")) {
				return lv.getChildAt(i);
			}
		}
		return null;
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void listsConversationAndOpeningItClearsUnread() {
		// a zone where it is now past noon, so a 12-hour clock would show another hour
		int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
		// The chosen offset always makes local time 15 o'clock, where 24-hour and 12-hour clocks
		// differ; for UTC hour 3, (15-3+36)%24-12 = -12, and 3-12 wraps to 15; for hour 20,
		// (15-20+36)%24-12 = -5, giving 15.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - hour + 36) % 24 - 12)));
		freshManager();
		studentSends("dshi112", "老师好");
		signIn();
		openMain();
		assertTrue(screen(main.get()).contains("消息\n联系人"));
		waitFor("the conversation", () -> row("褚楚") != null);
		// The expected time is formatted with a 24-hour clock in the changed zone, from the last
		// message's own time.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(
				EMChatManager.getInstance().getConversation("dshi112").getLastMessage().getMsgTime()));
		// The row reads badge 1, name, time, last message.
		assertEquals("1\n褚楚\n" + time + "\n老师好\n", texts(row("褚楚")));
		// The message tab's parent shows the tab label followed by the total unread count 1.
		assertTrue(texts((View) main.get().findViewById(R.id.main_tab_message).getParent()).contains("消息\n1"));

		row("褚楚").performClick();
		ChatActivity chat = follow(main.get(), ChatActivity.class);
		assertEquals("dshi112", chat.getIntent().getStringExtra("userId"));
		assertTrue(screen(chat).contains("褚楚\n"));
		assertTrue(screen(chat).contains("老师好"));
		// Opening the chat records it on the server, with uid 112 from the student's chat user.
		waitFor("chatadd", () -> server.table("chats").get(0).get("uid").equals("112"));

		// Pause and resume stand in for coming back from the chat, so the list reloads with the
		// conversation now read.
		main.pause().resume();
		// Without a badge the row's text begins with the name.
		waitFor("the badge cleared", () -> texts(row("褚楚")).startsWith("褚楚\n"));
		assertEquals(0, main.get().getUnreadCount());
	}

	@Test
	public void longPressRemovesConversationAndPullDownReloads() {
		freshManager();
		studentSends("dshi111", "请假");
		studentSends("dshi110", "作业");
		signIn();
		openMain();
		waitFor("two conversations", () -> row("陈晨") != null && row("冯琳") != null);

		row("陈晨").performLongClick();
		waitFor("the row gone", () -> row("陈晨") == null && row("冯琳") != null);
		// The long press empties the conversation's messages, not just the row.
		assertTrue(EMChatManager.getInstance().getConversation("dshi111").getAllMessages().isEmpty());

		// A new message brings the conversation back, and a pull-down must show it with its newest
		// text.
		studentSends("dshi111", "再请假");
		signIn();
		drag(list, 400);
		waitFor("the refresh", () -> row("陈晨") != null && !list.isRefreshing());
		assertTrue(texts(row("陈晨")).contains("再请假"));

		// with the network failing a pull-down still ends and the rows stay, so a finger held on
		// a row lifts on it: the long press clears the conversation and opens nothing
		server.fail("hxinlist");
		drag(list, 400);
		assertTrue(list.isRefreshing());
		waitFor("the failed refresh", () -> !list.isRefreshing());
		longPress(row("陈晨"));
		// Settling lets the press finish before checking that the conversation was cleared and no
		// screen was started.
		settle();
		assertTrue(EMChatManager.getInstance().getConversation("dshi111").getAllMessages().isEmpty());
		assertNull(shadowOf(main.get()).getNextStartedActivity());
	}
}
