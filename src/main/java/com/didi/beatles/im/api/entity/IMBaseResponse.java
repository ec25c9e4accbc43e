package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** The messaging server's answer to a request. */
public class IMBaseResponse implements Serializable {
    /** 0 when the request went through; otherwise the server's error code, told in errmsg. */
    public int errno;
    public String errmsg;

    public boolean isSuccess() {
        return errno == 0;
    }
}
