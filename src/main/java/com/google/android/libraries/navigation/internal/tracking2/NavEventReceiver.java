/*
 * A broadcast receiver that turns activity-update intents into event-bus events. Each onReceive
 * first calls aif.a_2.a with itself and the context, then handles the intent. An intent is posted
 * only if it is non-null, ActivityUpdate.hasUpdate accepts it, and ActivityUpdate.fromIntent
 * returns a non-null update; that update is wrapped in an ActivityEvent and posted on bus. bus is
 * not assigned here and must be set before a qualifying intent arrives, because postEvent
 * dereferences it.
 */
package com.google.android.libraries.navigation.internal.tracking2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.activity.ActivityUpdate;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.events.ActivityEvent;

/**
 * Receives intents carrying activity updates and posts them to the event bus.
 */
public final class NavEventReceiver extends BroadcastReceiver {

    /** The event bus that activity events are posted to. */
    public EventBus2 bus ;

    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/uh/a");

    @Override
    public final void onReceive(Context context, Intent intent) {
        com.google.android.libraries.navigation.internal.aif.a_2.a(this, context);
        handleIntent(intent);
    }

    private final void handleIntent(Intent intent) {
        // Null intents, intents without an update and failed extractions are all dropped silently.
        if (intent != null) {
            if (ActivityUpdate.hasUpdate(intent)) {
                final ActivityUpdate event = ActivityUpdate.fromIntent(intent);
                if (event != null) {
                    postEvent(event);
                }
            }
        }
    }

    /**
     * Package-private, so code in this package can post an update directly without going through
     * intent parsing.
     */
    final void postEvent(ActivityUpdate event) {
        bus .post(new ActivityEvent(event));
    }
}
