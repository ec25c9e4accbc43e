/*
 * Extends TripEndListener with ways to show a cash-back hint, a compensation detail result, an
 * amount with currency unit and text, and an error with a url. The amount and error forms carry a
 * full-screen flag.
 */
package app.tripend3;

import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse;

import org.jetbrains.annotations.NotNull;

public interface ActivityHost  extends TripEndListener {
    void showCashBackHint(@NotNull String content, @NotNull boolean hasDetailAction);

    void showCashBackResult(@NotNull CashBackCompConfirmResponse.CompensationDetail result);

    void showCashBackAmount(double amount, @NotNull String currencyUnit, @NotNull String amountText,
                            @NotNull boolean isFullScreen);

    void showCashBackError(@NotNull String error, @NotNull boolean isFullScreen, @NotNull String url);
}
