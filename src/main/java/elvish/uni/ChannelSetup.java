/*
 * Exposes five number-formatting queries of a FormatProvider to Flutter, each over its own message
 * channel. register binds each channel name to a handler. The handler unpacks the incoming map,
 * calls one provider method and replies with a map that holds the answer under "result". Each
 * handler replies once. If the unpacking or the call throws an Error or RuntimeException, the
 * reply is an empty map, so the Dart side sees no "result" key instead of an exception.
 */
package elvish.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class ChannelSetup {
    /**
     * A null symbol from the provider is still stored, so the key is present with a null value,
     * unlike the empty failure reply.
     */
    private static void handleGroupSymbol(final FormatProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String output = api.getGroupSymbol();
            wrapped.put("result", output);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        // This sits outside the try so the caller gets an answer even after a caught failure.
        reply.reply(wrapped);
    }

    /**
     * Follows the same flow as the group symbol handler, for the decimal symbol.
     */
    private static void handleDecimalSymbol(final FormatProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String output = api.getDecimalSymbol();
            wrapped.put("result", output);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    private static void handleNumberPrecision(final FormatProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // A missing key falls back to 0. Reading through Number accepts both Integer and Long,
            // because StandardMessageCodec decodes a small value such as 2 as Integer, and this
            // still gives 2L. A key sent with null throws NullPointerException and yields an empty
            // reply.
            long numberType = args.containsKey("numberType") ? ((Number)args.get("numberType")).longValue() : 0L;
            long output = api.getPrecision(numberType);
            wrapped.put("result", output);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    private static void handleParseNumber(final FormatProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            // Missing keys default to "", so the provider receives an empty string rather than
            // null. A key sent with null passes null through, and a non-string value fails the
            // cast and yields an empty reply.
            String fuc_numStr = (String)(args.containsKey("numStr") ? args.get("numStr") : "");
            String fuc_defaultStr = (String)(args.containsKey("defaultStr") ? args.get("defaultStr") : "");
            String output = api.parseNumber(fuc_numStr, fuc_defaultStr);
            wrapped.put("result", output);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    /**
     * Follows the same flow again, answering with the provider's symbol.
     */
    private static void handleSymbol(final FormatProvider api, Object message, BasicMessageChannel.Reply<Object> reply) {
        HashMap<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>)message;
            String output = api.getSymbol();
            wrapped.put("result", output);
        }
        catch (Error | RuntimeException e) {
            // the error is swallowed; the reply is sent without a result
        }
        reply.reply(wrapped);
    }

    /**
     * Calling this again replaces the handlers on the same channel names. A null api unregisters
     * all five. Each name must match the one the Dart side sends on.
     */
    public static void register(BinaryMessenger binaryMessenger, final FormatProvider api) {
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ElvishUniNative.getGroupSymbol", new StandardMessageCodec());
            if (api != null) {
                // This runs once per channel, so one register call hands the same api to
                // ChannelHelper five times.
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleGroupSymbol(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ElvishUniNative.getDecimalSymbol", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleDecimalSymbol(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }

        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ElvishUniNative.getNumberPrecision", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleNumberPrecision(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ElvishUniNative.parseNumberSafety", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleParseNumber(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.ElvishUniNative.getSymbol", new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((message, reply) -> handleSymbol(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
