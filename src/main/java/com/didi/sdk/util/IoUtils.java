package com.didi.sdk.util;

import experiment.ExperimentManager;

/**
 * Whether the ban card shows its enhanced link icon: the experiment toggle
 * global_driver_ban_card_link_icon (a name of this build's).
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static boolean isLinkIconEnabled() {
        return ExperimentManager.getToggle("global_driver_ban_card_link_icon").isAllow();
    }
}
