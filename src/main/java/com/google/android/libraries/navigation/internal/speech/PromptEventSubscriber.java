/*
 * Binds one RequestConfig handler to the event bus for three event classes. register builds a map
 * from each class to a subscriber that carries a numeric id. When the bus delivers an event,
 * dispatch uses that id to cast the event and call the matching handle overload. All three
 * subscribers are created with the UI_THREAD flag, which is passed to the EventSubscriber base
 * class.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.alternates.AlternateStateEvent;
import com.google.android.libraries.navigation.internal.collect.ImmutableSubscriberMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.eventbus.EventSubscriber;
import com.google.android.libraries.navigation.internal.events.ConfigMarker;
import com.google.android.libraries.navigation.internal.speechevents.PromptEvent;
import com.google.android.libraries.navigation.internal.speechevents.PromptStartEvent;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

/**
 * Event subscriber for prompt events.
 */
public final class PromptEventSubscriber extends EventSubscriber<RequestConfig> {

    /**
     * The event type ID.
     */
    private final int eventType;

    /**
     * Registers a given event handler with an event bus.
     *
     * @param eventBus the event bus to register with.
     * @param handler the handler receiving the events.
     */
    public static void register(final EventBus2 eventBus, final RequestConfig handler) {
        // Each id here must pair with the dispatch case that casts to the same class: 0 with
        // PromptStartEvent, 1 with PromptEvent and 2 with AlternateStateEvent. A mismatched pair
        // would make dispatch throw ClassCastException.
        eventBus.register(handler, (ImmutableSubscriberMap) new ImmutableSubscriberMap.Builder<Class<? extends ConfigMarker>,
                                                   EventSubscriber<?>>()
                                    .put(PromptStartEvent.class,
                                                        new PromptEventSubscriber(0,
                                                                PromptStartEvent.class, handler,
                                                                NavigationFeatureFlags.UI_THREAD))
                                    .put(PromptEvent.class,
                                                        new PromptEventSubscriber(1,
                                                                PromptEvent.class, handler,
                                                                NavigationFeatureFlags.UI_THREAD))
                                    .put(AlternateStateEvent.class,
                                                        new PromptEventSubscriber(2,
                                                                AlternateStateEvent.class, handler,
                                                                NavigationFeatureFlags.UI_THREAD))
                                    .build());
    }

    /**
     * The constructor is private, so the only instances are the three that register builds, with
     * ids 0, 1 and 2.
     */
    private PromptEventSubscriber(final int eventType,
            final Class<? extends ConfigMarker> eventClass,
            final RequestConfig handler, final NavigationFeatureFlags thread) {
        super(eventClass, handler, thread);
        this.eventType = eventType;
    }

    @Override
    protected final void dispatch(final ConfigMarker event) {
        // The id fixed at construction, not the runtime class of the event, picks the cast and the
        // overload.
        switch (this.eventType) {
            case 0:
                this.target.handle((PromptStartEvent) event);
                break;
            case 1:
                this.target.handle((PromptEvent) event);
                break;
            case 2:
                this.target.handle((AlternateStateEvent) event);
                break;
            default:
                // Unreachable for the instances register builds, since they only carry ids 0 to 2.
                throw new IllegalStateException(
                        "SubscriberGenerator codegenned incomplete switch statement!");
        }
    }

}
