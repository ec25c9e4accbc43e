/*
 * Reports an empty state string to the given listener on each notifyState call.
 */
package app.recorder.control;

import recorderstate.RecorderStateNotifier;

public class RecorderStateHandler {
    public void notifyState(RecorderStateNotifier.Listener state) {
        state.onStateChanged("");
    }
}
