/*
 * Immutable, serializable details of the reported event: the point, a location name, the location
 * type, the secondary event type, a remark and a trust type. Values go into a Builder through
 * chained setters, and build() copies them once into final fields. The numeric fields are boxed
 * Integers, so each stays null until its setter runs, which lets callers tell an unset value from
 * 0.
 */
package com.didi.map.sdk.trafficreport.view.secondary.model;

import com.didi.common.map.model.LatLng;

import java.io.Serializable;

public class EventDetailParam implements Serializable {
    private final LatLng eventPoint;
    private final String reportLocName;
    private final Integer locType;
    private final Integer eventSecType;
    private final String remark;
    private final Integer trustType;

    public EventDetailParam(Builder builder) {
        this.eventPoint = builder.eventPoint;
        this.reportLocName = builder.reportLocName;
        this.locType = builder.locType;
        this.eventSecType = builder.eventSecType;
        this.remark = builder.remark;
        this.trustType = builder.trustType;
    }

    public LatLng getEventPoint() {
        return eventPoint;
    }

    public Integer getEventSecType() {
        return eventSecType;
    }

    public Integer getLocType() {
        return locType;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportLocName() {
        return reportLocName;
    }

    /**
     * Unboxing this into an int throws NullPointerException if setTrustType was never called or
     * was passed null. The same holds for getLocType and getEventSecType before their setters run.
     */
    public Integer getTrustType() {
        return trustType;
    }

    public static class Builder {
        private  LatLng eventPoint;
        private  Integer eventSecType;
        private  Integer locType;
        private String remark;
        private String reportLocName;
        private Integer trustType;

        public EventDetailParam build() {
            return new EventDetailParam(Builder.this);
        }

        public Builder setEventPoint(LatLng latLng) {
            this.eventPoint = latLng;
            return this;
        }

        /**
         * The int argument is autoboxed, so this setter cannot reset the field to null. Only
         * setTrustType accepts null.
         */
        public Builder setEventSecType(int eventSecType) {
            this.eventSecType = eventSecType;
            return this;
        }

        public Builder setLocType(int locType) {
            this.locType = locType;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder setReportLocName(String reportLocName) {
            this.reportLocName = reportLocName;
            return this;
        }

        public Builder setTrustType(Integer trustType) {
            this.trustType = trustType;
            return this;
        }
    }
}
