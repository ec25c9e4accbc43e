/*
 * Holds a request-status LiveData in a ViewModel base class, so subclasses publish loading results
 * through getResultLiveData and views can observe them.
 */
package com.didiglobal.driver.gsui.ordersettingV2.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult;

import org.jetbrains.annotations.NotNull;

public class BaseOrderSettingViewModel extends ViewModel {

    @NotNull
    private final MutableLiveData<RequestResult> resultLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<RequestResult> getResultLiveData() {
        return resultLiveData;
    }
}
