/*
 * Serializable pair of nullable campaign and channel ids.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BuryInfo implements Serializable {
    /**
     * SerializedName pins the Gson JSON keys to campaignId and channelId, so renaming either Java
     * field keeps the same keys on the wire.
     */
    @Nullable
    @SerializedName("campaignId")
    private String campaignId;
    
    @Nullable
    @SerializedName("channelId")
    private String channelId;
    
    @Nullable
    public final String getCampaignId() {
        return campaignId;
    }
    
    @Nullable
    public final String getChannelId() {
        return channelId;
    }
    
    public final void setCampaignId(@Nullable String campaignId) {
        this.campaignId = campaignId;
    }
    
    public final void setChannelId(@Nullable String channelId) {
        this.channelId = channelId;
    }
}
