/*
 * Gson-mapped network response describing a city's selectable fences: the fence list, the key of
 * the current fence, relations between fences, per-map display scales and usage-rule text. The
 * fields map JSON keys one to one, and the two inner classes hold nested objects.
 */
package com.didiglobal.driver.component.teltevex.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.List;
import java.util.Map;

public class CityFenceInfo extends NBaseResponse {

    @SerializedName("totalTime")
    public int totalTime;
    @SerializedName("leastSelected")
    public int leastSelected;
    @SerializedName("currentFence")
    public String currentFence;
    @SerializedName("displayScale")
    public DisplayScale displayScale;
    @SerializedName("fenceInfo")
    public List<SelectFenceInfo> fenceInfo;
    @SerializedName("fencesRelations")
    public Map<String, List<String>> fencesRelations;
    @SerializedName("usageRules")
    public UsageRules usageRules;

    /**
     * Holds one scale string per map provider, read from the googleMap and didiMap keys.
     */
    public class DisplayScale {

        @SerializedName("googleMap")
        public String googleMap;
        @SerializedName("didiMap")
        public String didiMap;
    }

    public class UsageRules{
        @SerializedName("title")
        public String title;
        @SerializedName("rules")
        public String[] rules;
        @SerializedName("buttonTitle")
        public String buttonTitle;

    }

}
