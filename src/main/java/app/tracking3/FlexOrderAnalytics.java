/*
 * Sends flexible-fare and bargaining analytics events for an order to the Omega SDK adapter, and
 * passes flex order progress traces to CommonReporter. Each track method starts from the order's
 * cached analysis fields through buildParams, adds its own keys, and sends the result under a
 * fixed event name with no prefix. An experiment toggle gates trackFlexOrderImportantScene and
 * sendFlexOrderMessage; the other track methods send every time. The singleton keeps no per-order
 * state, so each call reads the order's data from the token cache again.
 */
package app.tracking3;

import com.didiglobal.driver.analysis.AnalysisInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import app.analysis.CommonReporter;
import app.analysis.TraceEvent;
import app.analysis.TraceExtras;
import analysiscache.TokenHolder;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import push.PushTokenProvider;

public class FlexOrderAnalytics {
    private static FlexOrderAnalytics instance;

    public static synchronized FlexOrderAnalytics getInstance() {
        if (instance == null) {
            instance = new FlexOrderAnalytics();
        }

        return instance;
    }

    private FlexOrderAnalytics() {
    }

    /**
     * On a cache miss this reads the field from a freshly built record, so the value is whatever
     * that record starts with. The id goes straight to the lookup here, without the blank check
     * that buildParams applies.
     */
    public String getRequireLevel(String orderId){
        return getAnalysisInfo(orderId).requireLevel;
    }

    public int getSerialOrder(String orderId){
        return getAnalysisInfo(orderId).serialOrder;
    }

    /**
     * Unlike the base tracker, this looks up exactly one id without splitting on commas. A miss
     * yields a new record holding the raw id, the decoded id and the current push token. That
     * record is not written back to the cache here.
     */
    private AnalysisInfo getAnalysisInfo(String orderId) {
        AnalysisInfo info = TokenHolder.getAnalysisInfo(orderId);
        if (info == null) {
            String id64 = OrderIdDecoder.decodeOrderId(orderId);
            info = new AnalysisInfo(orderId, id64);
            info.pushToken = PushTokenProvider.getPushToken(null);
        }

        return info;
    }

    private Map<String, Object> buildParams(String orderId) {
        // A blank id still leads to an event, just without any order fields; the caller's own keys
        // are still added.
        if (ViewTextUtils.isBlank(orderId)) {
            return new HashMap<>();
        }
        return getAnalysisInfo(orderId).toFieldMap();
    }

    private boolean isFlexOmegaEnabled(){
        ExperimentResult result = ExperimentManager.getToggle("global_driver_flex_omega", false);
        // A null toggle result counts as disabled, the same as a result that is not allowed.
        return result != null && result.isAllowed();
    }

    public void trackFlexOrderSwitch(String orderId, String from) {
        Map<String, Object> params = buildParams(orderId);
        params.put("from", from);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_order_sw", params);
    }

    public void trackFlexOrderButtonClick(String orderId, String from, int text3) {
        Map<String, Object> params = buildParams(orderId);
        params.put("from", from);
        params.put("type", text3);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_order_button_ck", params);
    }

    public void trackFlexOrderImportantScene(String orderId, String from, String important_scene, Map<String, Object> extra){
        if(!isFlexOmegaEnabled()){
            return;
        }

        Map<String, Object> params = buildParams(orderId);
        params.put("from", from);
        params.put("important_scene", important_scene);
        // Extra entries are copied last, so a key such as "from" in extra overwrites the value set
        // just above.
        if(extra != null && extra.size() > 0){
            params.putAll(extra);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_order_important_scene_bt", params);
    }

    public void trackFlexOrderErrorScene(String orderId, String from, String error_scene, Map<String, Object> extra){
        Map<String, Object> params = buildParams(orderId);
        params.put("from", from);
        params.put("error_scene", error_scene);
        if(extra != null && extra.size() > 0){
            params.putAll(extra);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_order_error_scene_bt", params);
    }

    public void trackFlexOrderSuccess(String orderId) {
        Map<String, Object> params = buildParams(orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_order_success_bt", params);
    }

    public void trackBargainNumberClick(String orderId, String from) {
        Map<String, Object> params = buildParams(orderId);
        params.put("page", from);
        // order_id is put after the built fields, so the raw id passed in replaces any order_id
        // key those fields carry.
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_bargin_number_ck", params);
    }

    public void trackBargainFareChange(String orderId, String from, String isLeft) {
        Map<String, Object> params = buildParams(orderId);
        params.put("page", from);
        params.put("type", isLeft);
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_bargin_fare_change_btn_ck", params);
    }

    public void trackBargainSubmitClick(String orderId, String from, String newPrice, String currentPrice) {
        Map<String, Object> params = buildParams(orderId);
        params.put("page", from);
        params.put("order_id", orderId);
        params.put("price", newPrice);
        params.put("suggest_price", currentPrice);
        OmegaSDKAdapter.trackEvent("ibt_gd_bargin_submit_ck", params);
    }

    public void trackBargainCloseClick(String orderId, String from) {
        Map<String, Object> params = buildParams(orderId);
        params.put("page", from);
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_bargin_close_btn_ck", params);
    }

    public void trackFlexBargainExSwitch(String orderId, String from, int senceStage,String oderDistance) {
        Map<String, Object> params = buildParams(orderId);
        params.put("from", from);
        // senceStage is sent as the type field and oderDistance as msg, both exactly as the caller
        // passes them.
        params.put("type", senceStage);
        params.put("msg", oderDistance);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_bargain_ex_sw", params);
    }

    public void trackOfferFareGuideText(String orderId, int type) {
        Map<String, Object> params = buildParams(orderId);
        params.put("tip_type", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_bargain_guide_text_sw", params);
    }

    public void trackBargainAgainSwitch(String orderId) {
        Map<String, Object> params = buildParams(orderId);
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripticker_bargin_again_btn_sw", params);
    }

    public void trackBargainAgainClick(String orderId) {
        Map<String, Object> params = buildParams(orderId);
        params.put("order_id", orderId);
        OmegaSDKAdapter.trackEvent("ibt_gd_tripticker_bargin_again_btn_ck", params);
    }

    /**
     * 议价对话框展示
     */
    public void trackBargainDialogSwitch(String orderId, String type) {
        Map<String, Object> params = buildParams(orderId);
        params.put("from", type);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_bargain_dialog_sw", params);
    }

    /**
     * 议价等待卡片展示
     */
    public void trackBargainWaitCardSwitch(String orderId, String type, int isValid, String title, long diff) {
        // isValid is sent as info_not_null and diff as wait_time, both unchanged; this method does
        // no checking or conversion.
        Map<String, Object> params = buildParams(orderId);
        params.put("from", type);
        params.put("info_not_null", isValid);
        params.put("card_title", title);
        params.put("wait_time", diff);
        OmegaSDKAdapter.trackEvent("ibt_gd_flex_bargain_wait_card_sw", params);
    }

    /**
     * 抢单相关信息上报
     *
     * @param type        true 上报重要信息，false 上报错误信息
     * @param onlineError 为 true 时不受开关限制
     * @param orderId     抢单id
     */
    public void sendFlexOrderMessage(boolean type, boolean onlineError, String orderId, String progress, TraceExtras extra) {
        if (!onlineError && !isFlexOmegaEnabled()) {
            return;
        }

        // progress becomes the sub-tag of a "flex_so" trace. A true type sends the trace through
        // reportImport and a false type through reportError, both tagged with orderId.
        TraceEvent traceEvent = new TraceEvent("flex_so");
        traceEvent.setSubTag(progress);
        traceEvent.setExtras(extra);
        if (type) {
            CommonReporter.getInstance().reportImport(traceEvent, orderId, null);
        } else {
            CommonReporter.getInstance().reportError(traceEvent, orderId, null);
        }
    }


}
