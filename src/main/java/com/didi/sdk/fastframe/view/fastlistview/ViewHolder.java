/*
 * Inflates an item layout once and caches its child views for a list adapter. get builds a new
 * holder when there is no view to reuse; otherwise it returns the holder stored in that view's
 * tag. getView searches for each id once and then serves it from the map.
 */
package com.didi.sdk.fastframe.view.fastlistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Class for ListAdapter art of ViewHolder
 */
class ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        } else {
            return (ViewHolder) convertView.getTag();
        }
    }

    View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is stored as null, so later lookups for it search the view
            // again.
            mViews.put(viewId, view);
        }
        return view;
    }

    View getConvertView() {
        return mConvertView;
    }
}
