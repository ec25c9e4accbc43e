/*
 * Report center sheet that lists report buttons in a three-column grid. The constructor copies the
 * given items and sorts them with DriverItemComparator. show() inflates the layout, applies
 * anonymous styling, removes the item with cateCode 101 and index 101 to use as the header link,
 * and binds the remaining items to the adapter. Header, close and grid clicks each dismiss the
 * sheet first, then notify the ReportCallback through onFinish, onStatus(2) or onReport
 * respectively.
 */
package com.didi.map.sdk.trafficreport.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.feedback.DriverItemComparator;
import app.map.feedback.DriverMapPolicy;
import app.map.feedback.MapUiUtils;
import app.trafficreport.EventButtonNode;
import app.trafficreport2.ReportCallback;

public class ReportCenterView extends DetailedInfoView {
    private final static String TAG = ReportCenterView.class.getSimpleName();

    private RecyclerView recyclerView;
    private ITrafficReportDelegate.FeedbackRequest options;
    public ReportCallback listener;

    /**
     * Sorted copy of the caller's list; show() removes the header item from it in place.
     */
    private final List<EventButtonNode> reportItems;

    public ReportCenterView(Context context, List<EventButtonNode> items, ITrafficReportDelegate.FeedbackRequest request) {
        super(context, request.activity);
        this.options = request;
        // Copying keeps the removal done in show() from changing the caller's list.
        this.reportItems = new ArrayList<>(items);
        Collections.sort(reportItems, new DriverItemComparator());
    }

    @Override
    public void onReset() {
        // do nothing
    }

    /**
     * Dismisses before notifying, so the sheet is already closing when onFinish runs.
     */
    private void onHeaderClick(View v) {
        dismissDialog();
        onMoreClick();
    }

    private void onCloseClick(View v) {
        dismissDialog();
        if (listener != null) {
            listener.onStatus(2);
        }
    }

    private void onItemSelected(EventButtonNode buttonInfo) {
        dismissDialog();
        if (listener != null) {
            listener.onReport(buttonInfo);
        }
    }

    private void onMoreClick() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void showMessage(int code, String message) {
        if (context == null || context.getResources() == null) {
            return;
        }
        // A non-empty message always wins; the built-in success or failure text is only a fallback
        // chosen by code 0 versus any other code.
        if (code == 0) {
            MapUiUtils.showToastWithIcon(context,
                    TextUtils.isEmpty(message) ?
                            context.getResources().getString(R.string.app_report_result_success) : message,
                    R.drawable.icon_toast_confirm_cn);
        } else {
            MapUiUtils.showToast(context,
                    TextUtils.isEmpty(message) ?
                            context.getResources().getString(R.string.app_report_result_failure) : message);
        }
    }

    /**
     * Must run before showDialog, since it builds the contentView the dialog is created from. A
     * second call inflates a new view but finds no header item left in reportItems.
     */
    public void show(ReportCallback callback) {
        listener = callback;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_report_center, null);
        contentView.setBackgroundResource(options.anonymous ? R.drawable.dialog_background_outer_anomaymous : R.drawable.dialog_background_outer);
        int titleColor = context.getResources().getColor(R.color.driver_text_important);
        int contributionColor = context.getResources().getColor(R.color.contribution_center_my_record);
        // Anonymous mode uses a single colour for both the title and the header link.
        if (options.anonymous) {
            titleColor = context.getResources().getColor(R.color.feedback_dialog_text_important_anomaymous);
            contributionColor = titleColor;
        }
        TextView titleView = contentView.findViewById(R.id.tv_title);
        // When the content is empty, the title keeps the text from the layout.
        if (!TextUtils.isEmpty(options.content)) {
            titleView.setText(options.content);
        }
        titleView.setTextColor(titleColor);
        TextView moreView = contentView.findViewById(R.id.btn_header_more);
        moreView.setTextColor(contributionColor);

        moreView.setOnClickListener(v -> onHeaderClick(v));

        // Scans from the end so the removal index stays valid, and stops at the first match. If
        // the policy is off, the item is still removed from the grid but the header link is not
        // filled in or made visible.
        for (int i = reportItems.size() - 1; i >= 0; i--) {
            EventButtonNode item = reportItems.get(i);
            if (item.cateCode == 101 && item.index == 101) {
                EventButtonNode contributionItem = reportItems.remove(i);
                if (DriverMapPolicy.isMyContributionEnabled()) {
                    moreView.setText(contributionItem.title);
                    moreView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }


        ImageView btnClose = contentView.findViewById(R.id.btn_close);
        btnClose.setImageResource(options.anonymous ? R.drawable.btn_close_a8_selector : R.drawable.btn_close_black_selector);
        btnClose.setOnClickListener(v -> onCloseClick(v));

        recyclerView = contentView.findViewById(R.id.rv_content);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            int spacing = MapUiUtils.dpToPx(context, 17f); // 17dp 对应的像素值
            // Adds only a bottom gap to each cell; cells have no horizontal spacing.
            recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
            // The adapter holds reportItems itself, not a copy.
            ReportCenterBaseAdapter adapter = new ReportCenterBaseAdapter(context, options.anonymous, reportItems);
            adapter.setItemClickListener(buttonInfo -> onItemSelected(buttonInfo));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Receives the tapped grid item; ReportCenterView routes it to onItemSelected.
     */
    public interface ItemClickListener {
        void onItemClick(EventButtonNode buttonInfo);
    }

    private static class ReportCenterBaseAdapter extends RecyclerView.Adapter<ReportCenterBaseAdapter.ViewHolder> {

        private final Context context;
        /**
         * Taken from the anonymous flag and chooses the title colour and the icon URL slot.
         */
        private final boolean dark;
        private List<EventButtonNode> items;
        private ReportCenterView.ItemClickListener listener = null;

        public ReportCenterBaseAdapter(Context context, boolean dark, List<EventButtonNode> items) {
            this.context = context;
            this.dark = dark;
            this.items = items;
        }

        private void dispatchClick(EventButtonNode buttonInfo, View v) {
            if (listener != null) {
                listener.onItemClick(buttonInfo);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            EventButtonNode buttonInfo = items.get(position);
            holder.titleView.setText(buttonInfo.title);
            holder.titleView.setTextColor(dark ? context.getResources().getColor(R.color.feedback_dialog_text_important_anomaymous) :
                    context.getResources().getColor(R.color.driver_event_button_item_title_color));
            // Index 3 holds the icon URL for anonymous mode and index 1 the normal one, so values
            // needs at least four entries in anonymous mode and two otherwise.
            String iconUrl = dark ? buttonInfo.values.get(3) : buttonInfo.values.get(1);
            // The placeholder is shown while the image loads and again if loading fails.
            Glide.with(context).load(iconUrl)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_event_placeholder).error(R.drawable.ic_event_placeholder))
                    .into(holder.iconView);
            // The click listener is reset on each bind because holders are recycled across
            // positions.
            holder.itemView.setOnClickListener(v -> dispatchClick(buttonInfo, v));
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView iconView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_item_title);
                iconView = itemView.findViewById(R.id.iv_icon);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_button_driver, parent, false);

            return new ViewHolder(view);

        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setItemClickListener(ReportCenterView.ItemClickListener listener) {
            this.listener = listener;
        }
    }
}
