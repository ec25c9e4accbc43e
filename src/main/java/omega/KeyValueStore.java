package omega;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.omega.sdk.analysis.OmegaEventHub;
import com.didichuxing.omega.sdk.common.OmegaConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import omegaevent.OmegaEvent;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analytics event store. Events are written, with their attributes and the upload host, to the
 * app's log under the "Omega" tag; no collection server is here to upload them to. Each event
 * carries the global attributes (putGlobalAttr, putGlobalKV) and those that the host's getters
 * give (driver id, phone, city, locale, country code, device id).
 */
public final class KeyValueStore {

    private static final String PREFS = "omega_store";

    private static volatile String uploadHost;
    private static final Map<String, Object> GLOBAL = new ConcurrentHashMap<>();
    private static volatile OmegaConfig.GetUid uidGetter;
    private static volatile OmegaConfig.GetPhone phoneGetter;
    private static volatile OmegaConfig.GetCityId cityIdGetter;
    private static volatile OmegaConfig.GetCustomLocale localeGetter;
    private static volatile OmegaConfig.GetDailingCountryCode countryCodeGetter;
    private static volatile String deviceId;
    private static volatile Context appContext;

    private KeyValueStore() {
    }

    public static void setUploadHost(String host) {
        uploadHost = host;
    }

    /** Starts the store: the attributes set so far go with every event from now on. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OmegaConfig.IS_INIT = true;
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Map<String, Object> all = new LinkedHashMap<>(commonAttrs());
        if (attrs != null) {
            all.putAll(attrs);
        }
        LoggerFactory.getLogger("Omega").infoEvent(eventId + " host=" + uploadHost, all);
        OmegaEventHub.dispatch(new OmegaEvent(eventId, all));
    }

    /** An error event: its code, name, module and process, with its data. */
    public static void trackError(String errorCode, String eventName, String moduleTag, String processTag, Map<String, ?> data) {
        Map<String, Object> attrs = data == null ? new LinkedHashMap<>() : new LinkedHashMap<>(data);
        attrs.put("error_code", errorCode);
        attrs.put("error_name", eventName);
        attrs.put("module", moduleTag);
        attrs.put("process", processTag);
        trackEvent("omg_error", attrs);
    }

    /** An error event for a throwable, with its stack trace. */
    public static void trackError(String tag, Throwable throwable) {
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("error_name", tag);
        attrs.put("stack", Log.getStackTraceString(throwable));
        trackEvent("omg_error", attrs);
    }

    public static void putGlobalAttr(String key, Object value) {
        if (key != null && value != null) {
            GLOBAL.put(key, value);
        } else if (key != null) {
            GLOBAL.remove(key);
        }
    }

    public static void removeGlobalAttr(String key) {
        if (key != null) {
            GLOBAL.remove(key);
        }
    }

    /** Same as putGlobalAttr. */
    public static void putGlobalKV(String key, Object value) {
        putGlobalAttr(key, value);
    }

    /** Same as removeGlobalAttr. */
    public static void removeGlobalKV(String key) {
        removeGlobalAttr(key);
    }

    public static void setGetUid(OmegaConfig.GetUid getter) {
        uidGetter = getter;
    }

    public static void setGetPhone(OmegaConfig.GetPhone getter) {
        phoneGetter = getter;
    }

    public static void setGetCityId(OmegaConfig.GetCityId getter) {
        cityIdGetter = getter;
    }

    public static void setCustomLocale(OmegaConfig.GetCustomLocale getter) {
        localeGetter = getter;
    }

    public static void setGetDailingCountryCode(OmegaConfig.GetDailingCountryCode getter) {
        countryCodeGetter = getter;
    }

    public static void setGetDailingCountryCode(OmegaConfig.DialingCountryCodeGetter getter) {
        countryCodeGetter = getter == null ? null : getter::getDialingCountryCode;
    }

    public static void setDidiDeviceId(String id) {
        deviceId = id;
    }

    /**
     * Turns the SDK's tracking of every page and click by itself on or off. That tracker is not
     * rebuilt here: only the events that the app sends are tracked, either way.
     */
    public static void switchFullUIAutoTracker(boolean on) {
    }

    /**
     * A page (here a fragment) became visible or hidden: the SDK's page tracker times the page
     * between the two. That tracker is not rebuilt here (as with switchFullUIAutoTracker).
     */
    public static void fireFragmentResumed(Object fragment) {
    }

    public static void fireFragmentPaused(Object fragment) {
    }

    /** This install's analytics id, made on first use and kept; null before init. */
    public static String getOmegaId() {
        Context context = appContext;
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("omega_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("omega_id", id).apply();
        }
        return id;
    }

    /** As getOmegaId, but "" rather than null. */
    public static String getOmegaIdSafety() {
        String id = getOmegaId();
        return id == null ? "" : id;
    }

    /**
     * Lets the page in the web view track events as the app does: window.Omega.trackEvent(eventId,
     * attrsJson), the attributes a JSON object (or empty).
     */
    public static void addJsOmegaSDK(WebView webView) {
        webView.addJavascriptInterface(new JsOmega(), "Omega");
    }

    static final class JsOmega {
        @JavascriptInterface
        public void trackEvent(String eventId, String attrsJson) {
            Map<String, Object> attrs = new LinkedHashMap<>();
            if (attrsJson != null && !attrsJson.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(attrsJson);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        attrs.put(key, json.opt(key));
                    }
                } catch (JSONException e) {
                    Log.w("Omega", "page event " + eventId + " has attributes that are no JSON object");
                }
            }
            KeyValueStore.trackEvent(eventId, attrs);
        }
    }

    private static Map<String, Object> commonAttrs() {
        Map<String, Object> attrs = new LinkedHashMap<>(GLOBAL);
        putIfSet(attrs, "uid", uidGetter == null ? null : uidGetter.getUid());
        putIfSet(attrs, "phone", phoneGetter == null ? null : phoneGetter.getPhone());
        if (cityIdGetter != null) {
            attrs.put("city_id", cityIdGetter.getCityId());
        }
        putIfSet(attrs, "locale", localeGetter == null ? null : localeGetter.getLocale());
        putIfSet(attrs, "country_code", countryCodeGetter == null ? null : countryCodeGetter.getDailingCountryCode());
        putIfSet(attrs, "device_id", deviceId);
        return attrs;
    }

    private static void putIfSet(Map<String, Object> attrs, String key, Object value) {
        if (value != null) {
            attrs.put(key, value);
        }
    }
}
