/*
 * Gson-mapped cancellation result that groups the fee detail, result text, FAQ block, weekly
 * completion-rate text and a banner; keys missing from the JSON leave their fields null.
 */
package driver.response;

import com.google.gson.annotations.SerializedName;

/**
 *  取消的信息
 */
public class CancelResultInfo {
    /**
     * 取消费用详情
     */
    @SerializedName("cancel_fee_detail")
    public CancelFeeDetail cancelFeeDetail;

    /**
     * 取消结果文案
     */
    @SerializedName("cancel_result_content")
    public String cancelResultContent;

    /**
     * Kept as a raw string, unlike the sibling detail blocks here, which map to typed objects.
     */
    @SerializedName("benefit_center_detail")
    public String benefitCenterDetail;

    /**
     * 常见问题
     */
    @SerializedName("frequently_asked_questions_detail")
    public FaqDetail freAskQuesDetail;

    /**
     *  周完单率文案
     */
    @SerializedName("week_completion_rate_detail")
    public WeekCompletionInfo weekCompletionRateDetail;
    /**
     *  放心接单横幅
     */
    @SerializedName("driver_carefree_acceptance_banner")
    public TripCancelCarefreeAcceptanceBanner carefreeAcceptanceBanner;
}
