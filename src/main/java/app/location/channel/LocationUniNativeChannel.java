/*
 * Exposes each LocationProvider getter to Flutter on its own message channel, six in all. register
 * creates every channel on the given messenger. For a non-null provider it attaches a handler that
 * calls the matching getter; for a null provider it clears the handler. Every handler ignores the
 * message content and puts the getter's value under "result". If the getter throws an Error or
 * RuntimeException, the handler replies with an "error" map from wrapError instead, so the Dart
 * caller receives a reply in both cases.
 */
package app.location.channel;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Uni-API BasicMessageChannel: LocationUniNative
 */
public class LocationUniNativeChannel {
    // BasicMessageChannel
    private final static String GET_LOCALE = "com.didi.flutter.uni_api.LocationUniNative.getLocale";
    /**
     * Each channel name uses the same prefix and ends with the getter name that the Dart side
     * calls.
     */
    private final static String GET_LONGITUDE = "com.didi.flutter.uni_api.LocationUniNative.getLongitude";
    private final static String GET_LATITUDE = "com.didi.flutter.uni_api.LocationUniNative.getLatitude";
    private final static String GET_UTC_OFFSET = "com.didi.flutter.uni_api.LocationUniNative.getUtcOffset";
    private final static String GET_CITY_ID = "com.didi.flutter.uni_api.LocationUniNative.getCityId";
    private final static String GET_COUNTRY_CODE = "com.didi.flutter.uni_api.LocationUniNative.getCountryCode";

    // LocationProvider
    public static void register(BinaryMessenger messenger, LocationProvider provider) {
        BasicMessageChannel<Object> localeChannel = new BasicMessageChannel<>(messenger, GET_LOCALE, StandardMessageCodec.INSTANCE);
        // Each block repeats the same null check, so a null provider leaves all six channels
        // without handlers. For a non-null provider, ChannelHelper.register is called once per
        // channel, six times in all.
        if (provider != null) {
            ChannelHelper.register(provider);
            localeChannel.setMessageHandler((message, reply) -> {handleGetLocale(provider, message, reply);});
        } else {
            localeChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> longitudeChannel = new BasicMessageChannel<>(messenger, GET_LONGITUDE, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            longitudeChannel.setMessageHandler((message, reply) -> {handleGetLongitude(provider, message, reply);});
        } else {
            longitudeChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> latitudeChannel = new BasicMessageChannel<>(messenger, GET_LATITUDE, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            latitudeChannel.setMessageHandler((message, reply) -> {handleGetLatitude(provider, message, reply);});
        } else {
            latitudeChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> utcOffsetChannel = new BasicMessageChannel<>(messenger, GET_UTC_OFFSET, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            utcOffsetChannel.setMessageHandler((message, reply) -> {handleGetUtcOffset(provider, message, reply);});
        } else {
            utcOffsetChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> cityIdChannel = new BasicMessageChannel<>(messenger, GET_CITY_ID, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            cityIdChannel.setMessageHandler((message, reply) -> {handleGetCityId(provider, message, reply);});
        } else {
            cityIdChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> countryCodeChannel = new BasicMessageChannel<>(messenger, GET_COUNTRY_CODE, StandardMessageCodec.INSTANCE);
        if (provider != null) {
            ChannelHelper.register(provider);
            countryCodeChannel.setMessageHandler((message, reply) -> {handleGetCountryCode(provider, message, reply);});
        } else {
            countryCodeChannel.setMessageHandler(null);
        }
    }

    private static void handleGetLocale(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            // Casting a non-map message throws ClassCastException, which the catch turns into an
            // error reply. A null message casts without error because the result is never used.
            Map<String, Object> msg = (Map<String, Object>) message;
            String result = provider.getLocale();

            // A null locale is still stored as a present "result" key with a null value.
            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            // The map with the error entry is sent on failure so the Dart caller still receives a reply.
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static void handleGetLongitude(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // The primitive double is boxed into the map, and StandardMessageCodec sends it as a
            // double.
            double result = provider.getLongitude();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            // The text built here is never sent; only the wrapError map reaches the reply.
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static void handleGetLatitude(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // Latitude follows the same boxing and reply path as longitude.
            double result = provider.getLatitude();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static void handleGetUtcOffset(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // The long is boxed to Long, and StandardMessageCodec encodes it as a 64-bit integer,
            // so its full range is carried across.
            long result = provider.getUtcOffset();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static void handleGetCityId(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // A null city id is stored as a null "result", the same as a missing locale.
            String result = provider.getCityId();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static void handleGetCountryCode(LocationProvider provider, Object message, BasicMessageChannel.Reply<Object> reply) {
        final Map<String, Object> resp = new HashMap<>();
        try {
            Map<String, Object> msg = (Map<String, Object>) message;
            // The country code string is passed through unchanged, and a null value is kept as a
            // null "result".
            String result = provider.getCountryCode();

            resp.put("result", result);
        } catch (Error | RuntimeException e) {
            String msg = "error: " + e;
            resp.put("error", wrapError(e));
            reply.reply(resp);
            return;
        }
        reply.reply(resp);
    }

    private static Map<String, Object> wrapError(Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        // For a thrown NullPointerException, "code" is "NullPointerException" and "message" is its
        // toString text; "details" is always null.
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
