/*
 * Holds one sign-list entry as Gson maps it from JSON: each field takes the value of the key in
 * its SerializedName annotation, so Java and JSON names can differ, as with title read from
 * payment_select_name. Reference fields stay null when their key is absent. The class and its
 * nested LogData implement Serializable, so an instance can be serialized whole. Getters and
 * setters only read and write fields, with no checks or copying.
 */
package com.didi.payment.creditcard.global.card.signlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class SignItemModel implements Serializable {
    /**
     * Stays 0 when the JSON lacks channel_id, because an int cannot be null, so a real 0 cannot be
     * told apart from a missing key.
     */
    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("discount_subtitle")
    @Nullable
    private String discountSubtitle;
    /**
     * The getter returns this same list object, so a caller that changes it also changes this
     * model.
     */
    @SerializedName("discount_tags")
    @Nullable
    private ArrayList<String> discountTags;
    @SerializedName("discount_title")
    @Nullable
    private String discountTitle;
    @SerializedName("icon_url")
    @Nullable
    private String iconUrl;
    @SerializedName("log_data")
    @Nullable
    private LogData logData;
    @SerializedName("market_ext")
    @Nullable
    private String marketExt;
    @SerializedName("show_msg")
    @Nullable
    private String showMsg;
    @SerializedName("payment_select_name")
    @Nullable
    private String title;

    /**
     * Must stay Serializable, since a SignItemModel holding a LogData is serialized together with
     * this field.
     */
    public static final class LogData implements Serializable {
        /**
         * The JSON key is singular, but its value must be an array of strings for Gson to fill
         * this list.
         */
        @SerializedName("promotion_id")
        @Nullable
        private ArrayList<String> promotionIds;

        @Nullable
        public final ArrayList<String> getPromotionIds() {
            return this.promotionIds;
        }

        public final void setPromotionIds(@Nullable ArrayList<String> promotionIds) {
            this.promotionIds = promotionIds;
        }
    }

    public final int getChannelId() {
        return this.channelId;
    }

    @Nullable
    public final String getDiscountSubtitle() {
        return this.discountSubtitle;
    }

    @Nullable
    public final ArrayList<String> getDiscountTags() {
        return this.discountTags;
    }

    @Nullable
    public final String getDiscountTitle() {
        return this.discountTitle;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final LogData getLogData() {
        return this.logData;
    }

    @Nullable
    public final String getMarketExt() {
        return this.marketExt;
    }

    @Nullable
    public final String getShowMsg() {
        return this.showMsg;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public final void setDiscountSubtitle(@Nullable String discountSubtitle) {
        this.discountSubtitle = discountSubtitle;
    }

    public final void setDiscountTags(@Nullable ArrayList<String> discountTags) {
        this.discountTags = discountTags;
    }

    public final void setDiscountTitle(@Nullable String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLogData(@Nullable LogData logData) {
        this.logData = logData;
    }

    public final void setMarketExt(@Nullable String marketExt) {
        this.marketExt = marketExt;
    }

    public final void setShowMsg(@Nullable String showMsg) {
        this.showMsg = showMsg;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
