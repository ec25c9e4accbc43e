package com.didi.beatles.im.api.entity;

/** The messaging server's answer to a sent message. */
public class IMSendMessageResponse extends IMBaseResponse {
}
