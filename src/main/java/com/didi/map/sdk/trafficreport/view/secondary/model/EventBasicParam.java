/*
 * Immutable, serializable bundle of the basic context for a traffic event report: location, entry
 * source, user, app version, order id, scene type and token. Callers fill a Builder through
 * chained setters and call build(). build() hands the builder to the constructor, which copies
 * each field once, so the result does not change when the builder is modified afterwards.
 * Serializing an instance also needs LatLng to be serializable.
 */
package com.didi.map.sdk.trafficreport.view.secondary.model;

import com.didi.common.map.model.LatLng;

import java.io.Serializable;

public class EventBasicParam implements Serializable {
    private final LatLng latLng;
    private final int source; // 上报入口
    private final long userID;
    private final String didiVersion;
    private final String orderId; // 订单id
    private final int sceneType;
    private final String token;

    /**
     * Copies the builder's current values. Setters that were never called leave 0 in the int and
     * long fields and null in the object fields.
     */
    public EventBasicParam(Builder builder) {
        this.latLng = builder.latLng;
        this.source = builder.source;
        this.userID = builder.userID;
        this.didiVersion = builder.didiVersion;
        this.orderId = builder.orderId;
        this.sceneType = builder.sceneType;
        this.token = builder.token;
    }

    public String getDidiVersion() {
        return didiVersion;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getSource() {
        return source;
    }

    public String getToken() {
        return token;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * Mutable collector whose setters each return this for chaining. build() may be called more
     * than once, and each call gives an independent snapshot of the values set so far.
     */
    public static class Builder {
        private  LatLng latLng;
        private  int source; // 上报入口
        private  long userID;
        private  String didiVersion;
        private  String orderId; // 订单id
        private  int sceneType;
        private  String token;

        /**
         * A new EventBasicParam is created on every call, so two builds from one builder are
         * separate objects with equal field values.
         */
        public EventBasicParam build(){
            return new EventBasicParam(this);
        }

        public Builder setDidiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserID(long userID) {
            this.userID = userID;
            return this;
        }
    }
}
