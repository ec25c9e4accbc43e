/*
 * Gson model of a cancelled trip's detail. It holds the list of cancellation entries, the duty and
 * last-carpool-order flags, titles and links for the cancel and compensation rules, a fee summary,
 * the fee objection state with its tips, a control title with its description, and a banner. It
 * does not implement Serializable itself.
 */
package com.didichuxing.driver.orderflow.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import driver.response.FeeSummary;
import driver.response.TripCancelCarefreeAcceptanceBanner;
import driver.response.TripCancelInfo;

import java.util.List;

public class TripCancelDetail {

    @SerializedName("trip_cancel_info_list")
    public List<TripCancelInfo> tripCancelInfoList;

    @SerializedName("is_duty")
    public int hasDuty;

    @SerializedName("is_carpool_last_order")
    public int is_carpool_last_order;

    @SerializedName("cancel_rule_title")
    public String cancelRuleTitle;

    @SerializedName("cancel_rule_link")
    public String cancelRuleLink;

    @SerializedName("compesate_rule_title")
    public String compesateRuleTitle;

    @SerializedName("compesate_rule_link")
    public String compesateRuleLink;

    @SerializedName("fee_info")
    public FeeSummary feeInfo;

    /**
     * Boxed, so an absent fee_objection stays null and is not confused with an explicit 0.
     */
    @SerializedName("fee_objection")
    public Integer feeObjection;

    @SerializedName("fee_objection_tips")
    public OrderDetail.Tips feeObjectionTips;

    @SerializedName("control_title")
    public String controlTitle;

    @SerializedName("control_title_desp")
    public String controlTitleDesp;

    @SerializedName("driver_carefree_acceptance_banner")
    public TripCancelCarefreeAcceptanceBanner carefreeAcceptanceBanner;
}
