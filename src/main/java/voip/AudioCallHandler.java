/*
 * Base for turning a call state into display text, holding a possibly null audio call that
 * subclasses read through getCall.
 */
package voip;

import com.didichuxing.comp.telecom.core.voip.VoipAudioCall;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AudioCallHandler {

    @Nullable
    private VoipAudioCall call;

    @Nullable
    protected final VoipAudioCall getCall() {
        return call;
    }

    public AudioCallHandler(@Nullable VoipAudioCall call) {
        this.call = call;
    }

    @Nullable
    public abstract String toDisplayText(@NotNull VoipCallState state);
}
