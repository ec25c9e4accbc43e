package com.didi.sdk.fastframe.view.fastlistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Common ListView Adapter working with ViewHolder
 * When item layout of adapter is different, use mTypeMap generation
 */
public abstract class CommonAdapter<T extends ListItemBase> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    /**
     * Maps a layout id to a view type index from 0 to n-1, as getItemViewType requires.
     */
    protected SparseArray<Integer> mTypeMap = new SparseArray<>();
    private ViewHolder mHolder;
    /**
     * The view type count last given to the list, which reads it only when the adapter is set.
     */
    private int mViewTypeCount;

    public CommonAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        countTypeInfo(data);
    }

    /**
     * Maps each distinct layout id of the data to a view type index.
     */
    private void countTypeInfo(List<T> data) {
        // A null list leaves the map empty, and getViewTypeCount then still reports 1.
        if (null == data) return;
        //无序去重
        Set<Integer> layoutIds = new HashSet<>();
        for (ListItemBase base : data) {
            layoutIds.add(base.getLayoutId());
        }
        int i = mTypeMap.size();
        for (Integer id : layoutIds) {
            // Ids already mapped keep their index, so the same layout id keeps its index after
            // refreshView.
            if (mTypeMap.indexOfKey(id) >= 0) continue;
            mTypeMap.put(id, i);
            i++;
        }
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter needs at least one view type, even when there is no data.
        mViewTypeCount = Math.max(mTypeMap.size(), 1);
        return mViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every layout id must have been counted by countTypeInfo, otherwise unboxing the missing
        // entry throws.
        int type = getItem(position) == null ? -1 : mTypeMap.get(getItem(position).getLayoutId());
        // A layout first seen after the list read the count is not recycled.
        return type < mViewTypeCount ? type : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T e = getItem(position);

        // This assumes the convert view matches the item's layout, which holds only while view
        // types follow layout ids.
        mHolder = ViewHolder.get(mContext, convertView, parent, e.getLayoutId());
        // assemble reads views through findViewById, which uses the holder set on the line above.
        assemble(getItem(position), position);

        return mHolder.getConvertView();
    }

    public void refreshView(List<T> data) {
        this.mData = data;
        // Indices from earlier data are kept, so recycled views stay matched to their layout.
        countTypeInfo(data);
        notifyDataSetChanged();
    }

    /**
     * This is only valid during assemble, because mHolder belongs to the row most recently bound.
     */
    protected View findViewById(int viewId) {
        return mHolder == null ? null : mHolder.getView(viewId);
    }

    /**
     * Assemble View
     *
     * @param item item object
     * @param pos  position of item
     */
    public abstract void assemble(T item, int pos);

    /**
     * @return list object
     */
    public List<T> getData() {
        return mData;
    }
}
