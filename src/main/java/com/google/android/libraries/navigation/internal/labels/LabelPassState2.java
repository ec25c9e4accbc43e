package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.observable.ConstantProvider;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Maintains lifecycle state for a label placement pass and provides completion signaling.
 */
final class LabelPassState2 {

    // Set by stop() and by finishing a pass without starting the next one.
    private boolean isStopped;

    // Whether isIdle() also requires that the state is not draining.
    private final boolean supportsDraining;

    // Whether a pass has been started, but not yet completed.
    private boolean isPending = false;

    // Set by stop(); while set, new listeners are queued for the next pass.
    private boolean isDraining = false;

    // Holds pending listeners, and listeners queued for the next pass.
    private List<PostedRunnable> pendingListeners = new ArrayList<>();
    private List<PostedRunnable> nextListeners = new ArrayList<>();

    // Receives the current idle state.
    private final ConstantProvider<Boolean> stableState;

    LabelPassState2(ConstantProvider<Boolean> stableState, boolean supportsDraining) {
        this.stableState = stableState;
        this.supportsDraining = supportsDraining;
    }

    // Adds a listener to be posted when the current or pending pass completes. If no transition
    // is active, the listener is posted immediately.
    final void addListener(Runnable listener, Executor executor) {

        boolean postNow = false;

        // Decide under the lock, but run the listener only after it is released, so a listener
        // that calls back into this object does not run mid-update.
        synchronized (this) {
            // If we have no next pass yet, we can post now or queue to run at pass end
            if (!(isDraining || isPending)){
                postNow = true;
            } else {
                // If we're draining, register for next pass. Otherwise, register for pending pass.
                if (isDraining){
                    // After stop(), listeners wait for the pass started by the next beginPass(),
                    // not the one being drained.
                    nextListeners.add(new PostedRunnable(listener, executor));
                }else{
                    pendingListeners.add(new PostedRunnable(listener, executor));
                }
            }
        }

        // If we can post immediately, run now w/out locks held
        if (postNow) {
            executor.execute(listener);
        }
    }

    // Begins a pass, applying pending listeners to be notified when the state next completes.
    final synchronized void beginPass() {
        isPending = true;
        isStopped = false;
        isDraining = false;
        stableState.setValue(false);

        // Swap pending listeners and next listeners.
        List<PostedRunnable> temp = pendingListeners;
        // After the swap, pendingListeners holds what was queued while draining, and nextListeners
        // holds leftovers from the previous pass.
        pendingListeners = nextListeners;
        nextListeners = temp;

        // Listeners still pending from before the swap indicate a logic error; log and drop them.
        if (!temp.isEmpty()) {
            Logger.error("Logic error in label pass completion; had pending listeners when starting a new pass");
            // Leftovers are dropped without being posted, so their executors never run them.
            nextListeners.clear();
        }
    }

    // Returns true if the state is currently at rest i.e. is not stopped and no pass is pending.
    final synchronized boolean isIdle() {
        // isDraining can stay set after finishPass(true) clears isStopped; only with
        // supportsDraining does that keep the state non-idle until beginPass().
        if (supportsDraining) {
            return !this.isStopped && !this.isPending && !this.isDraining;
        } else {
            return !this.isStopped && !this.isPending;
        }
    }

    // Stops the pass and starts draining; the state is reported as not idle.
    final synchronized void stop() {
        this.isStopped = true;
        this.isDraining = true;
        // Listeners already pending stay where they are; only listeners added from now on go to
        // nextListeners.
        this.stableState.setValue(false);
    }

    // Completes a pass. Pending listeners are posted if the next pass starts, otherwise they are
    // moved to the next pass.
    final boolean finishPass(boolean startNext, LabelPassHandle token) {
        List<PostedRunnable> pendingListenersSnapshot = null;
        boolean isIdle;

        synchronized (this) {
            token.onPassFinished();

            this.isPending = false;
            this.isStopped = !startNext;
            // Must follow the updates above: with startNext false, isStopped is true, so this
            // publishes false.
            stableState.setValue(isIdle());

            if (!pendingListeners.isEmpty()) {
                if (startNext) {
                    // The list is handed off and replaced, so it can be posted below without the
                    // lock while new listeners go to a fresh list.
                    pendingListenersSnapshot = this.pendingListeners;
                    this.pendingListeners = new ArrayList<>();
                } else {
                    // These are posted at the end of the pass after the next beginPass(), which
                    // swaps nextListeners back into pendingListeners.
                    nextListeners.addAll(pendingListeners);
                    pendingListeners.clear();
                }
            }
            isIdle = isIdle();
        }

        if (pendingListenersSnapshot != null) {
            for (PostedRunnable l : pendingListenersSnapshot) {
                l.post();
            }
        }

        return isIdle;
    }
}
