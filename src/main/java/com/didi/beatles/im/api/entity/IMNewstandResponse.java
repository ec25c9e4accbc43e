package com.didi.beatles.im.api.entity;

/** The messaging server's answer to a newsstand request. */
public class IMNewstandResponse extends IMBaseResponse {
}
