/*
 * Builds one analytics event step by step: attribute calls fill a map created on first use, and
 * track() sends the id with that map through FinOmegaSDK.trackEvent.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.common.OmegaConfig;

import java.util.HashMap;
import java.util.Map;

public class Event {

    private String eventId;
    private Map<String, Object> attrs;

    protected Event(String eventId) {
        this.eventId = eventId;
    }

    /**
     * @param key
     * @param value key null 或者value null 投递不会生效
     */
    public Event attr(String key, Object value) {
        // The map is created only on first use, so track() passes a null map when no attribute was
        // ever set.
        checkAttrs();
        if (key != null && value != null) {
            attrs.put(key, value);
        }
        return this;
    }

    public Event attr(String key, boolean value) {
        checkAttrs();
        // Booleans are stored as 1 or 0, and unlike the Object overload this one stores the pair
        // without checking the key for null.
        attrs.put(key, value ? 1 : 0);
        return this;
    }

    /**
     * 此方法会覆盖之前使用 attr 添加的参数，建议 attr 放在attrs之后调用
     */
    public Event attrs(Map<String, Object> map) {
        checkAttrs();
        if (map != null) attrs.putAll(map);
        return this;
    }

    private void checkAttrs() {
        if (attrs == null) {
            attrs = new HashMap<>();
        }
    }

    /**
     * 设置投递模块之后会自动加上公参 pmn
     *
     * @param module 模块名
     */
    public Event module(String module) {
        // A null module leaves pmn unset, because attr skips null values.
        return attr("pmn", module);
    }

    /**
     * 设置投递子事件之后会自动加上公参 se
     * @param subEvent 子事件名称
     */
    public Event subEvent(String subEvent) {
        return attr("se", subEvent);
    }

    public void track() {
        // An event whose id is empty or null is dropped without being reported.
        if (TextUtils.isEmpty(eventId)) return;
        if (OmegaConfig.IS_INIT) {
        }
        FinOmegaSDK.trackEvent(eventId, attrs);
    }

}
