package com.didi.payment.base.service;

import android.content.Context;

/**
 * A wallet module's service (home, transfer, payment, credit card...): the interface that a
 * module answers under in the service registry, for the other modules to look it up; it tells
 * whether a page belongs to the module and shows or hides the module's loading.
 */
public interface IModuleService {
    boolean isModuleContext(Context context);

    void showLoading(Context context);

    void hideLoading(Context context);
}
