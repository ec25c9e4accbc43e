/*
 * Lazily creates a single registrar that delegates the theme and the need-to-show check to
 * TimeFormatter and builds dialogs from the currently registered style. reset passes any saved
 * builder to HawaiiYawHandler and then saves a false state.
 */
package com.didiglobal.privacy.disclosure;

import android.content.Context;

import privacykit.GenericNaviController;
import privacykit.HawaiiYawHandler;
import privacykit.PrivacyDialogBuilder;

public class PrivacyDisclosureInit extends PrivacyDisclosureRegistrar {
    private static volatile PrivacyDisclosureInit instance;

    private PrivacyDisclosureInit() {
        super();
    }

    @Override
    protected int getThemeRes(Context context) {
        return TimeFormatter.resolveTheme(context);
    }

    @Override
    protected boolean shouldShowDisclosure(Context context, GenericNaviController genericNaviController) {
        return TimeFormatter.isDisclosureNeeded(context, genericNaviController);
    }

    /**
     * Makes the instance ready before a style is registered.
     */
    public static void init() {
        getInstance();
    }

    public static PrivacyDisclosureInit getInstance() {
        // Double-checked locking. The volatile field lets threads that skip the lock see a fully
        // constructed instance.
        if (instance == null) {
            synchronized (PrivacyDisclosureInit.class) {
                if (instance == null) {
                    instance = new PrivacyDisclosureInit();
                }
            }
        }
        return instance;
    }

    public void reset(Context context) {
        PrivacyDialogBuilder loadBuilder = PrivacyDisclosureManager.loadBuilder(context);
        // With nothing saved, no handler runs, but the state is still saved as false below.
        if (loadBuilder != null) {
            HawaiiYawHandler.handle(context, loadBuilder);
        }
        PrivacyDisclosureManager.saveState(context, false);
    }

    @Override
    protected PrivacyDisclosureBaseDialog createDialog() {
        return PrivacyDisclosureRegistrar.currentStyle().createDialog();
    }
}
