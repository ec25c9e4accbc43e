package terminal;

import android.content.Context;

import com.didi.payment.base.tracker.FinOmegaSDK;
import com.didi.payment.base.utils.PayBaseParamUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every event is sent through FinOmegaSDK. A null context sends "" for passenger_id and city_id
 * instead of failing.
 */
public class PaymentTracker {


    /**
     * Sends the same event name and fields as trackCreditCardPaymentOption, so both are counted as
     * one event.
     */
    public static void trackCreditCardPayment(Context context, int source, int type, int cardCount){
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_credit_ck", params);
    }

    public static void trackPaymentMethodsDiscounts(Context context, int source, int type, int cardCount){
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_methods_discounts_ck", params);
    }

    /**
     * gp_payment_paypalv2_ck	paypal渠道的点击
     */
    public static void trackPaypalV2Payment(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("gp_payment_paypalv2_ck", params);
    }

    /**
     * Sends the same event name and fields as trackPaypalPaymentOption, so both are counted as one
     * event.
     */
    public static void trackPaypalPayment(Context context, int source, int type, int cardCount){
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_paypal_ck", params);
    }

    /**
     * Sends the same event name and fields as trackPosPaymentOption, so both are counted as one
     * event.
     */
    public static void trackPosPayment(Context context, int source, int type, int card_count){
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", card_count);
        FinOmegaSDK.trackEvent("global_pas_payment_pos_ck", params);
    }

    /**
     * Shares the event name "global_pas_payment_sw" with trackPaymentSwitchWithCampaign, but sends
     * payment as "" and omits resource_id and campaign_status.
     */
    public static void trackPaymentSwitch(Context context, int source){
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("payment", "");
        FinOmegaSDK.trackEvent("global_pas_payment_sw", params);
    }

    public static void trackPaypalRemove(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_paypal_remove_ck", params);
    }

    public static void trackPaypalRemoveCancel(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_paypal_remove_cancel_ck", params);
    }

    public static void trackPaypalRemoveConfirm(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_paypal_remove_ok_ck", params);
    }

    public static void trackPaypalReturn(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_paypal_return_ck", params);
    }

    public static void trackPaypalSwitch(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_paypal_sw", params);
    }

    /**
     * Takes no context, so it carries no passenger_id or city_id; key, v and tab are fixed
     * strings.
     */
    public static void trackBalancePreSwitch(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("key", "click");
        params.put("v", "balancepre_switch");
        params.put("tab", "paylist_page");

        FinOmegaSDK.trackEvent("ibt_gp_paylist_page_balancepre_switch_ck", params);
    }

    public static void trackBalanceViewSwitch(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_balance_view_sw", params);
    }

    public static void trackBalanceTopUp(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_balance_topup_ck", params);
    }

    public static void trackBalanceDetail(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_balance_detail_ck", params);
    }

    public static void trackCorporateCompanyButton(
            Context context, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("source", source);
        FinOmegaSDK.trackEvent("gp_corporate_companybtn_ck", params);
    }

    public static void trackCorporateCompanyReturn(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_company_return_ck", params);
    }

    public static void trackCorporateCompanySwitch(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_company_sw", params);
    }

    public static void trackCorporateContinueButton(Context context, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("source", source);
        FinOmegaSDK.trackEvent("gp_corporate_continuebtn_ck", params);
    }

    public static void trackCorporateCostCenterButton(Context context, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("source", source);
        FinOmegaSDK.trackEvent("gp_corporate_costcenterbtn_ck", params);
    }

    public static void trackCorporateCostCenterReturn(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_costcenter_return_ck", params);
    }

    public static void trackCorporateCostCenterSwitch(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_costcenter_sw", params);
    }

    public static void trackCorporateProjectButton(Context context, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("source", source);
        FinOmegaSDK.trackEvent("gp_corporate_projectbtn_ck", params);
    }

    public static void trackCorporateProjectReturn(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_project_return_ck", params);
    }

    public static void trackCorporateProjectSwitch(Context context){
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("gp_corporate_project_sw", params);
    }

    /**
     * source is always 1 here; callers cannot choose it.
     */
    public static void trackBalancePayment(Context context, int type, int card_count) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", 1);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", card_count);
        FinOmegaSDK.trackEvent("gp_payment_balance_ck", params);
    }

    /**
     * Sends the same event name and fields as trackCashPaymentOption, so both are counted as one
     * event.
     */
    public static void trackCashPayment(Context context, int source, int type, int card_count) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", card_count);
        FinOmegaSDK.trackEvent("global_pas_payment_cash_ck", params);
    }

    public static void trackCreditCardPaymentOption(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_credit_ck", params);
    }

    public static void trackEnterprisePayment(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_enterprise_ck", params);
    }

    public static void trackPaypalPaymentOption(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_paypal_ck", params);
    }

    public static void trackPosPaymentOption(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_pos_ck", params);
    }

    public static void trackPaymentReturn(Context context, int source, String resourceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("resource_id", resourceId);
        FinOmegaSDK.trackEvent("global_pas_payment_return_ck", params);
    }

    /**
     * Uses the same event name as trackPaymentSwitch, so receivers must tolerate missing
     * resource_id and campaign_status.
     */
    public static void trackPaymentSwitchWithCampaign(Context context, int source, String payment, String resourceId, int campaignStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("payment", payment);
        params.put("resource_id", resourceId);
        params.put("campaign_status", campaignStatus);
        FinOmegaSDK.trackEvent("global_pas_payment_sw", params);
    }

    public static void trackWalletBalance(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("gp_wallet_balance_ck", params);
    }

    public static void trackCashPaymentOption(Context context, int source, int type, int cardCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        params.put("type", type);
        params.put("card_count", cardCount);
        FinOmegaSDK.trackEvent("global_pas_payment_cash_ck", params);
    }

    public static void trackPaymentMethodsClose(Context context, int source) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("passenger_id", getPassengerIdParam(context));
        params.put("city_id", getCityIdParam(context));
        FinOmegaSDK.trackEvent("global_pas_payment_methods_close_ck", params);
    }

    /**
     * Read under the "city_id" key. A null context gives "" rather than a lookup.
     */
    private static String getCityIdParam(Context context){
        if(null == context){
            return "";
        }
        return PayBaseParamUtil.getStringParam(context, "city_id");
    }

    /**
     * Read under the "uid" key, not a passenger-specific one. A null context gives "".
     */
    private static String getPassengerIdParam(Context context){
        if(null == context){
            return "";
        }
        return PayBaseParamUtil.getStringParam(context, "uid");
    }

}
