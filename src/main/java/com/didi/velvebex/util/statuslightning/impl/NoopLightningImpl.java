/*
 * StatusLightning implementation whose setDarkIcons does nothing, leaving the status bar icons as
 * they are.
 */
package com.didi.velvebex.util.statuslightning.impl;

import android.app.Activity;

import statuslightning.StatusLightning;

/**
 * 无实现
 */
public class NoopLightningImpl implements StatusLightning {

    @Override
    public void setDarkIcons(Activity activity, boolean dark) {
    }
}
