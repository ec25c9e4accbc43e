/*
 * RecyclerView adapter for cancel items that hands count, view type, holder creation and binding
 * to a MultipleCancelHolderFactory. The factory starts with no list until setData supplies one.
 */
package com.didi.gsui.orderflow.multiple;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cancel.CancelItem;

import java.util.List;

public class MultipleTypeCancelAdapter extends AbsCancelAdapter<CancelItem> {
    private MultipleCancelHolderFactory delegate;

    public MultipleTypeCancelAdapter(Context context) {
        delegate = new MultipleCancelHolderFactory(context, null);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegate.bindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is not passed on; the factory builds each holder from the Context it was given at
        // construction.
        return delegate.createViewHolder(viewType);
    }

    /**
     * Only swaps the list inside the factory; count, types and binding read the new list from then
     * on.
     */
    public void setData(List<CancelItem> items) {
        delegate.setItems(items);
    }
}
