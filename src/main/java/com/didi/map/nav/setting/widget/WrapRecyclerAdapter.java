/*
 * Wraps another adapter so a list can show fixed header views before its rows and footer views
 * after them. Positions run headers first, then the wrapped rows, then footers. Every position has
 * its own view type, equal to the position, which lets onCreateViewHolder tell which header, row
 * or footer to build. Changes reported by the wrapped adapter are forwarded with positions moved
 * past the headers.
 */
package com.didi.map.nav.setting.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<View> headerViews;
    private final List<View> footerViews;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public WrapRecyclerAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        wrappedAdapter = adapter;
        headerViews = new ArrayList<>();
        footerViews = new ArrayList<>();
        if (adapter != null) {
            // The wrapped adapter's changes reach the list shifted past the header rows.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Example: with two headers, a change at wrapped position 3 is reported as
                    // position 5.
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
                }
            });
        }
    }

    public void addFooterView(View view) {
        // A view already in the list is not added twice, and each addition refreshes the whole
        // list.
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (wrappedAdapter != null) {
            count = wrappedAdapter.getItemCount();
        }
        // Example: one header, four rows and one footer give 6.
        return count + headerViews.size() + footerViews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // Header rows are filled when they are created from their view, so binding does nothing
        // for them. Footer positions fall past the wrapped count and are skipped as well.
        if(position < headerCount){
            return;
        }
        if(wrappedAdapter != null) {
            int adjPosition = position - headerCount;
            if(adjPosition < wrappedAdapter.getItemCount()){
                wrappedAdapter.onBindViewHolder(holder, adjPosition);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int headerCount = getHeaderCount();
        // Because the view type is the position, viewType is compared against the header and row
        // counts. Example: with one header, three rows and one footer, viewType 4 gives
        // adjPosition 3, which is not under 3, so footer index 0 is used.
        if(viewType < headerCount){
            return this.createStaticViewHolder(headerViews.get(viewType));
        }
        int adjPosition = viewType - headerCount;
        int wrappedAdapterCount = 0;
        if(wrappedAdapter != null) {
            wrappedAdapterCount = this.wrappedAdapter.getItemCount();
            if(adjPosition < wrappedAdapterCount){
                // The wrapped adapter receives its own view type for that row, because the type
                // passed in here is a position.
                int adjViewType = this.wrappedAdapter.getItemViewType(adjPosition);
                return this.wrappedAdapter.onCreateViewHolder(parent, adjViewType);
            }
        }
        return this.createStaticViewHolder(footerViews.get(adjPosition - wrappedAdapterCount));
    }

    /**
     * Wraps a view the caller has already built. RecyclerView.ViewHolder is abstract, so an empty
     * subclass is needed.
     */
    private RecyclerView.ViewHolder createStaticViewHolder(View view){
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getHeaderCount(){
        return headerViews.size();
    }
}
