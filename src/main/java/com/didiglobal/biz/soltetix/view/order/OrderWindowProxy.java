/*
 * Adapts the order-window singleton to the DialogHost interface: show passes its possibly null
 * Bundle straight to the serial order window, and isShowing reports whether that window is
 * visible.
 */
package com.didiglobal.biz.soltetix.view.order;

import android.os.Bundle;

import app.proxy.DialogHost;

import registry.AutoRegistered;

import org.jetbrains.annotations.Nullable;

@AutoRegistered
public class OrderWindowProxy implements DialogHost {
    @Override
    public void show(@Nullable Bundle b) {
        OrderWindowManager.Companion.getInstance().showSerialOrderWindow(b);
    }

    @Override
    public boolean isShowing() {
        return OrderWindowManager.Companion.getInstance().isOrderWindowShowing();
    }
}
