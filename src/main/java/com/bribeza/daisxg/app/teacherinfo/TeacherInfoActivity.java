/*
 * Shows a teacher profile identified by the tid intent extra, lets the user edit it, and submits
 * it. On create it asks the presenter to load the profile. getTeacherInfoData then stores the
 * returned TeacherInfoBean and fills the form. From then on, the bean is the shared state that
 * receives form edits, sub-screen results, picture removals and the video path. Long texts and the
 * picture list are edited in other activities, whose results come back through onActivityResult by
 * request code. Submitting clears focus, copies the form into the bean and hands it to the
 * presenter; clicks do nothing until the bean has loaded.
 */
package com.bribeza.daisxg.app.teacherinfo;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.app.edittext.ChangePic;
import com.bribeza.daisxg.app.edittext.EditTextActivity;
import com.bribeza.daisxg.app.edittext.PicAdapter;
import com.bribeza.daisxg.app.edittext.PicBean;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;
import com.bribeza.daisxg.view.dialog.MyDialog;
import com.bribeza.daisxg.view.noscrollgridview.NoScrollGrideview;
import com.bribeza.daisxg.view.video.Video;
import com.bribeza.daisxg.view.video.VideoInterlister;
import com.bribeza.utils.BASEString;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoActivity extends BaseActivity implements TeacherInfoView,ChangePic,VideoInterlister {
    public static final String Tag = "TeacherInfoActivity";
    /**
     * Request codes for picking an existing video and for recording one; onActivityResult handles
     * both the same way, passing the returned Uri to video.
     */
    public static final  int RESULT_LOAD_VIDEO=2;
    public static  final int RESULT_CAMERA_VIDEO=3;
    @ViewInject(R.id.activity_teacherinfo_name)
    private EditText teacher_name;
    @ViewInject(R.id.activity_teacherinfo_sex)
    private EditText teacher_sex;
    @ViewInject(R.id.activity_teacherinfo_age)
    private EditText teacher_age;
    @ViewInject(R.id.activity_teacherinfo_tel)
    private EditText teacher_tel;
    @ViewInject(R.id.activity_teacherinfo_schoolage)
    private EditText teacher_schoolage;
    @ViewInject(R.id.activity_teacherinfo_school)
    private EditText teacher_school;
    @ViewInject(R.id.activity_teacherinfo_major)
    private EditText teacher_major;
    @ViewInject(R.id.activity_teacherinfo_grade)
    private EditText teacher_grade;
    @ViewInject(R.id.activity_teacherinfo_subject)
    private EditText teacher_subject;
    @ViewInject(R.id.activity_teacherinfo_honor)
    private TextView teacher_honor;
    @ViewInject(R.id.activity_teacherinfo_nicecase)
    private TextView teacher_nicecase;
    @ViewInject(R.id.activity_teacherinfo_exp)
    private TextView teacher_exp;
    @ViewInject(R.id.activity_teacherinfo_nicecase_tv)
    private TextView casetv;
    @ViewInject(R.id.activity_teacherinfo_honor_tv)
    private TextView honortv;
    @ViewInject(R.id.activity_teacherinfo_exp_tv)
    private TextView exptv;
    @ViewInject(R.id.activity_teacherinfo_uploadimg)
    private Button teacher_upimg;
    @ViewInject(R.id.grview)
    private NoScrollGrideview gridView;
    /**
     * Teacher id read from the launching intent and passed to the presenter to load the profile.
     */
    private  String tid;
    private TeacherInfoPresenter presenter;
    /**
     * Profile being edited; null until getTeacherInfoData runs, and the click handlers return
     * early while it is null.
     */
    private TeacherInfoBean bean;
    /**
     * Backing list of the picture grid, cleared and refilled in place by rewritepic and getbean,
     * so any adapter built on it sees the changes.
     */
    private List<PicBean> list;
    /**
     * Created only in rewritepic, and only when at least one picture entry was added.
     */
    private  PicAdapter adapter;
    private Video video;
    private MyDialog dialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BASEString.res_getcase:
                    // A missing img extra stores an empty string instead of keeping the old image
                    // value. The returned content replaces the shown text, which setDataToBean
                    // later copies into cases; the honor and exp branches below work the same way
                    // for hoa and exp.
                    if(data.getStringExtra("img")!=null){
                        bean.setCaseimg(data.getStringExtra("img"));
                    }else{
                        bean.setCaseimg("");
                    }
                   teacher_nicecase.setText(data.getStringExtra("content"));
                    break;
                case BASEString.res_hoa:
                    if(data.getStringExtra("img")!=null){
                        bean.setHoaimg(data.getStringExtra("img"));
                    }else{
                        bean.setHoaimg("");
                    }
                    teacher_honor.setText(data.getStringExtra("content"));
                    break;
                case BASEString.res_exp:
                    if(data.getStringExtra("img")!=null){
                        bean.setExpimg(data.getStringExtra("img"));
                    }else{
                        bean.setExpimg("");
                    }
                    teacher_exp.setText(data.getStringExtra("content"));
                    break;
                // Result of ChooseMoreImage, which onbtnclick launches with the same literal 123;
                // the two must change together.
                case 123:
                    if(data.getStringExtra("img") !=null){
                        // Appends to the comma-joined bimage: with bimage "a.jpg" and img "b.jpg"
                        // it becomes "a.jpg,b.jpg", while an empty bimage takes img alone.
                        // rewritepic then rebuilds the grid from the new string.
                        bean.setBimage(bean.getBimage().isEmpty() ? data.getStringExtra("img") : bean.getBimage()+","+data.getStringExtra("img"));
                        rewritepic();
                    }else{
                        // Without an img extra, every picture is dropped from both the bean and
                        // the grid.
                        bean.setBimage("");
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case RESULT_LOAD_VIDEO:
                    if(data != null) {
                        Uri selectedVideo = data.getData();
                        video.upVieo(selectedVideo);
                    }
                    break;
                case  RESULT_CAMERA_VIDEO:
                    if(data != null) {
                        Uri selectedVideo = data.getData();
                        video.upVieo(selectedVideo);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherinfo);
        // tid must be read before init, which sends it to the presenter.
        tid = getIntent().getStringExtra("tid");
         // Injection has to run before initTItleBar and init, because both use the @ViewInject
         // fields.
         ViewUtils.inject(this);
        initTItleBar();
        init();
    }
    public void init() {
        // The profile request goes out before list and video are created, yet getTeacherInfoData
        // calls rewritepic, which needs list to exist.
        presenter = new TeacherInfoPresenterImpl(this, this);
        presenter.getTeacherInfo(tid);
        list=new ArrayList<PicBean>();
        video = new Video(this,this);
         // Age is edited as a bare number. Focusing clears the field, suffix included; leaving it
         // with text stores the raw value in bean.age and re-appends the suffix, so typing 30
         // stores "30" and displays "30岁". Leaving it empty keeps the old bean value but leaves
         // the field blank.
         teacher_age.setOnFocusChangeListener(new View.OnFocusChangeListener(){
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 if(hasFocus){
                     teacher_age.setText("");
                 }else{
                     if(bean != null && !teacher_age.getText().toString().isEmpty()){
                         bean.setAge(teacher_age.getText().toString());
                         teacher_age.setText(teacher_age.getText().toString()+"岁");
                     }
                 }
             }
          });
        // Same handling for the school-age field, which is stored in bean.sage and shown with the
        // 年 suffix.
        teacher_schoolage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    teacher_schoolage.setText("");
                } else {
                    if (bean != null && !teacher_schoolage.getText().toString().isEmpty()) {
                        bean.setSage(teacher_schoolage.getText().toString());
                        teacher_schoolage.setText(teacher_schoolage.getText().toString() + "年");
                    }
                }

            }
        });

    }
    /**
     * Rebuilds the grid from bean.bimage by clearing list and letting getbean refill it. A new
     * adapter is set only if at least one entry was added; with an empty bimage the list is just
     * cleared, and no adapter is created or notified.
     */
    public void rewritepic(){
        list.clear();
        if(!bean.getBimage().isEmpty() && getbean(bean.getBimage())){
            adapter = new PicAdapter(this, R.layout.item_gridview, list, this);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void initTItleBar() {
        super.initTItleBar();
        setBackVisible(View.VISIBLE);
        setRight(View.VISIBLE, "修改提交");
        mMidView.setText("我的资料");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is ignored until the profile has loaded.
                if (bean == null) {
                    return;
                }
                // Clearing focus first fires the age and school-age focus listeners, the only
                // place bean.age and bean.sage are taken from the form. setDataToBean skips those
                // fields because they hold suffixed text.
                if (getWindow().getCurrentFocus() != null) {
                    getWindow().getCurrentFocus().clearFocus();
                }
                setDataToBean();
                presenter.pushTeacherInfo(bean);
            }
        });

    }
    /**
     * Splits a comma-joined string into PicBeans appended to list and reports whether any were
     * added. String.split drops trailing empty parts: "a.jpg,b.jpg," adds two entries, while ","
     * adds none and returns false. An empty string yields one empty entry, which rewritepic avoids
     * by checking isEmpty first.
     */
    public Boolean getbean(String bimage) {
        Boolean found = false;
        String result[] = bimage.split(",");
        for (String s : result) {
            PicBean picBean = new PicBean();
            picBean.setImg(s);
            list.add(picBean);
            found = true;
        }
        return  found;
    }
    @OnClick({R.id.activity_teacherinfo_nicecase,R.id.activity_teacherinfo_honor,
            R.id.activity_teacherinfo_subject,R.id.activity_teacherinfo_sex, R.id.activity_teacherinfo_grade,
            R.id.activity_teacherinfo_exp, R.id.activity_teacherinfo_uploadimg,R.id.activity_teacherinfo_uploadvideo})
    public void onbtnclick(View view){
        // Clicks before the profile loads are ignored.
        if (bean == null) {
            return;
        }
        switch(view.getId()){
            // Sex, grade and subject are chosen through the presenter; the setSex, setGrade and
            // setSubject overrides write a choice into both the field and the bean.
            case R.id.activity_teacherinfo_sex:
                presenter.setSex();
                break;
            case R.id.activity_teacherinfo_grade:
                presenter.setRank();
                break;
            case R.id.activity_teacherinfo_subject:
                presenter.setSubject();
                break;
            case R.id.activity_teacherinfo_honor:
                // Each long-text editor receives the current image value, the shown text and its
                // label as title. Its request code decides which bean image field and which text
                // view onActivityResult updates.
                Intent intent3 = new Intent(this, EditTextActivity.class);
                intent3.putExtra("img", bean.getHoaimg());
                intent3.putExtra("content", teacher_honor.getText().toString());
                intent3.putExtra("title", honortv.getText().toString());
                startActivityForResult(intent3, BASEString.res_hoa);
                break;
            case R.id.activity_teacherinfo_nicecase:
                Intent intent2 = new Intent(this, EditTextActivity.class);
                intent2.putExtra("img", bean.getCaseimg());
                intent2.putExtra("content", teacher_nicecase.getText().toString());
                intent2.putExtra("title", casetv.getText().toString());
                startActivityForResult(intent2, BASEString.res_getcase);
                break;
            case R.id.activity_teacherinfo_exp:
                Intent intent4 = new Intent(this, EditTextActivity.class);
                intent4.putExtra("img", bean.getExpimg());
                intent4.putExtra("content", teacher_exp.getText().toString());
                intent4.putExtra("title", exptv.getText().toString());
                startActivityForResult(intent4, BASEString.res_exp);
                break;
            case R.id.activity_teacherinfo_uploadimg:
                Intent intent = new Intent(this, ChooseMoreImage.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.activity_teacherinfo_uploadvideo:
                // The choice of video source goes through the presenter; gotoCamera and gotoPhoto
                // below start the recording and picking intents.
                presenter.popShowImgHead(this, getWindow().getDecorView());
                break;

        }
    }
    /**
     * Copies the typed and displayed texts into the bean before submitting. Age, school age,
     * subject id, pictures and video are not read here; the focus listeners, setSubject,
     * onActivityResult, setDataChange and onGetVideoPath keep those current. bewrite, range and
     * wep are always overwritten with a single space.
     */
    public void setDataToBean(){
        bean.setName(teacher_name.getText().toString());
        bean.setSex(teacher_sex.getText().toString());
        bean.setTel(teacher_tel.getText().toString());
        bean.setSchool(teacher_school.getText().toString());
        bean.setProfess(teacher_major.getText().toString());
        bean.setGrade(teacher_grade.getText().toString());
        bean.setHoa(teacher_honor.getText().toString());
        bean.setCases(teacher_nicecase.getText().toString());
        bean.setExp(teacher_exp.getText().toString());
        bean.setBewrite(" ");
        bean.setRange(" ");
        bean.setWep(" ");
    }
    @Override
    public void getTeacherInfoData(TeacherInfoBean bean) {
        this.bean= bean;
        teacher_name.setText(bean.getName());
        teacher_age.setText(bean.getAge()+"岁");
        teacher_grade.setText(bean.getGrade());
        teacher_exp.setText(bean.getExp());
        teacher_honor.setText(bean.getHoa());
        teacher_major.setText(bean.getProfess());
        teacher_nicecase.setText(bean.getCases());
        teacher_tel.setText(bean.getTel());
        teacher_school.setText(bean.getSchool());
        teacher_schoolage.setText(bean.getSage()+"年");
        teacher_sex.setText(bean.getSex());
        teacher_subject.setText(bean.getKemname());
        rewritepic();
    }

    @Override
    public void setSex(String sex) {
        teacher_sex.setText(sex);
        bean.setSex(sex);
    }

    @Override
    public void setGrade(String grade) {
        teacher_grade.setText(grade);
        bean.setGrade(grade);
    }

    @Override
    public void getResult(int num) {
        switch (num){
            case 1:
                showToast("修改失败");
                break;
            case 2:
                showToast("修改成功");
                break;
        }
    }

    @Override
    public void setDataChange(String img) {
        for(int i=0;i<list.size();i++){
            if(img.equals(list.get(i).getImg())){
                list.remove(i);
                break;
            }
        }
        String bimage = "";
        for (PicBean picBean : list) {
            bimage += (bimage.isEmpty() ? "" : ",") + picBean.getImg();
        }
        bean.setBimage(bimage);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void gotoCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, RESULT_CAMERA_VIDEO);
    }

    @Override
    public void onGetVideoPath(String path) {
        Log.e("TeacherInfoActivity","dddddddd"+path);
        // The path is only stored in the bean and is sent with the next submit.
        bean.setVideo(path);
    }



    @Override
    public void setSubject(String name,String id) {
        bean.setKem(id);
        teacher_subject.setText(name);
    }

    @Override
    public void gotoPhoto() {
        // Lets the user pick any video through ACTION_GET_CONTENT; the result returns under
        // RESULT_LOAD_VIDEO.
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, RESULT_LOAD_VIDEO);
    }

    @Override
    public void showDialog() {
        // The dialog is built on the first call and reused afterwards.
        if(dialog== null){
            dialog = new MyDialog(this, R.layout.view_dialog) {
                @Override
                public void setRes(Dialog dialog) {
                    TextView bewri=(TextView) dialog.findViewById(R.id.bewri);
                    bewri.setText("请等待");
                }
            };
        }
        dialog.show();
    }

    @Override
    public void hideDialog() {
        dialog.hide();
    }

}
