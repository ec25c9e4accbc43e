/*
 * Exposes a single call identifier, which may be null.
 */
package app.telecom;

import org.jetbrains.annotations.Nullable;

public interface CallIdSource {

    @Nullable
    String getCallId();

}
