/*
 * Main screen with four radio-button tabs under the shared title bar. Each tab click goes through
 * showTab, which swaps the fragment in fragment_content and sets the checked state of all four
 * buttons by hand. The screen implements TitleCallback so that hosted fragments can drive the
 * title bar. It also keeps the unread message count that is shown in a badge on the message tab.
 */
package com.bribeza.daisxg;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.bribeza.utils.BASEString;
import com.readystatesoftware.viewbadger.BadgeView;

/**
 * 主界面: 标题栏 + 消息、家校互动、学员管理、教师管理四个tab
 */
public class FragmentActivity extends BaseFragmentActivity implements TitleCallback {

	private RadioButton rb_message;
	private RadioButton rb_bbs;
	private RadioButton rb_student;
	private RadioButton rb_teacher;
	private BadgeView badgeView;// 消息tab上的未读数
	private int unreadCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initTItleBar();
		setLeft(View.GONE);
		rb_message = (RadioButton) findViewById(R.id.main_tab_message);
		rb_bbs = (RadioButton) findViewById(R.id.main_tab_bbs);
		rb_student = (RadioButton) findViewById(R.id.main_tab_student);
		rb_teacher = (RadioButton) findViewById(R.id.main_tab_teacher);
		rb_message.setOnClickListener(tabClick);
		rb_bbs.setOnClickListener(tabClick);
		rb_student.setOnClickListener(tabClick);
		rb_teacher.setOnClickListener(tabClick);
		badgeView = new BadgeView(this, rb_message);
		badgeView.setTextSize(12);
		badgeView.setBadgePosition(BadgeView.POSITION_BOTTOM_RIGHT);
		// Starts from the count passed in the launching Intent; the default of 0 keeps the badge
		// hidden.
		setUnreadCount(getIntent().getIntExtra("unreadmsgcount", 0));
		// The message tab is always the first one shown on create.
		showTab(rb_message, BASEString.TAB_MESSAGE);
	}

	private View.OnClickListener tabClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_tab_message:
				showTab(rb_message, BASEString.TAB_MESSAGE);
				break;
			case R.id.main_tab_bbs:
				showTab(rb_bbs, BASEString.TAB_HOMESCHOOL);
				break;
			case R.id.main_tab_student:
				showTab(rb_student, BASEString.TAB_STUDENTMANAGE);
				break;
			case R.id.main_tab_teacher:
				showTab(rb_teacher, BASEString.TAB_TEACHERMANAGE);
				break;
			}
		}
	};

	private void showTab(RadioButton button, int tab) {
		choseFragment(BASEString.FRAGMENT_TAB, tab);
		// 角标可能把按钮包进别的布局, 所以自己维护选中状态
		rb_message.setChecked(button == rb_message);
		rb_bbs.setChecked(button == rb_bbs);
		rb_student.setChecked(button == rb_student);
		rb_teacher.setChecked(button == rb_teacher);
	}

	/**
	 * A count of zero or below hides the badge. For example, 3 shows "3", while -1 hides it but is
	 * still stored and returned by getUnreadCount.
	 */
	public void setUnreadCount(int count) {
		unreadCount = count;
		if (count > 0) {
			badgeView.setText(String.valueOf(count));
			badgeView.show();
		} else {
			badgeView.hide();
		}
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * Only these three TitleCallback methods are written here. The others are satisfied by public
	 * setters inherited from the base class that have the same signatures.
	 */
	@Override
	public void setTitle(String title) {
		setMidTxt(title);
	}

	@Override
	public void setLeftVisible(int visible) {
		setLeft(visible);
	}

	@Override
	public void setRightListener(View.OnClickListener onClickListener) {
		setRightLisener(onClickListener);
	}
}
