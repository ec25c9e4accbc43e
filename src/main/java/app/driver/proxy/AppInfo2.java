package app.driver.proxy;

import java.util.Map;

import app.services.ServiceLocator;

/**
 * Forwards to the AppConfigApi bound in ServiceLocator, looked up once. With none bound, object
 * getters return null and isLanguageLocked() returns false.
 */
public final class AppInfo2 implements AppConfigApi {

    private final AppConfigApi delegate;

    private AppInfo2() {
        this.delegate = ServiceLocator.of(AppConfigApi.class).getFirst();
    }

    public static AppInfo2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String[] getSupportedLanguages() {
        return delegate != null ? delegate.getSupportedLanguages() : null;
    }

    @Override
    public String getDefaultLanguage() {
        return delegate != null ? delegate.getDefaultLanguage() : null;
    }

    @Override
    public Map<String, String> getLanguageMapping() {
        return delegate != null ? delegate.getLanguageMapping() : null;
    }

    @Override
    public boolean isLanguageLocked() {
        return delegate != null && delegate.isLanguageLocked();
    }

    @Override
    public String getExtraInfo() {
        return delegate != null ? delegate.getExtraInfo() : null;
    }

    @Override
    public String getChannelId() {
        return delegate != null ? delegate.getChannelId() : null;
    }

    /** The channel id as a number; 0 when none is set or it is no number. */
    public int getChannel() {
        try {
            return Integer.parseInt(getChannelId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getRegion() {
        return delegate != null ? delegate.getRegion() : null;
    }

    @Override
    public String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public String getTerminalId() {
        return delegate != null ? delegate.getTerminalId() : null;
    }

    /** The device's id (device.DeviceIds). */
    public String getDeviceId() {
        return device.DeviceIds.getDeviceId();
    }

    @Override
    public String getOriginId() {
        return delegate != null ? delegate.getOriginId() : null;
    }

    /**
     * Whether the app runs in its home market; this app serves the global regions that
     * RegionChecker knows, so it never does.
     */
    public boolean isDomestic() {
        return false;
    }

    @Override
    public boolean isPreLegalProtocol() {
        return delegate != null && delegate.isPreLegalProtocol();
    }

    @Override
    public String getAppsFlyerDevKey() {
        return delegate != null ? delegate.getAppsFlyerDevKey() : null;
    }

    private static final class InstanceHolder {
        static final AppInfo2 INSTANCE = new AppInfo2();
    }
}
