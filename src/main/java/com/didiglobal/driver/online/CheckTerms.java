/*
 * Gson-mapped response for a confirmation popup covering personal information or service terms. It
 * holds button titles, scene, title, message, url and the default check state, plus one helper
 * that turns the integer display flag into a boolean.
 */
package com.didiglobal.driver.online;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

public class CheckTerms extends NBaseResponse {


    /**
     * 确认弹窗按钮（取消）
     */
    @SerializedName("buttonCancelTitle")
    public String buttonCancelTitle;

    /**
     * 确认弹窗按钮（确定）
     */
    @SerializedName("buttonSureTitle")
    public String buttonSureTitle;

    /**
     * 弹窗的确认场景
     */
    @SerializedName("confirm_scene")
    public String confirm_scene;

    /**
     * 标题
     */
    @SerializedName("title")
    public String title;

    @SerializedName("switch_new_confirm")
    public int switch_new_confirm;

    @SerializedName("check_message")
    public String check_message;

    /**
     * 是否有个人信息确认或者服务协议确认
     * 1为有
     */
    @SerializedName("display")
    public int display;

    /**
     * 个人信息确认弹窗url
     */
    @SerializedName("url")
    public String url;

    /**
     * 个人信息确认弹窗文案
     */
    @SerializedName("message")
    public String message;


    /**
     * 是否默认勾选
     * 0默认勾选
     * 1默认不勾选
     */
    @SerializedName("undefault_check")
    public int undefault_check;


    /**
     * Only the exact value 1 counts as shown. A missing display key leaves 0, which gives false,
     * as does every other value.
     */
    public boolean isDisplay() {
        return display == 1;
    }
}
