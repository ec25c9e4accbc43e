/*
 * Gson-mapped model of a buyout push message. Each field is bound to a JSON key through
 * @SerializedName. It carries a type string, an optional toast, two message-box variants (msgbox
 * and msgboxV2), a command with dispatch ids, a push time, and dispatch data as either a list or a
 * single scheduling entry. Every nested type is Serializable, so a parsed message can be passed
 * whole inside an Intent or Bundle.
 */
package com.didiglobal.driver.protobuf.model;

import com.didi.map.sdk.homepage.buyout.scheduling.BuyoutSchedulingModel;
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BuyoutMsgModel implements Serializable {
    @SerializedName("msgType")
    public String msgType;

    @SerializedName("toast")
    public ToastInfo toast;

    @SerializedName("msgboxV2")
    public MsgBoxInfo msgboxV2;

    @SerializedName("msgbox")
    public MsgBoxInfo msgbox;

    @SerializedName("command")
    public CommandInfo command;

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName("pushTime")
    public long pushTime;

    @SerializedName("dispatchInfoList")
    public List<DispatchInfoModel.DispatchInfo> dispatchInfoList;

    @SerializedName("dispatchInfo")
    public BuyoutSchedulingModel.SchedulingInfo dispatchInfo;

    public static class ToastInfo implements Serializable {
        @SerializedName("icon")
        public int icon;

        @SerializedName("content")
        public String content;
    }

    public static class MsgBoxInfo implements Serializable {
        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        /**
         * The JSON key is "jump_url", but it maps to the Java field url.
         */
        @SerializedName("jump_url")
        public String url;

        /**
         * Defaults to true when the key is absent, because Gson keeps field initializers for
         * classes that have a no-arg constructor.
         */
        @SerializedName("tts")
        public boolean tts = true;

        /**
         * Integer flag read from "convert_to_sys_push"; it stays 0 when absent.
         */
        @SerializedName("convert_to_sys_push")
        public int convertToNotification;
    }

    public static class CommandInfo implements Serializable {
        @SerializedName("type")
        public int type;

        @SerializedName("data")
        public Data data;
    }

    /**
     * Payload of a command, holding only the list of dispatch id strings.
     */
    public static class Data implements Serializable {
        @SerializedName("dispatchIds")
        public List<String> dispatchIds;
    }

}
