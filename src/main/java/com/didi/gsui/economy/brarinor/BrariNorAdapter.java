/*
 * Supplies the base adapter with two SparseArrays keyed by integer view type: one maps each type
 * to a row layout, the other to a view-holder class, so both must use the same keys (0 to 5 and
 * 7). Types 0 and 7 are the two order row kinds. getAdjustedPosition turns a list position into an
 * order number counted from the first such row, skipping the rows of other types in front of it.
 */
package com.didi.gsui.economy.brarinor;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.didi.gsui.economy.brarinor.item.EmptyItemViewHolder;
import com.didi.gsui.economy.brarinor.item.NoMoreItemViewHolder;
import com.didi.gsui.economy.brarinor.item.OperateItemViewHolder;
import com.didi.gsui.economy.brarinor.item.OrderItemNewViewHolder;
import com.didi.gsui.economy.brarinor.item.OrderItemViewHolder;
import com.didi.gsui.economy.brarinor.item.SwitchItemViewHolder;
import com.didi.gsui.economy.brarinor.item.TipsItemViewHolder;

import listitem.ListItem;

import java.util.List;

import me.prinevio.easyadapterlib.base.BaseEasyAdapter;
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder;

public class BrariNorAdapter extends BaseEasyAdapter {

    /**
     * 减去第一个订单item（类型0或7）之前的item数量后的位置
     */
    public int getAdjustedPosition(int position) {
        // count ends as the number of items before the first type 0 or 7 row. If no such row
        // exists, it equals the list size.
        int count = 0;
        int size = mItems == null ? 0 : mItems.size();
        for (int i = 0; i < size; i++) {
            if (getItemViewType(i) == 0 || getItemViewType(i) == 7) {
                break;
            }
            count++;
        }
        // Example: types [2, 5, 0, 0] give count 2, so position 2 maps to 1 and position 3 maps to
        // 2, which is a 1-based order number. With null items, count is 0 and the result is
        // position + 1. The list is rescanned on every call.
        return position + 1 - count;
    }


    public BrariNorAdapter(@NonNull Context context, @NonNull List<ListItem> data) {
        super(context, data);
    }

    @Override
    protected SparseArray<Integer> getViewHolderLayoutIds() {
        // Keys here must match those in getViewHolders so that each view type has both a layout
        // and a holder class. Type 6 appears in neither map.
        return new SparseArray<Integer>() {{
            put(2, R.layout.strive_tips_item_layout);
            put(0, R.layout.strive_trip_list_item_layout);
            put(7, R.layout.strive_trip_list_item_new_layout);
            put(1, R.layout.strive_trip_operate_item_layout);
            put(3, R.layout.strive_trip_error_layout);
            put(4, R.layout.strive_trip_no_more_layout);
            put(5, R.layout.strive_item_switch);
        }};
    }

    @Override
    protected SparseArray<Class<? extends BaseEasyViewHolder>> getViewHolders() {
        return new SparseArray<Class<? extends BaseEasyViewHolder>>() {{
            put(2, TipsItemViewHolder.class);
            put(0, OrderItemViewHolder.class);
            put(7, OrderItemNewViewHolder.class);
            put(1, OperateItemViewHolder.class);
            put(3, EmptyItemViewHolder.class);
            put(4, NoMoreItemViewHolder.class);
            put(5, SwitchItemViewHolder.class);
        }};
    }
}
