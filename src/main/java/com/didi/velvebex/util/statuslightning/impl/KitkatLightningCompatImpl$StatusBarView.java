/*
 * Bare View subclass with a no-argument constructor and no behaviour of its own.
 */
package com.didi.velvebex.util.statuslightning.impl;

import android.view.View;

class KitkatLightningCompatImpl$StatusBarView extends View {

    protected KitkatLightningCompatImpl$StatusBarView() {
        super(null);
    }
}
