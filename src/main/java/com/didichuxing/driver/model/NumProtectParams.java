/*
 * Serializable bundle of phone numbers, order ids, bind data and passenger details for a
 * number-protected call.
 */
package com.didichuxing.driver.model;

import java.io.Serializable;

public class NumProtectParams implements Serializable {

    public String mPhone;
    public String mCallerPhone;
    public String mCallerDrvBindData;
    public String mOrderId;
    public int mStatus;
    public int mIsCaller;
    public String mDrvBindData;
    public String mCallerOid;
    public String mCarPoolPsgNickName;
    public String mCarPoolPsgHeadUrl;
    public boolean mIsProspect;
    public boolean isPay;
    public int mSid;
    public String mCustomerServiceNum;

    /**
     * True only when mIsCaller is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isCaller() {
        return mIsCaller == 1;
    }
}
