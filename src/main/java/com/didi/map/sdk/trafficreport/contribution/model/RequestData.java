package com.didi.map.sdk.trafficreport.contribution.model;

import java.io.Serializable;

/**
 * Who asks for the contribution history: the driver, the report's source, the app's version and
 * the sign-in token, as the history request sends them.
 */
public class RequestData implements Serializable {
    public final long userId;
    public final int source;
    public final String appVersion;
    public final String token;

    public RequestData(long userId, int source, String appVersion, String token) {
        this.userId = userId;
        this.source = source;
        this.appVersion = appVersion;
        this.token = token;
    }
}
