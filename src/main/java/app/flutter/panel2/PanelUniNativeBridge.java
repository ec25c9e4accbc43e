/*
 * Connects three Flutter message channels to a PanelUniListener so that frame updates sent from
 * Dart reach Java code. registerListener builds each channel with StandardMessageCodec. For a
 * non-null listener it registers the listener with ChannelHelper and installs a lambda that sends
 * the message to one handle method. For null it removes the handler. Each handle method casts the
 * payload to a map, turns the entries into AreaInfo or PanelState objects, calls the matching
 * listener method, and replies with a map.
 */
package app.flutter.panel2;

import app.messaging2.ChannelHelper;
import app.model5.AreaInfo;
import app.model5.PanelState;
import app.util8.BaseModel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge class for PanelUniNative.
 */
public class PanelUniNativeBridge {

    /**
     * The reply always gets a map, and "result" is set only on success. The caught error text is
     * sent under "error", so Flutter can tell a failure from an empty reply. A payload that
     * is not a map fails the cast and takes that same path.
     */
    private static void handleFramesChanged(final PanelUniListener listener, Object messageChannel, BasicMessageChannel.Reply reply) {
        final HashMap<String, Object> ret = new HashMap<>();
        try {
            Map<String, Object> message = (Map<String, Object>)messageChannel;
            listener.onFramesChanged(
                message.containsKey("frames") ? BaseModel.map((List<Map<String, Object>>) message.get("frames"), frameMap -> toFrame(frameMap)) : null);
            ret.put("result", null);
        } catch (Error | RuntimeException e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("error: ").append(e);
            ret.put("error", errorMsg.toString());
        }
        reply.reply(ret);
    }

    /**
     * Uses the same reply contract as handleFramesChanged. A missing "frame" key passes null to
     * onPanelFrameChanged, and a present one is decoded by PanelState.fromMap.
     */
    private static void handlePanelFrameChanged(final PanelUniListener listener, Object messageChannel, BasicMessageChannel.Reply reply) {
        final HashMap<String, Object> ret = new HashMap<>();
        try {
            Map<String, Object> message = (Map<String, Object>)messageChannel;
            listener.onPanelFrameChanged(message.containsKey("frame") ? PanelState.fromMap((Map<String, Object>)message.get("frame")) : null);
            ret.put("result", null);
        } catch (Error | RuntimeException e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("error: ").append(e);
            ret.put("error", errorMsg.toString());
        }
        reply.reply(ret);
    }

    private static void handlePageFramesChanged(final PanelUniListener listener, Object messageChannel, BasicMessageChannel.Reply reply) {
        final HashMap<String, Object> ret = new HashMap<>();
        try {
            Map<String, Object> message = (Map<String, Object>)messageChannel;
            // The page name is read from the "pageKey" entry. When that key is absent it defaults
            // to "" rather than null, while absent "frames" still gives null, so the two arguments
            // handle missing input differently.
            listener.onPageFramesChanged(
                message.containsKey("pageKey") ? (String)message.get("pageKey") : "",
                message.containsKey("frames") ? BaseModel.map((List<Map<String, Object>>) message.get("frames"), frameMap -> toPageFrame(frameMap)) : null);
            ret.put("result", null);
        } catch (Error | RuntimeException e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("error: ").append(e);
            ret.put("error", errorMsg.toString());
        }
        reply.reply(ret);
    }

    /**
     * Sets up an async handler for messages from PanelUniNative.
     *
     * @param binaryMessenger the binary messenger
     * @param listener the listener instance to send messages to, possibly null
     */
    public static void registerListener(BinaryMessenger binaryMessenger, final PanelUniListener listener) {
        // The channel name strings must match the Dart side exactly, or messages never arrive on
        // this handler.
        BasicMessageChannel<Object> framesDidChangedAsyncChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.PanelUniNative.flutterFramesDidChanged", new StandardMessageCodec());
        if (listener != null) {
            // This runs once per channel, so a single registerListener call with a non-null
            // listener registers it with ChannelHelper three times.
            ChannelHelper.register(listener);
            framesDidChangedAsyncChannel.setMessageHandler((message, channelResult) -> handleFramesChanged(listener, message, channelResult));
        } else {
            // A null listener detaches this channel's handler.
            framesDidChangedAsyncChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> panelFrameDidChangedAsyncChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.PanelUniNative.onPanelFrameDidChanged", new StandardMessageCodec());
        if (listener != null) {
            ChannelHelper.register(listener);
            panelFrameDidChangedAsyncChannel.setMessageHandler((message, channelResult) -> handlePanelFrameChanged(listener, message, channelResult));
        } else {
            panelFrameDidChangedAsyncChannel.setMessageHandler(null);
        }

        BasicMessageChannel<Object> pageFramesDidChangedAsyncChannel = new BasicMessageChannel<>(binaryMessenger, "com.didi.flutter.uni_api.PanelUniNative.flutterPagesFramesDidChanged", new StandardMessageCodec());
        if (listener != null) {
            ChannelHelper.register(listener);
            pageFramesDidChangedAsyncChannel.setMessageHandler((message, channelResult) -> handlePageFramesChanged(listener, message, channelResult));
        } else {
            pageFramesDidChangedAsyncChannel.setMessageHandler(null);
        }
    }

    /**
     * Both converters call AreaInfo.fromMap, so whole-panel and per-page frames are decoded the
     * same way.
     */
    private static AreaInfo toFrame(Map map) {
        return AreaInfo.fromMap(map);
    }

    private static AreaInfo toPageFrame(Map map) {
        return AreaInfo.fromMap(map);
    }
}
