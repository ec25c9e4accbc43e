/*
 * Gson model for card details sent with a UnionPay verification, mapping snake_case JSON keys onto
 * nullable strings. It holds prefix and suffix fragments, an index, a masked form and an icon,
 * each with its own getter and setter pair. It is nested in UnionPayVerifyInfo as extra_info.
 */
package com.didi.payment.base.sign.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CardExtraInfo implements Serializable {
    //卡前缀 6位
    @SerializedName(value = "card_prefix")
    @Nullable
    private String cardPrefix;
    //卡后缀 6位
    @SerializedName(value = "card_suffix")
    @Nullable
    private String cardSuffix;

    @SerializedName(value = "card_index")
    @Nullable
    private String cardIndex;

    /**
     * A masked card string as given by the server; nothing here builds it from the prefix and
     * suffix.
     */
    @SerializedName(value = "card_mask")
    @Nullable
    private String cardMask;

    @SerializedName(value = "card_icon")
    @Nullable
    private String cardIcon;

    /**
     * Read from its own card_prefix4 key, separate from card_prefix, so the two fields are filled
     * independently of each other.
     */
    @SerializedName(value = "card_prefix4")
    @Nullable
    private String cardPrefix4;

    @Nullable
    public final String getCardIcon() {
        return this.cardIcon;
    }

    @Nullable
    public final String getCardIndex() {
        return this.cardIndex;
    }

    @Nullable
    public final String getCardMask() {
        return this.cardMask;
    }

    @Nullable
    public final String getCardPrefix() {
        return this.cardPrefix;
    }

    @Nullable
    public final String getCardPrefix4() {
        return this.cardPrefix4;
    }

    @Nullable
    public final String getCardSuffix() {
        return this.cardSuffix;
    }

    public final void setCardIcon(@Nullable String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public final void setCardIndex(@Nullable String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public final void setCardMask(@Nullable String cardMask) {
        this.cardMask = cardMask;
    }

    public final void setCardPrefix(@Nullable String cardPrefix) {
        this.cardPrefix = cardPrefix;
    }

    public final void setCardPrefix4(@Nullable String cardPrefix4) {
        this.cardPrefix4 = cardPrefix4;
    }

    public final void setCardSuffix(@Nullable String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }
}
