/*
 * Gathers app, session, location and device fields into one object. Each chained builder setter
 * stores a value and returns the builder, and build() passes the builder to the constructor, which
 * copies every field across. Fields never set keep Java defaults (null, 0 or 0.0).
 * DeviceInfo2.create reads the OS name, model, network details, OS release and device id for a
 * given Context. Only references are copied, so a Context, NameValue or DeviceInfo2 handed to the
 * builder is the same object the built instance holds.
 */
package app.push.model;

import android.content.Context;
import android.os.Build;

import app.search.AppInfo2;
import track.NetworkUtil;

public final class ReportInfo {

    public Context context;

    public String token;

    public String sessionId;


    public String appId;

    /**
     * app 应用版本号
     */
    public int versionCode;

    public String channel;

    public String appVersion;

    public String userAgent;

    public NameValue primaryInfo;

    public NameValue secondaryInfo;

    public double latitude;

    public double longitude;

    public DeviceInfo2 deviceInfo;

    /**
     * The constructor reads the builder's private token and sessionId directly, which Java permits
     * because the builder is nested in this class.
     */
    public ReportInfo(ReportInfoBuilder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.userAgent = builder.userAgent;
        this.versionCode = builder.versionCode;
        this.channel = builder.channel;
        this.primaryInfo = builder.primaryInfo;
        this.secondaryInfo = builder.secondaryInfo;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.token = builder.token;
        this.sessionId = builder.sessionId;
        this.deviceInfo = builder.deviceInfo;
    }

    public static class ReportInfoBuilder {

        public Context context;
        public String appId;
        public String appVersion;
        public String userAgent;
        public String channel;
        public int versionCode;
        public NameValue primaryInfo;
        public NameValue secondaryInfo;
        public double latitude;
        public double longitude;
        public DeviceInfo2 deviceInfo;

        /**
         * Unlike the other builder fields, these two are private, so outside code can only set
         * them through their setters.
         */
        private String token;
        private String sessionId;

        public ReportInfoBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ReportInfoBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ReportInfoBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public ReportInfoBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public ReportInfoBuilder setPrimaryInfo(NameValue primaryInfo) {
            this.primaryInfo = primaryInfo;
            return this;
        }

        public ReportInfoBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ReportInfoBuilder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public ReportInfoBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public ReportInfoBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public ReportInfoBuilder setDeviceInfo(DeviceInfo2 deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }


        public ReportInfoBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public ReportInfoBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so setter calls made
         * later do not change instances already built.
         */
        public ReportInfo build() {
            return new ReportInfo(this);
        }

    }

    public static class DeviceInfo2 {
        public String osName;
        public String model;
        public String operator;
        public String network;

        public String[] networkInfo;

        public String deviceId;
        public String osVersion;

        /**
         * Index 0 of the network details array is used as the network and index 1 as the operator.
         * The array must have at least two entries, or reading index 1 throws
         * ArrayIndexOutOfBoundsException. The details are also fetched a second time and stored
         * unchanged in networkInfo, where null entries are kept.
         */
        public static DeviceInfo2 create(Context ctx) {
            DeviceInfo2 deviceInfo = new DeviceInfo2();
            String[] networkParams = NetworkUtil.getActiveNetworkDetails(ctx);

            String osName = "android";
            String model = Build.MODEL;
            String[] networkInfo = NetworkUtil.getActiveNetworkDetails(ctx);
            String operator = "";
            // A null entry becomes an empty string, so operator and network are never null, unlike
            // the raw networkInfo array.
            if (networkParams[1] != null) {
                operator = networkParams[1];
            }
            String network = "";
            if (networkParams[0] != null) {
                network = networkParams[0];
            }

            deviceInfo.osName = osName;
            // Only the model gets a null guard; osVersion and deviceId are stored exactly as
            // returned.
            deviceInfo.model = (model == null) ? "" : model;
            deviceInfo.networkInfo = networkInfo;
            deviceInfo.operator = operator;
            deviceInfo.network = network;
            deviceInfo.osVersion = Build.VERSION.RELEASE;
            deviceInfo.deviceId = AppInfo2.getDeviceId(ctx);
            return deviceInfo;
        }
    }
}
