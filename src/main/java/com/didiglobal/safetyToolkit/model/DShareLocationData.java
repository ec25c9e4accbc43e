/*
 * Gson-mapped location-share response: the link to share, its status and channel, and the listed
 * third-party channels. Absent fields stay null or 0.
 */
package com.didiglobal.safetyToolkit.model;

import com.didiglobal.api.share.ShareModel;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;

public class DShareLocationData extends NBaseResponse {
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("share_status")
    public int shareStatus;
    @SerializedName("share_channel")
    public int shareChannel;
    @SerializedName("third_share")
    public List<ShareModel.ChannelModel> thirdShares;
}
