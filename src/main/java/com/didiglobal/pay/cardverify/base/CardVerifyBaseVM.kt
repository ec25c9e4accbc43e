/*
 * Base view model that exposes a loading flag as LiveData. Calling showLoading() with no argument
 * sets it to true.
 */
package com.didiglobal.pay.cardverify.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class CardVerifyBaseVM(application: Application) : AndroidViewModel(application) {

    val isLoadingLD = MutableLiveData<Boolean>()

    fun showLoading(show: Boolean = true) {
        isLoadingLD.value = show
    }
}
