/*
 * Presenter contract with two entry points: one requests pay method info under a required
 * PayInfoStrategy, optionally with GPayMethodItem entries; the other refreshes from a required
 * BasicPayment list.
 */
package com.didi.global.fintech.cashier.soda.contract;

import com.didi.global.fintech.cashier.model.net.response.BasicPayment;
import com.didi.global.fintech.cashier.model.strategy.PayInfoStrategy;
import com.didi.global.fintech.cashier.user.model.GPayMethodItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ISodaPayPresenter {

    void requestPayMethodInfo(@NotNull PayInfoStrategy strategy, @Nullable List<GPayMethodItem> list);

    void refreshPayMethodInfo(@NotNull List<? extends BasicPayment> list);
}
