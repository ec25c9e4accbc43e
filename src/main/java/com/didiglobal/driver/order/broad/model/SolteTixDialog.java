/*
 * Dialog text loaded by Gson from snake_case keys: title, body, a button label, a link button's
 * text and target, and a TTS string.
 */
package com.didiglobal.driver.order.broad.model;

import com.google.gson.annotations.SerializedName;

public class SolteTixDialog {

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("btn_text")
    public String btn_text;

    @SerializedName("btn_link_text")
    public String btn_link_text;

    @SerializedName("btn_link")
    public String btn_link;

    @SerializedName("tts")
    public String tts;

}
