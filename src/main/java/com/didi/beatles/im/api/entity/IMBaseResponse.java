package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** The messaging server's answer to a request. */
public class IMBaseResponse implements Serializable {
}
