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
}
