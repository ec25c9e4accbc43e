/*
 * Builds analytics events for order screens: denial prompts, broadcast pages, decline and cancel
 * result pages, fare offers and picky-order intervention. Each event goes out as a name plus a
 * key/value map through the tracking adapter's trackEvent. Every method creates a fresh HashMap
 * and fills it from its arguments and from shared config: the driver uid and stored city id from
 * ImConfigPreferences, the business id from getDriverBusinessId(), and the country code from
 * CountryInfo. It then sends the map at once, so no state is kept between calls. The strive,
 * page-close, broadcast-view and roborder-skip methods are instance methods, reached through the
 * single instance field.
 */
package soltetix;

import android.text.TextUtils;

import app.core.log.DriverLogger;
import app.driver.proxy.CountryInfo;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderEventTracker extends EventTracker2 {

    /**
     * The one object of this class; the constructor is private, so the five instance methods are
     * reached only through this field.
     */
    @NotNull
    public static final OrderEventTracker instance = new OrderEventTracker();

    /**
     * Sends the denial listen click. is_carpool is sent as 2 for true and 0 for false, not 1/0, so
     * a carpool order gives "is_carpool"=2. city_id falls back to 0 when no city is stored. A null
     * order_id is still put, since HashMap accepts null values.
     */
    public static final void trackDenialListen(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("Brazil_denial_listen_ck", map);
    }

    /**
     * Stop click with the same six keys and value rules as trackDenialListen; only the event id
     * differs.
     */
    public static final void trackDenialStop(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("Brazil_denial_parar_ck", map);
    }

    /**
     * Reports the listen click on the newer denial page; the keys of trackDenialListen, under an
     * event id of its own (a name of this build's).
     */
    public static final void trackDenialListenV3(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        // is_carpool is again 2 or 0 here.
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("Brazil_denial_listen_v3_ck", map);
    }

    /**
     * Reports the stop click on the newer denial page, with the keys of trackDenialStop.
     */
    public static final void trackDenialStopV3(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        // Only the event id differs from trackDenialStop.
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("Brazil_denial_parar_v3_ck", map);
    }

    /**
     * Denial prompt shown, carrying the same six keys as the listen and stop clicks.
     */
    public static final void trackDenialPrompt(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("Brazil_denial_prompt_sw", map);
    }

    /**
     * Accept click on the broadcast page: country code, driver id and order id only, with no city
     * or product keys, unlike the denial events.
     */
    public static final void trackBroadcastPageAccept(@Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("location_country", CountryInfo.getInstance().getCountryCode());
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("broadcast_page_ac_ck", map);
    }

    public static final void trackBroadcastPageReject(@Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("location_country", CountryInfo.getInstance().getCountryCode());
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("broadcast_page_rj_ck", map);
    }

    /**
     * time is taken as a string and put unchanged, so the caller decides its format; null values
     * are put as null.
     */
    public static final void trackBroadcastPageShow(@Nullable String time, @Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("location_country", CountryInfo.getInstance().getCountryCode());
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("time", time);
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("broadcast_page_sw", map);
    }

    /**
     * Carries only what the caller passes, with no driver, city or country keys; is_duty and
     * is_suspend are sent as the given ints.
     */
    public static final void trackDeclineResult(@Nullable String order_id, int is_duty, int is_suspend) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("is_duty", is_duty);
        map.put("is_suspend", is_suspend);
        OmegaSDKAdapter.trackEvent("driver_decline_result_page", map);
    }

    /**
     * Only the order id is sent, null included.
     */
    public static final void trackDeclineContinue(@Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("driver_decline_result_page_continue", map);
    }

    public static final void trackDeclineOffline(@Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        OmegaSDKAdapter.trackEvent("driver_decline_result_page_offline", map);
    }

    /**
     * counter and action go out unchanged; a null action is still put under its key.
     */
    public static final void trackPickyIntervene(int counter, @Nullable String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("counter", counter);
        map.put("action", action);
        OmegaSDKAdapter.trackEvent("gd_taxiPickyIntervene_btn_ck", map);
    }

    /**
     * Shown event for the picky-intervention view, with counter as its only key.
     */
    public static final void trackPickyInterveneView(int counter) {
        Map<String, Object> map = new HashMap<>();
        map.put("counter", counter);
        OmegaSDKAdapter.trackEvent("gd_taxiPickyIntervene_view_sw", map);
    }

    public static final void trackCancelResultOffline(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        // Writes a debug line under the "coffer_event_tag" tag before sending. The log shows
        // is_carpool as true/false while the event carries 2/0, so the two differ in form for the
        // same call.
        DriverLogger.getInstance().debugMessageWithTag("coffer_event_tag", "eventid ：ibt_gd_cancelresultpage_offline_ck  , k : click , v : cancelresultpage , driver_id : " + ImConfigPreferences.getInstance().getUid2() + " , order_id : " + order_id + " , is_carpool : " + is_carpool + " , product_id : " + getDriverBusinessId() + " , city_id : " + ImConfigPreferences.getInstance().getLong("city_id", 0L) + " , prompt_type : " + prompt_type);
        Map<String, Object> map = new HashMap<>();
        // k and v are fixed strings identifying a click on the cancel result page.
        map.put("k", "click");
        map.put("v", "cancelresultpage");
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("ibt_gd_cancelresultpage_offline_ck", map);
    }

    /**
     * Same keys and debug log as trackCancelResultOffline; only the event id differs. That id is
     * also typed by hand inside the log text, so a rename must change both.
     */
    public static final void trackCancelResultPickup(@Nullable String order_id, int prompt_type, boolean is_carpool) {
        DriverLogger.getInstance().debugMessageWithTag("coffer_event_tag", "eventid ：ibt_gd_cancelresultpage_pickup_ck  , k : click , v : cancelresultpage , driver_id : " + ImConfigPreferences.getInstance().getUid2() + " , order_id : " + order_id + " , is_carpool : " + is_carpool + " , product_id : " + getDriverBusinessId() + " , city_id : " + ImConfigPreferences.getInstance().getLong("city_id", 0L) + " , prompt_type : " + prompt_type);
        Map<String, Object> map = new HashMap<>();
        map.put("k", "click");
        map.put("v", "cancelresultpage");
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool ? 2 : 0);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("prompt_type", prompt_type);
        OmegaSDKAdapter.trackEvent("ibt_gd_cancelresultpage_pickup_ck", map);
    }

    /**
     * Optional arguments are left out of the map when null rather than put as null, so the event
     * carries only keys that have values. k, v, page and driver_id are always present.
     */
    public static final void trackOfferBargainClick(@Nullable String order_id, @Nullable String type, @Nullable String suggest_price, @Nullable String inputted_amount) {
        Map<String, Object> map = new HashMap<>();
        map.put("k", "click");
        map.put("v", "offerfare_bargain_btn");
        map.put("page", "broadcast");
        if(type != null) {
            map.put("type", type);
        }
        if(suggest_price != null) {
            map.put("suggest_price", suggest_price);
        }
        if(inputted_amount != null) {
            map.put("inputted_amount", inputted_amount);
        }
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        if(order_id != null) {
            map.put("order_id", order_id);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_bargain_btn_ck", map);
    }

    /**
     * time is a boxed Long, sent as a number when given and omitted when null.
     */
    public static final void trackOfferBargainShow(@Nullable String order_id, @Nullable Long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("k", "show");
        map.put("v", "offerfare_bargain");
        map.put("page", "broadcast");
        if(time != null) {
            map.put("time", time);
        }
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        if(order_id != null) {
            map.put("order_id", order_id);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_bargain_sw", map);
    }

    /**
     * Uses the same fixed k and page as the bargain events, with v set to "offerfare_other";
     * order_id is added only when non-null.
     */
    public static final void trackOfferOtherClick(@Nullable String order_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("k", "click");
        map.put("v", "offerfare_other");
        map.put("page", "broadcast");
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        if(order_id != null) {
            map.put("order_id", order_id);
        }
        OmegaSDKAdapter.trackEvent("ibt_gd_offerfare_other_ck", map);
    }

    /**
     * Unlike the denial listen and stop methods, is_carpool here is the caller's int sent
     * unchanged, not mapped from a boolean, and no prompt_type is sent.
     */
    public final void trackDenialStrive(@Nullable String order_id, int is_carpool) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        OmegaSDKAdapter.trackEvent("Brazil_denial_strive_ck", map);
    }

    /**
     * Shown counterpart of trackDenialStrive, with the same five keys.
     */
    public final void trackDenialStriveShow(@Nullable String order_id, int is_carpool) {
        Map<String, Object> map = new HashMap<>();
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("is_carpool", is_carpool);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        OmegaSDKAdapter.trackEvent("Brazil_denial_strive_sw", map);
    }

    /**
     * time_left is a string while wait_time and forbidden_time are longs. All four keys are put
     * even when order_id or time_left is null.
     */
    public final void trackComPageClose(@Nullable String order_id, @Nullable String time_left, long wait_time, long forbidden_time) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("time_left", time_left);
        map.put("wait_time", wait_time);
        map.put("forbidden_time", forbidden_time);
        OmegaSDKAdapter.trackEvent("com_pag_clos_ck", map);
    }

    /**
     * Broadcast view shown. The fixed keys are put first, then either two presence flags or the
     * caller's data map.
     */
    public final void trackBroadcastViewShow(@Nullable String order_id, int voice_com_sw, int driver_locktime, @Nullable String id_type, @Nullable String credit_type, @Nullable Map<String, ? extends Object> data, @Nullable String push_token, @Nullable Integer offerfare_other, boolean is_serial_order) {
        Map<String, Object> map = new HashMap<>();
        map.put("k", "show");
        map.put("v", "broadcast_view");
        map.put("v", "broadcast_view");
        // push_token and is_serial_order are always put, push_token even when null;
        // offerfare_other is added only when non-null.
        map.put("push_token", push_token);
        map.put("is_serial_order", is_serial_order);
        if(offerfare_other != null) {
            map.put("offerfare_other", offerfare_other);
        }
        map.put("driver_id", ImConfigPreferences.getInstance().getUid2());
        map.put("order_id", order_id);
        map.put("city_id", ImConfigPreferences.getInstance().getLong("city_id", 0L));
        map.put("product_id", getDriverBusinessId());
        map.put("countryid", CountryInfo.getInstance().getCountryCode());
        map.put("VoiceCom_sw", voice_com_sw);
        // Wall-clock milliseconds at the moment of the call, not when the order arrived.
        map.put("timestamp", System.currentTimeMillis());
        map.put("driver_locktime", driver_locktime);
        boolean noExtraParams = false;
        // Each flag is 1 for a non-empty string and 0 for null or "": id_type "" gives 0,
        // credit_type "x" gives 1.
        int hasIdType = !TextUtils.isEmpty(id_type) ? 1 : 0;
        int hasCreditType = !TextUtils.isEmpty(credit_type) ? 1 : 0;
        // Null and empty data are treated alike.
        if(data == null || data.isEmpty()) {
            noExtraParams = true;
        }
        // Without extra params only the presence flags are reported
        if(noExtraParams) {
            map.put("id_type", hasIdType);
            map.put("credit_type", hasCreditType);
        }
        else {
            // The caller's entries are copied over the map, so a data key equal to a fixed key
            // such as "order_id" replaces the earlier value. In this branch the id_type and
            // credit_type flags are not added.
            map.putAll(data);
        }

        OmegaSDKAdapter.trackEvent("gd_broadcast_view_sw", map);
    }

    /**
     * The order id goes under the key "orderid", without the underscore the other events use.
     */
    public final void trackRoborderSkip(@Nullable String order_id, long wait_time, long forbidden_time) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", order_id);
        map.put("wait_time", wait_time);
        map.put("forbidden_time", forbidden_time);
        OmegaSDKAdapter.trackEvent("gulf_d_x_home_roborder_sk", map);
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private OrderEventTracker() {
    }
}
