/*
 * ViewModel holding two LiveData channels for cashier outcomes, one carrying CashierResult and one
 * carrying CPayResult, each value wrapped in Event. The getters return the mutable instances
 * themselves, so any holder of this ViewModel can post to either channel.
 */
package com.didi.global.fintech.cashier.user.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.didi.global.fintech.cashier.base.module.result.CPayResult;
import com.didi.global.fintech.cashier.base.vm.Event;

import org.jetbrains.annotations.NotNull;

public final class CashierResultViewModel extends ViewModel {

    @NotNull
    private final MutableLiveData<Event<CashierResult>> resultV1 = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<Event<CPayResult>> resultV2 = new MutableLiveData<>();


    @NotNull
    public final MutableLiveData<Event<CashierResult>> getResultV1() {
        return resultV1;
    }

    @NotNull
    public final MutableLiveData<Event<CPayResult>> getResultV2() {
        return resultV2;
    }
}
