/*
 * Horizontal strip of remote images, 150dp tall, for the forum list header. The constructor builds
 * a hidden HorizontalScrollView holding a horizontal LinearLayout. init fills that row with one
 * screen-wide ImageView per item and loads each from net_img_baseurl plus the item's img through
 * xUtils BitmapUtils. It shows the strip only when the list has items.
 */
package com.bribeza.daisxg.view.banner;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.bribeza.daisxg.app.bbs_list.ImgItemBean;
import com.bribeza.utils.BASEString;

import java.util.List;

/**
 * 论坛列表头部的轮播图:一行可横向滑动的图片,每张占满屏宽
 */
public class BannerView extends FrameLayout {
	private HorizontalScrollView scrollView;
	private LinearLayout imgLayout;
	private BitmapUtils bitmapUtils;

	public BannerView(Context context) {
		super(context);
		bitmapUtils = new BitmapUtils(context);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
				getResources().getDisplayMetrics());
		scrollView = new HorizontalScrollView(context);
		scrollView.setHorizontalScrollBarEnabled(false);
		imgLayout = new LinearLayout(context);
		imgLayout.setOrientation(LinearLayout.HORIZONTAL);
		scrollView.addView(imgLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		scrollView.setVisibility(GONE);
	}

	/**
	 * 显示轮播图片
	 */
	public void init(List<ImgItemBean> list) {
		// Clears earlier images so that calling init again replaces the banner instead of
		// appending to it.
		imgLayout.removeAllViews();
		int width = getResources().getDisplayMetrics().widthPixels;
		for (ImgItemBean bean : list) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each image is exactly screen width, so three items make a row three screens wide to
			// scroll through.
			imgLayout.addView(imageView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
			bitmapUtils.display(imageView, BASEString.net_img_baseurl + bean.getImg());
		}
		scrollView.setVisibility(list.isEmpty() ? GONE : VISIBLE);
	}
}
