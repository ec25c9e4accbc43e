package com.didi.map.aoi;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 *  Interface used for requesting aoi and extented request result callback.
 *
 */
public interface AoiCallback<T> {
    /**
     * This method is invoked when aoi data request succeed.
     */
    void onSuccess(T t);

    /**
     * This method is invoked when aoi data request failed.
     */
    void onFailure(@Nullable IOException e);
}
