/*
 * Gson response model whose data object holds one message-box entry with its status and type
 * codes, display fields, an optional order id and text-to-speech content. GetMsgBox is a static
 * nested Serializable class, so it can be kept or handed on apart from the outer response.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;

public class MsgBoxData extends NBaseResponse {

    @SerializedName("data")
    public GetMsgBox data;

    public static class GetMsgBox implements Serializable {

        @SerializedName("status")
        public int status;

        @SerializedName("type")
        public int type;

        @SerializedName("showTime")
        public int showTime;

        @SerializedName("oid")
        public String oid;

        @SerializedName("text")
        public String text;

        @SerializedName("url")
        public String url;

        /**
         * The only field here whose Java name differs from its JSON key, scene_id, so code reads
         * it as sceneId.
         */
        @SerializedName("scene_id")
        public int sceneId;

        @SerializedName("tts_priority")
        public int tts_priority;

        @SerializedName("tts")
        public String tts;

        @SerializedName("icon_url")
        public String icon_url;
    }
}
