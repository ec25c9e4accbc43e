/*
 * Abstract RecyclerView adapter for the event detail list, whose rows are EventDetailItem objects
 * that each carry their own view type. onCreateViewHolder maps view type 6 to a map-entry holder,
 * 1 to a group header, 7 to a remark holder and any other value to a detail item, getting each
 * holder from an abstract factory method. onBindViewHolder then dispatches by holder class to
 * abstract bind methods that subclasses implement. Click listeners are attached only when a holder
 * is created, so set them before the list first builds its rows.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<EventDetailItem> items;
    /**
     * Set once from the list size in the constructor. Items later added to or removed from the
     * list do not change what getItemCount returns.
     */
    private int itemCount;
    private OnItemClickListener itemClickListener;
    private OnMapEntryClickListener mapEntryClickListener;
    private OnRemarkClickListener remarkClickListener;

    /**
     * A null list is replaced with an empty one, which gives zero rows.
     */
    public ReportDetailAdapter(List<EventDetailItem> itemList) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        items = itemList;
        this.itemCount = itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions return -1. onCreateViewHolder routes -1 to the detail-item
        // branch, and GroupItemDecoration maps it to no drawable.
        if (items != null && items.size() > position) {
            return items.get(position).getViewType();
        } else {
            return -1;
        }
    }

    public EventDetailItem getItem(int position) {
        if (items != null && items.size() > position) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMapEntryClickListener(OnMapEntryClickListener mapEntryClickListener) {
        this.mapEntryClickListener = mapEntryClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MapEntryViewHolder) {
            // This dispatch always passes null as timeInfo to the map-entry bind.
            bindMapEntryViewHolder((MapEntryViewHolder) holder, null);
        } else if (holder instanceof RemarkViewHolder) {
            bindRemarkViewHolder((RemarkViewHolder) holder, position);
        } else if (holder instanceof GroupViewHolder) {
            bindGroupViewHolder((GroupViewHolder) holder, position);
        } else if (holder instanceof DetailItemViewHolder) {
            bindDetailItemViewHolder((DetailItemViewHolder) holder, position);
        }
    }

    protected abstract void bindDetailItemViewHolder(DetailItemViewHolder holder, int position);

    protected abstract void bindGroupViewHolder(GroupViewHolder holder, int position);

    protected abstract void bindRemarkViewHolder(RemarkViewHolder holder, int position);

    protected abstract void bindMapEntryViewHolder(MapEntryViewHolder holder, String timeInfo);

    protected abstract MapEntryViewHolder createMapEntryViewHolder(ViewGroup parent);

    protected abstract GroupViewHolder createGroupViewHolder(ViewGroup parent);

    protected abstract RemarkViewHolder createRemarkViewHolder(ViewGroup parent);

    protected abstract DetailItemViewHolder createDetailItemViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 6) {
            RecyclerView.ViewHolder mapEntryViewHolder = createMapEntryViewHolder(parent);
            // If no listener is set when the holder is created, the row gets no click handler at
            // all. Setting a listener later does not reach holders that already exist.
            if (mapEntryClickListener != null) {
                mapEntryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read again at click time, so a listener replaced through
                        // its setter is the one that gets called, and a null listener is skipped.
                        if (mapEntryClickListener != null) {
                            mapEntryClickListener.onClick3();
                        }
                    }
                });
            }
            return mapEntryViewHolder;
        } else if (viewType == 1) {
            return createGroupViewHolder(parent);
        } else if (viewType == 7) {
            RemarkViewHolder remarkViewHolder = createRemarkViewHolder(parent);
            if (remarkClickListener != null) {
                remarkViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (remarkClickListener != null) {
                            remarkClickListener.onClick4();
                        }
                    }
                });
            }
            return remarkViewHolder;
        } else {
            DetailItemViewHolder detailItemViewHolder = createDetailItemViewHolder(parent, viewType);
            if (itemClickListener != null) {
                detailItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The position is read at click time rather than at creation, because
                            // the holder is reused for different rows. The checks skip NO_POSITION
                            // (-1) during layout changes and any index past the end of the list.
                            int adapterPosition = detailItemViewHolder.getAdapterPosition();
                            if (items != null && adapterPosition >= 0 && items.size() > adapterPosition) {
                                itemClickListener.onClick2(v, items.get(adapterPosition));
                            }
                        }
                    }
                });
            }
            return detailItemViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only an empty payload list triggers a full bind. Calls that carry payloads leave the
        // holder unchanged, since no partial update is handled here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    public interface OnItemClickListener {
        void onClick2(View view, EventDetailItem item);
    }

    public interface OnMapEntryClickListener {
        void onClick3();
    }


    public interface OnRemarkClickListener {
        void onClick4();
    }
}
