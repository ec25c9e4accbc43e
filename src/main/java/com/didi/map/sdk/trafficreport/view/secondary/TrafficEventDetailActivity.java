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

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.R;
import com.didi.map.sdk.trafficreport.ReportResultHandler;
import com.didi.map.sdk.trafficreport.view.ReportCenterView;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventBasicParam;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailParam;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.DetailItemViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.GroupItemDecoration;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.GroupViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.MapEntryViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.RemarkViewHolder;
import com.didi.map.sdk.trafficreport.view.secondary.recycler.ReportDetailAdapter;

import com.didiglobal.driver.util.DriverInfoConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.traffic.report.TrafficReportPresenter;
import app.traffic.report.TrafficReportPresenterImpl;
import timeformat.TimeFormatter;

/**
 * The secondary page of one event type chosen in the report center, where the driver adds the
 * event's details. Only one stands at a time; the report delegate stops it with the center. The
 * form lists the event type's items by group (a choice per group), with the map entry row and the
 * remark. Its presenter (TrafficReportPresenterImpl) gives the driver's position with its address,
 * shown in the map entry row, and submits the report with the checked items to the map server.
 */
public class TrafficEventDetailActivity extends Activity implements LocationChangeListener {
    /** The group of the form whose items tell where the event is. */
    private static final int POSITION_GROUP = 4;

    static final String EXTRA_ITEMS = "items";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_INDEX = "index";

    private static WeakReference<TrafficEventDetailActivity> current;
    static ReportCenterView reportCenterView;
    static ITrafficReportDelegate.ReportInfo reportInfo;
    static ITrafficReportDelegate.ReportListener reportListener;

    ArrayList<EventDetailItem> items;
    private DetailAdapter adapter;
    private TrafficReportPresenter presenter;
    private LatLng position;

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
        adapter = new DetailAdapter(items);
        adapter.setItemClickListener((view, item) -> adapter.check(item));
        GroupItemDecoration decoration = new GroupItemDecoration(adapter);
        decoration.setDrawFirst(false);
        decoration.setHeaderDrawable(getResources().getDrawable(R.drawable.report_detail_gap));
        decoration.setType3Drawable(getResources().getDrawable(R.drawable.report_detail_line));
        decoration.setType7Drawable(getResources().getDrawable(R.drawable.report_detail_gap));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        presenter = new TrafficReportPresenterImpl(this, this);
        presenter.showSugDriverInfo(this, DriverInfoConverter.getInstance().buildSugDriverInfo(null));
    }

    @Override
    public void onLocationChanged(String address, LatLng latLng) {
        position = latLng;
        adapter.address = address;
        adapter.notifyItemChanged(0);
    }

    /**
     * Reports the event with its position, its address, the checked item of the position group
     * and of the other groups (the page's event type when none is checked) and the remark; the
     * report center behind the page shows the result.
     */
    private void submit() {
        ITrafficReportDelegate.ReportInfo info = reportInfo;
        if (info == null) {
            finish();
            return;
        }
        EventDetailParam.Builder detail = new EventDetailParam.Builder().setEventPoint(position)
                .setReportLocName(adapter.address).setRemark(adapter.remark)
                .setEventSecType(getIntent().getIntExtra(EXTRA_INDEX, -1));
        for (EventDetailItem item : items) {
            if (item.isChecked() && item.getLocType() == POSITION_GROUP) {
                detail.setLocType(item.getSecType());
            } else if (item.isChecked()) {
                detail.setEventSecType(item.getSecType());
            }
        }
        EventBasicParam basic = new EventBasicParam.Builder().setLatLng(position).setOrderId(info.tag)
                .setSource(info.source == null ? 0 : info.source.getSource())
                .setSceneType(info.sourceType == null ? 0 : info.sourceType.getType())
                .setUserID(info.timestamp).setDidiVersion(info.routeId).setToken(info.extraInfo).build();
        presenter.reportEvent(basic, detail.build(), new ReportResultHandler(reportCenterView, reportListener));
        finish();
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
        String address;
        String remark;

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
            holder.bind(address == null ? null : new TimeFormatter(address), holder.itemView.getContext());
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
                    remark = s.toString();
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
