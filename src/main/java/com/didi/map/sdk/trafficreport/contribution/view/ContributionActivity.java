package com.didi.map.sdk.trafficreport.contribution.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.didi.map.sdk.trafficreport.R;
import com.didi.map.sdk.trafficreport.contribution.model.RequestData;

import java.lang.ref.WeakReference;
import java.util.List;

import app.traffic.ContributionPresenter;
import contributiondata.ContributionRecord;

/**
 * The driver's "my contributions" page, opened from the report center. Only one stands at a time;
 * the report delegate closes it when the center goes away. It asks ContributionPresenter for the
 * first page of the driver's history and shows its counters and events (title and road).
 */
public class ContributionActivity extends Activity implements IContributionView {
    static final String EXTRA_REQUEST = "request_data";
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;

    private static WeakReference<ContributionActivity> current;

    RequestData requestData;
    private ContributionPresenter presenter;
    private ArrayAdapter<ContributionRecord> records;
    private TextView summaryView;
    private TextView statusView;
    private int reportCount;
    private int feedCount;
    private int notificationSum;
    private int pageNum;

    public static void start(Activity activity, RequestData requestData) {
        if (activity == null || requestData == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ContributionActivity.class)
                .putExtra(EXTRA_REQUEST, requestData));
    }

    public static void finishContribution() {
        ContributionActivity activity = current == null ? null : current.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        current = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestData = (RequestData) getIntent().getSerializableExtra(EXTRA_REQUEST);
        current = new WeakReference<>(this);
        setContentView(R.layout.activity_contribution);
        summaryView = findViewById(R.id.tv_contribution_summary);
        statusView = findViewById(R.id.tv_contribution_status);
        records = new ArrayAdapter<ContributionRecord>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ContributionRecord record = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(record.eventTitle);
                ((TextView) row.findViewById(android.R.id.text2)).setText(record.routeName);
                return row;
            }
        };
        ((ListView) findViewById(R.id.lv_contribution)).setAdapter(records);
        presenter = new ContributionPresenter(this, this);
        if (requestData != null) {
            presenter.submit(requestData, FIRST_PAGE, PAGE_SIZE);
        }
    }

    @Override
    public void onLoadSuccess() {
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        showStatus(R.string.trf_contribution_load_failed);
    }

    @Override
    public void onNetworkError() {
        showStatus(R.string.trf_contribution_network_error);
    }

    private void showStatus(int text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotificationSum(Integer notificationSum) {
        this.notificationSum = notificationSum == null ? 0 : notificationSum;
        showSummary();
    }

    @Override
    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount == null ? 0 : reportCount;
        showSummary();
    }

    @Override
    public void setFeedCount(Integer feedCount) {
        this.feedCount = feedCount == null ? 0 : feedCount;
        showSummary();
    }

    private void showSummary() {
        summaryView.setText(getString(R.string.trf_contribution_summary, reportCount, feedCount, notificationSum));
    }

    @Override
    public void setRecords(List<ContributionRecord> list) {
        records.clear();
        records.addAll(list);
    }

    @Override
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum == null ? 0 : pageNum;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancel();
        }
        if (current != null && current.get() == this) {
            current = null;
        }
        super.onDestroy();
    }
}
