/*
 * Receives the outcome of a street-view operation: a result that may be null on success, or a
 * non-null error on failure.
 */
package com.didi.map.streetview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全景图相关操作的回调
 */
public interface StreetViewCallback {
    void onSuccess(@Nullable MapStreetViewResult result);

    void onFailure(@NotNull MapStreetViewError error);
}
