/*
 * Reacts to a broadcast whose data URI carries a package name in its scheme-specific part: it logs
 * when the name is this app's own, ignores blank or own names, and otherwise clears the stored app
 * start time if a user is logged in.
 */
package com.didiglobal.driver.core.support.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.LoginFacade;

import app.core.log.DriverLogger;

public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is only checked for null, never compared, so any action with a package URI
        // passes.
        if (null == intent || intent.getAction() == null) {
            return;
        }

        String data = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (context.getPackageName().equals(data)) {
            DriverLogger.getInstance().logWithDefaultTag("Update ---->>> Install Success  " + data);
        }
        if (ViewTextUtils.isBlank(data) || data.equals(context.getPackageName())) {
            // 过滤掉当前应用
            return;
        }
        // The reset to 0 happens only while logged in; otherwise the stored start time stays.
        if (LoginFacade.getInstance().isLogin()) {
            // 清除启动时间
            ImConfigPreferences.getInstance().setUpAppStartTime(0);
        }
    }
}
