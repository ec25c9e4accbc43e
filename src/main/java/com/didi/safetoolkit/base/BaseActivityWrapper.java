/*
 * Replaces an activity's base context before it is attached. The new context takes its locale from
 * the application context's configuration. Its theme comes from a ThemeProvider found through
 * ServiceLocator, or Theme_DiDi if no provider is registered. If any step throws, the untouched
 * base context is attached instead.
 */
package com.didi.safetoolkit.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.view.ContextThemeWrapper;

import androidx.core.os.ConfigurationCompat;

import com.android.didi.safetoolkit.activity.BaseActivityWithUIStuff;
import com.android.didi.safetoolkit.safe_toolkit.R;

import app.AppContext;

import velvebex.ThemeProvider;

import app.services.ServiceLocator;

import java.util.Locale;

public abstract class BaseActivityWrapper extends BaseActivityWithUIStuff {

    private Context createConfigurationContext(Context context) {
        if (context == null) {
            return null;
        }

        try {
            // The locale comes from the app-wide context, not from newBase, so every such activity
            // follows the app's language choice.
            Locale locale = ConfigurationCompat.getLocales(AppContext.getInstance().getContext().getResources().getConfiguration()).get(0);

            Configuration overrideConfiguration = new Configuration(context.getResources().getConfiguration());
            overrideConfiguration.setLocale(locale);
            // LocaleList exists only from API 24; older devices get just setLocale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                overrideConfiguration.setLocales(new LocaleList(locale));
            }
            Context configurationContext = context.createConfigurationContext(overrideConfiguration);
            // The configuration the new context actually resolved is captured here, for reuse in
            // the override below.
            Configuration finalOverrideConfiguration = configurationContext.getResources().getConfiguration();

            Integer themeResId = null;
            ThemeProvider themeProvider = ServiceLocator.load(ThemeProvider.class).getOrNull();
            if (themeProvider != null) {
                themeResId = themeProvider.getThemeRes();
            } else {
                themeResId = R.style.Theme_DiDi;
            }
            return new ContextThemeWrapper(configurationContext, themeResId) {
                @Override
                public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                    if (overrideConfiguration != null) {
                        // Any override applied later is overwritten with the captured
                        // configuration, so the chosen locale is not reset by it; the passed
                        // object is changed in place.
                        overrideConfiguration.setTo(finalOverrideConfiguration);
                    }
                    super.applyOverrideConfiguration(overrideConfiguration);
                }
            };
        } catch (Exception e) {
            // Returning null makes attachBaseContext fall back to newBase.
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = createConfigurationContext(newBase);
        super.attachBaseContext(context != null ? context : newBase);
    }
}
