/*
 * Binds posts in the forum list to rows. For each post it sets the badge, main image, name,
 * content, source, post-type icon, up to nine thumbnails, time, like state and reply state. Every
 * tappable part sends its action to the LookPresenter or LookView it was given. Like and reply
 * taps first store the row position in UserPreferences.position, so that shared static field holds
 * the row the latest action came from.
 */
package com.bribeza.daisxg.app.bbs_list;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bribeza.daisxg.R;
import com.bribeza.utils.BASEString;
import com.bribeza.utils.CommonAdapter;
import com.bribeza.utils.UserPreferences;
import com.bribeza.utils.ViewHolder;

import java.util.List;

public class BBSAdapter extends CommonAdapter<BBSItemBean> {
	private Activity activity;
	private LookPresenter presenter;
	private LookView view;

	public BBSAdapter(Context context, int layoutId,List<BBSItemBean> data,LookView view, LookPresenter presenter,Activity activity) {
		super(context, layoutId, data);
		this.view=view;
		this.presenter = presenter;
		this.activity = activity;
	}
	private static final String TAG = "BBSAdapter";
	@Override
	public void convert(ViewHolder holder, final BBSItemBean model) {
		// Captured as final so that the click listeners built below can record which row was
		// tapped.
		final int position=holder.getmPosition();
		
		// cid must parse as an integer; a null or non-numeric value makes Integer.valueOf throw. A
		// cid of 2 or 3 picks one of two badge images, and any other value hides the badge.
		switch (Integer.valueOf(model.getCid())) {
		case 2:
			holder.setViewVisible(R.id.title_touxiang,true);
			holder.setImg(R.id.title_touxiang, R.drawable.touxiang_ban);
			break;
		case 3:
			holder.setViewVisible(R.id.title_touxiang,true);
			holder.setImg(R.id.title_touxiang, R.drawable.v_img);
			break;
		default:
			holder.setViewVisible(R.id.title_touxiang,false);
			break;
		}
		if(model.getImg()!=null){
			holder.setImg(R.id.imageView1, BASEString.net_img_baseurl+model.getImg(), R.drawable.img_defualt);
		}else {
			holder.setImg(R.id.imageView1, R.drawable.img_defualt);
		}
		holder.setText(R.id.item_listview_main_name1, model.getName());
		holder.setText(R.id.item_listview_main_content1, model.getContent());
		holder.setText(R.id.item_listview_main_position2, "来自:"+model.getType());
		// The delete button appears only when the post's name equals the stored
		// UserPreferences.nname. Both branches set visibility, so the result depends only on this
		// model.
		if(!model.getName().equals(UserPreferences.nname)){
			holder.setViewVisible(R.id.item_delete_mypost, false);
		}else {
			holder.setViewVisible(R.id.item_delete_mypost, true);
			holder.setOnclick(R.id.item_delete_mypost, clickListener(model.getId(), position));
		}
		// The icon is made visible first and hidden only in the default branch. tietype 2, 3 and 4
		// pick the hot, tui and huo icons, and tietype must be numeric.
		holder.setViewVisible(R.id.imageView2, true);
		switch (Integer.parseInt(model.getTietype())) {
		case 2:
			holder.setImg(R.id.imageView2, R.drawable.hot);
			break;
		case 3:
			holder.setImg(R.id.imageView2, R.drawable.tui);
			break;
		case 4:
			holder.setImg(R.id.imageView2, R.drawable.huo);
			break;
		default:
			holder.setViewVisible(R.id.imageView2, false);
			break;
		}
		imgset(model.getImage(), holder);
		holder.setText(R.id.item_listview_look_time, model.getTimes());	
		// A uzan of "2" shows the filled like icon; likewise a uhtie of "2" picks reply_one for
		// the reply icon.
		if(model.getUzan().equals("2")){
			holder.setImg(R.id.iv_zan, R.drawable.img_dzed);			
		}else {			
			holder.setImg(R.id.iv_zan, R.drawable.img_dz);
		}
		holder.setText(R.id.item_listview_look_tv_zan, model.getZan());
		if(model.getUhtie().equals("2")){
			holder.setImg(R.id.item_listview_look_iv_pinglun, R.drawable.reply_one);
		}else {
			holder.setImg(R.id.item_listview_look_iv_pinglun, R.drawable.reply_two);
		}
		holder.setText(R.id.item_listview_look_tv_pinglun, model.getHui());
		// The single-argument setOnclick takes the row-level listener, which opens the detail
		// screen for this post's id.
		holder.setOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.gotoBBSDetails(model.getId());
			}
		});
		// The like and reply views share one listener factory, which chooses the action from the
		// id of the clicked view.
		holder.setOnclick(R.id.iv_zan, clickListener(model.getId(),position));
		holder.setOnclick(R.id.item_listview_look_tv_zan, clickListener(model.getId(), position));
		holder.setOnclick(R.id.item_listview_look_iv_pinglun, clickListener(model.getId(), position));
		holder.setOnclick(R.id.item_listview_look_tv_pinglun, clickListener(model.getId(), position));
	}
	/**
	 * Reply views store the position and open the reply popup with type 1. Like views store the
	 * position and call dianzan. The delete button calls deleteMypost without touching the stored
	 * position.
	 */
	protected View.OnClickListener clickListener(final String pid, final int position) {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.item_listview_look_tv_pinglun:
				case R.id.item_listview_look_iv_pinglun:
					UserPreferences.position=position;
					presenter.showEvaWindow(activity, R.layout.pop_reply, pid,1);
					break;
				case R.id.item_listview_look_tv_zan:
				case R.id.iv_zan:
					UserPreferences.position=position;
					presenter.dianzan(pid);
					break;
				case R.id.item_delete_mypost:
					presenter.deleteMypost(pid);
				default:
					break;
				}
			}
		};
	}
	/**
	 * 展示图片是否显示,及加载
	 * 
	 * @param imges
	 * @param holder
	 */
	private void imgset(final String imges, ViewHolder holder) {
		// All nine thumbnail slots are hidden first, so only slots filled for this post end up
		// visible.
		holder.setViewVisible(R.id.item_listview_main_Img, false);
		holder.setViewVisible(R.id.item_listview_main_Img2, false);
		holder.setViewVisible(R.id.item_listview_main_Img3, false);
		holder.setViewVisible(R.id.item_listview_main_Img4, false);
		holder.setViewVisible(R.id.item_listview_main_Img5, false);
		holder.setViewVisible(R.id.item_listview_main_Img6, false);
		holder.setViewVisible(R.id.item_listview_main_Img7, false);
		holder.setViewVisible(R.id.item_listview_main_Img8, false);
		holder.setViewVisible(R.id.item_listview_main_Img9, false);
		// A null or empty string shows no thumbnails. Otherwise the string is split on commas, and
		// an entry is shown only if it has a "." after its first character (indexOf > 0).
		if (imges != null && !imges.equals("")) {
			final String[] imgs = imges.split(",");
			for (int i = 0; i < imgs.length; i++) {
				if (imgs[i].indexOf(".") > 0) {
					// Each case uses a fixed array index equal to i there, so imgs[2] under case 3
					// is the current entry. Case 1 breaks straight to the first-image block after
					// the switch.
					switch (i + 1) {
					case 1:
						break;
					// Case 3 has no break and falls into case 2. It therefore also loads imgs[1],
					// without checking that entry, and then reaches the first-image block. Example
					// "a.jpg,b.jpg,c.jpg": i=0 loads Img; i=1 loads Img2 then Img; i=2 loads Img3,
					// Img2 and Img.
					case 3:
						holder.setImg(R.id.item_listview_main_Img3,
								BASEString.net_img_baseurl + imgs[2],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img3, true);
						holder.setOnclick(R.id.item_listview_main_Img3,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[2]);
									}
								});
					case 2:
						holder.setImg(R.id.item_listview_main_Img2,
								BASEString.net_img_baseurl + imgs[1],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img2, true);
						holder.setOnclick(R.id.item_listview_main_Img2,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[1]);
									}
								});
						break;
					case 4:
						holder.setImg(R.id.item_listview_main_Img4,
								BASEString.net_img_baseurl + imgs[3],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img4, true);
						holder.setOnclick(R.id.item_listview_main_Img4,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[3]);
									}
								});
						// Cases 4 to 9 use continue, which skips the first-image block after the
						// switch.
						continue;
					case 5:
						holder.setImg(R.id.item_listview_main_Img5,
								BASEString.net_img_baseurl + imgs[4],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img5, true);
						holder.setOnclick(R.id.item_listview_main_Img5,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[4]);
									}
								});
						continue;
					case 6:
						holder.setImg(R.id.item_listview_main_Img6,
								BASEString.net_img_baseurl + imgs[5],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img6, true);
						holder.setOnclick(R.id.item_listview_main_Img6,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[5]);
									}
								});
						continue;
					case 7:
						holder.setImg(R.id.item_listview_main_Img7,
								BASEString.net_img_baseurl + imgs[6],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img7, true);
						holder.setOnclick(R.id.item_listview_main_Img7,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[6]);
									}
								});
						continue;
					case 8:
						holder.setImg(R.id.item_listview_main_Img8,
								BASEString.net_img_baseurl + imgs[7],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img8, true);
						holder.setOnclick(R.id.item_listview_main_Img8,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[7]);
									}
								});
						continue;
					case 9:
						holder.setImg(R.id.item_listview_main_Img9,
								BASEString.net_img_baseurl + imgs[8],
								R.drawable.imgtest);
						holder.setViewVisible(R.id.item_listview_main_Img9, true);
						holder.setOnclick(R.id.item_listview_main_Img9,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										presenter.load(imgs[8]);
									}
								});
						continue;
					// An eleventh entry or beyond (i+1 > 10) is ignored.
					default:
						continue;
					}
					// the first three positions also (re)load the first image
					holder.setImg(R.id.item_listview_main_Img,
							BASEString.net_img_baseurl + imgs[0],
							R.drawable.imgtest);
					holder.setViewVisible(R.id.item_listview_main_Img, true);
					holder.setOnclick(R.id.item_listview_main_Img,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									presenter.load(imgs[0]);
								}
							});
				}
			}
		}
	}

}
