package com.didi.beatles.im.access.style.custom;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.didi.beatles.im.access.style.customRes.chatpageRes.IBaseCusMessagePageBgSkin;

/**
 * The host's own texts for the messaging screens; null leaves the screen's default text.
 */
public abstract class IMCustomResBuilder {

    /** No texts of the host's own: every screen keeps its default. */
    public static final IMCustomResBuilder EMPTY = new IMCustomResBuilder() {
        @Override
        public String getPermissionMicroDesc() {
            return null;
        }

        @Override
        public String getPermissionCameraDesc() {
            return null;
        }
    };

    /** The chat page's background colours; null keeps the page's own. */
    @Nullable
    public IBaseCusMessagePageBgSkin getMessagePageBgSkin() {
        return null;
    }

    /** A one-to-one chat's background picture; 0 for none. */
    @DrawableRes
    public int getSingleChatBackgroundRes() {
        return 0;
    }

    /** Why the chat asks for the microphone (voice messages). */
    @Nullable
    public abstract String getPermissionMicroDesc();

    /** Why the chat asks for the camera (pictures). */
    @Nullable
    public abstract String getPermissionCameraDesc();
}
