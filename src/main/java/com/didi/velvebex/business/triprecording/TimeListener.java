/*
 * Callback that receives each new duration as a non-null string.
 */
package com.didi.velvebex.business.triprecording;

import org.jetbrains.annotations.NotNull;

public interface TimeListener {
    void onTimeChanged(@NotNull String duration);
}
