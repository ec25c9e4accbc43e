/*
 * ViewModel holding one MutableLiveData of DeliveryDetailState, created with no value; the getter
 * returns that same instance, so observers and writers share it.
 */
package com.didi.gsui.orderflow2.deliverydetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class DeliveryDetailViewModel extends ViewModel {
    @NotNull
    private MutableLiveData<DeliveryDetailState> detailLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<DeliveryDetailState> getStateLiveData() {
        return this.detailLiveData;
    }
}
