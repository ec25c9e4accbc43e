package com.didi.global.fintech.cashier.base.vm

import androidx.lifecycle.Observer

/**
 * Observes one-shot events: [onEvent] gets an event's content the first time it is seen, and never
 * again for the same event.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.contentIfNotHandled?.let(onEvent)
    }
}
