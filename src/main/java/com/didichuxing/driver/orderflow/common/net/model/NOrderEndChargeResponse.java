/*
 * Response to ending the charge, giving the total fee and its split parts, fee detail rows in
 * bill_info and bill, three numeric thresholds, tip texts and a redirect flag. Each fee row is an
 * OrderFeeInfo that says whether the driver may edit it, and it carries two fields with no
 * @SerializedName.
 */
package com.didichuxing.driver.orderflow.common.net.model;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NOrderEndChargeResponse extends NBaseResponse {
    @SerializedName("fee_title")
    public String fee_title;

    /**
     * 司机修改总价格,格式x.xx 强制使用,已废弃
     *
     * @see #bill
     */
    @Deprecated
    @SerializedName("total_fee")
    public String total_fee;

    @SerializedName("total_fee_split")
    public String[] total_fee_split;

    /**
     * 费用明细渲染
     */
    @SerializedName("bill_info")
    public List<OrderFeeInfo> bill_info;

    @SerializedName("bill")
    public List<OrderFeeInfo> bill;

    /**
     * The three thresholds start at 0 and stay 0 when their keys are absent.
     */
    @SerializedName("total_fee_threshold_int_major")
    public double total_fee_threshold_int_major = 0d;

    @SerializedName("single_fee_threshold_int_major")
    public double single_fee_threshold_int_major = 0d;

    @SerializedName("metered_fee_min_threshold_int_major")
    public double metered_fee_min_threshold_int_major = 0d;

    @SerializedName("fee_tips")
    public String fee_tips;

    @SerializedName("fee_txt")
    public String fee_txt;

    /**
     * 跳转到费用设置页:1跳转
     */
    @SerializedName("redirect_page")
    public int redirect_page;

    public static class OrderFeeInfo implements Serializable {

        /**
         * 费用key
         */
        @SerializedName("fee_key")
        public String fee_key;

        /**
         * 费用名称 (如基本里程费)
         */
        @SerializedName("fee_label")
        public String fee_label;

        /**
         * 费用(格式x.xx)
         */
        @SerializedName("fee_value")
        public String fee_value;

        @SerializedName("fee_value_split")
        public String[] fee_value_split;

        /**
         * 提示司机可修改价格:1可修改,0不可修改
         */
        @SerializedName("is_modify")
        public int is_modify;

        public String feeDesc;

        public double mMaxFeeInputValue;
    }
}
