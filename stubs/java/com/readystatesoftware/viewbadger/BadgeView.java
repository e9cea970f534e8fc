// Stand-in for android-viewbadger's BadgeView: a small red TextView badge over a target view. The target is
// moved into a FrameLayout (at its place and with its layout params in its parent) and the badge, hidden
// until show(), is added to that frame at the chosen corner.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class BadgeView extends TextView {

	public static final int POSITION_BOTTOM_RIGHT = 4;
	private static final int POSITION_TOP_RIGHT = 2;

	private int badgePosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (5 * density);
		float r = 8 * density;
		float[] radii = new float[8];
		Arrays.fill(radii, r);
		ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
		background.getPaint().setColor(Color.RED);
		setBackground(background);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setPadding(pad, 0, pad, 0);
		setVisibility(View.GONE);
		attach(context, target);
	}

	private void attach(Context context, View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		if (parent == null) {
			return;
		}
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams params = target.getLayoutParams();
		parent.removeViewAt(index);
		FrameLayout container = new FrameLayout(context);
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		parent.addView(container, index, params);
		container.addView(this, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setBadgePosition(int layoutPosition) {
		badgePosition = layoutPosition;
	}

	public void show() {
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params instanceof FrameLayout.LayoutParams) {
			((FrameLayout.LayoutParams) params).gravity = badgePosition == POSITION_BOTTOM_RIGHT
					? Gravity.BOTTOM | Gravity.RIGHT : Gravity.TOP | Gravity.RIGHT;
			setLayoutParams(params);
		}
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
