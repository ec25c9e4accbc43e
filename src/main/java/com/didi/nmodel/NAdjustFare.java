package com.didi.nmodel;

import com.garvidor.didi.tnet.NBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order's adjusted fare (driver/dAdjustFare): the page's title, description, FAQ and help link,
 * and the original, new (passing the destination) and extra fees. Each fee's value is the four
 * parts of a FourPartRecord, the first two shown as value and unit.
 */
public class NAdjustFare extends NBaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("fee_title")
        public String fee_title;

        @SerializedName("fee_description")
        public String fee_description;

        @SerializedName("faq")
        public String faq;

        @SerializedName("help_h5_url")
        public String help_h5_url;

        @SerializedName("fee_detail")
        public FeeDetail fee_detail;
    }

    public static class FeeDetail implements Serializable {
        @SerializedName("origin_fee")
        public Fee origin_fee;

        @SerializedName("pass_dest_fee")
        public Fee pass_dest_fee;

        @SerializedName("extra_fee")
        public Fee extra_fee;
    }

    public static class Fee implements Serializable {
        @SerializedName("fee_label")
        public String fee_label;

        @SerializedName("fee_value")
        public String[] fee_value;
    }
}
