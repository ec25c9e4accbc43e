/*
 * Fallback builder for prompt events. Only a LegacyPrompt that is not moderatable is turned into a
 * ProtoMessage, through the TrafficPromptFactory, and everything else returns null.
 */
package com.google.android.libraries.navigation.internal.routing10;

import com.google.android.libraries.navigation.internal.events3.LegacyPrompt;
import com.google.android.libraries.navigation.internal.events3.PromptBase;
import com.google.android.libraries.navigation.internal.message.ProtoMessage;
import com.google.android.libraries.navigation.internal.panel.TrafficPromptFactory;

public final class RouteEventHandler {
    private final TrafficPromptFactory routeProvider;

    public RouteEventHandler(TrafficPromptFactory routeProvider) {
        this.routeProvider = routeProvider;
    }

    public final ProtoMessage computeRouteEvent(PromptBase event) {
        if (event instanceof LegacyPrompt) {

            LegacyPrompt trafficPrompt = (LegacyPrompt) event;
            // A moderatable legacy prompt yields null instead of a message.
            if (trafficPrompt.moderatable) {
                return null;
            }
            return this.routeProvider.create(trafficPrompt);
        }
        // Non-legacy events, including null, end here with null.
        return null;
    }
}
