package com.didichuxing.omega.sdk.feedback;

import android.content.Context;
import android.content.res.Configuration;

import com.didiglobal.driver.R;

import java.util.Locale;

import app.channel.ConfigStore;

/**
 * Starts the feedback floating view's menu.
 */
public final class FeedbackActivator {

    private FeedbackActivator() {
    }

    /**
     * Loads the dynamic menu items, titled in the language that ConfigStore.languageProvider names
     * (the context's own language when none is set). Items already loaded stay: callers clear them
     * first through FloatingViewState.clearDynamicMenuItem.
     */
    public static void loadDynamicMenu(Context context) {
        if (context == null) {
            return;
        }
        Context localized = context;
        ConfigStore.LanguageProvider provider = ConfigStore.languageProvider;
        if (provider != null) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(Locale.forLanguageTag(provider.getLanguage()));
            localized = context.createConfigurationContext(config);
        }
        FloatingViewState.getInstance().addDynamicMenuItem(localized.getString(R.string.feedback_menu_report));
    }
}
