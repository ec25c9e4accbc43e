package com.google.android.libraries.navigation.internal.api;

import androidx.annotation.NonNull;

/** Wrapper class for a {@link com.google.android.libraries.navigation.internal.api.Result2} object. */
public class ResultWrapper<T extends Result2> {

    /**
     * Left null by the no-argument constructor until assigned.
     */
    public T result;

    public ResultWrapper(@NonNull T t) {
        this.result = t;
    }

    public ResultWrapper() {

    }
}
