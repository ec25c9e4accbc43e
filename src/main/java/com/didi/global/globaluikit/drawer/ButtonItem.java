/*
 * Pairs a text style with a click listener for one drawer button.
 */
package com.didi.global.globaluikit.drawer;

import com.didi.global.globaluikit.callback.AntiShakeClickListener;

public class ButtonItem {
    public DrawerConfig.TextStyle style;


    public AntiShakeClickListener listener;

}
