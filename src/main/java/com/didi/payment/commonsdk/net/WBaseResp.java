package com.didi.payment.commonsdk.net;

import java.io.Serializable;

/**
 * The common fields of a wallet server response: the error number (0 on success) and its message.
 */
public class WBaseResp implements Serializable {

    public int errno = -1;

    public String errmsg;

    /** Whether the server reported success. */
    public boolean isValid() {
        return errno == 0;
    }
}
