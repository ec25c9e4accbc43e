/*
 * Response that adds an order id, message and title to the base response.
 */
package com.didichuxing.driver.soltetix.model;

import com.garvidor.didi.tnet.NBaseResponse;

public class FlutterBocPushResult extends NBaseResponse {
    public String oid;

    public String msg;

    public String title;

}
