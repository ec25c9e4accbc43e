/*
 * Callback contract: implementers receive each wallet event as a non-null string.
 */
package com.didi.payment.base.event.home;

import org.jetbrains.annotations.NotNull;

public interface WalletEvent {

    void onWalletEvent(@NotNull String event);
}
