/*
 * Binds the provider list for the settings screen, marking the provider whose package name equals
 * the settings' drive text and storing a new choice with setDriveTitle. selectedView remembers the
 * marked check so a later click can clear it. Switching away from local_google first asks for
 * confirmation in a dialog, whose callbacks either commit or undo the change. The listener is told
 * only about changes that involve local_google.
 */
package com.didi.map.nav.setting.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.InTripTipsDialog;

import app.ui2.ClickHelper;
import app.ui2.ConfirmListener;
import app.ui2.DebouncedClickListener;

import nav.apps.Route;

import settings.PermissionSettings;

import java.util.List;

public class MapSettingV2Adapter extends RecyclerView.Adapter<MapSettingV2Adapter.VH> {
    private final List<Route> items;
    final Activity activity;
    final PermissionSettings settings;
    MapSettingSelectedView.OnItemClickListener itemClickListener;
    ImageView selectedView;

    public MapSettingV2Adapter(Activity activity, List<Route> items, PermissionSettings settings) {
        this.activity = activity;
        this.items = items;
        this.settings = settings;
    }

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
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        final Route item = getItem(position);
        if (item == null) {
            return;
        }
        // Only the last row shows its divider; with three providers, just position 2 does.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.icon.setImageDrawable(item.getIcon());
        // Unavailable provider: name plus the not-installed suffix, row disabled; it clears the
        // check and returns before the listener is set.
        if (!item.isInstalled()) {
            String title = item.getTitle() + "(" + activity.getString(R.string.navigation_not_install_sufix) + ")";
            holder.title.setText(title);
            holder.check.setEnabled(false);
            holder.title.setTextColor(activity.getResources().getColor(R.color.font_setting_map_gray));
            holder.container.setEnabled(false);
            holder.check.setSelected(false);
            // If this recycled holder was the marked row, the reference is dropped so a later
            // click does not touch this row's check.
            if (selectedView == holder.check) {
                selectedView = null;
            }
            return;
        }
        holder.title.setText(item.getTitle());
        holder.title.setTextColor(activity.getResources().getColor(R.color.font_setting_map_black4));
        holder.container.setEnabled(true);
        holder.check.setEnabled(true);

        holder.container.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Nothing happens without settings or when the row is already the drive choice.
                // The check marks change at once, before any confirmation.
                if (settings == null) {
                    return;
                }
                String drive = settings.getDriveText();
                if (TextUtils.equals(item.getPackageName(), drive)) {
                    return;
                }
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                holder.check.setSelected(true);

                String id = item.getPackageName();
                boolean isGoogle = "local_google".equals(id);
                // Leaving local_google for another provider needs confirmation; every other
                // switch, including a switch to local_google, is stored at once.
                if (!isGoogle && "local_google".equals(drive)) {
                    InTripTipsDialog.showNavigateConfirm(activity, id, new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Only on confirm is the choice stored and this row made selectedView.
                            // The listener is then called, so the fragment clears its Google
                            // toggle.
                            selectedView = holder.check;
                            settings.setDriveTitle(item.getPackageName());
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item, position);
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // Undoes the early check change: the previous mark, still held in
                            // selectedView, is restored and this row's check is cleared.
                            if (selectedView != null) {
                                selectedView.setSelected(true);
                            }
                            holder.check.setSelected(false);
                        }

                        @Override
                        public void onCancel() {
                            ClickHelper.bind(this);
                        }
                    });
                } else {
                    selectedView = holder.check;
                    settings.setDriveTitle(item.getPackageName());
                    // Between two providers other than local_google the listener is not called; a
                    // switch to local_google calls it.
                    if (isGoogle && itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                }
            }
        });

        // Marks the row holding the stored choice and records it as selectedView, so the first
        // click after binding can clear it.
        if (settings != null && TextUtils.equals(item.getPackageName(), settings.getDriveText())) {
            holder.check.setSelected(true);
            selectedView = holder.check;
        } else {
            holder.check.setSelected(false);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_selected_item_v2, parent, false);
        return new VH(view);
    }

    /**
     * The listener is read at click time, so it can be set before or after rows are bound.
     */
    public void setOnItemClickListener(MapSettingSelectedView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    protected static class VH extends RecyclerView.ViewHolder {

        private final View container;
        private final ImageView icon;
        private final TextView title;
        final ImageView check;
        private final View divider;

        public VH(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.settings_item_img);
            title = itemView.findViewById(R.id.settings_item_title);
            check = itemView.findViewById(R.id.settings_item_check);
            divider = itemView.findViewById(R.id.settings_item_divider);
        }
    }

}
