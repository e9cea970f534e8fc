/*
 * Base list adapter over a list the caller owns. It reports the list's size (0 for null) and uses
 * the position as the id. For each row it gets a ViewHolder from ViewHolder.getViewHolder with the
 * recycled view, and the subclass's convert fills that holder for the item.
 */
package com.bribeza.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用adapter, 子类只需实现convert
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	private Context mContext;
	/**
	 * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
	 */
	private List<T> mDatas;
	private int mLayoutId;

	public CommonAdapter(Context context, int layoutId, List<T> datas) {
		this.mContext = context;
		this.mLayoutId = layoutId;
		this.mDatas = datas;
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView,
				parent, mLayoutId, position);
		convert(holder, getItem(position));
		return holder.getmView();
	}

	public abstract void convert(ViewHolder holder, T model);
}
