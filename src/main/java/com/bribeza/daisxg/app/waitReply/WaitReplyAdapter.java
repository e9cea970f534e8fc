/*
 * Binds each reply bean to a list row and wires the row's reply actions to the presenter. Beans
 * with a null tid are not bound at all. A comment counts as answered when uhcontent is non-null
 * and neither empty nor the marker "t0". Answered rows show the reply text with a grey button and
 * no click handlers, while unanswered rows hide the reply area and open the reply popup for the
 * bean's pid from both the button and the whole row.
 */
package com.bribeza.daisxg.app.waitReply;

import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class WaitReplyAdapter extends CommonAdapter<ReplyBean> {


    /**
     * Used only to open the reply popup, which the presenter forwards to the view.
     */
    private WaitReplyPresenter presenter;

    public WaitReplyAdapter(Context context, int layoutId, List<ReplyBean> list, WaitReplyPresenter presenter) {
        super(context, layoutId, list);
        this.presenter=presenter;

    }

    @Override
    public void convert(ViewHolder holder, final ReplyBean model) {


     if(model.getTid()!=null){

         // ktype picks the course icon for values 1, 2 or 3; any other value sets no icon.
         switch (Integer.valueOf(model.getKtype())) {
             case 1:
                 holder.setImg(R.id.item_listview_imcourse_reply_Img, R.drawable.vip);
                 break;
             case 2:
                 holder.setImg(R.id.item_listview_imcourse_reply_Img, R.drawable.clas);
                 break;
             case 3:
                 holder.setImg(R.id.item_listview_imcourse_reply_Img, R.drawable.tyk);
                 break;
         }
         holder.setText(R.id.item_listview_imcourse_reply_txt_title,model.getKname());
         holder.setText(R.id.item_listview_imcourse_reply_txt_price,model.getKmoney()+"元/小时");
         holder.setText(R.id.item_listview_imcourse_reply_txt_time,model.getKnum()+"课时");
         //头像
         holder.setImg(R.id.item_listview_imcourse_reply_img_replyimg,BASEString.net_img_baseurl+model.getUimg(),R.drawable.lcon);
         holder.setText(R.id.item_listview_imcourse_reply_txt_name,model.getUname());
         holder.setText(R.id.item_listview_imcourse_reply_txt_content,model.getUcontent());


         final String uhcontent=model.getUhcontent();
         if (uhcontent!=null&&!uhcontent.equals("t0")&&!uhcontent.equals("")){
             holder.setImg(R.id.item_listview_imcourse_reply_img_reply,R.drawable.dpingjia);
             holder.setText(R.id.item_listview_imcourse_reply_btn,"回复","#C4C4C4");
             holder.setText(R.id.item_listview_imcourse_reply_txt_hcontent,uhcontent);
             holder.setViewVisible(R.id.item_listview_imcourse_reply_lin_hcontent,true);
             // Both handlers are cleared so an answered row opens no popup from the button or the
             // row.
             holder.setOnclick(R.id.item_listview_imcourse_reply_btn, null);
             holder.setOnclick(null);

         }else {
             holder.setViewVisible(R.id.item_listview_imcourse_reply_lin_hcontent,false);
             holder.setText(R.id.item_listview_imcourse_reply_btn,"回复","#1E88E5");
             holder.setOnclick(R.id.item_listview_imcourse_reply_btn, new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                   presenter.popReplyWindow(model.getPid());


                 }
                });

          // The whole row opens the same popup as the button.
          holder.setOnclick(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  presenter.popReplyWindow(model.getPid());

              }
          });

         }

     }

    }














}
