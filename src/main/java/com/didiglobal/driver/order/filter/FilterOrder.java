/*
 * Serializable order snapshot: id, sid (default 0), carpool flag, status.
 */
package com.didiglobal.driver.order.filter;

import java.io.Serializable;

public class FilterOrder implements Serializable {
    public String mOid;
    public int mSid = 0;
    public int mIsCarPool;
    public int mStatus;
}
