/*
 * Gives the base adapter two lookup tables keyed by the same view-type numbers. One table names
 * the layout to inflate and the other names the view-holder class that binds it. The activity uses
 * this adapter for the finished result list, a summary row followed by one row per detail.
 */
package com.didiglobal.driver.gsui.statedetected;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.didiglobal.driver.gsui.R;
import com.didiglobal.driver.gsui.statedetected.holders.DetecingViewHolder;
import com.didiglobal.driver.gsui.statedetected.holders.DetectedResultExceptionViewHolder;
import com.didiglobal.driver.gsui.statedetected.holders.DetectedSummaryViewHolder;

import listitem.ListItem;

import java.util.List;

import me.prinevio.easyadapterlib.base.BaseEasyAdapter;
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

public class DetectedResultAdapter extends BaseEasyAdapter {

    public DetectedResultAdapter(
            @NonNull Context context,
            @NonNull List<ListItem> items) {
        super(context, items);
    }

    /**
     * Keys 17, 18 and 19 must match the keys in getViewHolders. Otherwise a type would get a
     * layout without a holder, or a holder without a layout.
     */
    @Override
    protected SparseArray<Integer> getViewHolderLayoutIds() {
        return new SparseArray<Integer>() {
            {
                put(17, R.layout.item_state_detect_detail);
                put(18, R.layout.item_state_detect_summary);
                put(19, R.layout.item_state_detect_exception);
            }
        };
    }

    @Override
    protected SparseArray<Class<? extends BaseEasyViewHolder>> getViewHolders() {
        return new SparseArray<Class<? extends BaseEasyViewHolder>>() {
            {
                put(17, DetecingViewHolder.class);
                put(18, DetectedSummaryViewHolder.class);
                put(19,
                        DetectedResultExceptionViewHolder.class);
            }
        };
    }
}
