/*
 * Base for handlers that own one prompt state, send a request for it while it is pending, and
 * report the outcome. Subclasses supply the state and the request. When a reply arrives they call
 * failRequest or completeRequest, which set the status and post a StateChangeEvent carrying the
 * state on the bus. dispatch sends a request only for a pending state, then hands the state to the
 * route cache.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.promptevents.StateChangeEvent;
import com.google.android.libraries.navigation.internal.prompts.PromptState;
import com.google.android.libraries.navigation.internal.prompts.PromptStatus;

public abstract class BaseReportHandler<T extends PromptState> {
    protected BaseReportHandler(RouteCache dispatcher, EventBus2 session) {
        this.dispatcher = dispatcher;
        this.session = session;
    }

    protected abstract T getState();

    protected abstract void sendRequest();

    protected final void failRequest() {
        getState().status = PromptStatus.FAILED;
        this.session.post(new StateChangeEvent(getState()));
    }

    protected final void completeRequest() {
        getState().status = PromptStatus.COMPLETED;
        this.session.post(new StateChangeEvent(getState()));
    }

    public final void dispatch() {
        if (getState().isPending()) {
            sendRequest();
        }
        // Runs whether or not a request was sent, so a state that is already failed or completed
        // still reaches the cache.
        this.dispatcher.addRoute(getState());
    }

    private final RouteCache dispatcher;
    private final EventBus2 session;
}
