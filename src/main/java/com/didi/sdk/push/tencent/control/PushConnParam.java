/*
 * A serializable value that carries push connection settings from callers to the push service as
 * an Intent extra: phone, token, push host and port, file host and port, role, coordinates,
 * offline flag and action. Instances come only from Builder through the private constructor and
 * have no setters. equals compares strings ignoring case, role and offline exactly, and
 * coordinates within 0.00001. hashCode lower-cases the strings and scales the coordinates to
 * integers to match that comparison.
 */
package com.didi.sdk.push.tencent.control;

import java.io.Serializable;
import java.util.Locale;

public final class PushConnParam implements Serializable {

    /**
     * Changing this value makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 759207935611181100L;

    /**
     * A mutable staging object. Role defaults to 2 here, while the parameter's own field default
     * of 0 is always replaced by the constructor.
     */
    public static class Builder {

        private String phone;
        private String token;
        private String pushUrl;
        private String pushPort;
        private String fileIP;
        private String filePort;
        private String action;
        private int role = 2;
        private boolean offline;
        private double lat = 0;
        private double lng = 0;
        private String clientInfo;
        private String userType;
        private boolean forceRestart;

        public Builder() {
        }

        /**
         * Each call makes a new instance from the builder's current values, so one Builder can
         * produce several parameters.
         */
        public PushConnParam build() {
            return new PushConnParam(this);
        }

        /**
         * The push service acts on "start_push", "stop_push", "show_online" and "show_retry",
         * matched ignoring case.
         */
        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        /**
         * On start_push, true stops the basic info collector and false starts it.
         */
        public Builder setOffline(boolean offline) {
            this.offline = offline;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * The host goes into the ReportInfo primary info together with the port.
         */
        public Builder setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
            return this;
        }

        /**
         * Kept as a string, but the service parses it as a decimal int. A value that does not
         * parse means no order is sent.
         */
        public Builder setPushPort(String pushPort) {
            this.pushPort = pushPort;
            return this;
        }

        /**
         * Sent to the server as the ReportInfo version code.
         */
        public Builder setRole(int role) {
            this.role = role;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        /** The driver's ticket is the connection's token. */
        public Builder setTicket(String ticket) {
            // Ticket and token share one field, so whichever of setTicket or setToken runs last
            // wins.
            return setToken(ticket);
        }

        public Builder setClientInfo(String clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        public Builder setForceRestart(boolean forceRestart) {
            this.forceRestart = forceRestart;
            return this;
        }
    }

    /**
     * The private constructor assigns every field below, so these initial values never survive
     * construction.
     */
    private String mPhone = null;
    private String mToken = null;
    private String mPushUrl = null;
    private String mPushPort = null;
    private String mFileIP = null;
    private String mFilePort = null;
    private int mRole = 0;
    private double mLat = 0;
    private double mLng = 0;
    private boolean mIsOffline = false;
    private String mAction;

    /**
     * Stops at the first mismatch. It checks seven strings first, then role and offline, then
     * coordinates. Example: phone "ABC" equals "abc", and lat 30.000001 matches 30.000009 because
     * they differ by 0.000008, under 0.00001, while 30.00000 and 30.00002 do not match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushConnParam)) {
            return false;
        }
        PushConnParam t = (PushConnParam)o;

        // Null on this side matches only null. A non-null value never matches null, because
        // equalsIgnoreCase(null) returns false.
        boolean tmpResult = (mPhone == null) ? (t.mPhone == null)
                : mPhone.equalsIgnoreCase(t.mPhone);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mToken == null) ? (t.mToken == null) : mToken.equalsIgnoreCase(t.mToken);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mPushUrl == null) ? (t.mPushUrl == null) : mPushUrl
                .equalsIgnoreCase(t.mPushUrl);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mPushPort == null) ? (t.mPushPort == null) : mPushPort
                .equalsIgnoreCase(t.mPushPort);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mFileIP == null) ? (t.mFileIP == null) : mFileIP.equalsIgnoreCase(t.mFileIP);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mFilePort == null) ? (t.mFilePort == null) : mFilePort
                .equalsIgnoreCase(t.mFilePort);
        if (!tmpResult) {
            return false;
        }

        tmpResult = (mAction == null) ? (t.mAction == null) : mAction
                .equalsIgnoreCase(t.mAction);
        if (!tmpResult) {
            return false;
        }

        // Role and offline must match exactly. Unlike the strings, they have no case or tolerance
        // rule.
        if (mRole != t.mRole) {
            return false;
        }
        if (mIsOffline != t.mIsOffline) {
            return false;
        }
        // Because the test uses >=, a difference of exactly 0.00001 already counts as unequal.
        if (Math.abs(mLat - t.mLat) >= 0.00001 || Math.abs(mLng - t.mLng) >= 0.00001) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the role and adds each non-null string, lower-cased, with a multiplier of 37.
        int hash = mRole;
        // Lower-casing follows the case-insensitive equals. Locale.ROOT keeps the result the same
        // whatever the device locale is. A null string adds nothing, and int overflow wraps as
        // Java defines.
        if (mPhone != null) {
            hash = hash * 37 + mPhone.toLowerCase(Locale.ROOT).hashCode();
        }
        if (mToken != null) {
            hash = hash * 37 + mToken.toLowerCase(Locale.ROOT).hashCode();
        }
        if (mPushUrl != null) {
            hash = hash * 37 + mPushUrl.toLowerCase(Locale.ROOT).hashCode();
        }
        if (mPushPort != null) {
            hash = hash * 37 + mPushPort.toLowerCase(Locale.ROOT).hashCode();
        }
        if (mFileIP != null) {
            hash = hash * 37 + mFileIP.toLowerCase(Locale.ROOT).hashCode();
        }
        if (mFilePort != null) {
            hash = hash * 37 + mFilePort.toLowerCase(Locale.ROOT).hashCode();
        }

        if (mAction != null) {
            hash = hash * 37 + mAction.toLowerCase(Locale.ROOT).hashCode();
        }

        // Boolean.hashCode gives 1231 for true and 1237 for false.
        hash = hash * 37 + Boolean.valueOf(mIsOffline).hashCode();

        // Coordinates are scaled to units of 0.00001 and truncated toward zero. Example: lat
        // 30.123456 gives 3012345.
        hash = hash * 37 + (int)(mLat * 100000);
        hash = hash * 37 + (int)(mLng * 100000);
        return hash;
    }

    /**
     * Private, so Builder.build() is the only way to create an instance.
     */
    private PushConnParam(Builder builder) {
        this.mPhone = builder.phone;
        this.mToken = builder.token;
        this.mPushUrl = builder.pushUrl;
        this.mPushPort = builder.pushPort;
        this.mFileIP = builder.fileIP;
        this.mFilePort = builder.filePort;
        this.mRole = builder.role;
        this.mLat = builder.lat;
        this.mLng = builder.lng;
        this.mAction = builder.action;
        this.mIsOffline = builder.offline;
    }

    public String getAction() {
        return this.mAction;
    }

    public double getLat() {
        return this.mLat;
    }

    public double getLng() {
        return this.mLng;
    }

    public boolean isOffline() {
        return this.mIsOffline;
    }

    public String getPhone() {
        return this.mPhone;
    }

    public String getPushPort() {
        return this.mPushPort;
    }

    public String getPushUrl() {
        return this.mPushUrl;
    }

    public int getRole() {
        return this.mRole;
    }

    public String getToken() {
        return this.mToken;
    }

    /**
     * The action is not included in this output.
     */
    @Override
    public String toString() {
        return "PushConnParam{" +
                "phone=" + mPhone +
                ", token='" + mToken +
                ", pushUrl=" + mPushUrl +
                ", pushPort=" + mPushPort +
                ", fileIP=" + mFileIP +
                ", filePort=" + mFilePort +
                ", role=" + mRole +
                ", lat=" + mLat +
                ", lng=" + mLng +
                ", isOffline=" + mIsOffline +
                '}';
    }
}
