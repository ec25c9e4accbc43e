package com.didi.beatles.im.access.style.custom;

import androidx.annotation.Nullable;

import com.didi.beatles.im.access.utils.IMBusinessConfig;

/**
 * The views that a business puts in place of the chat page's own, as its config registers them;
 * null keeps the page's own.
 */
public final class IMCustomViewHelper {

    private IMCustomViewHelper() {
    }

    @Nullable
    public static IMTitleCusView createIMTitleCusView(@Nullable IMBusinessConfig config, IMCustomContext context) {
        return config == null ? null : config.getCustomView(IMTitleCusView.class);
    }

    @Nullable
    public static IMMessagePageBottomBarCusView createIMMessagePageBottomCusView(@Nullable IMBusinessConfig config,
                                                                               IMCustomContext context) {
        return config == null ? null : config.getCustomView(IMMessagePageBottomBarCusView.class);
    }
}
