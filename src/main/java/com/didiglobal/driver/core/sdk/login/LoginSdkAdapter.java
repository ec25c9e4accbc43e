/*
 * Maps LoginApi lifecycle calls onto the DriverLoginHelper singleton; the class is marked for
 * automatic registration. attachContext initializes the helper, and onCreate, onResume and
 * onDestroy start a login. onSaveState logs out and clears app state, while onRestoreState feeds
 * its bundle into the helper's returned-login handling.
 */
package com.didiglobal.driver.core.sdk.login;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.driver.core.app.base.RawActivity;

import registry.AutoRegistered;

import app.driver.proxy.LoginApi;

import appstate.Context2;

import app.core.log.DriverLogger;

import app.order3.OrderCache;

import app.tracking2.SharedPrefs;

@AutoRegistered
public class LoginSdkAdapter implements LoginApi {

    @Override
    public void attachContext(Context context) {
        DriverLoginHelper.getInstance().init(context);
    }

    @Override
    public void onCreate(Bundle params) {
        login(params);
        RawActivity.finishAllActivities();
    }

    @Override
    public void onDestroy() {
        // Reuses onCreate with no bundle, so it starts a login and finishes every activity.
        onCreate(null);
    }

    @Override
    public void detachContext(Context context) {
        DriverLoginHelper.getInstance().updatePhoneNumber(context);
    }

    @Override
    public void onSaveState(Bundle outState) {
        // An exception in any step is logged rather than rethrown, and the steps after it are
        // skipped.
        try {
            Context2.getInstance().clear();
            DriverLoginHelper.getInstance().logout2(outState);
            RawActivity.finishAllActivities();
            SharedPrefs.putBoolean("app_visit_info", "driver_online_status", false);
            OrderCache.getInstance().clearOrders();
        } catch (Exception e) {
            DriverLogger.getInstance().infoDefault("loginOut exception " + e);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        DriverLoginHelper.getInstance().onJsLoginReturn(savedInstanceState);
    }

    @Override
    public void onResume() {
        login(null);
    }

    public void login(Bundle savedInstanceState) {
        DriverLoginHelper.getInstance().login(savedInstanceState);
    }

    @Override
    public boolean isLogin() {
        return DriverLoginHelper.getInstance().isLoggedIn();
    }
}
