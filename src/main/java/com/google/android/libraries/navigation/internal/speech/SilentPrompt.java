/*
 * A prompt with no sound that is always ready, reports NON_AUDIO and a duration of -1, and calls
 * onStart and then onComplete on the listener inside addListener itself.
 */
package com.google.android.libraries.navigation.internal.speech;

/**
 * A prompt without audio that completes as soon as a listener is added.
 */
public final class SilentPrompt implements Prompt {
    @Override
    public final void addListener(final PromptListener promptListener) {
        // A null listener is ignored.
        if (promptListener != null) {
            promptListener.onStart(this);
            promptListener.onComplete(this);
        }
    }

    @Override
    public final long getDuration() {
        return -1L;
    }

    @Override
    public final AlertSource getSource() {
        return AlertSource.NON_AUDIO;
    }

    @Override
    public final void cancel() {}

    @Override
    public final boolean isReady() {
        return true;
    }
}
