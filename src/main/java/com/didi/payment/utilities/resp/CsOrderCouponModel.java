/*
 * Order coupon details: batch and coupon IDs, original, discount and after-coupon amounts, a UTC
 * offset, and a text hasCoupon flag that starts as "false".
 */
package com.didi.payment.utilities.resp;

public class CsOrderCouponModel {

    /**
     * 批次号
     */
    public String batchNo;

    /**
     * 使用优惠券后的金额
     */
    public int afterCouponAmount;

    /**
     * 优惠券优惠金额
     */
    public int couponAmount;

    /**
     * 原始金额
     */
    public int OriginalAmount;

    /**
     * 当前是否存在优惠券
     */
    public String hasCoupon = "false";

    /**
     * 优惠券ID
     */
    public String couponId;

    /**
     * UTC偏移
     */
    public int utcOffset;

}
