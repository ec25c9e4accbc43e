/*
 * Shows the driver's fleet partner details and lets the driver unbind from that partner. onCreate
 * sets the layout, tracks a page view, binds the views and starts loading; the fetched data
 * selects the first partner, and only then is the unbind button enabled. A click unbinds at once
 * when the response had no info block, or otherwise after a confirm dialog. The unbind result
 * either finishes the page or shows an error dialog. The partner and dialog text that the click
 * path needs are fields written by showFleetData.
 */
package com.didiglobal.driver.gsui.fleet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.OptionClickListener;
import app.dialog.RideDialogs;
import fleetapi.FleetApi;
import app.fleet.ui.FleetInfoAdapter;
import melbeza.DriverPreferences;
import app.proxy.OrderStateManager;
import trace.TraceLogger;

import com.didi.sdk.util.ToastHelper;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.gsui.fleet.model.NFleetInfoResponse;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 车队解除绑定页面
 */
public class FleetUnbindActivity extends RawActivity {


    private TextView titleView;
    private ListView partnerList;
    private TextView unbindButton;

    private View emptyView;

    /**
     * Supplies the confirm dialog's title and content; while it is null, a click unbinds without
     * confirmation. It is set only when partners exist and is not cleared by later loads.
     */
    private NFleetInfoResponse.Info fleetInfo;
    /**
     * The partner sent to the unbind call; requestUnbind does nothing while it is null.
     */
    private NFleetInfoResponse.Partner selectedPartner;

    private void requestUnbind() {
        if (selectedPartner != null) {
            showLoadingDialog();
            FleetApi fleetApi = new FleetApi();
            // Both callbacks go through onUnbindResponse, so success is decided by errno alone,
            // not by which callback ran.
            fleetApi.unbindPartner(selectedPartner.mId, new ResponseCallback<NBaseResponse>() {
                @Override
                public void onFailure(String tag, NBaseResponse util) {
                    onUnbindResponse(util);
                }

                @Override
                public void onSuccess(String tag, NBaseResponse response) {
                    onUnbindResponse(response);
                }
            });
        }

    }

    private void onUnbindResponse(NBaseResponse util) {
        dismissLoadingDialog();
        // An errno of 0 counts as success: show a toast, reset the order state to 0 and close. A
        // null response falls back to a generic error message.
        if (util != null && util.getErrno() == 0) {
            ToastHelper.showToast(FleetUnbindActivity.this, getString(2131822507));
            OrderStateManager.getInstance().setState(0);
            finish();
        } else {
            showUnbindError(util != null ? util.getErrmsg() : getString(2131825728));
        }
    }

    private void showConfirmDialog() {
        // 埋点
        trackOmegaEvent("ibt_gd_profile_fleet_untie_sw");
        RideDialogs.showConfirmDialog(FleetUnbindActivity.this, fleetInfo.mTitle,
                fleetInfo.mContent,
                getString(2131822504),
                getString(2131822503),
                new OptionClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Only option 1 goes on to tracking and the unbind request; any other
                        // choice is ignored here.
                        if (which == 1) {
                            // 埋点
                            trackOmegaEvent("ibt_gd_profile_fleet_untie_ck");
                            requestUnbind();
                        }
                    }
                }).show();
    }

    private void handleUnbindClick() {
        if (fleetInfo == null) {
            requestUnbind();
        } else {
            showConfirmDialog();
        }
    }

    private void showUnbindError(String errorText) {
        // 埋点
        trackOmegaEvent("ibt_gd_profile_fleet_fail_sw");
        RideDialogs.showConfirmDialog(FleetUnbindActivity.this, getString(2131822506),
                errorText,
                getString(2131822504),
                null, null).show();
    }

    private void initViews() {
        titleBar.setTitleHasBack(getString(2131822508), new BackListener());
        titleView = (TextView) findViewById(2131298091);
        partnerList = (ListView) findViewById(2131298090);
        unbindButton = (TextView) findViewById(2131298087);

        // Stays disabled until showFleetData finds a usable first partner, so no click can happen
        // before data arrives.
        unbindButton.setEnabled(false);
        unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 埋点
                trackOmegaEvent("ibt_gd_profile_fleet_btn_ck");
                handleUnbindClick();
            }
        });
        emptyView = findViewById(2131298089);
    }

    private void showFleetData(NFleetInfoResponse.Data data) {
        // Cleared first so that a response without partners leaves nothing to unbind.
        selectedPartner = null;
        if (data != null && data.mPartners != null && data.mPartners.size() > 0) {
            emptyView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.headerTitle)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(data.headerTitle);
            }

            fleetInfo = data.mInfo;
            // Only the first partner is used, even when several are returned.
            selectedPartner = data.mPartners.get(0);
            // The button is enabled and the list filled only when that partner has info rows.
            // Otherwise the empty view is shown, and the button keeps whatever state it had.
            if (selectedPartner != null && selectedPartner.mInfos != null) {
                unbindButton.setEnabled(true);
                FleetInfoAdapter adapter = new FleetInfoAdapter(FleetUnbindActivity.this, selectedPartner.mInfos);
                partnerList.setAdapter(adapter);
                return;
            }
        }
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * 埋点
     */
    private void trackOmegaEvent(String eventId) {
        Map<String, Object> eventInfo = new HashMap<>();
        eventInfo.put("driver_id", DriverPreferences.getInstance().getDriverId());
        OmegaSDKAdapter.trackEvent(eventId, eventInfo);
    }

    /**
     * 标题栏返回，关闭页面
     */
    private class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    private void loadFleetInfo() {
        showLoadingDialog();
        FleetApi fleetApi = new FleetApi();
        fleetApi.fetchFleetInfo(new ResponseCallback<NFleetInfoResponse>() {
            @Override
            public void onFailure(String tag, NBaseResponse util) {
                dismissLoadingDialog();
                // Prefers the server message and falls back to a generic string when that message
                // is missing or empty.
                if (util != null && !TextUtils.isEmpty(util.getErrmsg())) {
                    ToastHelper.showToast(FleetUnbindActivity.this, util.getErrmsg());
                } else {
                    ToastHelper.showToast(FleetUnbindActivity.this, getString(2131825728));
                }
            }

            @Override
            public void onSuccess(String tag, NFleetInfoResponse response) {
                dismissLoadingDialog();
                // A null response only dismisses the loading dialog; nothing else changes.
                if (response != null) {
                    showFleetData(response.data);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace begin and end calls bracket the whole of onCreate, keyed by the class and
        // method names.
        TraceLogger.begin("com.didiglobal.driver.gsui.fleet.FleetUnbindActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(2131492969);
        // 埋点
        trackOmegaEvent("ibt_gd_profile_fleet_sw");
        // Views must be bound before loadFleetInfo runs, since its callback writes to them.
        initViews();
        loadFleetInfo();
        TraceLogger.end("com.didiglobal.driver.gsui.fleet.FleetUnbindActivity", "onCreate");
    }
}
