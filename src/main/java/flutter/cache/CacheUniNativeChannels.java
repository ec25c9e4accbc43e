/*
 * Exposes a CacheStore to Flutter code by binding nineteen message channels, which share one name
 * prefix, to static handlers. registerChannels must be called with a messenger and a store before
 * any handler can run, and each lambda captures that store; the class keeps no other state. A
 * handler takes a map decoded by StandardMessageCodec and pulls its arguments by fixed keys,
 * substituting "", 0 or false for absent keys. It then makes one store call and sends the reply
 * map back. Handlers address entries in one of three ways: by a single key, by a table name plus a
 * key name, or by an sp name plus a key.
 */
package flutter.cache;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges each CacheUniNative channel to the matching CacheStore call. Every handler replies
 * with a map, and the "result" entry is present only when the call completed.
 */
public class CacheUniNativeChannels {

    /**
     * Serves getIntBySp. It reads "spName" and "key" and returns the store's getInt value. A null
     * output is still put under "result", so the reply then holds "result" mapped to null.
     */
    private static void handleGetIntBySp(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // A fresh map is built for each message. It ends with either a "result" or an "error"
        // entry, not both, because putting "result" is the last step inside the try.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a map fails this cast. A null message fails on the containsKey
            // call just below. In both cases the reply carries only an "error" entry.
            Map<String, Object> args = (Map<String, Object>) message;
            // An absent key becomes "". A key that is present but mapped to null passes the cast
            // as null, and any non-String value throws ClassCastException. For example, {"key":
            // "k"} yields spNameArg "" and keyArg "k". Every string argument below is read the
            // same way.
            String spNameArg = (String) (args.containsKey("spName") ? args.get("spName") : "");
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            // getInt hands back a boxed Long, which the codec sends to Dart as an int.
            Long output = api.getInt(spNameArg, keyArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            // Only unchecked throwables are caught, and Error is included, so an Error raised
            // inside the store also becomes an error reply instead of propagating. The text is
            // "error: " followed by the throwable's toString, for example "error:
            // java.lang.ClassCastException: ...".
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        // The reply is sent after the try block on both the success path and the caught-failure
        // path, so the Dart side gets an answer for each message the handler finishes.
        reply.reply(wrapped);
    }

    /**
     * Serves setIntBySp. It writes through putInt, so despite the "Int" name the value travels as
     * a long from decoding to the store.
     */
    private static void handleSetIntBySp(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String spNameArg = (String) (args.containsKey("spName") ? args.get("spName") : "");
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            // Casting to Number accepts whichever integer box the codec produced:
            // StandardMessageCodec decodes a Dart int that fits in 32 bits as Integer and a larger
            // one as Long. A Double is also accepted and truncated, so 3.7 becomes 3. An absent
            // key means 0, while a key mapped to null throws NullPointerException on longValue and
            // ends as an error reply.
            long valueArg = args.containsKey("value") ? ((Number) args.get("value")).longValue() : 0;
            api.putInt(spNameArg, keyArg, valueArg);
            // Putting an explicit null keeps "result" present as the success marker for a call
            // with no return value. Without it, a successful write would reply with an empty map.
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getLongBySp. It reads the same argument keys as getIntBySp but is backed by getLong.
     */
    private static void handleGetLongBySp(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String spNameArg = (String) (args.containsKey("spName") ? args.get("spName") : "");
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            Long output = api.getLong(spNameArg, keyArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setLongBySp. Arguments are handled as in setIntBySp, but the value is written through
     * putLong.
     */
    private static void handleSetLongBySp(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String spNameArg = (String) (args.containsKey("spName") ? args.get("spName") : "");
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            long valueArg = args.containsKey("value") ? ((Number) args.get("value")).longValue() : 0;
            api.putLong(spNameArg, keyArg, valueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getBoolMMKV. It reads "tableName", "keyName" and "defaultValue" and passes all three
     * to getCachedBool, with false as the default when "defaultValue" is absent.
     */
    private static void handleGetBoolMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            // Unlike the numeric arguments, this is a direct Boolean cast. A number or a null
            // under "defaultValue" throws, and the reply then carries only "error".
            boolean defaultValueArg = args.containsKey("defaultValue") ? (boolean) args.get("defaultValue") : false;
            Boolean output = api.getCachedBool(tableNameArg, keyNameArg, defaultValueArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setBool, which takes a single "key" plus "value". An absent "value" stores false
     * through setBool rather than failing.
     */
    private static void handleSetBool(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            boolean valueArg = args.containsKey("value") ? (boolean) args.get("value") : false;
            api.setBool(keyArg, valueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setBoolMMKV with "tableName", "keyName" and "keyValue". The value key here is
     * "keyValue", not "value" as in setBool.
     */
    private static void handleSetBoolMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            boolean keyValueArg = args.containsKey("keyValue") ? (boolean) args.get("keyValue") : false;
            api.putCachedBool(tableNameArg, keyNameArg, keyValueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getInt. A single "key" is looked up with getConfigInt, and Dart sends no default. If
     * the store returns null, the reply carries "result" mapped to null.
     */
    private static void handleGetInt(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            Long output = api.getConfigInt(keyArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getIntDefault. It uses the same "key" as getInt plus a numeric "defaultValue", which
     * is read through Number and handed to getConfigIntOr. An absent default becomes 0.
     */
    private static void handleGetIntDefault(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            long defaultValueArg = args.containsKey("defaultValue") ? ((Number) args.get("defaultValue")).longValue() : 0;
            Long output = api.getConfigIntOr(keyArg, defaultValueArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getIntMMKV with a table name, a key name and a numeric default for getCachedInt. For
     * example, {"tableName": "t", "keyName": "n"} calls getCachedInt("t", "n", 0).
     */
    private static void handleGetIntMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            long defaultValueArg = args.containsKey("defaultValue") ? ((Number) args.get("defaultValue")).longValue() : 0;
            Long output = api.getCachedInt(tableNameArg, keyNameArg, defaultValueArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setInt. "key" and the numeric "value" go to putConfigInt, and an absent value writes
     * 0.
     */
    private static void handleSetInt(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            long valueArg = args.containsKey("value") ? ((Number) args.get("value")).longValue() : 0;
            api.putConfigInt(keyArg, valueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setIntMMKV. Like the other table-based setters, it reads the value from "keyValue"
     * and coerces it through Number, defaulting to 0.
     */
    private static void handleSetIntMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            long keyValueArg = args.containsKey("keyValue") ? ((Number) args.get("keyValue")).longValue() : 0;
            api.putCachedInt(tableNameArg, keyNameArg, keyValueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /** Registers a handler on each CacheUniNative channel, or removes the handlers when {@code api} is null. */
    public static void registerChannels(BinaryMessenger messenger, CacheStore api) {
        // Each block builds a channel from the messenger, a fixed name and a new
        // StandardMessageCodec, then installs or clears its handler. The Dart side must use the
        // same codec for the map messages to decode. Setting a handler replaces any earlier one
        // for the same name on this messenger, so calling again with another store rebinds every
        // channel.
        BasicMessageChannel<Object> channel1 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getBool", new StandardMessageCodec());
        if (api != null) {
            // ChannelHelper.register receives the same store before each of the nineteen handlers
            // is set. One registration with a non-null store therefore makes nineteen calls with
            // one object, and with a null store it is never called.
            ChannelHelper.register(api);
            // The lambda captures api, so messages on this name reach handleGetBool with that
            // store until the handler is replaced or cleared.
            channel1.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetBool(api, message, reply));
        } else {
            // Passing null as the handler detaches this name on the messenger, so messages sent to
            // it are no longer routed to any handler of this class.
            channel1.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel2 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getBoolDefault", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel2.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetBoolDefault(api, message, reply));
        } else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel3 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getBoolMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel3.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetBoolMMKV(api, message, reply));
        } else {
            channel3.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel4 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setBool", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel4.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetBool(api, message, reply));
        } else {
            channel4.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel5 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setBoolMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel5.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetBoolMMKV(api, message, reply));
        } else {
            channel5.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel6 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getInt", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel6.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetInt(api, message, reply));
        } else {
            channel6.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel7 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getIntDefault", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel7.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetIntDefault(api, message, reply));
        } else {
            channel7.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel8 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getIntMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel8.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetIntMMKV(api, message, reply));
        } else {
            channel8.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel9 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setInt", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel9.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetInt(api, message, reply));
        } else {
            channel9.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel10 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setIntMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel10.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetIntMMKV(api, message, reply));
        } else {
            channel10.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel11 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getString", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel11.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetString(api, message, reply));
        } else {
            channel11.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel12 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getStringMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel12.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetStringMMKV(api, message, reply));
        } else {
            channel12.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel13 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setString", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel13.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetString(api, message, reply));
        } else {
            channel13.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel14 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setStringMMKV", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel14.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetStringMMKV(api, message, reply));
        } else {
            channel14.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel15 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getLottieFrameRateValue", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel15.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetLottieFrameRateValue(api, message, reply));
        } else {
            channel15.setMessageHandler(null);
        }
        // The four channels from here on use the sp-based handlers, which expect "spName" and
        // "key" in every message.
        BasicMessageChannel<Object> channel16 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getIntBySp", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel16.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetIntBySp(api, message, reply));
        } else {
            channel16.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel17 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setIntBySp", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel17.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetIntBySp(api, message, reply));
        } else {
            channel17.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel18 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.getLongBySp", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel18.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleGetLongBySp(api, message, reply));
        } else {
            channel18.setMessageHandler(null);
        }
        BasicMessageChannel<Object> channel19 =
                new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.CacheUniNative.setLongBySp", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            channel19.setMessageHandler((message, reply) -> CacheUniNativeChannels.handleSetLongBySp(api, message, reply));
        } else {
            channel19.setMessageHandler(null);
        }
    }
        /**
         * Serves getBool. A single "key" goes through getConfigBool with no default, and a null
         * Boolean from the store reaches "result" as null.
         */
        private static void handleGetBool(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            Boolean output = api.getConfigBool(keyArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getBoolDefault. It passes "key" plus an optional Boolean "defaultValue" to getBool.
     */
    private static void handleGetBoolDefault(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            // A missing "defaultValue" means false. A non-Boolean value throws and yields an
            // "error" reply.
            boolean defaultValueArg = args.containsKey("defaultValue") ? (boolean) args.get("defaultValue") : false;
            Boolean output = api.getBool(keyArg, defaultValueArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getString. The single "key" goes to getString, and the returned String, null
     * included, goes into "result" as is.
     */
    private static void handleGetString(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            String output = api.getString(keyArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getStringMMKV. It reads "tableName", "keyName" and a String "defaultValue" and passes
     * them to getCachedStringOr.
     */
    private static void handleGetStringMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            // Here the cast sits inside the conditional, but the effect matches the name
            // arguments: an absent key gives "", a null value reaches getCachedStringOr as null,
            // and a non-String throws.
            String defaultValueArg = args.containsKey("defaultValue") ? (String) args.get("defaultValue") : "";
            String output = api.getCachedStringOr(tableNameArg, keyNameArg, defaultValueArg);
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setString with a single "key" and a String "value".
     */
    private static void handleSetString(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String keyArg = (String) (args.containsKey("key") ? args.get("key") : "");
            // An absent "value" writes "" through setString. The reply is the same as for an
            // explicit "", so the caller cannot tell the two apart from the reply.
            String valueArg = args.containsKey("value") ? (String) args.get("value") : "";
            api.setString(keyArg, valueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves setStringMMKV, which takes "tableName", "keyName" and "keyValue" as the value key and
     * writes them through putCachedString.
     */
    private static void handleSetStringMMKV(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String tableNameArg = (String) (args.containsKey("tableName") ? args.get("tableName") : "");
            String keyNameArg = (String) (args.containsKey("keyName") ? args.get("keyName") : "");
            String keyValueArg = args.containsKey("keyValue") ? (String) args.get("keyValue") : "";
            api.putCachedString(tableNameArg, keyNameArg, keyValueArg);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Serves getLottieFrameRateValue. It sends no arguments to the store and converts
     * getDefaultDouble's result to a Long.
     */
    private static void handleGetLottieFrameRateValue(CacheStore api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // The message is still cast, so a non-map message fails before the api is reached, and
            // the reply carries only "error".
            Map<String, Object> args = (Map<String, Object>) message;
            // If the store returns a floating value, the (long) cast truncates toward zero, so
            // 29.97 is returned as 29 and -0.5 as 0. NaN becomes 0, and values beyond the long
            // range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
            Long output = (long) api.getDefaultDouble();
            wrapped.put("result", output);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }
}
