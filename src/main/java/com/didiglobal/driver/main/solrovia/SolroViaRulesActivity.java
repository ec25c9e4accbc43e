/*
 * Shows the feature's rules by reusing the guide page's layout and text, with the brand name from
 * DriverPreferences filling the title, the message and the remark. The title-bar back button
 * finishes the page. It extends BaseSolroViaActivity, so unlike the guide it closes when a
 * grab-success broadcast arrives. Entering the page is tracked under its own logTag.
 */
package com.didiglobal.driver.main.solrovia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melbeza.DriverPreferences;

import app.order.phoneprotect.DriverTracker;

import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;
import com.didiglobal.driver.util.ViewTextUtils;

import app.order.filter2.OrderFilterPolicy;

@OrderFilterPolicy(OrderFilteringPolicy.OPEN_RIDE)
public class SolroViaRulesActivity extends BaseSolroViaActivity {

    private String logTag = "SolroViaRulesActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class registers the grab-success receiver before the layout is set.
        super.onCreate(savedInstanceState);
        // The same layout as SolroViaGuideActivity, so the msgTv and remarkTv ids below resolve
        // the same way.
        setContentView(R.layout.activity_solrovia_guide);

        final String brandName = DriverPreferences.getInstance2().getSolroViaBrand();


        titleBar.setTitleHasBack(brandName, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SolroViaRulesActivity.this.finish();
            }
        });

        ((TextView) findViewById(R.id.msgTv)).setText(ViewTextUtils.formatStringFromContext(this, R.string.solrovia_guide_msg, brandName));
        ((TextView) findViewById(R.id.remarkTv)).setText(ViewTextUtils.formatStringFromContext(this, R.string.solrovia_guide_remark, brandName, brandName, brandName));
        DriverTracker.trackUnbroadcastPageEnter(logTag);
    }

    @Override
    protected void onDestroy() {
        // Only delegates; the base class unregisters the receiver.
        super.onDestroy();
    }
}
