package sdkinit;

import androidx.annotation.RestrictTo;

import crashguard.CrashGuard;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.r_2;

import aam.AAMManager;
import eventdeactivation.EventDeactivationManager;
import iap.IapLoggingManager;
import restrictivedata.RestrictiveDataFilterManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FeatureInitializer {
    @NotNull
    public static final FeatureInitializer INSTANCE;

    private FeatureInitializer() {
    }

    public static final void initialize() {
        // Returns at once when CrashGuard has disabled this class.
        if (CrashGuard.isDisabled(FeatureInitializer.class)) {
            return;
        }
        try {
            FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.a;
            // The feature checks run only in the callback, after the app settings have been
            // fetched.
            FetchedAppSettingsManager.d(new FetchedAppSettingsManager.a_2() {
                @Override
                public void a(@Nullable r_2 settings) {
                    FeatureManager featureManager = FeatureManager.a;
                    // Each manager is enabled only when its feature check passes the value true.
                    FeatureManager.a(FeatureManager.Feature.AAM, z -> enableAam(z));
                    FeatureManager.a(FeatureManager.Feature.RestrictiveDataFiltering, z -> enableRestrictiveDataFiltering(z));
                    FeatureManager.a(FeatureManager.Feature.PrivacyProtection, z -> enablePrivacyProtection(z));
                    FeatureManager.a(FeatureManager.Feature.EventDeactivation, z -> enableEventDeactivation(z));
                    FeatureManager.a(FeatureManager.Feature.IapLogging, z -> enableIapLogging(z));
                }

                private static final void enableAam(boolean isEnabled) {
                    if (isEnabled) {
                        AAMManager aamManager = AAMManager.INSTANCE;
                        AAMManager.enable();
                    }
                }

                private static final void enableRestrictiveDataFiltering(boolean isEnabled) {
                    if (isEnabled) {
                        RestrictiveDataFilterManager filterManager = RestrictiveDataFilterManager.INSTANCE;
                        RestrictiveDataFilterManager.enable();
                    }
                }

                private static final void enablePrivacyProtection(boolean isEnabled) {
                    if (isEnabled) {
                        ModelManager modelManager = ModelManager.a;
                        ModelManager.f();
                    }
                }

                private static final void enableEventDeactivation(boolean isEnabled) {
                    if (isEnabled) {
                        EventDeactivationManager manager = EventDeactivationManager.INSTANCE;
                        EventDeactivationManager.enable();
                    }
                }

                private static final void enableIapLogging(boolean isEnabled) {
                    if (isEnabled) {
                        IapLoggingManager iapLoggingManager = IapLoggingManager.INSTANCE;
                        IapLoggingManager.enable();
                    }
                }

                @Override
                public void onError() {
                }
            });
        } catch (Throwable th) {
            // Any Throwable is reported to CrashGuard and not rethrown to the caller.
            CrashGuard.reportThrowable(th, FeatureInitializer.class);
        }
    }

    static {
        // The single instance is created when the class is loaded.
        FeatureInitializer featureInitializer = new FeatureInitializer();
        INSTANCE = featureInitializer;
    }
}
