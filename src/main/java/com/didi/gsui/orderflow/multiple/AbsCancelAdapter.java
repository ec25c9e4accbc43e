/*
 * Generic RecyclerView adapter base whose type parameter names the item data; it adds no members.
 */
package com.didi.gsui.orderflow.multiple;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsCancelAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
