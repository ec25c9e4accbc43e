/*
 * Carries one heat-map response as Gson-mapped fields: two int codes plus heat, mixed heat, award
 * fence and recommendation data, each filled from the JSON key in its @SerializedName. A key
 * missing from the JSON leaves its field at the Java default, null for objects and lists and 0 for
 * ints, so readers null-check before use.
 */
package com.didi.map.sdk.homepage.model;

import androidx.annotation.NonNull;

import com.didi.map.sdk.homepage.heatmap.awardfence.FenceInfo2;
import com.didi.map.sdk.homepage.heatmap.driverscheduling.DriverSchedulingData;
import com.didi.map.sdk.homepage.heatmap.heatpolygon.HeatData;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HeatMapData extends NBaseResponse {

    /**
     * 来源
     */
    @SerializedName("source")
    public int source;

    /**
     * 请求type
     */
    @SerializedName("reqType")
    public int reqType;

    /**
     * 热力块数据
     */
    @SerializedName("heatData")
    public HeatData heatData;

    /**
     * 混合数据
     */
    @SerializedName("mixHeatData")
    public ArrayList<HeatData> mixHeatData;

    /**
     * 奖励围栏数据
     */
    @SerializedName("awardData")
    public ArrayList<FenceInfo2> awardData;

    /**
     * 推荐点数据
     */
    @SerializedName("recomData")
    public List<DriverSchedulingData> recomData;

    /**
     * Returns a fresh, empty FenceInfo2 on each call, never null.
     */
    @NonNull
    public static FenceInfo2 newAwardData() {
        return new FenceInfo2();
    }

}
