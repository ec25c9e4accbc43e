/*
 * Gson model of an error dialog sent by the server, made of a title, a body, a style, an event id
 * and an array of Button entries. Every field is nullable and can be read only through its getter.
 */
package com.didiglobal.pay.valmerex.net.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ErrorData implements Serializable {

    @SerializedName("body")
    @Nullable
    private String body;

    /**
     * Null when the key is missing; an empty JSON array gives a zero-length array.
     */
    @SerializedName("buttons")
    @Nullable
    private Button[] buttons;
    @SerializedName("title")
    @Nullable
    private String title;
    @SerializedName("event_id")
    @Nullable
    private String eventId;
    @SerializedName("style")
    @Nullable
    private String style;

    /**
     * error弹窗的样式
     */
    @Nullable
    public final String getStyle() {
        return style;
    }

    /**
     * 获取error弹窗中的body
     */
    @Nullable
    public final String getBody() {
        return this.body;
    }

    /**
     * 获取error弹窗中的button配置信息
     */
    @Nullable
    public final Button[] getButtons() {
        // Returns the array held by this object, so changes a caller makes to it show up here too.
        return this.buttons;
    }
    /**
     * 获取error弹窗中的title
     */
    @Nullable
    public final String getTitle() {
        return this.title;
    }
    /**
     * 获取error弹窗中的eventID
     */
    @Nullable
    public final String getEventId() {
        return this.eventId;
    }
}
