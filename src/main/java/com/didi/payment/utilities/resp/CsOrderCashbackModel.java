/*
 * Plain holder pairing an activity ID with an integer cashback amount.
 */
package com.didi.payment.utilities.resp;

public class CsOrderCashbackModel {
    public String activityId;

    public int cashbackAmount;

}
