/*
 * Shows an intro page for the feature, titled with the brand name stored in DriverPreferences. The
 * same brand string fills the title, the message and the remark. Back closes the page, and confirm
 * opens SolroViaInfoActivity. The class extends RawActivity directly, not BaseSolroViaActivity, so
 * a grab-success broadcast does not close it. onCreate also records a guide-view event and an
 * unbroadcast-page-enter event under logTag.
 */
package com.didiglobal.driver.main.solrovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melbeza.DriverPreferences;

import app.order.phoneprotect.DriverTracker;

import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;

import app.order.filter2.OrderFilterPolicy;

import trace.TraceLogger;

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public class SolroViaGuideActivity extends RawActivity {

    private String logTag = "SolroViaGuideActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceLogger.logEnter("com.didiglobal.driver.main.solrovia.SolroViaGuideActivity", "onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solrovia_guide);

        // Read once and reused everywhere below: the remark format string receives it three times
        // as separate arguments.
        final String brandName = DriverPreferences.getInstance2().getSolroViaBrand();

        titleBar.setTitleHasBack(brandName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SolroViaGuideActivity.this.finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info page is started first and the guide then finishes itself, so going back
                // from the info page does not return to this guide.
                SolroViaGuideActivity.this.startActivity(new Intent(SolroViaGuideActivity.this, SolroViaInfoActivity.class));
                SolroViaGuideActivity.this.finish();
            }
        });

        ((TextView) findViewById(R.id.msgTv)).setText(ViewTextUtils.formatStringFromContext(this, R.string.solrovia_guide_msg, brandName));
        ((TextView) findViewById(R.id.remarkTv)).setText(ViewTextUtils.formatStringFromContext(this, R.string.solrovia_guide_remark, brandName, brandName, brandName));

        findViewById(2131296661).setVisibility(View.VISIBLE);

        // Logged on every onCreate, so a recreated activity, for example after a rotation, logs
        // the guide view again.
        OmegaUtil.trackGuideView();

        // logTag identifies this page to the tracker; SolroViaInfoActivity and
        // SolroViaRulesActivity pass their own tags.
        DriverTracker.trackUnbroadcastPageEnter(logTag);

        TraceLogger.logExit("com.didiglobal.driver.main.solrovia.SolroViaGuideActivity", "onCreate");
    }

    /**
     * Only delegates to super; this page registers nothing that needs releasing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
