/*
 * Keeps one indicator-info LiveData for the data monitor window and hands it to
 * TimeFormatter.release when the ViewModel is cleared.
 */
package com.didiglobal.driver.viewmodel;

import androidx.lifecycle.ViewModel;

import util.TimeFormatter;

import org.jetbrains.annotations.NotNull;

/**
 * 数据监控窗口
 */
public final class DataMonitorViewModel extends ViewModel {

    @NotNull
    private final DIndexInfoLiveData indexInfoLiveData = new DIndexInfoLiveData();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Called only once the ViewModel is no longer used.
        TimeFormatter.release(indexInfoLiveData);
    }
}
