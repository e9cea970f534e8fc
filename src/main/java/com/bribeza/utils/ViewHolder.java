/*
 * Caches one inflated adapter item view and its child views so list rows can be reused.
 * getViewHolder either builds a new holder, which inflates the layout and tags the root view with
 * itself, or takes the holder back from a recycled convertView's tag and updates its position.
 * getView finds each child by id once and stores it in a SparseArray. Every setter goes through
 * getView and returns this, so calls can be chained.
 */
package com.bribeza.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

/**
 * adapter工具类
 *
 */
public class ViewHolder {
    public static final String TAG = "ViewHolder";
    /**
     * 存贮控件缓存的数组类型
     */
    private SparseArray<View> viewArray;

    /**
     * 当前item所包含的对象
     */
    private View mView;

    private Object tag;
    /**
     * 当前的位置
     */
    private int mPosition;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }

    /**
     * 图片加载器
     */
    private BitmapUtils bitmapUtils;

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int Postion) {
        this.viewArray = new SparseArray<View>();
        // attachToRoot is false, so the inflated root is not added to parent and the adapter can
        // return it itself.
        mView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // 让重用的convertView能取回本ViewHolder
        mView.setTag(this);
        this.mPosition = Postion;
        // 设置Xutils图片加载器
        bitmapUtils = new BitmapUtils(context);
    }

    /**
     * 寻找BaseApapter中convertView对应的ViewHolder 此方法用来重用convertView
     *
     * @param context     当前的上下文
     * @param convertView 当前list的convertView
     * @param parent      list的parent的View型布局
     * @param layoutId    当前item的布局文件ID
     * @param postion     当前的位置
     * @return 对应的ViewHolder
     */
    public static ViewHolder getViewHolder(Context context, View convertView,
                                           ViewGroup parent, int layoutId, int postion) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, postion);
        } else {
            // A non-null convertView must be one inflated by this class, since its tag is cast
            // back to ViewHolder; layoutId is ignored here, so recycled rows must share the same
            // layout.
            holder = (ViewHolder)convertView.getTag();
            // Only the position changes on reuse; cached children stay valid because they belong
            // to the same root view.
            holder.mPosition = postion;
        }
        return holder;

    }

    /**
     * 通过控件ID寻找与其对应的控件并通过View的数组缓存起来。
     *
     * @param viewId 需要寻找的控件ID
     * @return 对应的View控件对象
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup of an id calls findViewById and caches the result; later lookups hit
        // the cache. A missing id stores null, which reads back as a miss, so it is searched again
        // each time.
        View view = viewArray.get(viewId);
        if (view == null) {
            view = mView.findViewById(viewId);
            viewArray.put(viewId, view);
        }
        // The cast is unchecked here; a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    // =============================以下作为控件的有关操作
    /**
     * 设置TextView的文本
     *
     * @param viewId TextView的ID
     * @param text   所要设置的文本内容
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置TextView的文本
     *
     * @param viewId TextView的ID
     * @param text   所要设置的文本内容
     * @param color  字体颜色
     */
    public ViewHolder setText(int viewId, String text, String color) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        tv.setTextColor(Color.parseColor(color));
        return this;
    }

    /**
     * 设置TextView的文本
     *
     * @param viewId TextView的ID
     * @param text   所要设置的文本内容
     */
    public ViewHolder setText(int viewId, Spanned text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 控件可见还是不可见
     *
     * @param viewId  控件的ID
     * @param visible 是否可见
     */
    public ViewHolder setViewVisible(int viewId, Boolean visible) {
        View view = getView(viewId);
        // visible is unboxed, so a null Boolean throws NullPointerException; false uses GONE,
        // which also frees the view's layout space.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 为ImageView设置本地图片
     *
     * @param viewId 用来设置的ImageViewID
     * @param locImg 本地图片的地址R.drawable.xx
     */
    public ViewHolder setImg(int viewId, int locImg) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(locImg);
        return this;
    }

    /**
     * 为ImageView设置网络图片
     *
     * @param viewId 用来设置的ImageView的ID
     * @param uri    图片的访问路径
     * @param defimg 默认图片的id
     */
    public ViewHolder setImg(int viewId, String uri, int defimg) {

        // null, "0" and "" all count as no image. For example, uri "0" shows defimg and makes no
        // network request.
        if (uri != null && !uri.equals("0") && !uri.equals("")) {
            bitmapUtils.display(getView(viewId), uri);
        } else {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(defimg);
        }
        return this;
    }

    public ViewHolder setOnclick(int viewId, View.OnClickListener l) {
        getView(viewId).setOnClickListener(l);
        return this;
    }

    public ViewHolder setOnclick(View.OnClickListener l) {
        // Unlike the overload above, this sets the listener on the whole item root rather than on
        // a child.
        mView.setOnClickListener(l);
        return this;
    }

    public ViewHolder setLongOnclick(View.OnLongClickListener l) {
        mView.setOnLongClickListener(l);
        return this;
    }

}
