/*
 * Opens the order-setting screen, reached through the router with an interceptor. On create it
 * reads a priority from TimingStoreProxy into the static orderSettingMode, copies that value into
 * OrderSettings when it differs and the stored start timestamp lies in another period, and then
 * adds OrderSettingFragment as the whole content view. The sync runs before the fragment is added,
 * so the fragment is created after OrderSettings has been updated.
 */
package com.didiglobal.driver.component.controlpanel;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.listen.OrderSettings;

import melbeza.DriverPreferences;

import com.didi.drouter.annotation.Router;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.gsui.router.interceptor.ordersetting.OrderSettingInterceptor;
import com.didiglobal.driver.util.OmegaUtil;

import driver.support.TimeUtils;

import trace.TraceLogger;

import pay.TimingStoreProxy;

@Router(uri = "unidriver://menu/orderSetting",interceptor = OrderSettingInterceptor.class)
public class OrderSettingActivity extends RawActivity {

    /**
     * Static, so the value read in onCreate is shared across the process; 3 is only its value
     * before the first onCreate runs.
     */
    public static int orderSettingMode = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        TraceLogger.enter("com.didiglobal.driver.component.controlpanel.OrderSettingActivity", "onCreate");
        super.onCreate(savedInstanceState);
        orderSettingMode = TimingStoreProxy.getInstance().getPriority();
        syncOrderSetting();

        OrderSettingFragment orderSettingFragment = OrderSettingFragment.newInstance();
        OmegaUtil.trackModeSetView();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, orderSettingFragment).commitAllowingStateLoss();
        TraceLogger.exit("com.didiglobal.driver.component.controlpanel.OrderSettingActivity", "onCreate");
    }

    private void syncOrderSetting() {
        // Nothing is written when the stored value already matches the mode.
        if (OrderSettings.getInstance().getDestRemainingNum() == orderSettingMode) {
            return;
        }

        long lastTimestamp = DriverPreferences.getInstance2().getStartAppTimestamp();
        long currentTimestamp = TimeUtils.currentTime();
        // The value is written only when the saved start timestamp falls in a different period
        // from now; the timestamp is written as well, so a second mismatch in the same period is
        // left as it is.
        if (!TimeUtils.isSamePeriod(lastTimestamp, currentTimestamp)) {
            OrderSettings.getInstance().setDestRemainingNum(orderSettingMode);
            DriverPreferences.getInstance2().setStartAppTimestamp(currentTimestamp);
        }
    }

}
