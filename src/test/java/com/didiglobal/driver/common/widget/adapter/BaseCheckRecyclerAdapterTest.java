package com.didiglobal.driver.common.widget.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import checkable.CheckableItem;

/** A check list with no rows shows its empty view as the single row. */
@RunWith(RobolectricTestRunner.class)
public class BaseCheckRecyclerAdapterTest {

    static class CheckAdapter extends BaseCheckRecyclerAdapter<CheckableItem, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder holder, CheckableItem item) {
        }
    }

    @Test
    public void anEmptyListBindsItsEmptyRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckAdapter adapter = new CheckAdapter();
        TextView empty = new TextView(activity);
        empty.setText("No items");
        adapter.setEmptyView(empty);
        assertEquals(1, adapter.getItemCount());

        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        assertEquals(empty, ((FrameLayout) holder.itemView).getChildAt(0));
    }
}
