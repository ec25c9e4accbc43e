/*
 * Callback interface that receives each log message as a non-null string.
 */
package app.meldazo;

import org.jetbrains.annotations.NotNull;

/**
 * fusionlog日志
 */

public interface LogListener {
    void onLog(@NotNull String str);
}
