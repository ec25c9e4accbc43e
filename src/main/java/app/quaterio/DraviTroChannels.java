/*
 * Bridges Flutter message channels to a UniNetworkApi implementation. register creates one
 * BasicMessageChannel per operation, all using the shared name prefix and the standard codec, and
 * binds each one to a static handler that closes over the api. Getter handlers call the api
 * synchronously and reply at once. Request and upload handlers unpack the message map, pass a
 * callback to the api, and reply only when that callback fires. Each reply is a map holding either
 * a "result" entry or an "error" entry, so the Dart side must check which key is present.
 */
package app.quaterio;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络相关
 */
public class DraviTroChannels {
    /**
     * Answers synchronously: the api's value goes under "result". If the call throws a
     * RuntimeException or Error, that throwable is turned into an "error" string instead, so the
     * Dart caller still gets a reply rather than a failed channel call.
     */
    private static void replyNetHost(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getNetHost());
        } catch (Error | RuntimeException e) {
            // The text is "error: " followed by the throwable's toString. For example, an api that
            // throws IllegalStateException with message "no host" produces "error:
            // java.lang.IllegalStateException: no host".
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        // Sits after the try/catch, so the same map is sent on both the success path and the error
        // path, as a single reply per incoming message.
        reply.reply(resultMap);
    }

    /**
     * Same synchronous pattern as replyNetHost, with getAPIV1Host supplying "result".
     */
    private static void replyAPIV1Host(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getAPIV1Host());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * Same synchronous pattern as replyNetHost, with getAPIV2Host supplying "result".
     */
    private static void replyAPIV2Host(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getAPIV2Host());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * Same synchronous pattern as replyNetHost, with getAPIV2OtherHost supplying "result".
     */
    private static void replyAPIV2OtherHost(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getAPIV2OtherHost());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * 网络接口注册
     *
     * @param messenger Flutter的BinaryMessenger
     * @param api       网络接口协议
     */
    public static void register(BinaryMessenger messenger, UniNetworkApi api) {
        // Each channel name is this prefix plus the operation name plus the suffix. The Dart side
        // must use identical strings, or its messages never reach these handlers.
        String channelPrefix = "com.didi.flutter.uni_api.NetWorkUniNative.";
        // Empty, so names end at the operation name; a non-empty value would be appended to all
        // eleven channel names at once.
        String channelSuffix = "";
        {
            // Each block is wrapped in braces so that channelName and channel can be declared
            // again for the next operation.
            String channelName = channelPrefix + "sendApiV2Request" + channelSuffix;
            // The handler set below is stored by the messenger under this channel name, so the
            // local channel object is not needed after the block ends.
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            // A null api clears the handler instead of binding one, so calling register with null
            // unregisters all eleven operations.
            if (api != null) {
                // Called once per channel block, so one non-null register call passes the same api
                // to ChannelHelper.register eleven times.
                ChannelHelper.register(api);
                // The lambda captures api, so every message on this name is dispatched to this
                // instance until register runs again for the same name.
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> handleSendApiV2Request(api, message, reply));
            } else {
                // Passing null removes any handler previously set for this name on the messenger.
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "sendHttpRequest" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> handleSendHttpRequest(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "sendBffRequest" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                // This channel's messages use the keys bffId and bffParams, not apiName and
                // queryParams.
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> handleSendBffRequest(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getNetHost" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyNetHost(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getAPIV1Host" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyAPIV1Host(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getAPIV2Host" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyAPIV2Host(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getAPIV2OtherHost" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyAPIV2OtherHost(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getNetCommonParams" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                // The channel name getNetCommonParams maps to replyCommonParams; here the handler
                // name differs from the operation name.
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyCommonParams(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getCashUrl" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                // getCashUrl maps to replyCashUrl and, like the other getters, is answered
                // synchronously.
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyCashUrl(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "getNetworkType" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> replyNetworkType(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            String channelName = channelPrefix + "requestUploadFile" + channelSuffix;
            BasicMessageChannel<Object> channel = new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());
            if (api != null) {
                ChannelHelper.register(api);
                // The last binding; its handler replies asynchronously, like the three send
                // channels.
                channel.setMessageHandler((Object message, BasicMessageChannel.Reply<Object> reply) -> handleRequestUploadFile(api, message, reply));
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * Unlike the getter handlers, this one replies from the callback; if parsing throws, the
     * error is replied at once under "error".
     */
    private static void handleSendApiV2Request(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        // Created before the try so that the catch branch and the callback lambda both write into
        // and send this same map.
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            // A missing key falls back to an empty string. A key that is present with a null value
            // yields null, which is passed on to the api as is.
            String apiName = (inputMap.containsKey("apiName")) ? (String) inputMap.get("apiName") : "";
            // Any Number is accepted because the standard codec decodes small Dart ints as Integer
            // and larger ones as Long; for example, 1 arrives as Integer and becomes 1L. A key
            // present with a null value throws NullPointerException here, and the catch turns it
            // into an error reply.
            long requestType = (inputMap.containsKey("requestType")) ? ((Number) inputMap.get("requestType")).longValue() : 0;
            // A missing map defaults to a new empty HashMap, so an absent key never reaches the
            // api as null.
            Map<String, Object> paramsMap = (inputMap.containsKey("queryParams")) ? (Map<String, Object>) inputMap.get("queryParams") : new HashMap<>();
            Map<String, Object> headMap = (inputMap.containsKey("headerParams")) ? (Map<String, Object>) inputMap.get("headerParams") : new HashMap<>();
            // No reply is sent on this path until the api invokes success; if the callback never
            // fires, the Dart side keeps waiting for this message.
            api.sendApiV2Request(apiName, requestType, paramsMap, headMap, (String data) -> replyApiV2Result(resultMap, reply, data));
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
            // Also reached when sendApiV2Request itself throws synchronously, not only on
            // malformed input, so a throwing api call still produces an error reply.
            reply.reply(resultMap);
        }
    }

    /**
     * Same synchronous pattern as replyNetHost; the api's map is sent under "result", nested
     * inside the reply map.
     */
    private static void replyCommonParams(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getNetCommonParams());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * Same synchronous pattern as replyNetHost, with getCashUrl supplying "result".
     */
    private static void replyCashUrl(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getCashUrl());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * Same synchronous pattern as replyNetHost, with getNetworkType supplying "result".
     */
    private static void replyNetworkType(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            resultMap.put("result", api.getNetworkType());
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
        }
        reply.reply(resultMap);
    }

    /**
     * Same flow as the request handlers: parses baseUrl, apiName, filePath and the two maps, and
     * replies when the upload callback fires (or with the error at once if parsing throws).
     */
    private static void handleRequestUploadFile(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            String baseUrl = (inputMap.containsKey("baseUrl")) ? (String) inputMap.get("baseUrl") : "";
            String apiName = (inputMap.containsKey("apiName")) ? (String) inputMap.get("apiName") : "";
            // An absent filePath becomes an empty string and is passed to the api without any
            // check here.
            String filePath = (inputMap.containsKey("filePath")) ? (String) inputMap.get("filePath") : "";
            Map<String, Object> paramsMap = (inputMap.containsKey("queryParams")) ? (Map<String, Object>) inputMap.get("queryParams") : new HashMap<>();
            Map<String, Object> headMap = (inputMap.containsKey("headerParams")) ? (Map<String, Object>) inputMap.get("headerParams") : new HashMap<>();
            // resultMap is captured so that replyUploadResult adds "result" to this same map and
            // sends it.
            api.requestUploadFile(baseUrl, apiName, filePath, paramsMap, headMap, (String data) -> replyUploadResult(resultMap, reply, data));
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
            reply.reply(resultMap);
        }
    }

    /**
     * Works like handleSendApiV2Request but also reads baseUrl. The reply comes from
     * replyHttpResult when the api calls back, or from the catch at once if unpacking or the call
     * throws.
     */
    private static void handleSendHttpRequest(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            String baseUrl = (inputMap.containsKey("baseUrl")) ? (String) inputMap.get("baseUrl") : "";
            String apiName = (inputMap.containsKey("apiName")) ? (String) inputMap.get("apiName") : "";
            // Same Number handling as the API v2 request: an absent key gives 0, and a key present
            // with null throws and becomes an error reply.
            long requestType = (inputMap.containsKey("requestType")) ? ((Number) inputMap.get("requestType")).longValue() : 0;
            Map<String, Object> paramsMap = (inputMap.containsKey("queryParams")) ? (Map<String, Object>) inputMap.get("queryParams") : new HashMap<>();
            Map<String, Object> headMap = (inputMap.containsKey("headerParams")) ? (Map<String, Object>) inputMap.get("headerParams") : new HashMap<>();
            // The api receives baseUrl and apiName separately; this handler does not combine them.
            api.sendHttpRequest(baseUrl, apiName, requestType, paramsMap, headMap, (String data) -> replyHttpResult(resultMap, reply, data));
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
            reply.reply(resultMap);
        }
    }

    /**
     * Reads only bffId and bffParams. bffId is passed as the api's apiName argument, and this
     * channel has no header map or request type.
     */
    private static void handleSendBffRequest(UniNetworkApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
        Map<String, Object> resultMap = new HashMap<>();
        try {
            Map<String, Object> inputMap = (Map<String, Object>) message;
            String apiName = (inputMap.containsKey("bffId")) ? (String) inputMap.get("bffId") : "";
            Map<String, Object> paramsMap = (inputMap.containsKey("bffParams")) ? (Map<String, Object>) inputMap.get("bffParams") : new HashMap<>();
            // As with the other send handlers, the reply waits for replyBffResult, which runs only
            // when the api calls success.
            api.sendBffRequest(apiName, paramsMap, (String data) -> replyBffResult(resultMap, reply, data));
        } catch (Error | RuntimeException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("error: ");
            sb.append(e);
            resultMap.put("error", sb.toString());
            reply.reply(resultMap);
        }
    }

    /**
     * Completes an async request: stores the api's string under "result" in the map created by the
     * handler, then sends it. Each success call sends one reply.
     */
    private static void replyApiV2Result(Map<String, Object> resultMap, BasicMessageChannel.Reply<Object> reply, String data) {
        resultMap.put("result", data);
        reply.reply(resultMap);
    }

    /**
     * Same as replyApiV2Result, for the upload channel; a null data value is sent by the codec as
     * null under "result".
     */
    private static void replyUploadResult(Map<String, Object> resultMap, BasicMessageChannel.Reply<Object> reply, String data) {
        resultMap.put("result", data);
        reply.reply(resultMap);
    }

    /**
     * Same as replyApiV2Result, for the HTTP request channel.
     */
    private static void replyHttpResult(Map<String, Object> resultMap, BasicMessageChannel.Reply<Object> reply, String data) {
        resultMap.put("result", data);
        reply.reply(resultMap);
    }

    /**
     * Same as replyApiV2Result, for the BFF request channel.
     */
    private static void replyBffResult(Map<String, Object> resultMap, BasicMessageChannel.Reply<Object> reply, String data) {
        resultMap.put("result", data);
        reply.reply(resultMap);
    }

}
