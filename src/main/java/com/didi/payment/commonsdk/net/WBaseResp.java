package com.didi.payment.commonsdk.net;

import java.io.Serializable;

/**
 * The common fields of a wallet server response: the error number (0 on success) and its message.
 */
public class WBaseResp implements Serializable {

    public int errno = -1;

    public String errmsg;

    /** Makes this the answer of a request that reached no server: errno -1 with its message. */
    public WBaseResp onRequestFail() {
        errno = -1;
        errmsg = "Network error, please try again";
        return this;
    }

    /** Whether the server reported success. */
    public boolean isValid() {
        return errno == 0;
    }
}
