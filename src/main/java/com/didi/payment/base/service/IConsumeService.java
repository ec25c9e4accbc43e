/*
 * Module service that supplies the activity class for the top-up detail screen.
 */
package com.didi.payment.base.service;

import org.jetbrains.annotations.NotNull;

public interface IConsumeService extends IModuleService {
    @NotNull
    Class<?> getTopUpDetailActivity();
}
