/*
 * Serializable holder for one entry: icon, name, link, product line, a promotion activity id and
 * text, and a BubbleInfo. It implements IData alongside Serializable. Every field is nullable and
 * starts null, and the two object fields hold references exactly as passed, with no copying.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import com.didi.payment.base.view.PayEvleDex;
import com.didi.payment.wallet_ui.bubble.BubbleInfo;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Entry implements Serializable, IData {

    /**
     * Stored by reference. Java serialization of an Entry serializes this object too, and fails
     * with NotSerializableException if its class is not Serializable.
     */
    @Nullable
    private BubbleInfo bubbleInfo;

    @Nullable
    private String iconUrl;

    @Nullable
    private String linkUrl;

    @Nullable
    private String name;

    @Nullable
    private String productLine;

    @Nullable
    private String promotionActivityId;

    /**
     * Holds a PayEvleDex object rather than a string, unlike the name and link fields.
     * promotionActivityId is a separate plain string, and nothing here ties the two together.
     */
    @Nullable
    private PayEvleDex promotionText;

    @Nullable
    public final BubbleInfo getBubbleInfo() {
        return bubbleInfo;
    }

    @Nullable
    public final String getIconUrl() {
        return iconUrl;
    }

    @Nullable
    public final String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getProductLine() {
        return productLine;
    }

    @Nullable
    public final String getPromotionActivityId() {
        return promotionActivityId;
    }

    @Nullable
    public final PayEvleDex getPromotionText() {
        return promotionText;
    }

    public final void setBubbleInfo(@Nullable BubbleInfo bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setProductLine(@Nullable String productLine) {
        this.productLine = productLine;
    }

    public final void setPromotionActivityId(@Nullable String promotionActivityId) {
        this.promotionActivityId = promotionActivityId;
    }

    public final void setPromotionText(@Nullable PayEvleDex promotionText) {
        this.promotionText = promotionText;
    }
}
