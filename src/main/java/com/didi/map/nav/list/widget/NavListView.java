package com.didi.map.nav.list.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nav.apps.PreferredRoute;
import nav.apps.Route;

/**
 * The rows of the navigation app list: an optional hint line, then one row per app (icon and
 * title). A tap on a row reports its app and position. When the list auto-selects, the preferred
 * app's row is shown selected.
 */
public class NavListView extends LinearLayout {

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(Route item, int position);
    }

    private final List<TextView> texts = new ArrayList<>();
    private OnItemClickListener listener;
    private boolean nightMode;

    public NavListView(Context context) {
        this(context, null);
    }

    public NavListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        for (TextView text : texts) {
            text.setTextColor(textColor());
        }
    }

    public void setItems(List<Route> items, String hint, boolean autoSelect) {
        removeAllViews();
        texts.clear();
        if (!TextUtils.isEmpty(hint)) {
            TextView hintView = newText(hint, 14);
            addView(hintView);
        }
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            final Route item = items.get(i);
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(dp(56));
            row.setPadding(dp(16), 0, dp(16), 0);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            row.addView(icon, new LayoutParams(dp(28), dp(28)));
            TextView title = newText(item.getTitle(), 16);
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            row.setSelected(autoSelect && item instanceof PreferredRoute);
            row.setOnClickListener(v -> onRowClicked(item, position));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onRowClicked(Route item, int position) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    private TextView newText(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(textColor());
        view.setPadding(dp(12), dp(8), dp(12), dp(8));
        texts.add(view);
        return view;
    }

    private int textColor() {
        return nightMode ? Color.WHITE : 0xFF333333;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
