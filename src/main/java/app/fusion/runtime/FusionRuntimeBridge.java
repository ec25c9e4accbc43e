/*
 * Pairs a getter for runtime info with a handler that receives one string.
 */
package app.fusion.runtime;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public interface FusionRuntimeBridge {
    FusionRuntimeInfo getRuntimeInfo();

    void handleEvent(String prefix);
}
