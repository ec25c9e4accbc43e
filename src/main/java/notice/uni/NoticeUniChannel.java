/*
 * Exposes a NoticeUniNative implementation to Dart through five basic message channels, one per
 * interface method, built the same way as the app channels. Getters reply with a boolean result.
 * Setters read boolean flags from the incoming argument map, treat missing ones as false, call the
 * api, and reply with a null result. An Error or RuntimeException from any step is converted by
 * errorMap and sent under error instead.
 */
package notice.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class NoticeUniChannel {
    private static void handleGetNavVoiceEnabled(NoticeUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A message that is not a map throws ClassCastException here and is replied as an
            // error.
            Map<String, Object> args = (Map<String, Object>) message;
            // The boolean is boxed for StandardMessageCodec and reaches Dart as a bool.
            boolean output = api.getNavVoiceEnabled();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            // After an error the reply is sent here and the method returns, so the caller side
            // receives the error map once.
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleSetNavVoiceEnabled(NoticeUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A null message makes containsKey throw NullPointerException, which becomes an error
            // reply.
            Map<String, Object> args = (Map<String, Object>) message;
            // Absent keys default to false. A key present with a null value fails unboxing with
            // NullPointerException, and a non-boolean value fails with ClassCastException; both
            // are caught below. For example, a message holding only enabled true calls
            // setNavVoiceEnabled(true, false).
            boolean enabledArg = args.containsKey("enabled") ? (boolean) args.get("enabled") : false;
            boolean isReportedArg = args.containsKey("isReported") ? (boolean) args.get("isReported") : false;
            api.setNavVoiceEnabled(enabledArg, isReportedArg);
            // A null value under result signals success for this void call.
            wrapped.put("result", null);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetShakeEnabled(NoticeUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // The value is read from the api on every call; the channel keeps no copy of it.
            boolean output = api.getShakeEnabled();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        // This single reply covers success, since the catch above already replied and returned on
        // failure.
        reply.reply(wrapped);
    }

    private static void handleSetShakeEnabled(NoticeUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // Same rule as setNavVoiceEnabled: a missing enabled means false, so an empty map
            // calls setShakeEnabled(false).
            boolean enabledArg = args.containsKey("enabled") ? (boolean) args.get("enabled") : false;
            api.setShakeEnabled(enabledArg);
            wrapped.put("result", null);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleSetIMTtsEnabled(NoticeUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // An empty argument map calls setIMTtsEnabled(false); only a present true value passes
            // true.
            boolean enabledArg = args.containsKey("enabled") ? (boolean) args.get("enabled") : false;
            api.setIMTtsEnabled(enabledArg);
            wrapped.put("result", null);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    /**
     * Passing null removes the handler from all five channel names. Otherwise
     * ChannelHelper.register receives the api once per channel, five times in total.
     */
    public static void register(BinaryMessenger messenger, NoticeUniNative nativeApi) {
        // Each name is the shared prefix plus the NoticeUniNative method name, and it must match
        // the name the sender uses.
        final BasicMessageChannel<Object> getNavVoiceEnabledChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.NoticeUniNative.getNavVoiceEnabled", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getNavVoiceEnabledChannel.setMessageHandler((message, reply) -> handleGetNavVoiceEnabled(nativeApi, message, reply));
        } else {
            getNavVoiceEnabledChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> setNavVoiceEnabledChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.NoticeUniNative.setNavVoiceEnabled", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            setNavVoiceEnabledChannel.setMessageHandler((message, reply) -> handleSetNavVoiceEnabled(nativeApi, message, reply));
        } else {
            setNavVoiceEnabledChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getShakeEnabledChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.NoticeUniNative.getShakeEnabled", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getShakeEnabledChannel.setMessageHandler((message, reply) -> handleGetShakeEnabled(nativeApi, message, reply));
        } else {
            getShakeEnabledChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> setShakeEnabledChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.NoticeUniNative.setShakeEnabled", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            setShakeEnabledChannel.setMessageHandler((message, reply) -> handleSetShakeEnabled(nativeApi, message, reply));
        } else {
            setShakeEnabledChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> setIMTtsEnabledChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.NoticeUniNative.setIMTtsEnabled", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            setIMTtsEnabledChannel.setMessageHandler((message, reply) -> handleSetIMTtsEnabled(nativeApi, message, reply));
        } else {
            setIMTtsEnabledChannel.setMessageHandler(null);
        }
    }

    /**
     * Builds message from toString and code from the simple class name, for example
     * NullPointerException when enabled is present but null; details is null.
     */
    private static Map<String, Object> errorMap(Throwable throwable) {
        Map<String, Object> error = new HashMap<>();
        error.put("message", throwable.toString());
        error.put("code", throwable.getClass().getSimpleName());
        error.put("details", null);
        return error;
    }
}
