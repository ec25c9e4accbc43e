/*
 * Turns on in-app purchase logging and picks which logger handles it. enable sets a process-wide
 * flag and then calls activateLogging, which does nothing until that flag is set. When the app's
 * manifest declares Play Billing client major version 2 or higher and the IapLoggingLib2 feature
 * is on, BillingPurchaseLogger logs purchase events; otherwise
 * TimeFormatter.translationYProperty.mainHandler is called. Every method first asks
 * CrashShieldHandler whether this class is flagged as crashing and returns early if so, and it
 * passes any Throwable to CrashShieldHandler instead of letting it escape.
 */
package billing.iap;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RestrictTo;

import crashshield.CrashShieldHandler;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class IapLoggingManager {
    /**
     * Nothing in this class clears the flag, so once enable runs, later activateLogging calls
     * always proceed past the check.
     */
    @NotNull
    private static final AtomicBoolean enabled = new AtomicBoolean(false);
    @NotNull
    public static final IapLoggingManager INSTANCE = new IapLoggingManager();

    private IapLoggingManager() {
    }

    public static final void enable() {
        if (CrashShieldHandler.isObjectCrashing(IapLoggingManager.class)) {
            return;
        }
        try {
            // The flag is set before activateLogging so that its enabled check passes on this
            // first call.
            enabled.set(true);
            activateLogging();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, IapLoggingManager.class);
        }
    }

    public static final void activateLogging() {
        if (CrashShieldHandler.isObjectCrashing(IapLoggingManager.class)) {
            return;
        }
        try {
            if (enabled.get()) {
                // Both conditions must hold for the newer logger; if either one fails, control
                // falls through to the TimeFormatter path below.
                if (INSTANCE.isBillingClientV2()) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    if (FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                        BillingPurchaseLogger billingPurchaseLogger = BillingPurchaseLogger.INSTANCE;
                        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                        billingPurchaseLogger.logPurchaseEvents(FacebookSdk.getApplicationContext());
                        return;
                    }
                }
                TimeFormatter timeFormatter = TimeFormatter.translationYProperty;
                timeFormatter.mainHandler();
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, IapLoggingManager.class);
        }
    }

    // True when the app declares Play Billing client version 2 or later in its manifest meta-data
    private final boolean isBillingClientV2() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
            Context context = FacebookSdk.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in.
            ApplicationInfo applicationInfo = AssitHookUtil.getApplicationInfo(packageManager, packageName, 128);
            if (applicationInfo == null) {
                return false;
            }
            // A missing meta-data bundle throws a NullPointerException here, which the Exception
            // catch below turns into false.
            String string = applicationInfo.metaData.getString("com.google.android.play.billingclient.version");
            if (string == null) {
                return false;
            }
            // Splits into at most 3 parts: "5.0.2" gives ["5", "0", "2"], and only "5" is
            // compared, so 5 >= 2 returns true, while "1.9" returns false.
            List<String> versionParts = StringsKt.split(string, new String[]{"."}, false, 3);
            return Integer.parseInt(versionParts.get(0)) >= 2;
        } catch (Exception e) {
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}
