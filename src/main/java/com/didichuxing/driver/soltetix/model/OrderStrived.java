package com.didichuxing.driver.soltetix.model;

import com.garvidor.didi.tnet.NBaseResponse;

/**
 * Cached in place of a SolteTix when another driver took the order; the interceptor reads
 * mOrderId.
 */
public class OrderStrived extends NBaseResponse {

    public String mMsg;
    public boolean mIsStriveResult = false;
    public String mOrderId;
    public String mDriverInfo;
}
