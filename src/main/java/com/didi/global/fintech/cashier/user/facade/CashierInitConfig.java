package com.didi.global.fintech.cashier.user.facade;

import java.util.Map;

/**
 * The host's session and device values, read by the cashier each time it needs one.
 */
public interface CashierInitConfig {
    String getCityId();

    Map<String, Object> getExtraInfo();

    String getDeviceId();

    String getLanguage();

    double getLat();

    double getLng();

    String getLocale();

    String getSUUID();

    String getTerminalID();

    String getToken();

    String getUUID();

    String getUid();

    /**
     * The country's two-letter code ("BR", "MX"): the region part of the locale ("pt-BR", "es_MX"),
     * or null when the locale names none.
     */
    default String getCountry() {
        String locale = getLocale();
        if (locale == null) {
            return null;
        }
        String[] parts = locale.split("[-_]");
        return parts.length > 1 && !parts[1].isEmpty() ? parts[1].toUpperCase(java.util.Locale.ROOT) : null;
    }
}
