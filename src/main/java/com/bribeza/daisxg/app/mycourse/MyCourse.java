/*
 * Screen that shows one teacher's courses under three radio buttons. The teacher id comes from the
 * launching intent and is passed unchanged to each fragment the base class shows. onCreate sets
 * the layout, injects the views, sets the title bar, then selects the first tab. Each click
 * handled by onrbclick replaces the content with the fragment picked by that button's BASEString
 * constant and checks that button.
 */
package com.bribeza.daisxg.app.mycourse;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseFragmentActivity;
import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;

public class MyCourse extends BaseFragmentActivity{


	@ViewInject(R.id.activity_imcurse_RB_imcurse)
	RadioButton rb_myCourse;
	
	@ViewInject(R.id.activity_imcurse_RB_reply)
	RadioButton rb_reply;
	@ViewInject(R.id.activity_imcurse_RB_sold)
	RadioButton rb_sold;
	
	private String tid;//从上个页面通过intent获取
	public static final String Tag="MyCourse";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imcourse);
		// Runs after setContentView so the @ViewInject fields can be found in the inflated layout;
		// the radio buttons used in init depend on it.
		ViewUtils.inject(this);
		
		inittitle();
		init();
		
	}
	
	public void inittitle(){
		initTItleBar();
		setMidTxt("我的课程");
		setRightVisible(View.GONE);
		setLeft(View.VISIBLE);
	}
	
	public void init(){
		
		// tid is null if the intent carries no "tid" extra; that null is passed on to each
		// fragment as is.
		tid=getIntent().getStringExtra("tid");//从上个页面通过intent获取
		
		
		choseFragment(BASEString.FRAGMENT_TEACHER, BASEString.TEACHER_MYCOURSE, tid);//填充content
		rb_myCourse.setChecked(true);
		
	}
	
	/**
	 * Binds all three buttons to this one handler. Each case reloads the content with the same tid
	 * and checks its own button explicitly.
	 */
	@OnClick({R.id.activity_imcurse_RB_imcurse,R.id.activity_imcurse_RB_reply,R.id.activity_imcurse_RB_sold})
	public void onrbclick(View v){
		
		
		switch (v.getId()) {
		case R.id.activity_imcurse_RB_imcurse://第一个选项
			
			choseFragment(BASEString.FRAGMENT_TEACHER, BASEString.TEACHER_MYCOURSE, tid);
			rb_myCourse.setChecked(true);
			break;
			
		case R.id.activity_imcurse_RB_reply://第二个选项
			choseFragment(BASEString.FRAGMENT_TEACHER, BASEString.TEACHER_MYREPLY, tid);
			rb_reply.setChecked(true);
			break;
			
		case R.id.activity_imcurse_RB_sold://第三个选项
			choseFragment(BASEString.FRAGMENT_TEACHER, BASEString.TEACHER_RB_SOLD, tid);
			rb_sold.setChecked(true);
			break;

		default:
			break;
		}
		
	}
	
	
	

}
