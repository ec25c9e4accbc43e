/*
 * Callback reporting success, or an error message that may be null.
 */
package im.core;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback2 {

    void success();

    void error(@Nullable String error);
}
