/*
 * A frame holding a single RecyclerView that lists navigation providers, with a check mark on the
 * one whose package name equals the settings' drive text. Each setData call builds a fresh inner
 * adapter and hands it the listener stored so far. setOnItemClickListener also updates the current
 * adapter, so the two calls work in either order. Rows respond only when the provider is installed
 * and selection is enabled, and a click moves the check mark on screen and tells the listener
 * without writing the settings.
 */
package com.didi.map.nav.setting.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nav.apps.Route;

import settings.PermissionSettings;

import java.util.List;

public class MapSettingSelectedView extends FrameLayout {

    private RecyclerView recyclerView;
    private MapSettingSelectedAdapter adapter;
    private OnItemClickListener itemClickListener;

    public MapSettingSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears any children present at this point so the RecyclerView is the frame's only child.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public MapSettingSelectedView(Context context) {
        this(context, null);
    }

    public void setData(List<Route> items, PermissionSettings settings) {
        adapter = new MapSettingSelectedAdapter(getContext(), items, settings);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Before setData there is no adapter, so this call has no effect.
     */
    public void setSelectionEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setSelectionEnabled(enabled);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    private static class MapSettingSelectedAdapter extends RecyclerView.Adapter<MapSettingSelectedAdapter.VH> {
        private final Context context;
        private final List<Route> items;
        private final PermissionSettings settings;
        /**
         * Starts false, or takes the value of settings.isMuted() when settings is given.
         * setSelectionEnabled overrides it and rebinds every row.
         */
        private boolean selectionEnabled;
        private OnItemClickListener itemClickListener;
        /**
         * The check view of the row currently marked, used to hide the old mark when another row
         * is clicked.
         */
        private ImageView selectedView;

        public MapSettingSelectedAdapter(Context context, List<Route> items, PermissionSettings settings) {
            this.context = context;
            this.items = items;
            this.settings = settings;
            if (settings != null) {
                selectionEnabled = settings.isMuted();
            }
        }

        /**
         * Returns null for positions past the end or when the list is null, and onBindViewHolder
         * then leaves the row untouched.
         */
        private Route getItem(int position) {
            if (this.items != null && this.items.size() > position) {
                return this.items.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final Route item = getItem(position);
            if (item == null) {
                return;
            }
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.icon.setImageDrawable(item.getIcon());
            holder.title.setText(item.getTitle());
            // A row is disabled, greyed and shows no check when its provider is not installed or
            // selection is off. Otherwise it gets the darker text and a click handler.
            if (!item.isInstalled() || !this.selectionEnabled) {
                holder.check.setVisibility(View.GONE);
                // 字色更改
                holder.title.setTextColor(context.getResources().getColor(R.color.font_setting_map_gray));
                holder.itemView.setEnabled(false);
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.font_setting_map_black4));
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener(v -> onItemClicked(item, holder, position, v));

                // The check shows when the package name equals the drive text, and that row
                // becomes selectedView. With null settings no row is checked.
                if (settings != null && TextUtils.equals(item.getPackageName(), settings.getDriveText())) {
                    holder.check.setVisibility(View.VISIBLE);
                    selectedView = holder.check;
                } else {
                    holder.check.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Clicking the row that already matches the drive text does nothing. Otherwise the clicked
         * row's check is shown, the previous one is hidden and the listener is called. The drive
         * text is not changed here, so a later rebind marks the stored choice again.
         */
        private void onItemClicked(Route item, VH holder, int position, View v) {
            if (TextUtils.equals(item.getPackageName(), settings.getDriveText())) {
                return;
            }
            holder.check.setVisibility(View.VISIBLE);
            if (selectedView != null) {
                selectedView.setVisibility(View.GONE);
            }
            selectedView = holder.check;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_selected_item, parent, false);
            return new VH(view);
        }

        /**
         * Rebinds all rows so their enabled state, text colour and check follow the new flag.
         */
        public void setSelectionEnabled(boolean enabled) {
            this.selectionEnabled = enabled;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        private static class VH extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView title;
            private ImageView check;
            private View divider;

            public VH(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.settings_item_img);
                title = itemView.findViewById(R.id.settings_item_title);
                check = itemView.findViewById(R.id.settings_item_check);
                divider = itemView.findViewById(R.id.settings_item_divider);
            }
        }
    }


    /**
     * Reports the provider and its adapter position; both this view's adapter and
     * MapSettingV2Adapter use it.
     */
    public interface OnItemClickListener {
        void onItemClick(Route item, int position);
    }
}
