/*
 * Routes two Flutter channels to a ListenOrderViewApi: one carries a single panel frame under
 * "frame", the other a list of frames under "frames". Each message is decoded into PanelFrame
 * objects with PanelFrame.fromMap and handed to the api. The reply is {"result": null} on success,
 * or the exception text under "error". Neither channel has a handler until register runs with a
 * non-null api, and passing null clears both.
 */
package listenorder;

import app.messaging2.ChannelHelper;

import app.flutter.params.PanelFrame;
import app.util8.BaseModel;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListenOrderViewChannels {
    /**
     * Each element of "frames" is converted with PanelFrame.fromMap. A missing key passes null
     * rather than an empty list. A message that is not a Map throws a ClassCastException, which is
     * caught. In that case Flutter receives the error text under "error" instead of "result".
     */
    private static void handleRespondAreaDidChange(ListenOrderViewApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onRespondAreaDidChange(args.containsKey("frames") ? BaseModel.map((List<Map>) args.get("frames"), frameMap -> parsePanelFrame(frameMap)) : null);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * A missing "frame" key passes null to onPanelFrame, so implementations see null rather than
     * an empty frame. Any Error or RuntimeException thrown by fromMap or the api is caught and
     * reported under "error".
     */
    private static void handlePanelFrame(ListenOrderViewApi api, Object message, BasicMessageChannel.Reply reply) {
        Map wrapped = new HashMap();
        try {
            Map args = (Map) message;
            api.onPanelFrame(args.containsKey("frame") ? PanelFrame.fromMap((Map) args.get("frame")) : null);
            wrapped.put("result", null);
        } catch (Error | RuntimeException exception) {
            wrapped.put("error", new StringBuilder().append("error: ").append(exception).toString());
        }
        reply.reply(wrapped);
    }

    /**
     * Same pattern as ListenOrderBoardChannels.registerHandlers: ChannelHelper.register(api) runs
     * once per channel, twice here, each time before a handler is installed.
     */
    public static void register(BinaryMessenger messenger, ListenOrderViewApi api) {
        BasicMessageChannel respondAreaDidChangeChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderViewUniNative.listenOrderPageRespondAreaDidChange", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            respondAreaDidChangeChannel.setMessageHandler((message, reply) -> handleRespondAreaDidChange(api, message, reply));
        } else {
            respondAreaDidChangeChannel.setMessageHandler(null);
        }
        BasicMessageChannel panelFrameChannel = new BasicMessageChannel(messenger, "com.didi.flutter.uni_api.ListenOrderViewUniNative.listenOrderPanelFrame", new StandardMessageCodec());
        if (api != null) {
            ChannelHelper.register(api);
            panelFrameChannel.setMessageHandler((message, reply) -> handlePanelFrame(api, message, reply));
        } else {
            panelFrameChannel.setMessageHandler(null);
        }
    }

    /**
     * Used by the lambda passed to BaseModel.map in handleRespondAreaDidChange; it adds nothing
     * beyond PanelFrame.fromMap.
     */
    private static PanelFrame parsePanelFrame(Map map) {
        return PanelFrame.fromMap(map);
    }
}
