package com.didichuxing.driver.soltetix.model;

import com.garvidor.didi.tnet.NBaseResponse;

/**
 * Cached in place of a SolteTix when the order was cancelled; the interceptor reads mOrderId.
 */
public class OrderCancelled extends NBaseResponse {

    public String mMsg;
    public String mOrderId;
    public boolean mIsStriveResult = false;
}
