/*
 * Guava Function that maps a ResponseHolder to its getValue() result. convertResponse applies it
 * to the exchange's optional holder.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.responses.ResponseHolder;
import com.google.android.libraries.navigation.internal.routing4.ResultTask;
import com.google.common.base.Function;

public final class ResponseExtractor implements Function {
    private ResultTask response;

    @Override
    public final Object apply(Object obj) {
        // The cast is unchecked, so any input other than a ResponseHolder fails with
        // ClassCastException.
        return ((ResponseHolder) obj).getValue();
    }

    public ResponseExtractor(ResultTask response) {
        this.response = response;
    }
}
