/*
 * Covers a parent ViewGroup with an error layout. show builds a new instance, which records and
 * hides every visible child of the parent, then appends the inflated layout with the instance
 * stored as its tag. hide finds that layout by id, reads the instance back from the tag, removes
 * the layout, restores the recorded visibilities and clears the tag. isShown only checks whether
 * the layout found by id is visible.
 */
package com.didi.payment.base.view;

import com.didi.payment.base.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.didi.sdk.fastframe.util.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class PayHomelandCityErrorView {

    private View mContentView;

    private LinkedList<ViewVisibilityRecord> mRecordsCache;

    private PayHomelandCityErrorView(Context context) {
        // Inflated without a root, so the layout's own root layout parameters are dropped and
        // addView later gives it the parent's defaults.
        mContentView = LayoutInflater.from(context).inflate(R.layout.pay_view_homeland_city_error, null);
        // The tag is the only way the static hide gets back to this instance and its records.
        mContentView.setTag(this);
        mRecordsCache = new LinkedList<>();
    }

    private void attach(ViewGroup parent) {
        if (parent == null || mContentView == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Children already GONE are skipped and not recorded, so detach leaves them untouched.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            saveRecord(child);
            child.setVisibility(View.GONE);
        }
        parent.addView(mContentView);
    }

    private void detach() {
        ViewParent contentViewParent = mContentView.getParent();
        if (contentViewParent == null) {
            return;
        }

        ((ViewGroup) contentViewParent).removeView(mContentView);

        if (CollectionUtil.isEmpty(mRecordsCache)) {
            return;
        }

        // Only non-GONE children were recorded, so each one goes back to VISIBLE or INVISIBLE.
        for (ViewVisibilityRecord record : mRecordsCache) {
            if (record.viewHolder != null) {
                View view = record.viewHolder.get();
                // A child that has already been garbage collected is skipped.
                if (view != null) {
                    view.setVisibility(record.originVisibility);
                }
            }
        }
    }

    public static void hide(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        // findViewById searches the whole subtree, so the error layout need not be a direct child.
        View view = parent.findViewById(R.id.pay_view_id_homeland_city_error);
        if (view == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        if (!(tag instanceof PayHomelandCityErrorView)) {
            return;
        }

        PayHomelandCityErrorView errorView = (PayHomelandCityErrorView) tag;
        errorView.detach();
        // Clearing the tag drops the last reference to the instance and its records.
        view.setTag(null);
    }

    public static boolean isShown(ViewGroup parent) {
        if (parent == null) {
            return false;
        }

        View view = parent.findViewById(R.id.pay_view_id_homeland_city_error);
        if (view == null) {
            return false;
        }

        return view.getVisibility() == View.VISIBLE;
    }

    private void saveRecord(View view) {
        if (view == null) {
            return;
        }
        ViewVisibilityRecord record = new ViewVisibilityRecord();
        record.originVisibility = view.getVisibility();
        // Held weakly so the cache does not keep the parent's children alive.
        record.viewHolder = new WeakReference<>(view);
        mRecordsCache.add(record);
    }

    public static void show(ViewGroup parent) {
        if (parent == null) {
            return;
        }

        Context context = parent.getContext();
        if (context == null) {
            return;
        }

        PayHomelandCityErrorView errorView = new PayHomelandCityErrorView(context);
        errorView.attach(parent);
    }

    private static class ViewVisibilityRecord {
        private WeakReference<View> viewHolder;
        private int originVisibility;
    }


}
