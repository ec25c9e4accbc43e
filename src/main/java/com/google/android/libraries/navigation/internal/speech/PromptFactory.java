/*
 * Creates sound-only prompts. create returns a prompt for the request's sound resource at the
 * volume currently set in the flag store, or null when the request has no sound. release has
 * nothing to free.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.settings.FlagStore;
import com.google.android.libraries.navigation.internal.voice2.SpeechVolume;

/**
 * Builds basic prompts.
 */
public final class PromptFactory implements AlertFactory {
    private final Resources resources;
    private final PromptResources promptFactory;
    private final FlagStore configuration;

    PromptFactory(
            final Resources resources, final PromptResources promptFactory, final FlagStore configuration) {
        this.resources = resources;
        this.promptFactory = promptFactory;
        this.configuration = configuration;
    }

    @Override
    public final Prompt create(final PromptRequest ttsRequest) {
        // The volume is read from the flag store on every create, not cached at construction.
        final SpeechVolume volume = SpeechVolume.fromSettings(configuration);
        return ttsRequest.hasSound()
                ? this.promptFactory.createPrompt(this.resources, ttsRequest.soundResource, volume)
                : null;
    }

    @Override
    public final void release() {}
}
