/*
 * Builds a ProtoMessage for a prompt event according to its runtime type. A RoutePrompt goes to
 * the TrafficPromptComponent and an AudioPrompt to the AudioPromptFactory. A BetterRouteEvent goes
 * to the BetterRoutePromptFactory, with a timeout chosen from its reroute decision. Any other type
 * yields null, which FallbackRequestDispatcher takes as the cue to try its RouteEventHandler. All
 * timeouts are passed in milliseconds.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.events3.AudioPrompt;
import com.google.android.libraries.navigation.internal.events3.BetterRouteEvent;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.events3.RoutePrompt;
import com.google.android.libraries.navigation.internal.guidance2.RerouteRequest;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.panel.AudioPromptFactory;
import com.google.android.libraries.navigation.internal.panel.BetterRoutePromptFactory;
import com.google.android.libraries.navigation.internal.panel.TrafficPromptComponent;
import com.google.android.libraries.navigation.internal.viewmodel.ViewBase;

import java.util.concurrent.TimeUnit;

public final class RequestDispatcher
  implements RequestHandler {
    private final NavState handler;
    private final TrafficPromptComponent routeSource;
    private final AudioPromptFactory pathProvider;
    private final BetterRoutePromptFactory dispatchRouter;
    /**
     * Only passed on, unchanged, to better-route panels.
     */
    private final Optional<ViewBase> listenerSet;

    public RequestDispatcher(NavState handler, TrafficPromptComponent routeSource, AudioPromptFactory pathProvider, BetterRoutePromptFactory dispatchRouter, Optional<ViewBase> listenerSet) {
        this.handler = handler;
        this.routeSource = routeSource;
        this.pathProvider = pathProvider;
        this.dispatchRouter = dispatchRouter;
        this.listenerSet = listenerSet;
    }

    @Override
    public final ProtoMessage dispatch(PromptBase event, ProtoMessage.Kind actionKind, boolean isStreaming) {
        // Timeout in milliseconds for non-streaming route prompts and for forced reroutes.
        long queryTimeoutMillis = 6000L;
        if (event instanceof RoutePrompt) {
            RoutePrompt event2 = (RoutePrompt)event;

            // actionKind must be non-null on this branch. Streaming requests get 30000 ms and all
            // others 6000 ms.
            return this.routeSource.create(event2,
                    Checks.checkNotNull(actionKind),
                    isStreaming ? 30000L : queryTimeoutMillis);
        }
        if (event instanceof AudioPrompt) {
            AudioPrompt promptEvent = (AudioPrompt) event;

            // The audio branch never reads actionKind or isStreaming, so a null actionKind is not
            // checked here.
            return this.pathProvider.create(promptEvent);
        }
        if (event instanceof BetterRouteEvent) {

            BetterRoutePromptFactory builderFactory = this.dispatchRouter;
            BetterRouteEvent betterRouteEvent = (BetterRouteEvent) event;
            ProtoMessage.Kind protoMessageKind = Checks.checkNotNull(actionKind);
            // An unknown decision number makes forNumber return null, which is treated as REJECT,
            // so it gets the configured timeout rather than the fixed one.
            RerouteRequest.RerouteDecision.DecisionAction action = RerouteRequest.RerouteDecision.DecisionAction.forNumber(betterRouteEvent.request.decision);
            boolean isForce;
            if (action == null) {
                action = RerouteRequest.RerouteDecision.DecisionAction.REJECT;
            }
            // For example, with getTimeoutSeconds() returning 20, a REJECT decision gets 20000 ms
            // while FORCE gets 6000 ms.
            isForce = action == RerouteRequest.RerouteDecision.DecisionAction.FORCE;

            // Forced reroutes use the fixed timeout, all others the configured timeout in seconds.
            return builderFactory.createPanel(
                betterRouteEvent,
                protoMessageKind,
                isForce? queryTimeoutMillis : TimeUnit.SECONDS.toMillis(this.handler.getInfo().getTimeoutSeconds()),
                this.listenerSet);
        }
        // Null means no branch matched, and callers must handle that.
        return null;
    }
}
