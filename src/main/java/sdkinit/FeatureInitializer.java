/*
 * Enables a set of SDK features once remote app settings are available. initialize asks
 * FetchedAppSettingsManager for settings asynchronously and, when that succeeds, queries
 * FeatureManager for five features in a fixed order, turning on the matching component for each
 * feature reported enabled: metadata indexing, restrictive data filtering, the ModelManager, event
 * deactivation and in-app purchase auto logging. A failed fetch enables nothing. The class is a
 * singleton with no instance fields, built in its static initializer, and CrashShieldHandler both
 * gates initialize and absorbs its failures.
 */
package sdkinit;

import androidx.annotation.RestrictTo;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FetchedAppSettings;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The androidx annotation restricts use of this class to callers in the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FeatureInitializer {
    @NotNull
    public static final FeatureInitializer INSTANCE;

    private FeatureInitializer() {
    }

    /**
     * Each call hands a new callback to getAppSettingsAsync, and nothing is enabled until that
     * callback's onSuccess runs.
     */
    public static final void initialize() {
        // Returns at once when CrashShieldHandler has disabled this class.
        if (CrashShieldHandler.isObjectCrashing(FeatureInitializer.class)) {
            return;
        }
        try {
            FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
            FetchedAppSettingsManager.getAppSettingsAsync(new FetchedAppSettingsManager.FetchedAppSettingsCallback() {
                @Override
                public void onSuccess(@Nullable FetchedAppSettings settings) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    // Each check passes a boolean to its lambda; a false value leaves that
                    // component untouched, because the enable helpers act only on true.
                    FeatureManager.checkFeature(FeatureManager.Feature.AAM, z -> enableAam(z));
                    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, z -> enableRestrictiveDataFiltering(z));
                    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, z -> enablePrivacyProtection(z));
                    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, z -> enableEventDeactivation(z));
                    FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, z -> enableIapLogging(z));
                }

                // Each helper guards a single static enable call, so a feature reported off is
                // never disabled here, only left as it was.
                private static final void enableAam(boolean isEnabled) {
                    if (isEnabled) {
                        MetadataIndexer metadataIndexer = MetadataIndexer.INSTANCE;
                        MetadataIndexer.enable();
                    }
                }

                private static final void enableRestrictiveDataFiltering(boolean isEnabled) {
                    if (isEnabled) {
                        RestrictiveDataManager restrictiveDataManager = RestrictiveDataManager.INSTANCE;
                        RestrictiveDataManager.enable();
                    }
                }

                private static final void enablePrivacyProtection(boolean isEnabled) {
                    if (isEnabled) {
                        ModelManager modelManager = ModelManager.INSTANCE;
                        ModelManager.enable();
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
                        InAppPurchaseManager inAppPurchaseManager = InAppPurchaseManager.INSTANCE;
                        InAppPurchaseManager.enableAutoLogging();
                    }
                }

                // A fetch error enables no feature, and initialize does not retry the fetch here.
                @Override
                public void onError() {
                }
            });
        } catch (Throwable th) {
            // Any Throwable is reported to CrashShieldHandler and not rethrown to the caller.
            CrashShieldHandler.handleThrowable(th, FeatureInitializer.class);
        }
    }

    static {
        // INSTANCE is assigned once, during class initialization, and the private constructor
        // prevents any other instance from being created outside the class.
        FeatureInitializer featureInitializer = new FeatureInitializer();
        INSTANCE = featureInitializer;
    }
}
