/*
 * Shows a popup with a title bar over a list from which one row is picked, and closes it when a
 * row or the left title button is pressed. The caller hands in a ChoiceAdapter and optional
 * listeners first; initView then passes the inflated root to setupViews, which wires the title bar
 * and the list. The adapter draws the row at selectedIndex with a different title color. Each
 * ChoiceItem carries the row's title, an optional subtitle and an optional icon resource.
 */
package com.didi.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.sdk.view.titlebar.CommonPopupTitleBar;

import java.util.List;

/**
 * 列表类型信息的单选弹窗
 */
public class SingleChoicePopup extends SimplePopupBase {

    private String title;
    private String message;
    private ChoiceAdapter adapter;
    private View.OnClickListener leftClickListener;
    private AdapterView.OnItemClickListener itemClickListener;

    private CommonPopupTitleBar titleBar;
    private ListView listView;
    /**
     * -1 highlights no row, because getView compares each 0-based position against it.
     */
    private int selectedIndex = -1;

    private void setupViews(View view) {
        titleBar = view.findViewById(R.id.list_header);
        titleBar.setTitle(title);
        if (!TextUtils.isEmpty(message)) {
            titleBar.setMessage(message);
        }
        // A supplied left listener replaces the default dismiss entirely, so that listener must
        // close the popup itself if the popup should close.
        titleBar.setLeft(leftClickListener != null ? leftClickListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The selection is copied into the adapter before the list is attached, so the first
        // layout already colors the chosen row.
        adapter.setSelectedPosition(selectedIndex);
        listView = view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // The caller's listener runs first and the popup is dismissed after it, on every row
        // click.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
    }

    /**
     * Must be called before the view is built, because setupViews calls the adapter directly.
     */
    public void setAdapter2(@NonNull ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.simple_list_popup_single;
    }

    @Override
    protected void initView() {
        setupViews(mRootView);
    }


    /**
     * Binds ChoiceItem rows for the popup's list; the row gravity comes from getGravity, which
     * subclasses supply.
     */
    static public class ChoiceAdapter extends BaseAdapter {
        protected List<ChoiceItem> items;
        protected Context context;
        protected LayoutInflater inflater;
        protected int selectedPosition = -1;

        public ChoiceAdapter(@NonNull Activity context, @NonNull List<ChoiceItem> items) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public ChoiceItem getItem(int position) {
            // Out-of-range positions return null, and getView then binds nothing to that row.
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when there is no view to recycle, and caches its child lookups
            // in the tag so later binds skip findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.simple_list_popup_single_item_content, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ChoiceItem item = getItem(position);

            if (item != null) {
                holder.titleView.setText(item.title);

                // Subtitle and icon are shown when the item has them and hidden otherwise, so a
                // recycled row does not keep those from an earlier item.
                if (!TextUtils.isEmpty(item.subtitle)) {
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    holder.subtitleView.setText(item.subtitle);
                } else {
                    holder.subtitleView.setVisibility(View.GONE);
                }

                // An iconRes of 0 or below hides the icon.
                if (item.iconRes > 0) {
                    holder.icon.setImageResource(item.iconRes);
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }

                // To reset the default gravity
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
                params.gravity = getGravity();
                holder.container.setLayoutParams(params);

                // Both branches set a color, so a recycled row loses an earlier highlight; for
                // example, with selectedPosition 2 only row 2 gets sharp_grey.
                if (position == selectedPosition) {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.sharp_grey));
                } else {
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.popup_text));
                }
            }
            return view;
        }

        // Subclasses must override this to supply the item gravity.
        protected int getGravity() {
            throw null;
        }

        /**
         * Only stores the index; rows pick it up the next time getView binds them.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        /**
         * Holds a row's four child views, looked up once when the row is inflated.
         */
        public static class ViewHolder {
            public LinearLayout container;
            public ImageView icon;
            public TextView titleView;
            public TextView subtitleView;

            public ViewHolder(View view) {
                titleView = view.findViewById(R.id.list_item_title);
                subtitleView = view.findViewById(R.id.list_item_subtitle);
                icon = view.findViewById(R.id.list_item_left);
                container = view.findViewById(R.id.list_item_container);
            }
        }
    }

    /**
     * A null or empty subtitle and an iconRes of 0 hide those parts of the row.
     */
    static public class ChoiceItem {
        public String title = "";
        public String subtitle;
        public int iconRes = 0;
    }
}
