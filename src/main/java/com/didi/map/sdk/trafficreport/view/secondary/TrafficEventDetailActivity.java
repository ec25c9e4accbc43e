package com.didi.map.sdk.trafficreport.view.secondary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.view.ReportCenterView;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The secondary page of one event type chosen in the report center, where the driver adds the
 * event's details. Only one stands at a time; the report delegate stops it with the center. Its
 * detail form is not joined yet: the page shows the event type's title and holds its items.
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
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }

    @Override
    protected void onDestroy() {
        if (current != null && current.get() == this) {
            current = null;
        }
        super.onDestroy();
    }
}
