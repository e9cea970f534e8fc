/*
 * Activity that shows one teacher's head image, name and phone, with rows leading to that
 * teacher's courses, info and upcoming classes, plus a flow for changing the head image. It reads
 * tid from the launching Intent, asks the presenter for details, and keeps the returned bean. The
 * navigation methods read the bean's id and name, so clicks are ignored until it arrives. Changing
 * the head takes three activity results: a camera or gallery pick, then a crop, then upload of the
 * crop result, after which setHead displays the returned URL.
 */
package com.bribeza.daisxg.app.teacher_details;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.mycourse.MyCourse;
import com.bribeza.daisxg.app.opencourse.OpenCourseInfoActivity;
import com.bribeza.daisxg.app.teacherinfo.TeacherInfoActivity;
import com.bribeza.daisxg.view.dialog.MyDialog;
import com.bribeza.utils.CircleImageView;

import java.io.File;

public class TeacherivdActivity extends BaseActivity implements Teacher_detailsView {

	private static final String TAG = "TeacherivdActivity";


	/**
	 * 教师头像
	 */
	@ViewInject(R.id.activity_teacherivd_img_lcon)
	private CircleImageView teacher_img;
	
	/**
	 * 教师姓名
	 */
	@ViewInject(R.id.activity_teacherivd_txt_name)
	private TextView teacher_name;
	
	/**
	 * 教师手机号
	 */
	@ViewInject(R.id.activity_teacherivd_txt_tel)
	private TextView teacher_tel;
	
	/**
	 * 我的课程
	 */
	@ViewInject(R.id.activity_teacherivd_Relativel_one1)
	private RelativeLayout myCourse;
	
	/**
	 * 我的信息
	 */
	@ViewInject(R.id.activity_teacherivd_Relativel_two1)
	private RelativeLayout myInfo;
	
	/**
	 * 我即将开课
	 */
	@ViewInject(R.id.activity_teacherivd_Relativel_three1)
	private RelativeLayout iWillOpenClass;

	/**
	 * 设置头像
	 */
	@ViewInject(R.id.activity_teacherivd_set_img1)
	private RelativeLayout myImgHaed;
	
	
	/**
	 * Presenter
	 */
	private Teacher_detailsPresenter detailsPresenter;
	/**
	 * teacherId
	 */
	private String tid;
	/**
	 * teacherData
	 */
	private Teacher_detailsBean mBean;
	/**
	 * photo选择code
	 */
	private int RESULT_LOAD_IMAGE=1;
	
	/**
	 * 拍照选择code
	 */
	private int RESULT_CAMERA_IMAGE =2;
	
	/**
	 * 摄像选择code
	 */
	private int RESULT_CAMERA_VIDEO =3;
	
	/**
	 * 剪切图片 Result
	 */
	private int RESULT_CIR_IMAGE = 200;
	/**
	 * 相机Uri
	 */
	private Uri mUri;
	/**
	 * 等待框
	 */
	private MyDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 初始化 **/
		setContentView(R.layout.activity_teacherivd);
		// Fills the @ViewInject fields from the layout, so it must run after setContentView and
		// before any of those views are touched.
		ViewUtils.inject(this);
		// The camera writes its photo to mUri. The Uri must survive if this Activity is recreated
		// while the camera app is in front; onSaveInstanceState stores it under the same key.
		if (savedInstanceState != null) {
			mUri = savedInstanceState.getParcelable("mUri");
		}
		
		/** presenterinit **/
		detailsPresenter = new Teacher_detailsPresenterImpl(this);
		
		/** intent **/
		tid = String.valueOf(getIntent().getExtras().get("tid"));

		/** getUserInfo **/
		detailsPresenter.getTeacherData(tid);
		
		/** TitleBar**/
		
		initTItleBar();
		/** view **/
		viewInit();
	}
	public void viewInit(){
		setMidTxt("教师管理");
		setRight(View.GONE, null);
	}
	@Override
	public void TeacherData(Teacher_detailsBean bean) {
		// Kept so the click handler and navigation Intents can read the id and name. While it is
		// null, every row click does nothing.
		mBean =bean;
		BitmapUtils bitmap=new BitmapUtils(this);
		bitmap.display(teacher_img, bean.getTimg());
		teacher_name.setText(bean.getName());
		teacher_tel.setText(bean.getTel());
		
	}
	@OnClick({R.id.activity_teacherivd_set_img1,R.id.activity_teacherivd_Relativel_two1,R.id.activity_teacherivd_Relativel_three1,R.id.activity_teacherivd_Relativel_one1})
	public void onbtnClick(View v){
		// All four rows share this handler, and this check blocks every one of them, the
		// head-image chooser included, until the detail response has arrived.
		if(mBean != null){
			switch (v.getId()) {
			case R.id.activity_teacherivd_set_img1:
				// The window's decor view is passed as the anchor for the head-image chooser.
				detailsPresenter.popShowImgHead(this, getWindow().getDecorView());
				break;
			case R.id.activity_teacherivd_Relativel_one1:
				detailsPresenter.gotoMyCourse();
				break;
			case R.id.activity_teacherivd_Relativel_two1:
				detailsPresenter.gotoMyInfo();
				break;
			case R.id.activity_teacherivd_Relativel_three1:
				detailsPresenter.gotoIWillOpenClass();
				break;
			}
		}
	}
	@Override
	public void gotoMyCourse() {
		Intent intent = new Intent(this,MyCourse.class);
		// The id passed on comes from the loaded bean, not from the tid in the launching Intent.
		intent.putExtra("tid",mBean.getId());
		startActivity(intent);
	}
	@Override
	public void gotoMyInfo() {
		Intent intent = new Intent(this,TeacherInfoActivity.class);
		intent.putExtra("tid",mBean.getId());
		startActivity(intent);
	}
	@Override
	public void gotoIWillOpenClass() {
		Intent intent = new Intent(this,OpenCourseInfoActivity.class);
		intent.putExtra("tid",mBean.getId());
		intent.putExtra("tname",mBean.getName());
		startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("mUri", mUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 // For a camera result only resultCode is checked: the photo was written to mUri, and
		 // camera apps given EXTRA_OUTPUT commonly return null data. The saved mUri goes to the
		 // crop step.
		 if(requestCode==RESULT_CAMERA_IMAGE&&resultCode==RESULT_OK){  
				Intent intent = detailsPresenter.cropPhoto(mUri);
				startActivityForResult(intent, RESULT_CIR_IMAGE);
		 }else if(requestCode ==RESULT_LOAD_IMAGE&&resultCode == RESULT_OK&&data !=null){
				Intent intent = detailsPresenter.cropPhoto(data);
				startActivityForResult(intent, RESULT_CIR_IMAGE);
		 }else if(requestCode ==RESULT_CIR_IMAGE&&resultCode == RESULT_OK&&data !=null){
			 	detailsPresenter.upImgHead(tid, data);
		 }
	}
	@Override
	public void gotoPhpoto() {
        // Opens a picker over the external image store; its result returns with RESULT_LOAD_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
        startActivityForResult(intent, RESULT_LOAD_IMAGE);
	}
	@Override
	public void setHead(String img) {
		BitmapUtils bt = new BitmapUtils(this);
		bt.display(teacher_img, img);
	}
	@Override
	public void gotoCamera() {
		// Creates the Images folder on external storage if it does not exist yet, so the camera
		// has a place to write.
		File dir = new File(Environment.getExternalStorageDirectory()+"/Images");
        if(!dir.exists()){//如果文件夹不存在，则创建文件夹
            dir.mkdirs();
        }
        
        // The file name ends with the current millisecond count, so each shot gets a new file
        // instead of overwriting the last.
        File file = new File(Environment.getExternalStorageDirectory()+"/Images/", "cameraImg"+String.valueOf(System.currentTimeMillis())+".jpg");  
        mUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri); 
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESULT_CAMERA_IMAGE);
	}
	@Override
	public void showDialog() {
		// The dialog is created once, on first use, and reused afterwards. Its anonymous subclass
		// sets the wait text in the bewri view.
		if(dialog == null){
			dialog = new MyDialog(this,R.layout.view_dialog) {
				
				@Override
				public void setRes(Dialog v) {
					TextView txt = (TextView) v.findViewById(R.id.bewri);
					txt.setText("请等待");
				}
			};
		}
		dialog.show();
	}
	@Override
	public void hideDialog() {
		// Expects showDialog to have created the dialog first.
		dialog.hide();
	}
}
