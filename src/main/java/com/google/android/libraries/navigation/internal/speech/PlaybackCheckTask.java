/*
 * Checks a prepared prompt before playback while holding the lock on the shared player state. For
 * an audio prompt, the mode that the volume strategy computes from the player's options can divert
 * it to the failure fallback. Otherwise the task records counters and attaches the player's
 * listener, so that start and finish reach the callback. With no current prompt it does nothing.
 */
package com.google.android.libraries.navigation.internal.speech;

final class PlaybackCheckTask implements Runnable {
    private final PromptPlayer player;

    @Override
    public final void run() {
        // This is the same monitor that PromptPlayer's cancel and retry paths use, so
        // currentPrompt cannot change mid-check. The monitor is reentrant, so a prompt that
        // completes inside addListener can lock it again from PlayerListener.onComplete.
        synchronized (this.player.state) {
            if (this.player.currentPrompt != null && (this.player.currentPrompt.getSource() != AlertSource.NON_AUDIO)) {
                int mode = this.player.strategy.getPlaybackMode(this.player.options);

                // For audio prompts, MODE_MEDIUM fails the playback. MODE_LONG also fails it
                // through the fallback, so the callback still receives a result.
                if (mode == AlertConstants.MODE_MEDIUM) {
                    player.scheduleFallback();
                    return;
                }
                if (mode == AlertConstants.MODE_LONG) {
                    player.scheduleFallback();
                    return;
                }
            }

            if (this.player.currentPrompt != null) {
                // Counts the prompt by the ordinal of its source kind.
                switch (this.player.currentPrompt.getSource().ordinal()) {
                    case 0:
                        player.state.eventRecorder.recordFirstKind();
                        break;
                    case 1:
                        player.state.eventRecorder.recordSecondKind();
                        break;
                    case 4:
                        player.state.eventRecorder.recordFifthKind();
                        break;
                    case 5:
                        player.state.eventRecorder.recordSixthKind();
                        break;
                    default:
                        break;
                }
                player.currentPrompt.addListener(player.playerListener);
                player.state.eventRecorder.recordPlayback();
            }
        }
    }

    PlaybackCheckTask(PromptPlayer player) {
        this.player = player;
    }

}
