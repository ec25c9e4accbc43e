package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.speechapi.PlaybackStatus;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;

/**
 * Listener attached to a player's current prompt. It forwards the start and the end of playback
 * to the player's callback.
 */
final class PlayerListener implements PromptListener {
    private final PromptPlayer player;

    PlayerListener(final PromptPlayer player) {
        this.player = player;
    }

    /**
     * Reports the prompt duration to the callback and applies the player's stream setting.
     */
    @Override
    public final void onStart(Prompt prompt) {
        // Must run on the UI thread. SilentPrompt reports a duration of -1.
        NavigationFeatureFlags.UI_THREAD.check(true);

        if (this.player.callback != null) {
            this.player.callback.onStarted(prompt.getDuration());
        }

        this.player.strategy.applyStream(this.player.options.playback.stream);
    }

    /**
     * Finishes playback and reports how it ended to the callback.
     */
    @Override
    public final void onComplete(final Prompt prompt) {
        NavigationFeatureFlags.UI_THREAD.check(true);

        synchronized (this.player.state) {
            // Playback is finished in state before the callback hears of it. A cancelled player
            // reports CANCELLED whatever the source. Otherwise, source ordinal 3 counts as
            // non-audio, which depends on the declaration order of AlertSource.
            this.player.state.finishPlayback();

            if (this.player.callback != null) {
                if (this.player.cancelled) {
                    this.player.callback.onFinished(PlaybackStatus.CANCELLED);
                } else if (prompt.getSource().ordinal() != 3) {
                    this.player.callback.onFinished(PlaybackStatus.FINISHED_AUDIO);
                } else {
                    this.player.callback.onFinished(PlaybackStatus.FINISHED_NON_AUDIO);
                }
            }
        }
    }
}
