/*
 * Contract for reading a volume level per prompt source, setting a level, and checking whether
 * control is enabled.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.voice2.PromptSource;

public interface VolumeController {
    int getLevel(PromptSource promptSource);

    boolean isEnabled();

    void setLevel(int i);
}
