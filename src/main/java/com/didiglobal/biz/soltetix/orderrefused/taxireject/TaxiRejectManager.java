/*
 * Counts taxi order refusals and decides, on each addCounter call, whether to close the order
 * quietly (EmptyState with the no-duty channel) or show the refusal page (IdleState with a tip and
 * limit). The count and the period start are kept in ImConfigPreferences under
 * "taxi_reject_counter" and "taxi_reject_time", so they survive a new instance. Auto mode, the
 * limit and the prompt come from the "driver_taxi_reject_order_auto" experiment toggle, read once
 * in the constructor. The constructor registers a local broadcast receiver that resets the count;
 * release must be called to unregister it.
 */
package com.didiglobal.biz.soltetix.orderrefused.taxireject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.biz.soltetix.vm.SolteTixCloseChannel;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import experiment.ExperimentManager;
import experiment.ConfigParams;
import experiment.ExperimentResult;

import driver.support.TimeUtils;

import app.core.log.DriverLogger;

import app.context.TrackerProvider;

import app.galmedor.SolteTixChannel;

import soltetix.OrderEventTracker;

public class TaxiRejectManager {

    private int limitCount = 5;

    /**
     * Stays null when the toggle is not allowed, and becomes at least "" when it is;
     * showRefusePage uses that null to tell the two apart.
     */
    private String upperLimitPrompt; // 弹窗提示

    private int rejectCount;

    private long lastRejectTime;

    /**
     * Only true when the toggle is allowed and its "is_auto" param equals 1.
     */
    private boolean autoRejectEnabled;

    private final SolteTixViewModel viewModel;

    private boolean apolloEnabled = false;

    public TaxiRejectManager(SolteTixViewModel viewModel) {
        this.viewModel = viewModel;
        ExperimentResult result = ExperimentManager.getToggle("driver_taxi_reject_order_auto");
        if (result.isAllowed()) {
            apolloEnabled = true;
            ConfigParams configParams = result.getParams();
            this.autoRejectEnabled = (configParams.getParam("is_auto", 0)) == 1;
            this.limitCount = (configParams.getParam("limit_count", 5));
            this.upperLimitPrompt = (configParams.getParam("upper_limit_prompt", ""));
        }

        DriverLogger.getInstance().info("Taxi" ,"apollo value = " + autoRejectEnabled + "   " + limitCount + "   " + upperLimitPrompt);

        rejectCount = ImConfigPreferences.getInstance().getInt("taxi_reject_counter", 0);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_reject_taxi_count_clearly");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext())
                .registerReceiver(receiver, filter);
        // With no stored time the current time is used.
        lastRejectTime = ImConfigPreferences.getInstance().getLong("taxi_reject_time", TimeUtils.currentTime());
    }

    private void incrementRejectCount() {
        ++rejectCount;
        // Only the count is persisted here; the in-memory time moves to now, but
        // "taxi_reject_time" is written only by addCounter when a new period starts.
        ImConfigPreferences.getInstance().putInt("taxi_reject_counter", rejectCount);
        lastRejectTime = TimeUtils.currentTime();
    }

    private void closeWithoutDuty(Bundle bundle) {
        if (bundle != null) {
            bundle.putString("params_broad_order_close_channel", SolteTixCloseChannel.REFUSE_ORDER_NO_DUTY.name());
        }
        TrackerProvider.byName(SolteTixChannel.flutterChannel).log("Taxi拒单跳转");
        viewModel.transitionTo(new SolteTixState.EmptyState(), bundle);
    }

    /**
     * True when the last refusal time and now fall in the same period as judged by
     * TimeUtils.isSamePeriod.
     */
    private boolean isInCooldown() {
        long curTimestamp = TimeUtils.currentTime();

        return TimeUtils.isSamePeriod(lastRejectTime, curTimestamp);
    }

    /**
     * 频繁拒单弹窗
     */
    private void showRefusePage(Bundle bundle) {
        // A null prompt means the toggle was off; then no page is shown and the order closes
        // quietly. The caller still resets the counter.
        if (upperLimitPrompt != null) {
            OrderEventTracker.trackPickyInterveneView(limitCount);
            // A bundle is created when none was given, so the tip and limit always reach the page.
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("params_broad_order_close_channel", SolteTixCloseChannel.REFUSE_ORDER.name());
            // "params_tips" and "params_counter" are the keys TaxiRejectFragment reads; the page
            // shows limitCount, not the current count.
            bundle.putString("params_tips", upperLimitPrompt);
            bundle.putInt("params_counter", limitCount);
            TrackerProvider.byName(SolteTixChannel.flutterChannel).log("Taxi拒单跳转拒单页");
            viewModel.transitionTo(new SolteTixState.IdleState(), bundle);
        } else {
            closeWithoutDuty(bundle);
        }
    }

    /**
     * Example with limitCount 3, auto mode off, all in one period: the first call starts the
     * period, count 1, closes quietly; the second makes 2 and closes; the third makes 3, shows the
     * page and resets to 0. The first call of a new period never shows the page, whatever
     * limitCount is. In auto mode a call with isQuit false sets the count back to 0 instead of
     * adding one.
     */
    public void addCounter(boolean isQuit, Bundle bundle) {
        if (!isInCooldown()) {
            resetCounter();
            incrementRejectCount();
            closeWithoutDuty(bundle);
            ImConfigPreferences.getInstance().putLong("taxi_reject_time", TimeUtils.currentTime());
        } else {
            if (autoRejectEnabled) {
                if (isQuit) {
                    incrementRejectCount();
                } else {
                    resetCounter();
                }
            } else {
                incrementRejectCount();
            }

            if (rejectCount >= limitCount) {
                showRefusePage(bundle);
                // Reset after showing the page, so the next refusal starts from 0; the log line
                // below then prints 0.
                resetCounter();
            } else {
                closeWithoutDuty(bundle);
            }
            DriverLogger.getInstance().info("Taxi" ,"addCounter  reject_count=" + rejectCount);
        }
    }

    /**
     * Also moves the in-memory time to now but does not write "taxi_reject_time".
     */
    public void resetCounter() {
        rejectCount = 0;
        lastRejectTime = TimeUtils.currentTime();
        ImConfigPreferences.getInstance().putInt("taxi_reject_counter", 0);
    }

    /**
     * Any local broadcast with action "action_reject_taxi_count_clearly" clears the count.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resetCounter();
        }
    };


    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(receiver);
    }

    /**
     * True only when the experiment toggle was allowed at construction.
     */
    public boolean isApolloEnabled() {
        return apolloEnabled;
    }

    public void release() {
        unregisterReceiver();
    }
}
