/*
 * Keeps one shared UiConfig that carries the app Context, optional locale and activity providers,
 * and the PickerConfig. getInstance creates the object lazily on its first call. init must then be
 * given a Context before the picker colours are filled in from resources. If setPickerConfig runs
 * after init, the new config keeps its own colours, because init writes only into the config that
 * is current when it runs.
 */
package app.config;

import android.content.Context;

import java.util.Locale;

public class UiConfig {

    private static UiConfig mInstance;

    private Context mContext;

    private LocaleSupplier localeProvider;

    private ActivityProvider activityProvider;

    private PickerConfig pickerConfig = new PickerConfig();

    private UiConfig() {

    }

    public static UiConfig getInstance() {
        if (mInstance == null) {
            mInstance = new UiConfig();
        }
        return mInstance;
    }


    public LocaleSupplier getLocaleProvider() {
        // When no supplier is set, each call returns a new supplier that reads Locale.getDefault()
        // at the moment getLocale is called, so a later change to the default locale is seen.
        return this.localeProvider == null ? new LocaleSupplier() {
            @Override
            public Locale getLocale() {
                return Locale.getDefault();
            }
        } : this.localeProvider;
    }

    public void init(Context context) {
        // Writes into the current pickerConfig object. A config passed to setPickerConfig
        // afterwards will not get these colours.
        mContext = context;
        pickerConfig.setTitleColor(context.getResources().getColor(2131099983));
        pickerConfig.setButtonColor(mContext.getResources().getColor(2131101510));
    }

    public ActivityProvider getActivityProvider() {
        return activityProvider;
    }

    public PickerConfig getPickerConfig() {
        return pickerConfig;
    }

    public void setPickerConfig(PickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }
}
