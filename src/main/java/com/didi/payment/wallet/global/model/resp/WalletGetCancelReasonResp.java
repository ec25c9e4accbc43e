/*
 * Response listing cancellation reasons, each an id with display text, under a title and subtitle.
 */
package com.didi.payment.wallet.global.model.resp;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WalletGetCancelReasonResp extends WBaseResp {
    @SerializedName("data")
    public DataBean data;

    public static class Reason implements Serializable {
        public String id;
        public String content;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String subTitle;
        /**
         * Stays null when the JSON has no cancelReasons field, so callers must check before
         * iterating.
         */
        public List<Reason> cancelReasons;
    }
}
