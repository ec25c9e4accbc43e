/*
 * Exposes each PrivacyNativeApi getter to Flutter over its own BasicMessageChannel with the
 * standard codec, one channel name per getter. register builds the five channels in turn. With a
 * non-null api each channel gets a handler that looks at the message only to cast it to a Map and
 * replies with the getter's value; with a null api each handler is cleared. Each handler replies
 * once with a map holding either "result" or "error", so Dart callers can tell the two apart by
 * key. ChannelHelper.register receives the same api once per channel, five times in all.
 */
package app.map.privacy;

import app.messaging2.ChannelHelper;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class PrivacyUniNativeChannel {
    /**
     * Always replies, even on failure, so the Dart caller never waits forever; an error is
     * replied under "error", without a "result" key.
     */
    private static void handlePhoneNumber(PrivacyNativeApi api, Object message, BasicMessageChannel.Reply reply) {
        Map<Object, Object> result = new HashMap();
        try {
            // The cast runs inside the try, so a message that is not a Map also ends in the error
            // reply.
            Map map = (Map) message;
            // A null return from the getter is still sent, as a "result" entry with a null value.
            result.put("result", api.getPhoneNumber());
        } catch (Error | RuntimeException e) {
            result.put("error", "error: " + e);
            Log.e("PrivacyUniNativeChannel", "error: " + e, e);
        }
        reply.reply(result);
    }

    /**
     * Same reply contract as handlePhoneNumber: a map with "result" on success, a map with
     * "error" on Error or RuntimeException.
     */
    private static void handleUserToken(PrivacyNativeApi api, Object message, BasicMessageChannel.Reply reply) {
        Map<Object, Object> result = new HashMap();
        try {
            // A null message passes the cast, since casting null always succeeds, so only a
            // non-null message that is not a Map ends in the error reply.
            Map map = (Map) message;
            result.put("result", api.getUserToken());
        } catch (Error | RuntimeException e) {
            result.put("error", "error: " + e);
            Log.e("PrivacyUniNativeChannel", "error: " + e, e);
        }
        reply.reply(result);
    }

    /**
     * Same reply contract and cast behaviour as the handlers above, reading api.getDriverId.
     */
    private static void handleDriverId(PrivacyNativeApi api, Object message, BasicMessageChannel.Reply reply) {
        Map<Object, Object> result = new HashMap();
        try {
            Map map = (Map) message;
            result.put("result", api.getDriverId());
        } catch (Error | RuntimeException e) {
            result.put("error", "error: " + e);
            Log.e("PrivacyUniNativeChannel", "error: " + e, e);
        }
        reply.reply(result);
    }

    /**
     * Same contract as the handlers above, reading api.getCountryCallingCode.
     */
    private static void handleCountryCallingCode(PrivacyNativeApi api, Object message, BasicMessageChannel.Reply reply) {
        Map<Object, Object> result = new HashMap();
        try {
            Map map = (Map) message;
            result.put("result", api.getCountryCallingCode());
        } catch (Error | RuntimeException e) {
            result.put("error", "error: " + e);
            Log.e("PrivacyUniNativeChannel", "error: " + e, e);
        }
        reply.reply(result);
    }

    /**
     * Same contract as the handlers above, reading api.getBusinessId.
     */
    private static void handleBusinessId(PrivacyNativeApi api, Object message, BasicMessageChannel.Reply reply) {
        Map<Object, Object> result = new HashMap();
        try {
            Map map = (Map) message;
            result.put("result", api.getBusinessId());
        } catch (Error | RuntimeException e) {
            result.put("error", "error: " + e);
            Log.e("PrivacyUniNativeChannel", "error: " + e, e);
        }
        reply.reply(result);
    }

    public static void register(BinaryMessenger binaryMessenger, PrivacyNativeApi privacyNativeApi) {
        // Each channel name is a fixed prefix plus the getter name; the Dart side must use the
        // same strings and a compatible standard codec to reach these handlers.
        BasicMessageChannel phoneNumberChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.PrivacyUniNative.getPhoneNumber", new StandardMessageCodec());
        if (privacyNativeApi != null) {
            // The api is registered with ChannelHelper before the handler is set, and the same
            // instance is registered again for each channel below.
            ChannelHelper.register(privacyNativeApi);
            // The lambda captures the api, so each message calls the getter at that moment instead
            // of using a cached value.
            phoneNumberChannel.setMessageHandler((message, reply) -> handlePhoneNumber(privacyNativeApi, message, reply));
        } else {
            // Passing null removes any handler set earlier on this channel name, so a later
            // register call with a null api unbinds earlier handlers.
            phoneNumberChannel.setMessageHandler(null);
        }
        BasicMessageChannel userTokenChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.PrivacyUniNative.getUserToken", new StandardMessageCodec());
        if (privacyNativeApi != null) {
            ChannelHelper.register(privacyNativeApi);
            userTokenChannel.setMessageHandler((message, reply) -> handleUserToken(privacyNativeApi, message, reply));
        } else {
            userTokenChannel.setMessageHandler(null);
        }
        BasicMessageChannel driverIdChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.PrivacyUniNative.getDriverId", new StandardMessageCodec());
        if (privacyNativeApi != null) {
            ChannelHelper.register(privacyNativeApi);
            driverIdChannel.setMessageHandler((message, reply) -> handleDriverId(privacyNativeApi, message, reply));
        } else {
            driverIdChannel.setMessageHandler(null);
        }
        BasicMessageChannel countryCallingCodeChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.PrivacyUniNative.getCountryCallingCode", new StandardMessageCodec());
        if (privacyNativeApi != null) {
            ChannelHelper.register(privacyNativeApi);
            countryCallingCodeChannel.setMessageHandler((message, reply) -> handleCountryCallingCode(privacyNativeApi, message, reply));
        } else {
            countryCallingCodeChannel.setMessageHandler(null);
        }
        BasicMessageChannel businessIdChannel = new BasicMessageChannel(binaryMessenger, "com.didi.flutter.uni_api.PrivacyUniNative.getBusinessId", new StandardMessageCodec());
        if (privacyNativeApi != null) {
            ChannelHelper.register(privacyNativeApi);
            businessIdChannel.setMessageHandler((message, reply) -> handleBusinessId(privacyNativeApi, message, reply));
        } else {
            businessIdChannel.setMessageHandler(null);
        }
    }
}
