/*
 * Screen for writing a new post. It collects the text, optional images from ChooseMoreImage and an
 * optional teacher from BBSChooseTeacher, then submits through LookPresenterImpl when the right
 * title button is tapped. Images move between two forms: the comma-joined imgStr and a list of
 * PicBean shown by PicAdapter. getbean and setBean2String convert between them, and setDataChange
 * removes an image when the adapter reports one. The presenter reports the result through the
 * BBSAddView callbacks.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.edittext.ChangePic;
import com.bribeza.daisxg.app.edittext.PicAdapter;
import com.bribeza.daisxg.app.edittext.PicBean;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;
import com.bribeza.daisxg.view.noscrollgridview.NoScrollGrideview;

import java.util.ArrayList;
import java.util.List;

public class BBSAddActivity extends BaseActivity implements BBSAddView, ChangePic {
	@ViewInject(R.id.addtiezigridview) NoScrollGrideview grideview;
	@ViewInject(R.id.activity_newcontent_edt_content) EditText edt_content;
	@ViewInject(R.id.activity_newcontent_chooseteacher) TextView chooseteacher;
	
	private LookPresenter presenter;
	private String Tag="BBSAddActivity";
	private String imgStr=null;
	private String teachernameString=null;
	private String tid=null;
	private String rid=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newcontent);
		ViewUtils.inject(this);
		// rid comes from the launching intent and is passed on, as is, when the post is published;
		// it may be null.
		rid=getIntent().getStringExtra("rid");
		presenter=new LookPresenterImpl(this);
		initTItleBar();
		// The list is created before ViewInit, so the publish handler always finds a non-null
		// list, even when no image was picked.
		list=new ArrayList<PicBean>();
		ViewInit();
	}
	private List<PicBean> list;
	private void init() {
		// A new adapter is built each time images come back. getbean appends to the existing list,
		// so images from earlier picks stay next to the new ones.
		adapter = new PicAdapter(BBSAddActivity.this, R.layout.item_gridview2, list, BBSAddActivity.this);
		getbean(imgStr);
		grideview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	private PicAdapter adapter;
	/**
	 * string转换为list
	 * @param str
	 */
	public void getbean(String str) {
		// Each comma-separated part becomes one PicBean; for example "a,b" adds two entries.
		String[] result = str.split(",");
		for (String image : result) {
			PicBean bean=new PicBean();
			bean.setImg(image);
			list.add(bean);
		}
	}
	/**
	 * 查询list，并重组成String，获得imgStr
	 */
	public void setBean2String(List<PicBean> list) {
		// Joins the image names with commas: ["a","b","c"] gives "a,b,c", and an empty list gives
		// "".
		imgStr="";
		for (int i= 0;i< list.size();i++) {
			if(i==0){
				imgStr=list.get(i).getImg();
			}else {
				imgStr=imgStr+","+list.get(i).getImg();
			}
		}
	}
	public void ViewInit() {
		super.setMidTxt("新内容");
		super.setBackVisible(View.VISIBLE);
		super.setRight(View.VISIBLE, "发布");
		super.setRightOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content=edt_content.getText().toString();
				Log.d(Tag, content);
				// Empty text only shows a toast and sends nothing. tid stays null unless a teacher
				// was chosen.
				if(!content.isEmpty()){
					if(list.size()!=0){
						setBean2String(list);
					}else {
						imgStr="";
					}
					presenter.addBBSItem(tid, imgStr, content, rid);
				}else {
					showToast("帖子内容不能为空");
				}
			}
		});
	}

	@OnClick({R.id.activity_newcontent_chooseteacher,R.id.activity_newcontent_img_updimg})
	public void onclick(View v) {
		switch (v.getId()) {
		case R.id.activity_newcontent_img_updimg:
			Intent intent = new Intent(this,ChooseMoreImage.class);
			// Request code 123 is for images and 1 is for the teacher; onActivityResult checks
			// these same codes.
			startActivityForResult(intent, 123);
			break;
		case R.id.activity_newcontent_chooseteacher:
			Intent intent2=new Intent(this,BBSChooseTeacher.class);
			startActivityForResult(intent2, 1);
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result is used only when it is RESULT_OK and carries data. The returned "img" string
		// replaces imgStr before it is added to the list.
		if (requestCode==123&&resultCode == Activity.RESULT_OK &&data!=null) {
			Bundle bundle= data.getExtras();
			imgStr=bundle.getString("img");
			init();
		}
		if(requestCode==1&&resultCode==Activity.RESULT_OK &&data!=null){
			tid=data.getStringExtra("tid");
			teachernameString=data.getStringExtra("teachername");
			Log.d("tid", tid);
			Log.d("teachername", teachernameString);
			chooseteacher.setText(teachernameString);
		}
	}
	@Override
	public void addOnSuccess() {
		showToast("发帖成功");
	}
	@Override
	public void addOnFailed() {
		showToast("发帖失败");
	}
	@Override
	public void goback() {
		finish();
	}
	@Override
	public void setDataChange(String img) {
		// Called back through ChangePic, which was passed to PicAdapter. It removes only the first
		// bean whose image matches and then refreshes the grid.
		for (int i = 0; i < list.size(); i++) {
			if(img.equals(list.get(i).getImg())){
				list.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}
}
