/*
 * Sends parse-failure events through the tracking adapter, each carrying the shared abilityId and
 * trackId; trackId is sent under the key "trace_id". Both ids stay null until
 * GsonHolder.createGsonBuilder first runs. typeNames turns JsonToken and NumberType constants into
 * short names, which NumberParser passes as the expected and actual types.
 */
package tech.alsanix.adapter;

import android.util.Log;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.stream.JsonToken;
import com.garvidor.didi.tnet.bff.gsonadapter.NumberType;

import java.util.HashMap;
import java.util.Map;

public final class ParseErrorLogger {
    /**
     * Keys are Object because the map mixes JsonToken and NumberType constants. A constant not
     * added in the static block maps to null.
     */
    public static Map<Object, String> typeNames = new HashMap();
    public static String abilityId;
    public static String trackId;

    static {
        typeNames.put(JsonToken.NUMBER, "number");
        typeNames.put(JsonToken.STRING, "string");
        typeNames.put(JsonToken.BOOLEAN, "boolean");
        typeNames.put(JsonToken.NAME, "name");
        typeNames.put(JsonToken.BEGIN_OBJECT, "object");
        typeNames.put(JsonToken.NULL, "null");
        typeNames.put(JsonToken.BEGIN_ARRAY, "array");
        typeNames.put(NumberType.NUMBER_TYPE_INT, "int");
        typeNames.put(NumberType.NUMBER_TYPE_LONG, "long");
        typeNames.put(NumberType.NUMBER_TYPE_DOUBLE, "double");
        typeNames.put(NumberType.NUMBER_TYPE_FLOAT, "float");
    }

    public static void reportNullResponse() {
        HashMap hashMap = new HashMap();
        hashMap.put("ability_id", abilityId);
        hashMap.put("trace_id", trackId);
        OmegaSDKAdapter.trackEvent("tech_response_gson_null", hashMap);
    }

    public static void reportOtherCrash(String type, Throwable throwable) {
        HashMap hashMap = new HashMap();
        hashMap.put("ability_id", abilityId);
        hashMap.put("origin_type", type);
        hashMap.put("trace_id", trackId);
        // The event holds the full stack trace text, not just the exception message.
        hashMap.put("exception", Log.getStackTraceString(throwable));
        Object obj = abilityId;
        String stackTraceString = Log.getStackTraceString(throwable);
        Object separator = " ";
        new StringBuilder().append(obj).append(separator).append(type).append(" but ").append(stackTraceString);
        OmegaSDKAdapter.trackEvent("tech_response_gson_other_crash", hashMap);
    }

    /**
     * originType names the type that was expected and stringType the type that was found, for
     * example "int" and "string" from NumberParser.parseInt.
     */
    public static void reportNumberException(String originType, String stringType) {
        HashMap hashMap = new HashMap();
        hashMap.put("ability_id", abilityId);
        hashMap.put("origin_type", originType);
        hashMap.put("trace_id", trackId);
        hashMap.put("real_type", stringType);
        OmegaSDKAdapter.trackEvent("tech_response_gson_number_exception", hashMap);
        Object obj = abilityId;
        Object separator = " ";
        new StringBuilder().append(obj).append(separator).append(originType).append(" but ").append(stringType);
    }
}
