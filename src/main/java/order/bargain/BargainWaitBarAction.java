/*
 * Carries the state of a bargain waiting bar for one order and dispatches it through post2. When
 * ServingToggleManager reports the feature enabled for the current order, post2 serialises the
 * fields with toJsonString and hands that text to DriverLogger and LogProxy; otherwise the object
 * itself goes onto the default EventBus, so subscribers receive it by type. The three constructors
 * fill growing subsets of the fields.
 */
package order.bargain;

import app.core.log.DriverLogger;
import app.toggle2.ServingToggleManager;

import com.didichuxing.foundation.io.JsonUtils;

import pay.LogProxy;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 等待横条控制 Action
 * 开关开启时以 JSON 下发给 Flutter，否则通过 EventBus 发送
 */
public class BargainWaitBarAction {
    /**
     * Stays -1 only through the two-argument constructor; the other two constructors overwrite it
     * with the value passed.
     */
    public int bargainCountdown = -1;

    /**
     * true:展示，false:隐藏
     */
    public boolean isShow;

    /**
     * 当前订单 ID
     */
    public String orderId;

    /**
     * 横条主标题
     */
    public String bargainWaitingTitle;

    /**
     * 横条副标题
     */
    public String bargainWaitingSubtitle;

    /**
     * 自动出价状态开启
     */
    public boolean isAutoBid;

    public String bargainAutobidIcon;

    public String bargainAutobidTitle;


    /**
     * Leaves both titles, the autobid icon and the autobid title null and isAutoBid false, so
     * toJsonString then emits those defaults.
     */
    public BargainWaitBarAction(boolean isShow, String orderId) {
        this.isShow  = isShow;
        this.orderId = orderId;
    }
    public BargainWaitBarAction(boolean isShow, String orderId, String bargainWaitingTitle, String bargainWaitingSubtitle, int bargainCountdown) {
        this.isShow = isShow;
        this.orderId = orderId;
        this.bargainWaitingTitle = bargainWaitingTitle;
        this.bargainWaitingSubtitle = bargainWaitingSubtitle;
        this.bargainCountdown = bargainCountdown;
    }

    public BargainWaitBarAction(boolean isShow, String orderId, String bargainWaitingTitle, String bargainWaitingSubtitle, int bargainCountdown, boolean isAutoBid, String bargainAutobidIcon, String bargainAutobidTitle) {
        this.isShow = isShow;
        this.orderId = orderId;
        this.bargainWaitingTitle = bargainWaitingTitle;
        this.bargainWaitingSubtitle = bargainWaitingSubtitle;
        this.bargainCountdown = bargainCountdown;
        this.isAutoBid = isAutoBid;
        this.bargainAutobidIcon = bargainAutobidIcon;
        this.bargainAutobidTitle = bargainAutobidTitle;
    }

    public void post2() {
        if (ServingToggleManager.getInstance().isEnabledForCurrentOrder()) {
            // toJsonString runs twice on this branch, once for each log call, rebuilding the map
            // and the JSON each time.
            DriverLogger.getInstance().infoMessage("UpdateBargainWaitBarAction " + " post to flutter : " + this.toJsonString());
            LogProxy.getInstance().logKeyValue("UpdateBargainWaitBarAction", this.toJsonString());
        } else {
            EventBus.getDefault().post(this);
        }
    }

    /**
     * Puts every field into a HashMap under its own field name and converts the map with
     * JsonUtils.toJson; if that throws JSONException, the error is logged and an empty string is
     * returned instead.
     */
    public String toJsonString() {
        String result = "";
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("isShow", isShow);

            map.put("orderId", orderId);
            map.put("bargainWaitingTitle", bargainWaitingTitle);
            map.put("bargainWaitingSubtitle", bargainWaitingSubtitle);
            map.put("bargainCountdown", bargainCountdown);
            map.put("isAutoBid", isAutoBid);
            map.put("bargainAutobidIcon", bargainAutobidIcon);
            map.put("bargainAutobidTitle", bargainAutobidTitle);

            result = JsonUtils.toJson(map);
        } catch (JSONException e) {
            DriverLogger.getInstance().errorMessage("UpdateBargainWaitBarAction " + e);
        }
        return result;
    }
}
