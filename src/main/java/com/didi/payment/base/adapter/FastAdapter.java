/*
 * Adapter base that inflates each row from a layout resource using the view type as the layout id.
 * By default every position uses the single layout passed to the constructor.
 */
package com.didi.payment.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class FastAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    /**
     * Returned by getItemViewType and later inflated as a layout resource, so it must be a valid
     * layout id.
     */
    private final int defaultLayout;
    protected LayoutInflater inflater;

    public FastAdapter(int defaultLayout) {
        this.defaultLayout = defaultLayout;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later holder.
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType doubles as the layout id. A subclass that overrides getItemViewType must return
        // layout resources, not small type numbers.
        return new BaseViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return defaultLayout;
    }
}
