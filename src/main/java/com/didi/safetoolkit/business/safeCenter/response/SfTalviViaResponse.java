/*
 * Gson model for the safety-center response, whose data block carries the show_add integer and the
 * list of items to display.
 */
package com.didi.safetoolkit.business.safeCenter.response;

import com.didi.safetoolkit.model.SfBaseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import rn.TalviViaItem;

public class SfTalviViaResponse extends SfBaseObject {

    public TalviViaData data;

    public static class TalviViaData {
        @SerializedName("show_add")
        public int showAdd;
        @SerializedName("safety_content")
        public List<TalviViaItem> safetyContent;
    }
}
