/*
 * Sends analytics events through a service found by the service locator; the event builder, the
 * instance methods and the static track all funnel into one static reportEvent. The service is
 * looked up on first use and kept in a static field. While no service is found, each event is
 * dropped with a debug log and the lookup is repeated on the next call. The singleton also holds a
 * replaceable session id and an uploading flag that callers set.
 */
package analytics;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import velvebex.SfOmegaService;

import app.services.ServiceLocator;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    private static SfOmegaService service;

    /**
     * The current face check's session (one per process until a check starts); the face results,
     * the compare and the recordings are filed under it.
     */
    private volatile String sessionId = UUID.randomUUID().toString();

    private volatile boolean uploading;

    /**
     * Events with a null or empty id are dropped before any lookup, so such calls never trigger
     * the service search.
     */
    private static void reportEvent(String eventID, Map<String, Object> data) {
        if (TextUtils.isEmpty(eventID)) {
            return;
        }
        if (service == null) {
            service = ServiceLocator.of(SfOmegaService.class).getFirst();
        }
        if (service == null) {
            LoggerFactory.getLogger("Analytics").debug("app not implements ISfOmegaService !!!");
            return;
        }
        service.trackEvent(eventID, data);
    }

    /**
     * EventBuilder.send uses this package-level entry, and the untyped map is passed straight
     * through.
     */
    static void track(String eventId, Map tp) {
        reportEvent(eventId, tp);
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void trackEvent(String eventId) {
        reportEvent(eventId, new HashMap<String, Object>());
    }

    /**
     * The caller's map is handed over as it is, including null, and is not copied here.
     */
    public void trackEventWithParams(String eventId, Map<String, Object> params) {
        reportEvent(eventId, params);
    }

    /** An event with its parameters and extra values, sent together. */
    public void trackEvent(String eventId, Map<String, Object> params, Map<String, Object> extra) {
        // Extra is copied after params, so on a shared key the extra value wins: params {a:1} with
        // extra {a:2} sends a=2.
        Map<String, Object> data = new HashMap<>();
        if (params != null) {
            data.putAll(params);
        }
        if (extra != null) {
            data.putAll(extra);
        }
        reportEvent(eventId, data);
    }

    /** A caught error, reported as the event "exception" with its type and message. */
    public void trackException(Throwable throwable) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", throwable.getClass().getName());
        // String.valueOf turns a null message into the text "null", so the msg key is always
        // present.
        data.put("msg", String.valueOf(throwable.getMessage()));
        reportEvent("exception", data);
    }

    /** Whether a recording of this session is being uploaded. */
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public static EventBuilder newEventBuilder(String eventId) {
        return new EventBuilder(eventId);
    }

    public static class EventBuilder {
        Map<String, Object> params = new HashMap<>(4);
        String eventId;

        EventBuilder(String eventId) {
            this.eventId = eventId;
        }

        /**
         * Null values are skipped, and a repeated key keeps the last value added.
         */
        public EventBuilder addParam(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public EventBuilder addParams(Map<String, Object> p) {
            if (p != null) {
                params.putAll(p);
            }
            return this;
        }

        /**
         * The map is not cleared, so calling send again reports the same parameters.
         */
        public void send() {
            Analytics.track(eventId, params);
        }
    }
}
