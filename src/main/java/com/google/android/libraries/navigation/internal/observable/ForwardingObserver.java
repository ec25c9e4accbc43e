/*
 * Registered on each source of a CombiningObservable. Any change it sees, whatever the event,
 * makes the combining observable check again and possibly notify.
 */
package com.google.android.libraries.navigation.internal.observable;

public final class ForwardingObserver implements Callback2 {
    private CombiningObservable combiningObservable;

    public ForwardingObserver(CombiningObservable combiningObservable) {
        this.combiningObservable = combiningObservable;
    }

    @Override
    public final void onChanged(CallbackEvent callbackEvent) {
        this.combiningObservable.onSourceChanged();
    }
}
