/*
 * Implements EventParamsFactory, but both factory methods throw NoSuchMethodError, so calling
 * either one always fails at run time.
 */
package com.google.android.libraries.navigation.internal.route7;

import com.google.android.libraries.navigation.internal.events.EventParamsFactory;

public final class TravelOptionsStub implements EventParamsFactory {
    @Override
    public final Object create() {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object createDefault() {
        throw new NoSuchMethodError();
    }
}
