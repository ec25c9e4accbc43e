/*
 * Channel list holder: updateItems takes a nullable item list and a required click handler that
 * receives a ChannelItemViewHolderData. A spread item can be appended with its own title and
 * handler, then removed.
 */
package com.didi.global.fintech.cashier.ui;

import kotlin.Unit;

import com.didi.global.fintech.cashier.ui.viewholder.item.ChannelItemViewHolderData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGlobalCashierThirdChannelViewHolder extends IGlobalCashierBaseViewHolder {

    void updateItems(@Nullable List<ChannelItemViewHolderData> items,
                     @NotNull Function1<? super ChannelItemViewHolderData, Unit> onClickListener);

    /**
     * The appended spread item's click handler also receives a ChannelItemViewHolderData, and
     * removeSpreadItem takes it away again.
     */
    void appendSpreadItem(@Nullable String title,
                          @NotNull Function1<? super ChannelItemViewHolderData, Unit> onClickListener);

    void removeSpreadItem();
}
