/*
 * Screen that hosts a cash-bills fragment for one order and passes it the order id from the
 * launching Intent. onCreate sets the layout, adds the fragment, sets the title and records a
 * tracking event under the class tag, with trace calls on method entry and exit. Each new Intent
 * delivered to the running screen calls the same add step with that Intent's order id.
 */
package com.didi.gsui.orderflow.orderrunning.cashbills;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.order.phoneprotect.DriverTracker;

import com.didi.gsui.orderflow.orderrunning.cashbills.view.CarpoolCashBillsFragment;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.util.FragmentHelper;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;

import app.order.filter2.OrderFilterPolicy;

import trace.TraceLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@OrderFilterPolicy(OrderFilteringPolicy.DISCARD)
public final class CarpoolCashBillsActivity extends RawActivity {
    /**
     * Used as the name of the tracking event sent from onCreate.
     */
    @NotNull
    private String tag = "CarpoolCashBillsActivity" ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TraceLogger.onMethodEnter("com.didi.gsui.orderflow.orderrunning.cashbills.CarpoolCashBillsActivity", "onCreate");
        super.onCreate(savedInstanceState);
        this.setContentView(2131493043);
        this.addCashBillsFragment(this.getIntent());
        this.initTitleBar();
        DriverTracker.track(this.tag);
        TraceLogger.onMethodExit("com.didi.gsui.orderflow.orderrunning.cashbills.CarpoolCashBillsActivity", "onCreate");
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        super.onNewIntent(intent);
        // Reuses the add step, so the fragment added here gets the new Intent's order id.
        this.addCashBillsFragment(intent);
    }

    private final void addCashBillsFragment(Intent intent) {
        // With a null Intent the fragment still gets a Bundle, just with no "params_oid" entry.
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle.putString("params_oid", intent.getStringExtra("params_oid"));
        }

        Fragment carpoolCashBillsFragment = new CarpoolCashBillsFragment();
        carpoolCashBillsFragment.setArguments(bundle);
        // An exception while adding the fragment is only printed, and the screen stays without it.
        try {
            FragmentHelper.getInstance().addFragment(this, 2131296980, carpoolCashBillsFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void initTitleBar() {
        // titleBar is inherited from the base activity.
        titleBar.setTitleName(getString(2131823023));
    }

    /**
     * Overridden without calling super, so the Back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
