/*
 * Holds the context, item view and RecyclerView for one list row, calls the subclass's inflate()
 * during construction, and leaves the item's display to refresh, which the adapter calls on each
 * bind.
 */
package me.prinevio.easyadapterlib.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemEventListener;
import listitem.ListItem;

public abstract class BaseEasyViewHolder<TDataModel> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected View mItemView;//itemview
    private RecyclerView mRecyclerView;
    private ItemEventListener mListener;

    /**
     * 子类必须重写此方法提供view layout id 号
     */
    public static int getLayoutResId() {
        // Returns 0 at this level. The adapter takes layout ids from getViewHolderLayoutIds, not
        // from here.
        return 0;
    }

    /**
     * 初始化inflate view item控件 - 控件索引
     */
    public abstract void inflate();

    public abstract void refresh(ListItem<TDataModel> ad);

    public int getScrollState() {
        if (mRecyclerView != null) {
            return mRecyclerView.getScrollState();
        }
        // Reports idle when no RecyclerView was given.
        return RecyclerView.SCROLL_STATE_IDLE;
    }


    public BaseEasyViewHolder(Context mContext, View mItemView, RecyclerView recyclerView) {
        super(mItemView);
        this.mContext = mContext;
        this.mItemView = mItemView;
        this.mRecyclerView = recyclerView;
        // Runs before the subclass's own field initialisers, but after mContext and mItemView are
        // set above, so inflate can look up child views in mItemView.
        inflate();
    }


    public void setItemClickListener(ItemEventListener mListener) {
        // The adapter passes itself here right after construction, so no listener is set while
        // inflate runs.
        this.mListener = mListener;
    }
}
