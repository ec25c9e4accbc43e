package com.didi.beatles.im.api.entity;

/** The messaging server's answer to a sent message. */
public class IMSendMessageResponse extends IMBaseResponse {
    public Body body;

    /** recom: the reply that the server suggests after the message, if any. */
    public static class Body implements java.io.Serializable {
        public String recom;
    }
}
