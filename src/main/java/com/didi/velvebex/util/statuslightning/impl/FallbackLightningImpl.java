package com.didi.velvebex.util.statuslightning.impl;

import android.app.Activity;
import android.view.View;

import statuslightning.StatusLightning;

/**
 * The platform's way (Android 6 and later): the light status bar flag of the window's decor view.
 */
public class FallbackLightningImpl implements StatusLightning {

    @Override
    public void setDarkIcons(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
