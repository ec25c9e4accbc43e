/*
 * Account-status response: the shared base response fields plus a nested serializable data object
 * with an integer status.
 */
package com.didi.payment.utilities.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

public class CsAccountStatus extends WBaseResp {

    public Data data;

    public static class Data implements Serializable {
        public int status;
    }
}
