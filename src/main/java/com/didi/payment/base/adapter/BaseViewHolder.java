/*
 * RecyclerView view holder that caches child-view lookups by id, so repeated binds of a recycled
 * item skip the view-tree search. It also exposes the item view's Context.
 */
package com.didi.payment.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and filled lazily. Misses are not stored, so an absent id is searched again
     * on every call.
     */
    private final SparseArray<View> findViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        // A cached hit returns at once. The cast is unchecked, so asking for the wrong view type
        // fails at the caller.
        View v = findViews.get(id);
        if (v != null) {
            return (V) v;
        }
        v = itemView.findViewById(id);
        if (v != null) {
            findViews.put(id, v);
            return (V) v;
        }
        // Null when the id is not in itemView's tree.
        return null;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
