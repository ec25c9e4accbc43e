/*
 * Feeds the standby destination screen: each load or refresh first sets the result to Idle, then
 * passes both LiveData objects to the shared OrderSettingRepository to fill.
 */
package com.didiglobal.driver.gsui.ordersettingV2.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel;

import org.jetbrains.annotations.NotNull;

/**
 * 待命终点设置
 */
public final class TelteVexSettingViewModel extends BaseOrderSettingViewModel {

    @NotNull
    private final MutableLiveData<TelteVexSettingModel> telteVexLiveData = new MutableLiveData<>();

    /**
     * This is the process-wide singleton, so every instance of this model uses the same
     * repository.
     */
    @NotNull
    private final OrderSettingRepository repository = OrderSettingRepository.Companion.getInstance();

    public final void loadTelteVex() {
        // Setting Idle first clears the previous result before the new request starts; setValue
        // must be called on the main thread.
        getResultLiveData().setValue(new RequestResult.Idle());
        repository.fetchTelteVexSetting(telteVexLiveData, getResultLiveData());
    }

    public final void refreshTelteVex() {
        getResultLiveData().setValue(new RequestResult.Idle());
        // A null first argument is passed to queryTelteVex; the result lands in the same
        // LiveData as loadTelteVex.
        repository.queryTelteVex(null, telteVexLiveData, getResultLiveData());
    }

    @NotNull
    public final MutableLiveData<TelteVexSettingModel> getTelteVexLiveData() {
        return telteVexLiveData;
    }
}
