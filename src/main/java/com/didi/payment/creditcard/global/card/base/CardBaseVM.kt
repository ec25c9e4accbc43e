/*
 * Base ViewModel that carries loading and network-error flags as LiveData for card activities and
 * fragments to observe; subclasses implement loadData.
 */
package com.didi.payment.creditcard.global.card.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel基类
 */
abstract class CardBaseVM(application: Application) : AndroidViewModel(application) {

    /**
     *  ViewModel与UI对上加载状态的通信
     */
    val isLoadingLD = MutableLiveData<Boolean>()

    /**
     *  ViewModel与UI对上网络错误状态的通信
     */
    val isNetErrorLD = MutableLiveData<Boolean>()

    fun showLoading(isShow: Boolean = true) {
        // This uses setValue, so it must be called on the main thread.
        isLoadingLD.value = isShow
    }

    abstract fun loadData()
}
