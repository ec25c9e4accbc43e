/*
 * Shows the sub-item checklist while detection runs and animates it row by row. Each
 * advancePosition call, driven by timed messages from the activity, marks one row as done and the
 * next as in progress, then redraws just those two rows. The row cursor only moves forward, so
 * each run needs a new adapter. Its view-type tables are the same as those of the result adapter.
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

import detectitem.SubItemModel;

import java.util.List;

import me.prinevio.easyadapterlib.base.BaseEasyAdapter;
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

public class DetectingAdapter extends BaseEasyAdapter {

    /**
     * Index of the row that the next advancePosition call marks as in progress. Every row before
     * it is done.
     */
    private int currentPosition = 0;

    public DetectingAdapter(@NonNull Context context, @NonNull List<ListItem> items) {
        super(context, items);
    }

    /**
     * Marks the previous row as checked (2) and the current row as checking (1),
     * then moves to the next row.
     */
    public int advancePosition() {
        int pre = currentPosition;

        // On the final call pre equals getItemCount(), so only the last row is completed and the
        // second block is skipped.
        if (pre > 0 && pre <= getItemCount()) {
            if (mItems.get(pre - 1) instanceof SubItemModel) {
                ((StateDetectResult.SubItem) ((ListItem) mItems.get(pre - 1)).getData()).mCheckStatus = 2;
            }
            notifyItemChanged(pre - 1, "update pre");
        }

        if (pre >= 0 && pre < getItemCount()) {
            if (mItems.get(pre) instanceof SubItemModel) {
                ((StateDetectResult.SubItem) ((ListItem) mItems.get(pre)).getData()).mCheckStatus = 1;
            }
            notifyItemChanged(pre, "update next");
        }
        // Returns one past the row just marked. With three rows the calls return 1, 2, 3 and then
        // 4. The caller stops once the value exceeds getItemCount().
        currentPosition = currentPosition + 1;
        return currentPosition;
    }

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
