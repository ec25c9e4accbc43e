/*
 * Defines an immutable Wire protobuf message of four UINT32 values (need_report, freq, duration,
 * keep_background) and a report_reason string, with a Builder. Only need_report is labelled
 * REQUIRED; build() checks it before the private constructor copies the five Builder fields and
 * calls setBuilder. equals and hashCode both walk the fields in tag order, and the hash is cached
 * in the inherited hashCode field after first use.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BeatlesReportControlPushReq extends Message {

    /**
     * Defaults for reference only; neither constructor substitutes them for null fields.
     */
    public static final Integer DEFAULT_NEED_REPORT = 0;
    public static final Integer DEFAULT_FREQ = 0;
    public static final Integer DEFAULT_DURATION = 0;
    public static final Integer DEFAULT_KEEP_BACKGROUND = 0;
    public static final String DEFAULT_REPORT_REASON = "";

    /**
     * freq, duration and keep_background are optional and may be null, so unboxing any of them to
     * int without a null check throws NullPointerException.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer need_report;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer freq;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer duration;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer keep_background;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String report_reason;

    /**
     * Stores its arguments unchecked, so need_report may be null here although build() forbids it.
     */
    public BeatlesReportControlPushReq(Integer need_report, Integer freq,
            Integer duration, Integer keep_background, String report_reason) {
        this.need_report = need_report;
        this.freq = freq;
        this.duration = duration;
        this.keep_background = keep_background;
        this.report_reason = report_reason;
    }

    private BeatlesReportControlPushReq(Builder builder) {
        this(builder.need_report, builder.freq, builder.duration,
                builder.keep_background, builder.report_reason);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BeatlesReportControlPushReq)) return false;
        BeatlesReportControlPushReq o = (BeatlesReportControlPushReq) other;
        // Fields compare pairwise with nulls equal to each other, in the same order hashCode uses.
        return equals(need_report, o.need_report)
                && equals(freq, o.freq)
                && equals(duration, o.duration)
                && equals(keep_background, o.keep_background)
                && equals(report_reason, o.report_reason);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: need_report 1, freq 30, rest null gives 1, then 1*37+30 = 67, 67*37 = 2479,
            // 2479*37 = 91723, 91723*37 = 3393751.
            result = need_report != null ? need_report.hashCode() : 0;
            result = result * 37 + (freq != null ? freq.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (keep_background != null ? keep_background.hashCode() : 0);
            result = result * 37 + (report_reason != null ? report_reason.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BeatlesReportControlPushReq> {

        public Integer need_report;
        public Integer freq;
        public Integer duration;
        public Integer keep_background;
        public String report_reason;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise each field is copied for editing.
         */
        public Builder(BeatlesReportControlPushReq message) {
            super(message);
            if (message == null) return;
            this.need_report = message.need_report;
            this.freq = message.freq;
            this.duration = message.duration;
            this.keep_background = message.keep_background;
            this.report_reason = message.report_reason;
        }

        public Builder need_report(Integer need_report) {
            this.need_report = need_report;
            return this;
        }

        public Builder freq(Integer freq) {
            this.freq = freq;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Builder keep_background(Integer keep_background) {
            this.keep_background = keep_background;
            return this;
        }

        public Builder report_reason(String report_reason) {
            this.report_reason = report_reason;
            return this;
        }

        @Override
        public BeatlesReportControlPushReq build() {
            // Throws when need_report is null, so a built message always carries it.
            checkRequiredFields();
            return new BeatlesReportControlPushReq(this);
        }
    }

}
