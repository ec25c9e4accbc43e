/*
 * Contract for a payment tracker: it creates builder events and error events, sends events
 * directly, and manages two separate sets of global attributes, one general and one for wallet
 * events sent through trackEventWithWalletGlobal.
 */
package com.didi.payment.base.tracker;

import java.util.Map;

public interface IPayTracker {

    /**
     * 创建一个事件
     * @param eventId 事件id
     */
    Event createEvent(String eventId);

    void trackEvent(String eventId);

    void trackEvent(String eventId, Map<String, Object> attrs);

    void trackEventWithWalletGlobal(String eventId, Map<String, Object> attrs);

    /**
     * 创建一个错误事件
     * @param eventId
     * @param module
     * @param errorMessage
     */
    ErrorEvent createErrorEvent(String eventId, String module, String errorMessage);


    void putGlobal(String key, Object value);

    void removeGlobal(String key);

    void putWalletGlobal(String key, Object value);

    void removeWalletGlobal(String key);

}
