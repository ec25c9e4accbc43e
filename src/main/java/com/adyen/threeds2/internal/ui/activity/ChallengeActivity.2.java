package com.adyen.threeds2.internal.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import com.adyen.threeds2.customization.UiCustomization;
import com.adyen.threeds2.internal.ThreeDS2ServiceInternal;
import com.adyen.threeds2.internal.ui.UiCustomizationHandler;
import com.adyen.threeds2.internal.ui.ViewFactory;

/**
 * Base class for a challenge Activity.
 * This handles the setup of the layout customizations.
 */
abstract class ChallengeActivity extends AppCompatActivity {
    /**
     * Both counters are static, so every instance of every subclass updates the same pair, and
     * each update keeps the value below 128.
     */
    private static int state = 1;
    private static int hint;

    /**
     * Creates and initializes the Activity instance.
     *
     * @param savedInstanceState The Activity's previous state when this method is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int current = hint;
        int i = current & 0x15;
        int i1 = current ^ 0x15 | i;
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        int i3 = i2 % 2;
        // Subclasses supply the service, and its UiCustomization decides whether a factory is made
        // at all.
        ThreeDS2ServiceInternal threeDS2Service = getThreeDS2Service();
        ViewFactory viewFactory = (ViewFactory) dispatch(new Object[]{this, threeDS2Service}, -625857463, 625857465, System.identityHashCode(this));
        // A null factory means there is no customization, and the layout then inflates without
        // one.
        if (viewFactory != null) {
            int next = hint;
            int i4 = (next & 0x39) + (next | 0x39);
            state = i4 % 128;
            if (i4 % 2 == 0) {
                attachFactory(viewFactory);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            attachFactory(viewFactory);
        }
        // The factory must be attached before super.onCreate. AppCompatActivity installs its own
        // inflater factory there, and a LayoutInflater accepts only one.
        super.onCreate(savedInstanceState);
        applyWindowFlags();
        int last = state;
        int i5 = ((last | 0x79) << 1) - (last ^ 0x79);
        hint = i5 % 128;
        if (i5 % 2 != 0) {
            try {
                int i6 = 7 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the {@link ThreeDS2ServiceInternal} instance to be used by the UI.
     * Override this to provide the proper instance.
     *
     * @return Active {@link ThreeDS2ServiceInternal} instance.
     */
    abstract ThreeDS2ServiceInternal getThreeDS2Service();

    /**
     * Attaches the factory that modifies the views inflated from the layout.
     *
     * @param viewFactory A {@link ViewFactory} instance.
     */
    private void attachFactory(ViewFactory viewFactory) {
        // This key pair selects the default branch of dispatch, which is installFactory.
        dispatch(new Object[]{this, viewFactory}, 1808026299, -1808026299, System.identityHashCode(this));
    }

    /**
     * Creates the {@link ViewFactory} instance based on the provided {@link UiCustomization}.
     *
     * @param threeDS2Service The {@link ThreeDS2ServiceInternal} instance providing the customization.
     * @return The view factory to be used for this Activity's layout, or null if there is no customization.
     */
    private ViewFactory createFactory(ThreeDS2ServiceInternal threeDS2Service) {
        return (ViewFactory) dispatch(new Object[]{this, threeDS2Service}, -625857463, 625857465,
                System.identityHashCode(this));
    }

    /**
     * Applies the {@code WindowManager.LayoutParams#FLAG_SECURE} flag to the window.
     */
    private void applyWindowFlags() {
        dispatch(new Object[]{this}, 48707523, -48707522, System.identityHashCode(this));
    }

    /**
     * The branch comes from a value derived from the three ints. Callers pass a fixed key pair and
     * the instance's identity hash. Case 1 sets window flags, case 2 builds a ViewFactory or
     * returns null, and any other value calls installFactory.
     */
    public static Object dispatch(Object[] args, int obfuscationKey, int switchId, int lun) {
        int notSwitchId = ~switchId;
        int notLun = ~lun;
        int selector = obfuscationKey * 960 + switchId * -1917 + (~(notSwitchId | notLun) | ~(obfuscationKey | lun)) * 959
                + notSwitchId * -959 + (~(obfuscationKey | notLun) | ~(notSwitchId | lun)) * 959;
        Object result = null;
        switch (selector) {
            case 1: {
                // args[0] must be a ChallengeActivity, or the cast throws ClassCastException.
                Activity activity = (ChallengeActivity) args[0];
                int current = hint;
                int i6 = current & 0x7b;
                int i7 = -(-(current ^ 0x7b | i6));
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                state = i8 % 128;
                if (i8 % 2 == 0) {
                    activity.getWindow().setFlags(26274, 25682);
                } else {
                    // FLAG_SECURE
                    activity.getWindow().setFlags(8192, 8192);
                }
                break;
            }
            case 2: {
                Activity activity = (ChallengeActivity) args[0];
                ThreeDS2ServiceInternal threeDS2Service = (ThreeDS2ServiceInternal) args[1];
                int i6 = hint + 59;
                state = i6 % 128;
                int i7 = i6 % 2;
                UiCustomization uiCustomization = threeDS2Service.getUiCustomization();
                int i8;
                // Without a UiCustomization, result stays null, and onCreate reads that as nothing
                // to attach.
                if (uiCustomization != null) {
                    // The factory keeps this activity's window together with a handler wrapping
                    // the customization.
                    result = new ViewFactory(activity.getWindow(), new UiCustomizationHandler(uiCustomization));
                    int current = hint;
                    int i9 = current & 0xf;
                    int i10 = (current | 0xf) & ~i9;
                    int i11 = -(-(i9 << 1));
                    i8 = (i10 & i11) + (i10 | i11);
                    state = i8 % 128;
                } else {
                    int current = state;
                    int i9 = current & 0x17;
                    int i10 = (current | 0x17) & ~i9;
                    int i11 = i9 << 1;
                    i8 = ((i10 | i11) << 1) - (i10 ^ i11);
                    hint = i8 % 128;
                }
                int i9 = i8 % 2;
                break;
            }
            default:
                result = installFactory(args);
                break;
        }
        return result;
    }

    /**
     * args[0] is the activity and args[1] the factory. A factory is set only when the inflater has
     * none yet, since LayoutInflater rejects a second one with IllegalStateException.
     */
    private static Object installFactory(Object[] args) {
        int i = 0;
        ChallengeActivity activity = (ChallengeActivity) args[0];
        ViewFactory viewFactory = (ViewFactory) args[1];
        int current = hint;
        int i1 = (current ^ 0x17 | current & 0x17) << 1;
        int i2 = -(~current & 0x17 | current & ~0x17);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        state = i3 % 128;
        install:
        {
            LayoutInflater inflater;
            if (i3 % 2 == 0) {
                inflater = LayoutInflater.from(activity);
                LayoutInflater.Factory existingFactory = inflater.getFactory();
                int marker;
                try {
                    int i5 = 76 / 0;
                    marker = existingFactory == null ? 16 : 86;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 86) {
                    break install;
                }
            } else {
                inflater = LayoutInflater.from(activity);
                // An inflater that already has a factory is left unchanged, and the install is
                // skipped.
                if ((inflater.getFactory() == null ? 1 : i) == 0) {
                    break install;
                }
            }
            // setFactory2 requires a Factory2, so the ViewFactory also receives the parent view
            // for each inflated view.
            LayoutInflaterCompat.setFactory2(inflater, viewFactory);
            int afterInstall = hint;
            int i6 = ((afterInstall ^ 0x29 | afterInstall & 0x29) << 1)
                    - (~afterInstall & 0x29 | afterInstall & ~0x29);
            state = i6 % 128;
            int i7 = i6 % 2;
        }
        int next = hint;
        int i4 = ((next ^ 0x2d | next & 0x2d) << 1)
                - ~-(~next & 0x2d | next & ~0x2d) - 1;
        state = i4 % 128;
        if (i4 % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
