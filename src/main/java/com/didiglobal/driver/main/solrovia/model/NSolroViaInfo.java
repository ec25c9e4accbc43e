/*
 * Gson-mapped response whose data object holds a driver code, source and title; toString renders
 * the whole object as JSON.
 */
package com.didiglobal.driver.main.solrovia.model;

import com.didiglobal.driver.core.support.util.GsonProvider;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class NSolroViaInfo extends NBaseResponse {

    @SerializedName("data")
    public SolroViaData data;

    /**
     * Inner, non-static class; Gson fills its fields from the JSON keys named in the annotations.
     */
    public class SolroViaData {
        @SerializedName("driverCode")
        public String mCode;

        @SerializedName("source")
        public String mSource;

        @SerializedName("title")
        public String mTitle;
    }

    @Override
    public String toString() {
        String res = super.toString();
        try {
            res = GsonProvider.getGson().toJson(this);
        } catch (Exception e) {
            // 序列化失败时保留默认结果
        }
        return res;
    }

}
