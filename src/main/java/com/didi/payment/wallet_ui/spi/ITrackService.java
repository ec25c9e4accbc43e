/*
 * Service contract for reporting an event key with a non-null parameter map.
 */
package com.didi.payment.wallet_ui.spi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ITrackService {

   void trackEvent(@NotNull String key, @NotNull Map<String, Object> params);
}
