/*
 * RequestRouter that asks a RequestDispatcher first, always as non-streaming. It turns to a
 * RouteEventHandler only when the dispatcher returns null, as it does for event types it has no
 * branch for.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;

public final class FallbackRequestDispatcher implements RequestRouter {
    private final RouteEventHandler fallbackHandler;
    private final RequestDispatcher dispatcher;

    public FallbackRequestDispatcher(RequestDispatcher dispatcher, RouteEventHandler fallbackHandler) {
        this.fallbackHandler = fallbackHandler;
        this.dispatcher = dispatcher;
    }

    @Override
    public final ProtoMessage dispatch(PromptBase event, ProtoMessage.Kind actionKind) {

        // Passing false selects the 6000 ms timeout for RoutePrompt events in RequestDispatcher.
        ProtoMessage protoMessage = this.dispatcher.dispatch(event, actionKind, false);
        if (protoMessage != null) {
            return protoMessage;
        }
        return this.fallbackHandler.computeRouteEvent(event);
    }
}
