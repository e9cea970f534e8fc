/*
 * Sends a text message from the signed-in teacher to the chat user dshi103 and checks, in the
 * in-process chat service, that the other side gets it once and unread, and that opening the chat
 * reads it. The order matters: the receiver's side is signed in and cleared first, then signIn(),
 * after which the chat user is dshis1, as the lookup at the end shows.
 */
package com.bribeza.daisxg.hxchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.utils.UserPreferences;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import org.junit.Test;

public class ChatActivityTest extends ScreenTest {

	@Test
	public void sendsTextThatTheOtherSideSeesUnread() {
		chatLogin("dshi103");
		// Empties dshi103's conversation with dshis1 so the message and unread counts below start
		// from zero.
		EMChatManager.getInstance().clearConversation("dshis1");
		signIn();
		EMChatManager.getInstance().clearConversation("dshi103");
		ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("userId", "dshi103")
				.putExtra("headimg1", "0").putExtra("headimg2", UserPreferences.ximg).putExtra("name", "王小刚"));
		EditText edit = (EditText) chat.findViewById(R.id.chat_edt_content);
		// A blank message is tried first; the single message counted later shows that it was not
		// sent.
		edit.setText("  ");
		chat.findViewById(R.id.chat_btn_send).performClick();
		edit.setText("明天上课");
		chat.findViewById(R.id.chat_btn_send).performClick();
		settle();
		assertEquals("", edit.getText().toString());
		assertTrue(screen(chat), screen(chat).startsWith("返回\n王小刚\n明天上课\n"));

		// Switches the chat service to the receiver to look at its copy.
		chatLogin("dshi103");
		EMConversation got = EMChatManager.getInstance().getConversation("dshis1");
		assertEquals(1, got.getAllMessages().size());
		assertEquals(1, got.getUnreadMsgCount());
		ChatActivity student = launch(ChatActivity.class, new Intent().putExtra("userId", "dshis1"));
		assertTrue(screen(student).contains("\n明天上课\n"));
		// Opening the chat must have zeroed the unread count.
		assertEquals(0, got.getUnreadMsgCount());
	}
}
