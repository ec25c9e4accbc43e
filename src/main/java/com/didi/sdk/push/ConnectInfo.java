/*
 * Immutable bundle of connection settings: device and app identity, user agent, host and port,
 * timeout, token, session, retry counters, extra data, start and end times and region. A caller
 * fills a Builder through chained setters, then build passes the builder to the constructor, which
 * copies every field once. ConnectInfo has only getters, so values are fixed after building,
 * though the UserAgent object itself is shared by reference with the builder. No setter validates
 * input, so anything never set keeps the Java default: null for strings and the user agent, 0 for
 * numbers and times.
 */
package com.didi.sdk.push;

import com.didi.sdk.protobuf.UserAgent;

class ConnectInfo {
    /**
     * 设备标识
     */
    private String deviceId;

    private int protocol;

    /**
     * 应用的UA
     */
    private UserAgent userAgent;

    /**
     * 应用类型
     */
    private int clientType;

    /**
     * 域名，长连接接入域名
     */
    private String host;

    /**
     * tcp端口号
     */
    private int port;

    private int timeout;

    private String token;

    private String sessionId;

    /**
     * 应用版本
     */
    private String appVersion;

    /**
     * 重连次数
     */
    private int retryCount;

    /**
     * 长链接最大重连次数
     */
    private int maxRetries;

    /**
     * 扩展参数
     */
    private String extra;

    /**
     * 连接的开始时间
     */
    private long startTime;

    /**
     * 连接的结束时间
     */
    private long endTime;


    /**
     * 区域
     */
    private String region;

    /**
     * Copies all sixteen builder fields; a field added to the Builder must also be copied here, or
     * it silently stays at its default.
     */
    public ConnectInfo(Builder builder) {
        this.deviceId = builder.deviceId;
        this.protocol = builder.protocol;
        this.clientType = builder.clientType;
        this.appVersion = builder.appVersion;
        this.host = builder.host;
        this.userAgent = builder.userAgent;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.retryCount = builder.retryCount;
        this.timeout = builder.timeout;
        this.sessionId = builder.sessionId;
        this.port = builder.port;
        this.maxRetries = builder.maxRetries;
        this.token = builder.token;
        this.extra = builder.extra;
        this.region = builder.region;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getToken() {
        return token;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getExtra() {
        return extra;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getRegion() {
        return region;
    }

    public int getPort() {
        return port;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getClientType() {
        return clientType;
    }

    public String getHost() {
        return host;
    }

    public UserAgent getUserAgent() {
        return userAgent;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Reusable: each build call makes a new ConnectInfo from the current values, so changing a
     * setter afterwards does not affect objects already built.
     */
    public final static class Builder {

        private String deviceId;
        private int protocol;
        private UserAgent userAgent;
        private int clientType;
        private String host;
        private int port;
        private int timeout;
        private String token;
        private String sessionId;
        private String appVersion;
        private int retryCount;
        private int maxRetries;
        private String extra;
        private long startTime;
        private long endTime;
        private String region;

        public Builder() {

        }

        /**
         * Each setter stores its value and returns this, so calls can be chained in any order, and
         * a repeated call keeps only the last value.
         */
        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setProtocol(int protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setClientType(int clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setUserAgent(UserAgent userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }


        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * Performs no checks; for example, a builder with only setHost called yields port 0 and a
         * null token.
         */
        public ConnectInfo build() {
            return new ConnectInfo(this);
        }
    }
}
