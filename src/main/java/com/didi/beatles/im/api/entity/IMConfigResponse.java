package com.didi.beatles.im.api.entity;

/** The server's answer with the messaging configuration. */
public class IMConfigResponse extends IMBaseResponse {

    /** When the server lets a user turn a chat's notifications off. */
    public static class ForbidConfig implements java.io.Serializable {
    }

    public static class Config implements java.io.Serializable {
    }
}
