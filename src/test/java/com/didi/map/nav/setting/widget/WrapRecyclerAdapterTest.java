package com.didi.map.nav.setting.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper passes the wrapped adapter's changes on to its list, after the header rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrapRecyclerAdapterTest {

    @Test
    public void changesOfTheWrappedAdapterReachTheList() {
        List<String> rows = new ArrayList<>();
        rows.add("a");
        RecyclerView.Adapter<RecyclerView.ViewHolder> items = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        WrapRecyclerAdapter wrapper = new WrapRecyclerAdapter(items);
        wrapper.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        List<String> seen = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                seen.add("changed");
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("inserted " + positionStart + " " + itemCount);
            }
        });

        rows.add(0, "b");
        items.notifyItemInserted(0);
        items.notifyDataSetChanged();

        assertEquals("[inserted 1 1, changed]", seen.toString());
        assertEquals(3, wrapper.getItemCount());
    }
}
