/*
 * Edits a block of text with an attached list of image names and returns both to the caller. It
 * reads the extras title, content, img (a comma-separated list of names) and video; the names
 * become PicBean entries shown in a grid through PicAdapter, which reports delete clicks back
 * through setDataChange. The picture button opens ChooseMoreImage and appends the names it
 * returns. The confirm button in the title bar sends back the text as "content" and the names
 * joined with commas as "img", with RESULT_OK.
 */
package com.bribeza.daisxg.app.edittext;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.bribeza.daisxg.BaseActivity;
import com.bribeza.daisxg.R;
import com.bribeza.daisxg.view.browseimg.ChooseMoreImage;
import com.bribeza.daisxg.view.noscrollgridview.NoScrollGrideview;
import com.bribeza.utils.BASEString;

import java.util.ArrayList;
import java.util.List;

public class EditTextActivity extends BaseActivity implements ChangePic {

    public final String TAG = "EdittextActivity";
    @ViewInject(R.id.activity_edittext_ed)
    private EditText editText;
    @ViewInject(R.id.picgridview)
    private NoScrollGrideview gridView;

    private String title;

    private String pic;
    private String content;
    /**
     * Passed to the adapter in init; each change to it here is followed by notifyDataSetChanged so
     * the grid redraws.
     */
    private List<PicBean> list;
    private PicAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ediitext);
        // Injection fills editText and gridView, so it must follow setContentView and precede
        // init.
        ViewUtils.inject(this);

        title = getIntent().getStringExtra("title");
        //判断隐藏插入视频
        if (getIntent().getStringExtra("video") != null) {
            ImageView img = (ImageView) findViewById(R.id.btn_pushviedo);
            img.setVisibility(View.GONE);
        }
        inittitle();
        init();
    }

    public void inittitle() {
        initTItleBar();
        setMidTxt(title);
        setBackVisible(View.VISIBLE);
        setRight(View.VISIBLE, "确定");
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "click确定");
                //关闭页面，返回数据
                Intent intent = new Intent();
                intent.putExtra("content", editText.getText().toString());
                // With no images the "img" extra is left out, so the caller gets null rather than
                // an empty string; with a.jpg and b.jpg it is "a.jpg,b.jpg".
                if (list.size() != 0) {
                    String imgFilename = list.get(0).getImg();
                    for (int i = 1; i < list.size(); i++) {
                        imgFilename = imgFilename + "," + list.get(i).getImg();
                    }
                    intent.putExtra("img", imgFilename);
                }
                setResult(RESULT_OK, intent);
                close();
            }
        });
    }

    public void init() {
        pic = getIntent().getStringExtra("img");
        content = getIntent().getStringExtra("content");
        editText.setText(content);
        list = new ArrayList<PicBean>();
        // A null or empty extra leaves the grid empty instead of producing one blank entry.
        if (pic != null && !pic.isEmpty()) {
            getbean(pic);

        }
        adapter = new PicAdapter(this, R.layout.item_gridview, list, this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void getbean(String str) {

        // split drops trailing empty pieces but keeps inner ones, so "a,,b" adds three entries,
        // one with an empty name; entries are appended to what the list already holds.
        String[] imgs = str.split(",");
        for (String img : imgs) {
            PicBean bean = new PicBean();
            bean.setImg(img);
            list.add(bean);
        }

    }

    @Override
    public void setDataChange(String pic) {
        // Removes only the first entry with that name, so of two "a.jpg" entries one click removes
        // one.
        for (int i = 0; i < list.size(); i++) {
            if (pic.equals(list.get(i).getImg())) {
                list.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns nothing and the list is unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // New images are appended after existing ones without checking for duplicates.
                case BASEString.res_uploadingimg://图片
                    if (data.getStringExtra("img") != null) {
                        getbean(data.getStringExtra("img"));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @OnClick({R.id.btn_pushviedo, R.id.btn_pushpic})
    public void onclick(View v) {
        switch (v.getId()) {

            case R.id.btn_pushpic:

                // The request code here is the one onActivityResult checks to append the picked
                // names.
                startActivityForResult(new Intent(EditTextActivity.this, ChooseMoreImage.class), BASEString.res_uploadingimg);

                break;
            default:
                break;
        }
    }


}
