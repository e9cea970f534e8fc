/*
 * Tests the login form. A good login opens the main screen, fills UserPreferences, saves the
 * account and password, and signs chat in as the manager. The unread count it hands to the main
 * screen must match chat's unread count. A wrong password only shows a toast, starts nothing and
 * saves nothing. Before logging in, the good-login test uses chat as a student to leave an unread
 * message for the manager.
 */
package com.bribeza.daisxg.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.utils.SPUtils;
import com.bribeza.utils.UserPreferences;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends ScreenTest {

	/**
	 * The application context is the one SPUtils reads and writes the saved account through.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void loginOpensMainScreenSignedInEverywhere() {
		// a student's chat message waits unread for the manager
		chatLogin("dshi3");
		EMMessage hello = EMMessage.createSendMessage(EMMessage.Type.TXT);
		hello.addBody(new TextMessageBody("老师好"));
		// The message is addressed to dshis1, the manager's chat user the later checks read the
		// conversation as.
		hello.setReceipt("dshis1");
		EMChatManager.getInstance().sendMessage(hello, new EMCallBack() {
			public void onSuccess() {
			}

			public void onError(int code, String message) {
			}

			public void onProgress(int progress, String status) {
			}
		});
		// Both values are cleared, so the checks below prove the login itself set them.
		UserPreferences.xmid = null;
		UserPreferences.xcity = null;

		final LoginActivity login = logIn("admin", "123456");
		// Peeking waits without consuming the intent, so the following getNextStartedActivity
		// still returns it.
		waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
		Intent home = shadowOf(login).getNextStartedActivity();
		assertEquals(FragmentActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("1", UserPreferences.xmid);
		assertEquals("北京", UserPreferences.xcity);
		assertEquals("大思学管", UserPreferences.nname);
		assertEquals("admin", SPUtils.get(app, "account", "-1"));
		assertEquals("123456", SPUtils.get(app, "pwd", "-1"));
		// chat is signed in as the manager, and the count it hands on is the manager's unread count
		assertTrue(EMChatManager.getInstance().getConversation("dshi3").getUnreadMsgCount() > 0);
		// The "unreadmsgcount" extra must equal chat's total unread count at the time of the
		// check.
		assertEquals(EMChatManager.getInstance().getUnreadMsgsCount(), home.getIntExtra("unreadmsgcount", -1));
	}

	@Test
	public void wrongPasswordIsToldAndNotSaved() {
		final LoginActivity login = logIn("admin", "654321");
		waitFor("the toast", () -> toast("账号或者密码错误"));
		assertNull(shadowOf(login).getNextStartedActivity());
		// The saved account keeps the default "-1", so a failed login stores nothing.
		assertEquals("-1", SPUtils.get(app, "account", "-1"));
	}

	/**
	 * Fills both fields and taps the login button; the result arrives later, so callers wait on
	 * it.
	 */
	private static LoginActivity logIn(String name, String pwd) {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		login.edt_username.setText(name);
		login.edt_pwd.setText(pwd);
		login.findViewById(com.bribeza.daisxg.R.id.login_ok).performClick();
		return login;
	}
}
