/*
 * Hooks wallet startup into the driver application lifecycle. On create it stores the application
 * context, runs the base lifecycle logic, then posts a cookie-clearing task through DriverSession.
 * Trace start and end markers wrap the whole step.
 */
package com.didi.payment.diff_driver;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.utils.WalletClearCookieUtil;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter;

import registry.AutoRegistered;
import trace.TraceLogger;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import session.DriverSession;

@AutoRegistered
public final class WalletApplicationDelegate extends ApplicationLifecycleAdapter {

    private static final String TAG = "com.didi.payment.diff_driver.WalletApplicationDelegate";

    @Override
    public void onCreate(@Nullable ApplicationHost host) throws JSONException {
        TraceLogger.traceStart(TAG, "onCreate");

        // The context is ensured before super.onCreate runs. A null host passes null to
        // ensureContext rather than failing at this line.
        ApplicationContextProvider.Companion.ensureContext(host != null ? host.getApplication() : null);
        super.onCreate(host);
        DriverSession.getInstance().post(() -> clearCookies());
        TraceLogger.traceEnd(TAG, "onCreate");
    }

    private static final void clearCookies() {
        WalletClearCookieUtil.INSTANCE.clearCookiesFromDomain();
    }
}
