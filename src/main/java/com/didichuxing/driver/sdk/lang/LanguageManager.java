/*
 * Resolves the app language from a saved choice or the system locale, matches it against the
 * supported tags, and applies it to resources and contexts. The constructor picks a data source,
 * either an extended one gated by debug switches or the nested PreferenceLanguageSource. It then
 * reads the supported list and derives the default language, in that order, because the default
 * depends on the list. Applying a language through the preference source updates the application
 * resources and notifies every registered listener. The locale-change broadcast calls
 * refreshLanguage so that the saved language is applied again over a new system locale.
 */
package com.didichuxing.driver.sdk.lang;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;
import app.driver.proxy.AppInfo2;
import app.services.ServiceLocator;

import storage.prefs.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageManager {

    private LanguageDataSource dataSource;
    /**
     * Notified from PreferenceLanguageSource.applyLanguage on each non-empty apply; listeners are
     * never removed.
     */
    private List<LanguageChangeListener> listeners = new ArrayList<>();
    private Context context;
    private final String defaultLanguage;
    /**
     * The list object returned by the data source; the constructor adds "en-US" to it when it is
     * empty, so it is never empty afterwards.
     */
    private final List<String> supportedLanguages;
    private final Map<String, String> languageMapping;
    private static LanguageManager instance;
    /**
     * Captured once in the constructor and returned by getCurrentLocale; later language changes do
     * not update it.
     */
    private Locale initialLocale;
    private final BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                // Passes no activity, so a system locale change updates resources but never
                // recreates a screen.
                refreshLanguage(null, false);
            }
        }
    };

    /**
     * An exact language and country match wins at once. Otherwise the first supported tag with the
     * same language is used, and languageMapping may replace it. Example: supported
     * ["en-US","es-419","es-MX"] with system es-AR gives es-419, or the mapped tag if the mapping
     * has one for "es". No same-language match, or a null locale, falls back to defaultLanguage.
     */
    private Locale findSupportedLocale(Locale locale) {
        Locale sameLanguage = null;
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();

            for (String tag : this.supportedLanguages) {
                Locale candidate = Locale.forLanguageTag(tag);
                String candidateLanguage = candidate.getLanguage();
                String candidateCountry = candidate.getCountry();
                if (TextUtils.equals(candidateLanguage, language)) {
                    if (TextUtils.equals(candidateCountry, country)) {
                        return candidate;
                    }

                    if (sameLanguage == null) {
                        sameLanguage = candidate;
                    }
                }
            }

            if (this.languageMapping != null && sameLanguage != null) {
                String mappedLanguage = sameLanguage.getLanguage();
                String mappedTag = this.languageMapping.get(mappedLanguage);
                if (!TextUtils.isEmpty(mappedTag)) {
                    return Locale.forLanguageTag(mappedTag);
                }
            }
        }

        return sameLanguage == null ? Locale.forLanguageTag(this.defaultLanguage) : sameLanguage;
    }

    /**
     * Keeps only language and country, so script and variant are dropped; zh_CN gives "zh-CN", and
     * a locale with an empty language gives "".
     */
    private String localeToTag(Locale locale) {
        if (locale == null) {
            return "";
        } else {
            String language = locale.getLanguage();
            if (TextUtils.isEmpty(language)) {
                return "";
            } else {
                String country = locale.getCountry();
                StringBuilder builder = new StringBuilder(language);
                if (!TextUtils.isEmpty(country)) {
                    builder.append("-");
                    builder.append(country);
                }

                return builder.toString();
            }
        }
    }

    private LanguageManager(Context context) {
        this.context = context;
        this.languageMapping = AppInfo2.getInstance().getLanguageMapping();
        String presetLanguage = AppInfo2.getInstance().getDefaultLanguage();
        this.dataSource = this.generateDataSource(context);
        this.supportedLanguages = this.dataSource.getSupportedLanguages();
        if (this.supportedLanguages.isEmpty()) {
            this.supportedLanguages.add("en-US");
        }

        // The preset default is kept only if it is one of the supported tags. Example: supported
        // ["pt-BR","en-US"] with preset "fr-FR" makes "pt-BR" the default.
        boolean found = false;
        for (String language : this.supportedLanguages) {
            if (language != null && presetLanguage != null && language.equals(presetLanguage)) {
                found = true;
                break;
            }
        }

        if (!found) {
            this.defaultLanguage = this.supportedLanguages.get(0);
        } else {
            this.defaultLanguage = presetLanguage;
        }

        this.initialLocale = this.getConfigurationLocale(this.context.getResources().getConfiguration());
    }

    @Nullable
    private Configuration applyLocale(Configuration configuration, Locale locale) {
        if (configuration != null && locale != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
                return configuration;
            } else {
                if (locale.getLanguage().equals("es") && locale.getCountry().equals("419")) {
                    locale = new Locale("es");
                }

                Configuration copy = new Configuration(configuration);
                copy.locale = locale;
                copy.setLayoutDirection(locale);
                return copy;
            }
        } else {
            return configuration;
        }
    }

    @NonNull
    private LanguageDataSource generateDataSource(Context context) {
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. The extended source is used only when its
        // isDebugEnabled is true and either the app is debuggable or the source reports force
        // enabled.
        boolean isDebug = (context.getApplicationInfo().flags & 2) != 0;

        ExtendedLanguageDataSource extendedDataSource = ServiceLocator.of(ExtendedLanguageDataSource.class).getFirst();

        LanguageDataSource dataSource = null;

        if (extendedDataSource != null &&
            (isDebug && extendedDataSource.isDebugEnabled(context) ||
             extendedDataSource.isForceEnabled() && extendedDataSource.isDebugEnabled(context))) {
            dataSource = extendedDataSource;
        }

        return dataSource == null ? new PreferenceLanguageSource(context) : dataSource;
    }

    /**
     * Maps the current system locale to a supported tag; any exception falls back to
     * defaultLanguage.
     */
    private String getAvailableLanguage() {
        String fallback = this.defaultLanguage;

        try {
            Locale locale = this.getConfigurationLocale(this.context.getResources().getConfiguration());
            locale = this.findSupportedLocale(locale);
            String tag = fallback;
            if (locale != null) {
                tag = this.localeToTag(locale);
            }

            return tag;
        } catch (Exception e) {
            DriverLogger.getInstance().infoDefault("LanguageManager.getAvailableLanguage has exception," + e.toString());
            return fallback;
        }
    }

    /**
     * Synchronized lazy singleton; the context passed to the other overload matters only if it
     * creates the instance first.
     */
    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager(DriverApplication.getInstance());
        }

        return instance;
    }

    public static synchronized LanguageManager getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageManager(context);
        }

        return instance;
    }

    /**
     * Below API 24, a bare "es" is read as es-419, the reverse of applyLocale's mapping, so an
     * applied es-419 reads back with the same tag. On API 24+ only the first locale in the list
     * counts.
     */
    private Locale getConfigurationLocale(Configuration configuration) {
        if (configuration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = configuration.getLocales();
            if (localeList.size() > 0) {
                return localeList.get(0);
            }
            return null;
        }
        Locale locale = configuration.locale;
        return locale.getLanguage().equals("es") && TextUtils.isEmpty(locale.getCountry())
                ? new Locale("es", "419") : locale;
    }

    private String getSystemLanguage() {
        Locale locale = this.getConfigurationLocale(this.context.getResources().getConfiguration());
        if (locale != null) {
            return this.localeToTag(locale);
        }
        return null;
    }

    /**
     * Each listener gets a Locale parsed from the tag, not the tag string.
     */
    private void notifyListeners(String language) {
        for (LanguageChangeListener listener : this.listeners) {
            listener.onLanguageChanged(Locale.forLanguageTag(language));
        }
    }

    /**
     * Left unchanged until a language is chosen. On API 24+ a new configuration context is
     * returned; below that, the passed context's resources are updated in place and the same
     * context is returned.
     */
    public Context wrapContext(Context context) {
        if (this.dataSource.isFirstTime()) {
            return context;
        }
        if (context != null) {
            Resources resources = context.getResources();
            Configuration configuration = this.applyLocale(new Configuration(resources.getConfiguration()),
                    this.findSupportedLocale(this.getLocale()));
            if (this.getConfigurationLocale(configuration) != null && configuration != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    return context.createConfigurationContext(configuration);
                }

                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return context;
    }

    /**
     * Returns null below API 24 as well as for a null context. The language is the saved tag, or
     * the tag resolved from the system when none is saved, mapped to a supported locale.
     */
    public Context createLocalizedContext(Context context) {
        if (this.dataSource.isFirstTime()) {
            return context;
        } else if (context == null) {
            return null;
        } else if (Build.VERSION.SDK_INT >= 24) {
            this.getSystemLanguage();
            String savedLanguage = this.getSavedLanguage();
            String language = TextUtils.isEmpty(savedLanguage) ? this.getAvailableLanguage() : savedLanguage;

            Resources resources = context.getResources();
            Locale locale = this.findSupportedLocale(Locale.forLanguageTag(language));
            Configuration configuration = new Configuration(resources.getConfiguration());
            // Sets the locale on a copy of the context's configuration before creating a new
            // context from it.
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));

            return context.createConfigurationContext(configuration);
        } else {
            return null;
        }
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(this.getLanguageOrDefault());
    }

    /**
     * Re-applies the saved language, without saving it, when it differs from the system tag.
     * Example: system "en-US" with saved "pt-BR" applies pt-BR and, if asked, recreates the
     * still-running activity. With nothing saved, the system-resolved tag is compared instead.
     */
    public void refreshLanguage(Activity activity, boolean reopenActivity) {
        if (!this.dataSource.isFirstTime()) {
            String currentLang = this.getSystemLanguage();
            String savedLang = this.getSavedLanguage();

            if (TextUtils.isEmpty(savedLang)) {
                savedLang = this.getAvailableLanguage();
            }

            if (!TextUtils.isEmpty(savedLang) && !TextUtils.equals(currentLang, savedLang)) {
                DriverLogger.getInstance().logWithDefaultTag(
                    this.getClass().getSimpleName() + "_" + currentLang + "_" + savedLang);

                this.applyLanguage(savedLang, false);

                if (reopenActivity && activity != null && !activity.isFinishing()) {
                    activity.recreate();
                }
            }
        }
    }

    /**
     * Empty input is ignored. If the tag equals what the system locale already resolves to, it is
     * only saved, with no resource update or listener call; otherwise it is applied and saved.
     */
    public void setLanguage(String language) {
        if (!TextUtils.isEmpty(language)) {
            String availableLanguage = this.getAvailableLanguage();
            if (!TextUtils.equals(availableLanguage, language)) {
                this.applyLanguage(language, true);
            } else {
                this.saveLanguage(availableLanguage);
            }

        }
    }

    public void registerLocaleReceiver() {
        IntentFilter filter = new IntentFilter();
        // Registered on the application context so the system locale broadcast is delivered.
        filter.addAction("android.intent.action.LOCALE_CHANGED");
        DriverApplication.getInstance()
                .registerReceiver(this.localeChangeReceiver, filter);
    }

    private void saveLanguage(String language) {
        this.dataSource.saveLanguage(language);
    }

    private String getSavedLanguage() {
        return this.dataSource.getSavedLanguage();
    }

    public String applyLanguage(String language, boolean save) {
        return this.dataSource.applyLanguage(language, save);
    }

    public void addListener(LanguageChangeListener listener) {
        this.listeners.add(listener);
    }

    public String getLanguageOrDefault() {
        return this.dataSource.getLanguage();
    }

    public Locale getCurrentLocale() {
        return this.initialLocale;
    }

    public boolean shouldSkipLocalization() {
        return this.dataSource.isFirstTime();
    }

    /**
     * Preference-backed source using the "language_data" file. The "first_time" and
     * "current_language" keys decide whether localization is skipped and which tag is restored.
     */
    private class PreferenceLanguageSource implements LanguageDataSource {
        private final PrefsManager prefs;
        private boolean firstTime;

        public PreferenceLanguageSource(Context context) {
            this.prefs = PrefsManager.forNameAndContext("language_data", context);
            String savedLanguage = this.getSavedLanguage();
            // firstTime is true only when the language is not locked, nothing is saved and the
            // stored flag is not yet false; otherwise it keeps its default, false.
            if (!AppInfo2.getInstance().isLanguageLocked() && TextUtils.isEmpty(savedLanguage)) {
                this.firstTime = this.prefs.getBoolean("first_time", true);
            }

        }

        @Override
        @NonNull
        public ArrayList<String> getSupportedLanguages() {
            try {
                // Copies into a new ArrayList so the constructor can add a fallback tag; any
                // failure yields an empty list, which the constructor turns into ["en-US"].
                return new ArrayList<>(Arrays.asList(AppInfo2.getInstance().getSupportedLanguages()));
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        @Override
        @NonNull
        public String applyLanguage(@Nullable String language, boolean save) {
            if (TextUtils.isEmpty(language)) {
                return "";
            } else {
                this.getSavedLanguage();
                Resources resources = LanguageManager.this.context.getResources();
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Locale supportedLocale = LanguageManager.this.findSupportedLocale(Locale.forLanguageTag(language));
                Configuration updated = LanguageManager.this.applyLocale(configuration, supportedLocale);
                String tag = null;
                Locale appliedLocale = LanguageManager.this.getConfigurationLocale(updated);

                if (appliedLocale != null && updated != null) {
                    tag = LanguageManager.this.localeToTag(appliedLocale);
                    if (save) {
                        this.saveLanguage(tag);
                    }
                    resources.updateConfiguration(updated, displayMetrics);
                }

                if (TextUtils.isEmpty(tag)) {
                    tag = LanguageManager.this.defaultLanguage;
                }

                LanguageManager.this.notifyListeners(tag);
                return tag;
            }
        }

        @Override
        @NonNull
        public String getSavedLanguage() {
            return this.prefs.getString("current_language", "");
        }

        @Override
        public boolean isFirstTime() {
            return this.firstTime;
        }

        @Override
        public void saveLanguage(@Nullable String language) {
            this.firstTime = false;
            this.prefs.putBoolean("first_time", false);
            this.prefs.putString("current_language", language);
        }

        @Override
        @NonNull
        public String getLanguage() {
            // Falls back to the system-resolved tag when nothing is saved, so the result is never
            // empty once a supported list exists.
            String language = this.getSavedLanguage();
            if (TextUtils.isEmpty(language)) {
                language = LanguageManager.this.getAvailableLanguage();
            }

            return language;
        }
    }
}
