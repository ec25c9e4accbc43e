/*
 * Applies status-bar icon darkness twice: first through the inherited MIUI reflection path, then
 * through a new fallback implementation.
 */
package com.didi.velvebex.util.statuslightning.impl;

import android.app.Activity;

/**
 * 先走MIUI方案，再走兜底方案
 */
public class CompositeLightningImpl extends MiuiLightningImpl {
    @Override
    public void setDarkIcons(Activity activity, boolean dark) {
        // Miui
        super.setDarkIcons(activity, dark);

        new FallbackLightningImpl().setDarkIcons(activity, dark);
    }
}
