package com.didi.map.sdk.trafficreport.view.secondary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.R;
import com.didi.map.sdk.trafficreport.view.ReportCenterView;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.DetailItemViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.GroupItemDecoration;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.GroupViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.MapEntryViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.RemarkViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.ReportDetailAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timeformat.TimeFormatter;

/**
 * The secondary page of one event type chosen in the report center, where the driver adds the
 * event's details. Only one stands at a time; the report delegate stops it with the center. The
 * form lists the event type's items by group (a choice per group), with the map entry row and the
 * remark; its position and its submit wait for app.traffic.report.TrafficReportPresenterImpl.
 */
public class TrafficEventDetailActivity extends Activity {
    static final String EXTRA_ITEMS = "items";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_INDEX = "index";

    private static WeakReference<TrafficEventDetailActivity> current;
    static ReportCenterView reportCenterView;
    static ITrafficReportDelegate.ReportInfo reportInfo;
    static ITrafficReportDelegate.ReportListener reportListener;

    ArrayList<EventDetailItem> items;

    public static void start(Context context, ReportCenterView centerView, ArrayList<EventDetailItem> items,
                             String title, Integer index, ITrafficReportDelegate.ReportInfo info,
                             ITrafficReportDelegate.ReportListener listener) {
        if (context == null) {
            return;
        }
        reportCenterView = centerView;
        reportInfo = info;
        reportListener = listener;
        Intent intent = new Intent(context, TrafficEventDetailActivity.class)
                .putParcelableArrayListExtra(EXTRA_ITEMS, items)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_INDEX, index == null ? -1 : index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void stopActivity() {
        TrafficEventDetailActivity activity = current == null ? null : current.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        current = null;
        reportCenterView = null;
        reportInfo = null;
        reportListener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        items = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);
        setContentView(R.layout.activity_traffic_event_detail);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        DetailAdapter adapter = new DetailAdapter(items);
        adapter.setItemClickListener((view, item) -> adapter.check(item));
        GroupItemDecoration decoration = new GroupItemDecoration(adapter);
        decoration.setDrawFirst(false);
        decoration.setHeaderDrawable(getResources().getDrawable(R.drawable.report_detail_gap));
        decoration.setType3Drawable(getResources().getDrawable(R.drawable.report_detail_line));
        decoration.setType7Drawable(getResources().getDrawable(R.drawable.report_detail_gap));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        if (current != null && current.get() == this) {
            current = null;
        }
        super.onDestroy();
    }

    /**
     * The detail form's rows: view type 6 the map entry, 1 a group's title, 7 the remark, the rest
     * the group's items, of which one a group is checked.
     */
    static class DetailAdapter extends ReportDetailAdapter {

        DetailAdapter(List<EventDetailItem> itemList) {
            super(itemList);
        }

        void check(EventDetailItem checked) {
            for (int i = 0; i < items.size(); i++) {
                EventDetailItem item = items.get(i);
                if (item.getLocType() == checked.getLocType() && item.isChecked() != (item == checked)) {
                    item.setChecked(item == checked);
                    notifyItemChanged(i);
                }
            }
        }

        @Override
        protected void bindDetailItemViewHolder(DetailItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        protected void bindGroupViewHolder(GroupViewHolder holder, int position) {
            holder.setTitle(items.get(position).getText());
        }

        @Override
        protected void bindRemarkViewHolder(RemarkViewHolder holder, int position) {
            holder.updateCount(holder.getEditText().length());
        }

        @Override
        protected void bindMapEntryViewHolder(MapEntryViewHolder holder, String timeInfo) {
            holder.bind(timeInfo == null ? null : new TimeFormatter(timeInfo), holder.itemView.getContext());
        }

        @Override
        protected MapEntryViewHolder createMapEntryViewHolder(ViewGroup parent) {
            return new MapEntryViewHolder(inflate(parent, R.layout.item_report_detail_map_entry));
        }

        @Override
        protected GroupViewHolder createGroupViewHolder(ViewGroup parent) {
            return new GroupViewHolder(inflate(parent, R.layout.item_report_detail_group));
        }

        @Override
        protected RemarkViewHolder createRemarkViewHolder(ViewGroup parent) {
            RemarkViewHolder holder = new RemarkViewHolder(inflate(parent, R.layout.item_report_detail_remark));
            holder.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    holder.updateCount(s.length());
                }
            });
            return holder;
        }

        @Override
        protected DetailItemViewHolder createDetailItemViewHolder(ViewGroup parent, int viewType) {
            return new DetailItemViewHolder(inflate(parent, R.layout.item_report_detail_item));
        }

        private static android.view.View inflate(ViewGroup parent, int layout) {
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
    }
}
