/*
 * Drives the new-post screen opened from the forum tab, end to end. It first checks that saving
 * with no content is refused and the screen stays open. It then answers the picture picker and the
 * teacher picker by taking each started-for-result intent and handing a result back to the add
 * screen, so each result must be received before the next picker is started. Last, it sends the
 * post once with the forumpost call failing and once normally, and checks the newest row of the
 * server's posts table.
 */
package com.bribeza.daisxg.app.bbs_list;

import static com.bribeza.daisxg.app.bbs_list.LookActivityTest.forumTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Job 9: "发帖" on the forum tab; text, pictures and a teacher go to the server as a new post. */
public class BBSAddActivityTest extends ScreenTest {

	@Test
	public void newPostWithPicturesAndTeacher() {
		signIn();
		FragmentActivity host = forumTab();
		host.findViewById(R.id.title_txt_right).performClick();
		BBSAddActivity add = follow(host, BBSAddActivity.class);
		// The forum tab hands its own "rid" to the add screen, and the saved post later repeats
		// this 2 in its rid column.
		assertEquals("2", add.getIntent().getStringExtra("rid"));

		// Nothing is typed yet, so the save is refused with a toast and the activity must not
		// finish.
		add.findViewById(R.id.title_txt_right).performClick();
		assertTrue(toast("帖子内容不能为空"));
		assertFalse(add.isFinishing());

		add.findViewById(R.id.activity_newcontent_img_updimg).performClick();
		// The started-for-result record is kept because receiveResult needs the same request
		// intent to route the answer back.
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(ChooseMoreImage.class.getName(), pick.intent.getComponent().getClassName());
		// The picker answers with one comma-separated "img" extra, so two names give two grid
		// cells.
		shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("img", "p2.png,p4.png"));
		assertEquals(2, ((GridView) add.findViewById(R.id.addtiezigridview)).getAdapter().getCount());

		add.findViewById(R.id.activity_newcontent_chooseteacher).performClick();
		ShadowActivity.IntentForResult ask = shadowOf(add).getNextStartedActivityForResult();
		// The teacher screen is launched with the very intent the add screen asked with, so its
		// result can be handed back against that request.
		BBSChooseTeacher teachers = launch(BBSChooseTeacher.class, ask.intent);
		ListView rows = (ListView) teachers.findViewById(R.id.activity_choose_teacher_listview);
		// At least two laid-out rows are needed because row 1 is the one read and tapped.
		waitFor("the teachers", () -> rows.getChildCount() > 1);
		assertEquals("李华", text(rows.getChildAt(1), R.id.item_chooseteacher_name));
		rows.getChildAt(1).performClick();
		assertTrue(teachers.isFinishing());
		// Whatever code and intent the finished picker set are passed through unchanged, so the
		// add screen shows the name the picker returned.
		shadowOf(add).receiveResult(ask.intent, shadowOf(teachers).getResultCode(), shadowOf(teachers).getResultIntent());
		assertEquals("李华", text(add, R.id.activity_newcontent_chooseteacher));

		((EditText) add.findViewById(R.id.activity_newcontent_edt_content)).setText("下周数学小测验");
		// With forumpost failing, the post is lost with a failure toast and the screen stays open
		// for another try.
		server.fail("forumpost");
		add.findViewById(R.id.title_txt_right).performClick();
		waitFor("the post lost", () -> toast("发帖失败"));
		assertFalse(add.isFinishing());
		// After the reset the same tap succeeds and the screen finishes.
		server.reset();
		add.findViewById(R.id.title_txt_right).performClick();
		waitFor("the post sent", () -> toast("发帖成功") && add.isFinishing());
		List<Map<String, String>> posts = server.table("posts");
		Map<String, String> post = posts.get(posts.size() - 1);
		// Fields are joined in the order content, image, tid, rid, uid, cid; image equals the
		// picker's "p2.png,p4.png" unchanged and rid equals the intent's 2.
		assertEquals("下周数学小测验|p2.png,p4.png|2|2|1|2", post.get("content") + "|" + post.get("image") + "|"
				+ post.get("tid") + "|" + post.get("rid") + "|" + post.get("uid") + "|" + post.get("cid"));
	}
}
