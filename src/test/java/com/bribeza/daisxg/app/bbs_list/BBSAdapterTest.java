/*
 * Robolectric test of BBSAdapter's row rules, using three posts that Gson parses from JSON. One
 * row view is reused for each post in turn, and looks() sums up what the row shows, so any value
 * left over from an earlier post changes the string.
 */
package com.bribeza.daisxg.app.bbs_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bribeza.daisxg.R;
import com.bribeza.utils.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules of a forum row (BBSAdapter through utils.ViewHolder): the badge by cid, the marker by
 * tietype, the delete button on the manager's own posts, the picture slots from "image"; and a row
 * that the list reuses for another post shows that post's, not the earlier one's.
 */
@RunWith(RobolectricTestRunner.class)
public class BBSAdapterTest {

	static String post(String cid, String name, String tietype, String image) {
		// Only cid, name, tietype and image vary; every other field is fixed.
		return "{id:'9',cid:'" + cid + "',name:'" + name + "',content:'c',type:'t',tietype:'" + tietype
				+ "',image:'" + image + "',times:'',uzan:'1',zan:'0',uhtie:'1',hui:'0'}";
	}

	/** badge, marker (their pictures, 0 when hidden), delete button, the shown picture slots. */
	static String looks(View row) {
		StringBuilder s = new StringBuilder();
		s.append(picture(row, R.id.title_touxiang)).append(' ').append(picture(row, R.id.imageView2)).append(' ');
		s.append(row.findViewById(R.id.item_delete_mypost).getVisibility() == View.VISIBLE ? "delete " : "- ");
		int[] slots = {R.id.item_listview_main_Img, R.id.item_listview_main_Img2, R.id.item_listview_main_Img3,
				R.id.item_listview_main_Img4, R.id.item_listview_main_Img5, R.id.item_listview_main_Img6,
				R.id.item_listview_main_Img7, R.id.item_listview_main_Img8, R.id.item_listview_main_Img9};
		for (int i = 0; i < slots.length; i++) {
			s.append(row.findViewById(slots[i]).getVisibility() == View.VISIBLE ? String.valueOf(i + 1) : "");
		}
		return s.toString();
	}

	static int picture(View row, int id) {
		ImageView v = (ImageView) row.findViewById(id);
		// Returns the resource id the drawable was created from, read through its Robolectric
		// shadow, or 0 when the view is hidden.
		return v.getVisibility() != View.VISIBLE ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void reusedRowShowsOnlyTheNewPost() {
		// The current user's name matches the first post's author, so only that row shows the
		// delete button.
		UserPreferences.nname = "大思学管";
		// The first post lists ten images but the row has only nine slots, so all nine show.
		List<BBSItemBean> posts = new Gson().fromJson("[" + post("2", "大思学管", "2", "a.png,b.png,c.png,d.png,e.png,f.png,g.png,h.png,i.png,j.png") + ","
				+ post("1", "张小明", "1", "") + "," + post("3", "王明", "4", "k.png,l.png,m.png") + "]",
				new TypeToken<List<BBSItemBean>>() {}.getType());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView parent = new ListView(activity);
		BBSAdapter adapter = new BBSAdapter(activity, R.layout.item_listview_look, posts, null, null, activity);

		View row = adapter.getView(0, null, parent);
		String own = R.drawable.touxiang_ban + " " + R.drawable.hot + " delete 123456789";
		assertEquals(own, looks(row));
		// Passing the row back as convertView must return the same view, so each later check reads
		// the reused row.
		assertSame(row, adapter.getView(1, row, parent));
		// A post with cid 1, tietype 1 and no images hides the badge, the marker, the delete
		// button and every slot.
		assertEquals("0 0 - ", looks(row));
		adapter.getView(0, row, parent);
		// Going back to the first post restores everything the empty post hid.
		assertEquals(own, looks(row));
		adapter.getView(2, row, parent);
		// Three images show only slots 1 to 3, with none of the first post's nine left over.
		assertEquals(R.drawable.v_img + " " + R.drawable.huo + " - 123", looks(row));
	}
}
