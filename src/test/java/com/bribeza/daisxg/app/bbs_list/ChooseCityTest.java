/*
 * Checks that the forum's title city opens ChooseCity and that the city returned reloads the
 * forum. The chooseCity helper takes the main screen through the same path a real screen switch
 * would. It asks for the city screen, pauses and stops main, lets the test act on ChooseCity,
 * passes its result back, then restarts and resumes main. The test uses it three times: a city
 * with no posts, a city with one post, and a failing city list where only the current city can be
 * tapped. The tall screen qualifier keeps a whole page of rows laid out for the row lookups.
 */
package com.bribeza.daisxg.app.bbs_list;

import static com.bribeza.daisxg.app.bbs_list.LookActivityTest.POST1;
import static com.bribeza.daisxg.app.bbs_list.LookActivityTest.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bribeza.daisxg.FragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

/** Job 8: the forum tab's title city opens ChooseCity; the city picked there reloads the forum. */
@Config(qualifiers = "h2400dp")
public class ChooseCityTest extends ScreenTest {

	/** Taps the title city, lets the user act on ChooseCity, and brings its result back to the forum. */
	static void chooseCity(ActivityController<FragmentActivity> main, Consumer<ChooseCity> act) {
		FragmentActivity host = main.get();
		host.findViewById(R.id.title_tv_city).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(ChooseCity.class.getName(), asked.intent.getComponent().getClassName());
		// Main is paused and stopped before ChooseCity starts, matching the lifecycle a real
		// switch goes through, so the later restart and resume follow a true stop.
		main.pause().stop();
		// ChooseCity is started from the intent main asked with, which the result must later be
		// matched against.
		ChooseCity city = launch(ChooseCity.class, asked.intent);
		act.accept(city);
		// Every action passed in must end ChooseCity, otherwise no result code or intent exists to
		// hand back.
		assertTrue(city.isFinishing());
		shadowOf(host).receiveResult(asked.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		// The result is delivered before restart and resume, the order Android uses when an
		// activity returns.
		main.restart().resume();
	}

	@Test
	public void pickedOrCurrentCityReloadsTheForum() {
		signIn();
		ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class, new Intent()).setup();
		FragmentActivity host = main.get();
		host.findViewById(R.id.main_tab_bbs).performClick();
		// The signed-in city starts as 北京, whose first page holds 10 posts.
		waitFor("the forum of 北京", () -> posts(host) == 10);

		chooseCity(main, city -> {
			ListView cities = (ListView) city.findViewById(R.id.act_choosecity_list);
			waitFor("the cities", () -> cities.getChildCount() == 5);
			assertEquals("北京", text(city, R.id.act_choosecity_currentcity));
			// The list order fixes the item indexes used below: 0 is 上海 and 2 is 广州.
			assertEquals("上海\n北京\n广州\n深圳\n杭州\n", texts(cities));
			cities.performItemClick(cities.getChildAt(2), 2, 0);
		});
		// 广州 has no posts, so the reload ends with the end-of-list toast and an empty adapter.
		waitFor("the empty forum of 广州", () -> toast("已经木有帖子了"));
		assertEquals(0, posts(host));
		assertNull(LookActivityTest.row(host, POST1));
		assertEquals("广州", text(host, R.id.title_tv_city));

		chooseCity(main, city -> {
			ListView cities = (ListView) city.findViewById(R.id.act_choosecity_list);
			waitFor("the cities", () -> cities.getChildCount() == 5);
			cities.performItemClick(cities.getChildAt(0), 0, 0);
		});
		// 上海 holds a single post, matched by its text.
		waitFor("the forum of 上海", () -> posts(host) == 1 && LookActivityTest.row(host, "上海校区的同学们好") != null);
		assertEquals("上海", text(host, R.id.title_tv_city));

		// With the region call failing, the city list shows the load-failed toast, yet the
		// current-city row still works and returns 北京.
		server.fail("region");
		chooseCity(main, city -> {
			waitFor("the cities lost", () -> toast("加载失败"));
			city.findViewById(R.id.act_choosecity_currentcity_layout).performClick();
		});
		waitFor("the forum of 北京 again", () -> posts(host) == 10 && LookActivityTest.row(host, POST1) != null);
		assertEquals("北京", text(host, R.id.title_tv_city));
	}
}
