package com.didi.beatles.im.access.style.custom;

import androidx.annotation.Nullable;

/**
 * The host's own texts for the messaging screens; null leaves the screen's default text.
 */
public abstract class IMCustomResBuilder {

    /** Why the chat asks for the microphone (voice messages). */
    @Nullable
    public abstract String getPermissionMicroDesc();

    /** Why the chat asks for the camera (pictures). */
    @Nullable
    public abstract String getPermissionCameraDesc();
}
