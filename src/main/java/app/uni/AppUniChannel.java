/*
 * Connects Dart callers to an AppUniNative implementation over Flutter basic message channels, one
 * channel per interface method. register builds each channel on the given messenger with a
 * StandardMessageCodec and a name made of a fixed prefix plus the method name, then sets a handler
 * that calls the api. Each handler casts the incoming message to a map, calls one api method, and
 * replies with a map holding either a "result" entry or an "error" entry. errorMap turns a caught
 * throwable into message, code and details entries. When the api is null, register clears the
 * handler on every channel instead.
 */
package app.uni;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class AppUniChannel {
    /**
     * On failure the reply holds the error map under "error" instead of "result".
     */
    private static void handleGetFlavor(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // A new map is built for each message, so repeated or overlapping calls never share reply
        // state.
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // If the message is not a map, this cast throws ClassCastException, which the catch
            // below turns into an error reply; a null message casts to null without error.
            Map<String, Object> args = (Map<String, Object>) message;
            // The interface methods declare no checked exceptions, so only Error and
            // RuntimeException can escape this call, and the catch covers both.
            String output = api.getFlavor();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            // The reply map then carries only the error key, because the call threw before result
            // could be put.
            wrapped.put("error", errorMap(throwable));
            new StringBuilder().append("error: ").append(throwable);
        }
        // The reply is sent once here on both paths: after the result on success, or after the
        // error entry when the call threw.
        reply.reply(wrapped);
    }

    /**
     * Like getFlavor, an exception is reported under "error".
     */
    private static void handleGetVersionName(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String output = api.getVersionName();
            // A null from getVersionName is stored as it is, so Dart receives a null result rather
            // than an error.
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            new StringBuilder().append("error: ").append(throwable);
        }
        reply.reply(wrapped);
    }


    /**
     * Like getFlavor, an exception is reported under "error".
     */
    private static void handleGetVersionCode(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String output = api.getVersionCode();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            new StringBuilder().append("error: ").append(throwable);
        }
        reply.reply(wrapped);
    }

    /**
     * Like the string getters above, this one reports the exception under "error".
     */
    private static void handleIsAppBackground(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // The primitive boolean is autoboxed to Boolean, which StandardMessageCodec encodes as
            // a Dart bool.
            boolean output = api.isAppBackground();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            // The error map is replied here and the method returns, so it goes out once.
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        // This success-path reply is reached only when the try block completed.
        reply.reply(wrapped);
    }

    private static void handleGetHomeVersion(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // The long is boxed to Long for the codec, so the Dart side receives an int.
            long output = api.getHomeVersion();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetPhoneBrandAndModel(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String output = api.getPhoneBrandAndModel();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetDeviceSystemVersion(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String output = api.getDeviceSystemVersion();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetAppName(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            String output = api.getAppName();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetVolume(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // The double is boxed to Double and arrives on the Dart side as a double.
            double output = api.getVolume();
            wrapped.put("result", output);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handleGetAppInfo(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // StandardMessageCodec cannot encode an AppInfo2 object directly, so it is converted
            // with toMap. A null return becomes a null result rather than an error.
            AppInfo2 output = api.getAppInfo();
            wrapped.put("result", output != null ? output.toMap() : null);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            reply.reply(wrapped);

            new StringBuilder().append("error: ").append(throwable);
            return;
        }
        reply.reply(wrapped);
    }

    private static void handlePopToRoot(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            Map<String, Object> args = (Map<String, Object>) message;
            // popToRoot runs synchronously inside the handler, so the reply is sent only after it
            // returns or throws.
            api.popToRoot();
            // Even for this void call the reply holds a result key mapped to null, so success and
            // failure can be told apart by which key is present.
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

    private static void handleTrackMemoryInfo(AppUniNative api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<>();
        try {
            // A null message makes the containsKey calls below throw NullPointerException, which
            // is caught and replied as an error.
            Map<String, Object> args = (Map<String, Object>) message;
            // A missing eventName falls back to the empty string. A key that is present with a
            // null value passes null through, because containsKey is still true. A non-string
            // value throws ClassCastException, which is caught below.
            String eventNameArg = args.containsKey("eventName") ? (String) args.get("eventName") : "";
            // The raw Map cast is unchecked, so the entry types inside attributes are not verified
            // here. A missing key yields a new empty HashMap, while a present null is passed on as
            // null.
            Map attributesArg = args.containsKey("attributes") ? (Map) args.get("attributes") : new HashMap<String, Object>();
            api.trackMemoryInfoForEvent(eventNameArg, attributesArg);
            wrapped.put("result", null);

        } catch (Error | RuntimeException e) {
            Throwable throwable = (e);
            wrapped.put("error", errorMap(throwable));
            new StringBuilder().append("error: ").append(throwable);
        }
        // Replies once here for both success and failure.
        reply.reply(wrapped);
    }

    /**
     * Calling this again on the same messenger replaces each handler, and calling it with a null
     * api removes them all. When the api is not null, ChannelHelper.register receives the same api
     * once per channel, twelve times in total.
     */
    public static void register(BinaryMessenger messenger, AppUniNative nativeApi) {

        // The sender must use exactly this name; each name is the shared prefix followed by the
        // AppUniNative method name.
        final BasicMessageChannel<Object> getFlavorChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getFlavor", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getFlavorChannel.setMessageHandler((message, reply) -> handleGetFlavor(nativeApi, message, reply));
        } else {
            // A null handler unregisters the channel name, so later messages on it find no handler
            // here.
            getFlavorChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getVersionNameChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getVersionName", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getVersionNameChannel.setMessageHandler((message, reply) -> handleGetVersionName(nativeApi, message, reply));
        } else {
            getVersionNameChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getVersionCodeChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getVersionCode", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getVersionCodeChannel.setMessageHandler((message, reply) -> handleGetVersionCode(nativeApi, message, reply));
        } else {
            getVersionCodeChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> isAppBackgroundChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.isAppBackground", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            isAppBackgroundChannel.setMessageHandler((message, reply) -> handleIsAppBackground(nativeApi, message, reply));
        } else {
            isAppBackgroundChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getHomeVersionChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getHomeVersion", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getHomeVersionChannel.setMessageHandler((message, reply) -> handleGetHomeVersion(nativeApi, message, reply));
        } else {
            getHomeVersionChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getPhoneBrandAndModelChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getPhoneBrandAndModel", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getPhoneBrandAndModelChannel.setMessageHandler((message, reply) -> handleGetPhoneBrandAndModel(nativeApi, message, reply));
        } else {
            getPhoneBrandAndModelChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getDeviceSystemVersionChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getDeviceSystemVersion", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getDeviceSystemVersionChannel.setMessageHandler((message, reply) -> handleGetDeviceSystemVersion(nativeApi, message, reply));
        } else {
            getDeviceSystemVersionChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getAppNameChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getAppName", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getAppNameChannel.setMessageHandler((message, reply) -> handleGetAppName(nativeApi, message, reply));
        } else {
            getAppNameChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getVolumeChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getVolume", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getVolumeChannel.setMessageHandler((message, reply) -> handleGetVolume(nativeApi, message, reply));
        } else {
            getVolumeChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> getAppInfoChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.getAppInfo", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            getAppInfoChannel.setMessageHandler((message, reply) -> handleGetAppInfo(nativeApi, message, reply));
        } else {
            getAppInfoChannel.setMessageHandler(null);
        }
        final BasicMessageChannel<Object> popToRootChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.popToRoot", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            popToRootChannel.setMessageHandler((message, reply) -> handlePopToRoot(nativeApi, message, reply));
        } else {
            popToRootChannel.setMessageHandler(null);
        }

        // The channel name ends in trackMemoryInfoForEvent while the handler method is
        // handleTrackMemoryInfo; the sender must use the channel name.
        final BasicMessageChannel<Object> trackChannel = new BasicMessageChannel<>(messenger, "com.didi.flutter.uni_api.AppUniNative.trackMemoryInfoForEvent", new StandardMessageCodec());
        if (nativeApi != null) {
            ChannelHelper.register(nativeApi);
            trackChannel.setMessageHandler((message, reply) -> handleTrackMemoryInfo(nativeApi, message, reply));
        } else {
            trackChannel.setMessageHandler(null);
        }
    }

    /**
     * message is the throwable's toString and code is its simple class name, for example message
     * "java.lang.IllegalStateException: boom" and code "IllegalStateException". details is always
     * null, so every value stays encodable by StandardMessageCodec.
     */
    private static Map<String, Object> errorMap(Throwable throwable) {
        Map<String, Object> error = new HashMap<>();
        error.put("message", throwable.toString());
        error.put("code", throwable.getClass().getSimpleName());
        error.put("details", null);
        return error;
    }
}
