/*
 * Title-bar contract that fragments reach by casting their host activity. The main screen
 * satisfies part of it through same-signature public methods inherited from its base class, so no
 * bridging code is needed for those methods.
 */
package com.bribeza.daisxg;

import android.view.View;

/**
 * 由宿主Activity实现, fragment通过它设置标题栏
 */
public interface TitleCallback {
	public void setTitle(String title);

	public void setLeftVisible(int visible);

	public void setRightText(String righttext);

	public void setRightVisible(int visible);

	public void setRightClick(View.OnClickListener onClickListener);

	public void setCity(String city, View.OnClickListener onClickListener);

	public void setCityHide();

	public void setRightBitmap(int bitmap);

	public void setRightListener(View.OnClickListener onClickListener);

	public void setRightbtnHide();
}
