/*
 * Base for screens that host fragments. Like the plain activity base, it creates one loading
 * dialog and keeps the static UserPreferences.loadDialog pointing at it on create and resume. It
 * also wires a larger title bar with a city label and a right-hand image. choseFragment maps a
 * type and id pair from BASEString to a fragment and swaps it into fragment_content. The student,
 * teacher and message cases build a new fragment on every call, so switching back to one does not
 * restore the earlier instance.
 */
package com.bribeza.daisxg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribeza.daisxg.adapter.ViewPagerAdapter;
import com.bribeza.daisxg.app.message.HxMessageActivity;
import com.bribeza.daisxg.app.mycourse.MyCourseActivity;
import com.bribeza.daisxg.app.parentsInfo.ParentsInfoActivity;
import com.bribeza.daisxg.app.soldcourse.SoldCourseActivity;
import com.bribeza.daisxg.app.student_details.StudentInfoActivity;
import com.bribeza.daisxg.app.student_userinfo.Student_userinfo_activity;
import com.bribeza.daisxg.app.studentstk.StudentTrackActivity;
import com.bribeza.daisxg.app.waitReply.WaitReplyActivity;
import com.bribeza.daisxg.view.dialog.LoadDialog;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.UserPreferences;

/**
 * 带标题栏和fragment内容区(fragment_content)的Activity
 */
public class BaseFragmentActivity extends android.support.v4.app.FragmentActivity {

	protected TextView mBackView;// 返回
	protected TextView mMidView;// 中间标题
	protected TextView mRightView;// 右边文字
	protected TextView mCityView;// 城市
	protected ImageView mRightImg;// 右边图片
	private LoadDialog loadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 网络请求的等待框属于前台的Activity
		loadDialog = new LoadDialog(this);
		UserPreferences.loadDialog = loadDialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserPreferences.loadDialog = loadDialog;
	}

	/**
	 * 初始化标题栏(布局中需要include title_bar)
	 */
	protected void initTItleBar() {
		// Must run after setContentView, because every setter below uses these fields and throws a
		// NullPointerException if a view was not found.
		mBackView = (TextView) findViewById(R.id.title_back);
		mMidView = (TextView) findViewById(R.id.title_txt_mid);
		mRightView = (TextView) findViewById(R.id.title_txt_right);
		mCityView = (TextView) findViewById(R.id.title_tv_city);
		mRightImg = (ImageView) findViewById(R.id.title_img_right);
		mBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setMidTxt(String txt) {
		mMidView.setText(txt);
	}

	public void setLeft(int visible) {
		mBackView.setVisibility(visible);
	}

	public void setRightVisible(int visible) {
		mRightView.setVisibility(visible);
	}

	public void setRightText(String righttext) {
		mRightView.setText(righttext);
	}

	public void setRightClick(View.OnClickListener onClickListener) {
		mRightView.setOnClickListener(onClickListener);
	}

	public void setCity(String city, View.OnClickListener onClickListener) {
		mCityView.setVisibility(View.VISIBLE);
		mCityView.setText(city);
		mCityView.setOnClickListener(onClickListener);
	}

	public void setCityHide() {
		mCityView.setVisibility(View.GONE);
	}

	/**
	 * Takes a drawable resource id and also makes the image visible; setRightbtnHide only hides it
	 * again.
	 */
	public void setRightBitmap(int bitmap) {
		mRightImg.setImageResource(bitmap);
		mRightImg.setVisibility(View.VISIBLE);
	}

	public void setRightLisener(View.OnClickListener onClickListener) {
		mRightImg.setOnClickListener(onClickListener);
	}

	public void setRightbtnHide() {
		mRightImg.setVisibility(View.GONE);
	}

	/**
	 * Convenience overload for fragments that need no teacher id; tid is passed as null.
	 */
	public void choseFragment(int type, int id) {
		choseFragment(type, id, null);
	}

	/**
	 * 把type和id对应的fragment放进fragment_content
	 */
	public void choseFragment(int type, int id, String tid) {
		// Stays null for an unknown type or id, and in that case the current fragment is left in
		// place.
		Fragment fragment = null;
		switch (type) {
		case BASEString.FRAGMENT_STUDENT:
			switch (id) {
			case BASEString.STUDENT_RB_STUDENTINTO:
				fragment = new StudentInfoActivity();
				break;
			case BASEString.STUDENT_RB_PARENTINFO:
				fragment = new ParentsInfoActivity();
				break;
			case BASEString.STUDENT_RB_STUDETNSTK:
				fragment = new StudentTrackActivity();
				break;
			case BASEString.STUDENT_RB_USERINFO:
				fragment = new Student_userinfo_activity();
				break;
			}
			break;
		case BASEString.FRAGMENT_TEACHER:
			switch (id) {
			case BASEString.TEACHER_MYCOURSE:
				// The teacher fragments receive tid through their constructor, so calling the
				// two-argument overload gives them null.
				fragment = new MyCourseActivity(tid);
				break;
			case BASEString.TEACHER_MYREPLY:
				fragment = new WaitReplyActivity(tid);
				break;
			case BASEString.TEACHER_RB_SOLD:
				fragment = new SoldCourseActivity(tid);
				break;
			}
			break;
		case BASEString.FRAGMENT_TAB:
			if (id == BASEString.TAB_MESSAGE) {
				fragment = new HxMessageActivity();
			} else {
				// Every other tab id reuses the pager adapter's id-to-fragment mapping, built with
				// the arguments 4 and FRAGMENT_TAB. The adapter is used only for this getItem call
				// and then dropped.
				fragment = new ViewPagerAdapter(getSupportFragmentManager(), 4,
						BASEString.FRAGMENT_TAB).getItem(id);
			}
			break;
		}
		if (fragment != null) {
			// replace removes whatever fragment is in fragment_content. commit is asynchronous, so
			// the new fragment is not yet attached when this method returns.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_content, fragment).commit();
		}
	}
}
