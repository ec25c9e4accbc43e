package app.driver.proxy;

import com.didichuxing.driver.sdk.lang.LanguageManager;

import app.services.ServiceLocator;

/**
 * Forwards to the LocaleApi bound in ServiceLocator, looked up once. With none bound, the country
 * code and dialling code are null.
 */
public final class CountryInfo implements LocaleApi {

    private final LocaleApi delegate;

    private CountryInfo() {
        this.delegate = ServiceLocator.of(LocaleApi.class).getFirst();
    }

    public static CountryInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getCountryCode() {
        return delegate != null ? delegate.getCountryCode() : null;
    }

    @Override
    public String getDialingCode() {
        return delegate != null ? delegate.getDialingCode() : null;
    }

    @Override
    public String getUtcOffset() {
        return delegate != null ? delegate.getUtcOffset() : null;
    }

    /** The app's language tag (such as "es-MX"), the one its texts are shown in. */
    public String getLocale() {
        return LanguageManager.getInstance().getLanguageOrDefault();
    }

    private static final class InstanceHolder {
        static final CountryInfo INSTANCE = new CountryInfo();
    }
}
