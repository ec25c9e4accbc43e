/*
 * Extends the map SDK's fence with selection state and the frame and fill colours and
 * transparencies used once the fence is selected.
 */
package com.didiglobal.driver.component.teltevex.model;

import com.didi.map.sdk.homepage.teltevex.FenceInfo;
import com.google.gson.annotations.SerializedName;

public class SelectFenceInfo extends FenceInfo{

    public boolean isSelected;
    public boolean isChanged;
    @SerializedName("selectedFrameColor")
    public String selectedFrameColor;
    @SerializedName("selectedFrameTrans")
    public double selectedFrameTrans;
    @SerializedName("selectedFenceColor")
    public String selectedFenceColor;
    @SerializedName("selectedFenceTrans")
    public double selectedFenceTrans;

}
