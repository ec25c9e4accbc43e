/*
 * Receives call updates: hold changes, the moment a call is answered, duration changes, and state
 * changes, which always come with a non-null state.
 */
package app.telecom;

import com.didichuxing.comp.telecom.core.CallState;

import org.jetbrains.annotations.NotNull;

public interface CallStateCallback {

    void onHoldChanged(boolean hold);

    void onCallAnswered();

    void onCallDurationChanged(int duration);

    void onCallStateChanged(@NotNull CallState state);

}
