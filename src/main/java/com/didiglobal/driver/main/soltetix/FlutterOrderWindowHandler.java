/*
 * Adapts the DialogController interface to the order-window singletons. show passes the bundle to
 * FlutterOrderWindowManager.showSerialOrder, and isShowing asks that same manager. dismiss closes
 * both the Flutter window and the OrderWindowManager popup.
 */
package com.didiglobal.driver.main.soltetix;

import android.os.Bundle;

import com.didiglobal.biz.soltetix.view.order.OrderWindowManager;

import app.proxy.DialogController;

import org.jetbrains.annotations.Nullable;

import registry.AutoRegistered;

@AutoRegistered
public class FlutterOrderWindowHandler implements DialogController {
    @Override
    public void dismiss() {
        FlutterOrderWindowManager.Companion.getInstance().dismissWindow();
        OrderWindowManager.Companion.getInstance().dismissPopupWindow();
    }

    @Override
    public boolean isShowing() {
        return FlutterOrderWindowManager.Companion.getInstance().isAnyShowing();
    }

    @Override
    public void show(@Nullable Bundle data) {
        FlutterOrderWindowManager.Companion.getInstance().showSerialOrder(data);
    }
}
