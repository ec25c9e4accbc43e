package com.didiglobal.driver.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.didiglobal.driver.nmodel.bffdata.DIndexInfoData;

/**
 * 指标信息LiveData
 */
public final class DIndexInfoLiveData extends MutableLiveData<DIndexInfoData> {
}
