package com.didi.global.fintech.cashier.base.vm;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper for data that represents an event.
 */
public class Event<T> {
    /**
     * Wraps one value so it is consumed once, for example across re-observation of the same
     * emission.
     */
    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public final boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    /**
     * Returns the content and prevents its use again.
     */
    @Nullable
    public final T getContentIfNotHandled() {

        // The first call marks the event handled and returns the content; later calls return null,
        // so null can also mean "already consumed".
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    public final T peekContent() {
        // Does not change the handled flag, so peeking never blocks a later
        // getContentIfNotHandled.
        return content;
    }
}
