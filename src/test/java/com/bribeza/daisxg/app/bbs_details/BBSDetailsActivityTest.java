/*
 * Robolectric tests of the forum post details screen against the seeded server. They cover reading
 * a post with its replies, paging past the end, liking twice, replying, answering a reply, being
 * refused an answer to one's own reply, replying while the reload fails, and opening a post
 * picture full size.
 */
package com.bribeza.daisxg.app.bbs_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;
import com.bribeza.daisxg.app.loadimageview.LoadImageViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Job 10: a post with its replies; like, reply, reply to a reply, its pictures. */
@Config(qualifiers = "h2400dp")
public class BBSDetailsActivityTest extends ScreenTest {

	static BBSDetailsActivity open(String id) {
		return launch(BBSDetailsActivity.class, new Intent().putExtra("id", id));
	}

	/** The shown reply rows: "name: text" a line. */
	static String replies(Activity details) {
		// Reads only the rows laid out as ListView children and skips rows without the name view,
		// such as the header; the tall screen qualifier keeps every reply laid out.
		ListView lv = ((PullToRefreshListView) details.findViewById(R.id.activity_details_listview_evaluation)).getRefreshableView();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < lv.getChildCount(); i++) {
			TextView name = (TextView) lv.getChildAt(i).findViewById(R.id.item_listview_students_txt_name);
			if (name != null) {
				s.append(name.getText()).append(": ").append(text(lv.getChildAt(i), R.id.item_listview_students_txt_neirong)).append('\n');
			}
		}
		return s.toString();
	}

	static View reply(Activity details, String content) {
		ListView lv = ((PullToRefreshListView) details.findViewById(R.id.activity_details_listview_evaluation)).getRefreshableView();
		for (int i = 0; i < lv.getChildCount(); i++) {
			View r = lv.getChildAt(i);
			if (r.findViewById(R.id.item_listview_students_txt_neirong) != null
					&& content.equals(text(r, R.id.item_listview_students_txt_neirong))) {
				return r;
			}
		}
		return null;
	}

	static void answer(String words) {
		PopupWindow pop = popup();
		// The reply popup must already be open; its OK button sends the typed text.
		assertTrue(pop.isShowing());
		((EditText) pop.getContentView().findViewById(R.id.edt_reply)).setText(words);
		pop.getContentView().findViewById(R.id.btn_reply_ok).performClick();
	}

	@Test
	public void postRepliesLikesAndPictures() throws Exception {
		signIn();
		BBSDetailsActivity d = open("1");
		// Two reply rows are expected, in list order: a plain reply and the manager's answer to
		// it.
		String first = "张小明: 一定准时参加\n大思学管 回复: 张小明: 欢迎！\n";
		waitFor("the post", () -> replies(d).equals(first));
		assertEquals("本周六举行家长开放日，欢迎各位家长参加", text(d, R.id.item_listview_main_content));
		assertEquals("大思学管|评论 ( 2 )|2", text(d, R.id.item_listview_main_name) + "|"
				+ text(d, R.id.activity_details_txt_evaluation) + "|" + text(d, R.id.details_bottom_dianzanshu));
		// Asking for the next page gets only the end-of-data toast and leaves the rows unchanged.
		pull(d, R.id.activity_details_listview_evaluation, true);
		waitFor("the end of the replies", () -> toast("没有更多数据"));
		assertEquals(first, replies(d));

		d.findViewById(R.id.details_iv_zan).performClick();
		// The like count goes from 2 to 3; the server refuses a second like and the count stays at
		// 3.
		waitFor("the like", () -> toast("点赞成功") && text(d, R.id.details_bottom_dianzanshu).equals("3"));
		d.findViewById(R.id.details_iv_zan).performClick();
		waitFor("the refused like", () -> toast("您已经点赞过了"));
		assertEquals("3", text(d, R.id.details_bottom_dianzanshu));

		d.findViewById(R.id.details_bottomRL).performClick();
		answer("请提前十分钟到");
		waitFor("the reply", () -> toast("评论成功") && reply(d, "请提前十分钟到") != null);
		// Tapping another user's reply opens the popup to answer that user. The newest server row
		// then records pid 1, uid 1 and the answered name in toname.
		reply(d, "一定准时参加").performClick();
		answer("好的，见面聊");
		waitFor("the answer to 张小明", () -> replies(d).endsWith("大思学管 回复: 张小明: 好的，见面聊\n"));
		Map<String, String> last = server.table("replies").get(server.table("replies").size() - 1);
		assertEquals("1|1|张小明", last.get("pid") + "|" + last.get("uid") + "|" + last.get("toname"));

		// the manager's own reply cannot be answered
		reply(d, "欢迎！").performClick();
		// Refused on the device itself: the toast is already there without a wait, and no popup is
		// open.
		assertTrue(toast("不能回复自己"));
		assertFalse(popup().isShowing());

		// a reply whose reload is lost: the list knows its rows are gone
		server.fail("forumdet");
		d.findViewById(R.id.details_bottomRL).performClick();
		answer("谢谢");
		waitFor("the reply", () -> toast("评论成功"));
		ListView lv = ((PullToRefreshListView) d.findViewById(R.id.activity_details_listview_evaluation)).getRefreshableView();
		// The ListView's count must match its adapter's, which means the list was told its rows
		// changed even though no new data arrived.
		assertEquals(lv.getAdapter().getCount(), lv.getCount());

		d.findViewById(R.id.details_img1).performClick();
		LoadImageViewActivity big = follow(d, LoadImageViewActivity.class);
		// The first picture opens the image viewer with the picture's name in "img".
		assertEquals("p1.png", big.getIntent().getStringExtra("img"));
		ImageView picture = (ImageView) big.findViewById(R.id.loadimageview);
		waitFor("the picture", () -> picture.getDrawable() != null);
	}

	@Test
	public void postWithoutRepliesSaysNoData() {
		signIn();
		BBSDetailsActivity d = open("4");
		// A post without replies shows the no-data toast, and the post body is still filled in.
		waitFor("the post", () -> toast("没有数据"));
		assertEquals("推荐几本适合初中生的英文读物", text(d, R.id.item_listview_main_content));
	}
}
