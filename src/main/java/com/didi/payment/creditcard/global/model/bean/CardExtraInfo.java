/*
 * Mutable Gson bean holding six nullable strings that describe a card. Each is mapped from a
 * snake-case key starting with card_ and exposed through a plain getter and setter.
 * UnionPayVerifyInfo holds it under the extra_info key.
 */
package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CardExtraInfo implements Serializable {

    @SerializedName("card_prefix")
    @Nullable
    private String cardPrefix;

    /**
     * The card_prefix4 key is separate from card_prefix; the two values are stored independently,
     * and nothing here keeps them consistent.
     */
    @SerializedName("card_prefix4")
    @Nullable
    private String cardPrefix4;

    /**
     * The index is kept as a String, so no numeric parsing happens and any leading zeros survive.
     */
    @SerializedName("card_index")
    @Nullable
    private String cardIndex;

    /**
     * The value is stored exactly as it arrives in the JSON; no masking is applied in this class.
     */
    @SerializedName("card_mask")
    @Nullable
    private String cardMask;

    @SerializedName("card_icon")
    @Nullable
    private String cardIcon;

    @SerializedName("card_suffix")
    @Nullable
    private String cardSuffix;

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

    /**
     * Setters only assign; nothing checks format or length, so any string, including null, passes
     * through.
     */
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
