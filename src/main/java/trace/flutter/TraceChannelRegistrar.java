/*
 * Connects Flutter tracing calls to a native TraceReporter. registerChannels opens eight
 * BasicMessageChannels on the messenger, one per reporter method, each using StandardMessageCodec
 * and a name under the same LamboUniNative prefix. With a reporter, each channel's handler
 * forwards to a private handle method; with null, each handler is cleared. Each handle method
 * casts the message to a map, reads named fields with defaults, calls one reporter method and
 * replies with a map holding "result" or "error".
 */
package trace.flutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import app.context.ObjectRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点 Channel 注册类
 */
public class TraceChannelRegistrar {

    /**
     * Each handler reads fields from the Flutter message map. A missing key becomes an empty
     * string, an empty map, or 0. A wrong type or a non-map message throws inside the try; it is
     * caught, and its text is replied under "error" so the Dart side is never left waiting.
     */
    private static void handleStartTrace(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            // The code checks containsKey rather than the value, so a key sent with a null value
            // passes null to the reporter instead of the empty default.
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";
            String _spanName = reqMap.containsKey("spanName") ? (String) reqMap.get("spanName") : "";
            String _spanDesc = reqMap.containsKey("spanDesc") ? (String) reqMap.get("spanDesc") : "";
            // The cast to Map<String, Object> only checks that the value is a Map; entry types are
            // not verified here and would fail only where the reporter reads them.
            Map<String, Object> _spanAttrs = reqMap.containsKey("spanAttrs") ? ( Map<String, Object> ) reqMap.get("spanAttrs") : new HashMap<String, Object>() ;

            
            reporter.startTrace(_traceName, _spanName, _spanDesc, _spanAttrs);
            // A "result" key with a null value marks success; on failure the reply holds "error".
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            // The text is "error: " followed by the throwable's toString, that is, its class name
            // and, if present, its message.
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Reads only traceName and ignores any other keys; the reply has the same shape as in
     * handleStartTrace.
     */
    private static void handleEndTrace(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";

            
            reporter.endTrace(_traceName);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Forwards to reportLog with the four span fields of handleStartTrace plus logType and
     * logLevel.
     */
    private static void handleTrack(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";
            String _spanName = reqMap.containsKey("spanName") ? (String) reqMap.get("spanName") : "";
            String _spanDesc = reqMap.containsKey("spanDesc") ? (String) reqMap.get("spanDesc") : "";
            Map<String, Object> _spanAttrs = reqMap.containsKey("spanAttrs") ? ( Map<String, Object> ) reqMap.get("spanAttrs") : new HashMap<String, Object>() ;
            String _logType = reqMap.containsKey("logType") ? (String) reqMap.get("logType") : "";
            // StandardMessageCodec delivers a Dart int as Integer when it fits in 32 bits and as
            // Long otherwise, so the value is read as Number; a missing level becomes 0L.
            long _logLevel = reqMap.containsKey("logLevel") ? ((Number) reqMap.get("logLevel")).longValue() : 0;

            
            reporter.reportLog(_traceName, _spanName, _spanDesc, _spanAttrs, _logType, _logLevel);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Reads the span fields as handleStartTrace does, plus eventId, which goes first in the call
     * to trackOmega; a missing eventId becomes "".
     */
    private static void handleTrackOmega(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _eventId = reqMap.containsKey("eventId") ? (String) reqMap.get("eventId") : "";
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";
            String _spanName = reqMap.containsKey("spanName") ? (String) reqMap.get("spanName") : "";
            String _spanDesc = reqMap.containsKey("spanDesc") ? (String) reqMap.get("spanDesc") : "";
            Map<String, Object> _spanAttrs = reqMap.containsKey("spanAttrs") ? ( Map<String, Object> ) reqMap.get("spanAttrs") : new HashMap<String, Object>() ;

            
            reporter.trackOmega(_eventId, _traceName, _spanName, _spanDesc, _spanAttrs);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Serves the trackGroup channel by calling trackEvent2, which TraceReporter describes as
     * opening a group; the matching end call is endGroup, which takes the trace and span names.
     */
    private static void handleTrackGroup(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";
            String _spanName = reqMap.containsKey("spanName") ? (String) reqMap.get("spanName") : "";
            String _spanDesc = reqMap.containsKey("spanDesc") ? (String) reqMap.get("spanDesc") : "";
            Map<String, Object> _spanAttrs = reqMap.containsKey("spanAttrs") ? ( Map<String, Object> ) reqMap.get("spanAttrs") : new HashMap<String, Object>() ;

            
            reporter.trackEvent2(_traceName, _spanName, _spanDesc, _spanAttrs);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Needs only traceName and spanName; attributes are not read.
     */
    private static void handleEndGroup(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _traceName = reqMap.containsKey("traceName") ? (String) reqMap.get("traceName") : "";
            String _spanName = reqMap.containsKey("spanName") ? (String) reqMap.get("spanName") : "";

            
            reporter.endGroup(_traceName, _spanName);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Uses node and data instead of trace fields; a missing data key gives a new empty map, so
     * only an explicit null reaches the reporter as null.
     */
    private static void handleTrackFlow(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _node = reqMap.containsKey("node") ? (String) reqMap.get("node") : "";
            Map<String, Object> _data = reqMap.containsKey("data") ? ( Map<String, Object> ) reqMap.get("data") : new HashMap<String, Object>() ;

            
            reporter.trackFlow(_node, _data);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }

    /**
     * Same as handleTrackFlow except the first field is read from "event".
     */
    private static void handleTrackFlowEvent(TraceReporter reporter, Object message, BasicMessageChannel.Reply reply) {
        Map<String, Object> resMap = new HashMap<>();
        try {
            Map<String, Object> reqMap = (Map<String, Object>) message;
            String _event = reqMap.containsKey("event") ? (String) reqMap.get("event") : "";
            Map<String, Object> _data = reqMap.containsKey("data") ? ( Map<String, Object> ) reqMap.get("data") : new HashMap<String, Object>() ;

            
            reporter.trackFlowEvent(_event, _data);
            resMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resMap.put("error", new StringBuilder().append("error: ").append(e).toString());
        }
        reply.reply(resMap);
    }    
    /**
     * Call with a reporter to route all eight channel names to it, or with null to remove their
     * native handlers. Channel objects are created anew on each call, but a handler set on the
     * messenger for a name replaces the earlier one, so the latest call wins.
     */
    public static void registerChannels(BinaryMessenger messenger, TraceReporter reporter) {
        
        // The name and codec must match what the Dart side uses, or its messages reach no handler
        // or fail to decode.
        BasicMessageChannel startTraceChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.startTrace", new StandardMessageCodec());
        if (reporter != null) {
            // ObjectRegistry.register is called before each of the eight channels, so one call
            // registers the same reporter eight times; what repeats do is up to ObjectRegistry.
            ObjectRegistry.register(reporter);
            // The lambda holds reporter, so the reporter stays reachable while this handler
            // remains set on the messenger.
            startTraceChannel.setMessageHandler((message, reply) -> {
                handleStartTrace(reporter, message, reply);
            });
        } else {
            // Clearing the handler drops one set by an earlier call, so Dart messages on this name
            // find no native handler.
            startTraceChannel.setMessageHandler(null);
        }

        
        // Pairs with startTrace by trace name and is handled by handleEndTrace.
        BasicMessageChannel endTraceChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.endTrace", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            endTraceChannel.setMessageHandler((message, reply) -> {
                handleEndTrace(reporter, message, reply);
            });
        } else {
            endTraceChannel.setMessageHandler(null);
        }

        
        // The "track" name maps to handleTrack, which calls reportLog rather than a method named
        // track.
        BasicMessageChannel trackChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.track", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            trackChannel.setMessageHandler((message, reply) -> {
                handleTrack(reporter, message, reply);
            });
        } else {
            trackChannel.setMessageHandler(null);
        }

        
        // trackOmega passes an event id along with the span fields.
        BasicMessageChannel trackOmegaChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.trackOmega", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            trackOmegaChannel.setMessageHandler((message, reply) -> {
                handleTrackOmega(reporter, message, reply);
            });
        } else {
            trackOmegaChannel.setMessageHandler(null);
        }

        
        // trackGroup maps to handleTrackGroup and so to trackEvent2.
        BasicMessageChannel trackGroupChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.trackGroup", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            trackGroupChannel.setMessageHandler((message, reply) -> {
                handleTrackGroup(reporter, message, reply);
            });
        } else {
            trackGroupChannel.setMessageHandler(null);
        }

        
        // endGroup maps to handleEndGroup, which takes the trace and span names.
        BasicMessageChannel endGroupChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.endGroup", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            endGroupChannel.setMessageHandler((message, reply) -> {
                handleEndGroup(reporter, message, reply);
            });
        } else {
            endGroupChannel.setMessageHandler(null);
        }

        
        // trackFlow and trackFlowEvent below share a message shape: a node or event string plus a
        // data map.
        BasicMessageChannel trackFlowChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.trackFlow", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            trackFlowChannel.setMessageHandler((message, reply) -> {
                handleTrackFlow(reporter, message, reply);
            });
        } else {
            trackFlowChannel.setMessageHandler(null);
        }


        // Last of the eight blocks; each new reporter method needs its own block like these plus a
        // handler, since nothing iterates over a list.
        BasicMessageChannel trackFlowEventChannel = new BasicMessageChannel(messenger,
                "com.didi.flutter.uni_api.LamboUniNative.trackFlowEvent", new StandardMessageCodec());
        if (reporter != null) {
            ObjectRegistry.register(reporter);
            trackFlowEventChannel.setMessageHandler((message, reply) -> {
                handleTrackFlowEvent(reporter, message, reply);
            });
        } else {
            trackFlowEventChannel.setMessageHandler(null);
        }
    }
    
}
