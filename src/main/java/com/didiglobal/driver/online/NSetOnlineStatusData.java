/*
 * Serializable Gson-mapped payload for the auth_data block of the set-online response, carrying
 * dialog texts, button labels and urls, face fields and a verify flag.
 */
package com.didiglobal.driver.online;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NSetOnlineStatusData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("msg")
    public String dialog_msg;

    @SerializedName("msg_desc")
    public String dialog_msg_desc;


    @SerializedName("btn_left")
    public String btn_left;

    @SerializedName("btn_right")
    public String btn_right;

    @SerializedName("left_url")
    public String left_url;

    @SerializedName("right_url")
    public String right_url;

    @SerializedName("face_code")
    public int faceCode;

    @SerializedName("face_session_id")
    public String faceSessionId;

    @SerializedName("need_verify")
    public int need_verify;

    /**
     * This field has no SerializedName, so Gson reads it under the key phone.
     */
    public String phone;

}
