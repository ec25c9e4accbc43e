/*
 * Gson-mapped response for dispatch information that inherits the shared base response fields. Its
 * "data" payload holds a message, a change flag, an extra display string and a list of dispatch
 * entries, each with a message id, a card type and a raw data string.
 */
package com.didi.map.sdk.homepage.dispatch.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;

public class DispatchInfoModel extends NBaseResponse {

    @SerializedName("data")
    public DispatchInfoData data;

    public static class DispatchInfoData {
        @SerializedName("msg")
        public String msg;

        @SerializedName("is_changed")
        public Boolean isChanged;

        @SerializedName("display_extra")
        public String displayExtra;

        @SerializedName("dispatchInfoList")
        public List<DispatchInfo> dispatchInfoList;


    }

    public static class DispatchInfo implements Serializable {

        @SerializedName("msgId")
        public String msgId;

        @SerializedName("cardType")
        public String cardType;

        /**
         * 非结构化数据字符串
         */
        @SerializedName("data")
        public String data;
    }


}
