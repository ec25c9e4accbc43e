package com.didi.sdk.push;

import android.content.Context;

/**
 * What the push connection reports of the driver when it connects (the "order" handed to a0):
 * the server's host and port, the app and user it connects as, and the last location.
 */
public class v0_2 {

    final Context context;
    final String channel;
    final String appId;
    final String appVersion;
    final int versionCode;
    final String host;
    final int port;
    final double latitude;
    final double longitude;
    final String token;
    final String sessionId;

    private v0_2(a_2 builder) {
        this.context = builder.context;
        this.channel = builder.channel;
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.versionCode = builder.versionCode;
        this.host = builder.host;
        this.port = builder.port;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.token = builder.token;
        this.sessionId = builder.sessionId;
    }

    public static class a_2 {

        private Context context;
        private String channel;
        private String appId;
        private String appVersion;
        private int versionCode;
        private String host;
        private int port;
        private double latitude;
        private double longitude;
        private String token;
        private String sessionId;

        public a_2 u(Context context) {
            this.context = context;
            return this;
        }

        public a_2 s(String channel) {
            this.channel = channel;
            return this;
        }

        public a_2 y(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 B(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public a_2 A(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public a_2 v(String host) {
            this.host = host;
            return this;
        }

        public a_2 z(int port) {
            this.port = port;
            return this;
        }

        public a_2 w(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public a_2 x(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public a_2 a(String token) {
            this.token = token;
            return this;
        }

        public a_2 b(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public v0_2 t() {
            return new v0_2(this);
        }
    }
}
