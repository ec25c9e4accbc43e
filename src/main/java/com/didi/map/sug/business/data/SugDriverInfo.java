package com.didi.map.sug.business.data;

import java.io.Serializable;

/**
 * The signed-in driver as the address search page sends it with its queries.
 */
public class SugDriverInfo implements Serializable {
    public String phone;
    public String token;
    public int errorCode;
    public String driverId;
    public String productId;
}
