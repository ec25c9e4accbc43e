/*
 * Base view model that exposes loading and network-error flags as LiveData. Subclasses implement
 * loadData. showLoading uses setValue, so it must run on the main thread.
 */
package com.didi.payment.base.sign.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

abstract class SignBaseVM(application: Application) : AndroidViewModel(application) {
    val isLoadingLD = MutableLiveData<Boolean>()
    val isNetErrorLD = MutableLiveData<Boolean>()

    fun showLoading(show: Boolean) {
        isLoadingLD.setValue(show)
    }

    abstract fun loadData()
}
