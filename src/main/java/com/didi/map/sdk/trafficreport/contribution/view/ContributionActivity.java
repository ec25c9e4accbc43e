package com.didi.map.sdk.trafficreport.contribution.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.map.sdk.trafficreport.R;
import com.didi.map.sdk.trafficreport.contribution.model.RequestData;

import java.lang.ref.WeakReference;

/**
 * The driver's "my contributions" page, opened from the report center. Only one stands at a time;
 * the report delegate closes it when the center goes away. Its history list is not joined yet: the
 * page shows its title and holds the request it was opened with.
 */
public class ContributionActivity extends Activity {
    static final String EXTRA_REQUEST = "request_data";

    private static WeakReference<ContributionActivity> current;

    RequestData requestData;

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
        TextView title = new TextView(this);
        title.setText(R.string.trf_my_contribution);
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
