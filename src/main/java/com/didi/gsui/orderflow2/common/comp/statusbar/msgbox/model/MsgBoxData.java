/*
 * Serializable holder of message box fields with no behavior of its own; every field is public and
 * mutable, so users read and write them directly.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.msgbox.model;

import java.io.Serializable;

public class MsgBoxData implements Serializable {
    public String oid;
    public String text;
    public int showTime;

    public int type;
    public String tts;
    public int tts_priority;
    public int sceneId;
    public String icon_url;
    /**
     * 消息地址
     */
    public String url;

    public int status;

    /**
     * 吐司内容
     */
    public String toast;


    public int not_show_msg_box;

}
