/*
 * Base view holder that keeps its item view in a typed field and offers two hooks: createHolder,
 * run once from the constructor, and bindHolder, run on each bind. Both hooks do nothing here.
 */
package com.didi.gsui.orderflow.multiple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cancel.CancelItem;

public class MultipleCancelBaseHolder<T extends View> extends RecyclerView.ViewHolder {

    public MultipleCancelBaseHolder(@NonNull T itemView) {
        super(itemView);
        this.view = itemView;
        // Runs after view is set but before any subclass constructor body, so a subclass override
        // can use its parameter but not its own fields.
        createHolder(itemView);
    }

    public T view;

    protected void createHolder(T view) {

    }

    public void bindHolder(CancelItem item, int position) {

    }

}
