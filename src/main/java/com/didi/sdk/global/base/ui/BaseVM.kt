/*
 * Holds two LiveData flags, loading and network error, that BaseActivity.observeVm turns into
 * loading-bar and error-view changes; returning MutableLiveData lets callers set the values.
 */
package com.didi.sdk.global.base.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

abstract class BaseVM(application: Application) : AndroidViewModel(application) {

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val netErrorLiveData = MutableLiveData<Boolean>()

    fun isLoadingLD(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    fun isNetErrorLD(): MutableLiveData<Boolean> {
        return netErrorLiveData
    }
}
