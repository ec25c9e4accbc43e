package com.didichuxing.omega.sdk.common;

/** The analytics SDK's switches. */
public final class OmegaConfig {

    /** Whether the SDK's own log lines go to logcat. */
    public static boolean LOG_PRINT = false;
    /** Whether its trace-level lines are printed and handed to the host's logger too. */
    public static boolean SWITCH_PRINT_TRACE_LOG = false;
    /** Set once the SDK is started. */
    public static boolean IS_INIT = false;
    /** The analytics SDK's version, which the quality SDK reports with its events. */
    public static final String SDK_VERSION = "1.0.0";

    private OmegaConfig() {
    }

    /** Gives the driver's id for each event. */
    public interface GetUid {
        String getUid();
    }

    /** Same as GetUid. */
    public interface UidGetter extends GetUid {
    }

    /** Gives the driver's phone for each event. */
    public interface GetPhone {
        String getPhone();
    }

    /** Same as GetPhone. */
    public interface PhoneGetter extends GetPhone {
    }

    /** Gives the driver's city for each event. */
    public interface GetCityId {
        int getCityId();
    }

    /** Same as GetCityId. */
    public interface CityIdGetter extends GetCityId {
    }

    /** Gives the locale for each event. */
    public interface GetCustomLocale {
        String getLocale();
    }

    /** Same as GetCustomLocale. */
    public interface CustomLocaleGetter extends GetCustomLocale {
    }

    /** Gives the country (dialing) code for each event. */
    public interface GetDailingCountryCode {
        String getDailingCountryCode();
    }

    /** Gives the country dialing code for each event (the other name of GetDailingCountryCode). */
    public interface DialingCountryCodeGetter {
        String getDialingCountryCode();
    }
}
