package com.didi.beatles.im.api.entity;

import java.util.List;

/** The body of an order card in the chat: its layout, buttons, street picture and what it sends. */
public class IMOrderStatusChangeBody {
    public int alignStyle;
    public List<Object> btnGroup;
    public ExtendInfo extend;
    public StreetImage streetImage;

    public static class StreetImage {
        public String imageUrl;
    }

    /** What the card reports and, when tapped, sends as a message of msgType. */
    public static class ExtendInfo {
        public String analTxt;
        public int msgType;
        public MsgData msgData;
    }

    public static class MsgData {
        public String content;
    }
}
