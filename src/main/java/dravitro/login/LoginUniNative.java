package dravitro.login;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

public class LoginUniNative {

    /**
     * Replies from the listener's callback, as a map holding "result". If the listener
     * throws, the error text is replied at once under "error".
     */
    private static void handleIsLogin(final LoginStatusListener listener, Object message, final BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> wrapped = new HashMap<String, Object>();
        try {
            // The cast is never used; a message that is not a Map throws here and lands in the
            // catch, which replies with the error.
            Map args = (Map) message;
            listener.isLogin(
                new LoginStatusListener.Callback<Boolean>() {
                    public void success(Boolean output) {
                        // The same map instance is captured by the callback, so calling success
                        // twice overwrites "result" and replies twice.
                        replyResult(wrapped, reply, output);
                    }
                });

        } catch (Error | RuntimeException error) {
            wrapped.put("error", new StringBuilder().append("error: ").append(error.toString()).toString());
            reply.reply(wrapped);

        }
    }

    /**
     * Sets up `LoginUniNative` to handle messages through the `binaryMessenger`.
     */
    public static void register(BinaryMessenger binaryMessenger, final LoginStatusListener listener) {
        {
            // The channel name must match the Dart side exactly or messages never arrive.
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.LoginUniNative.isLogin", new StandardMessageCodec());
            // Passing null unregisters the handler, so later calls on this channel get no native
            // handler.
            if (listener != null) {
                ChannelHelper.register(listener);
                channel.setMessageHandler((message, reply) -> {
                    handleIsLogin(listener, message, reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * Puts the output under "result" in the shared map and sends it; a null output is sent as a
     * null result.
     */
    private static void replyResult(Map wrapped, BasicMessageChannel.Reply<Object> reply, Boolean output) {
        wrapped.put("result", output);
        reply.reply(wrapped);
    }
}
