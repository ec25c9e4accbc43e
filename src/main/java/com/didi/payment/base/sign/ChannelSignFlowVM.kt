/*
 * Exposes the channel sign flow to the UI as LiveData. doSign and doVerify pass straight to a
 * SignFlowHandler, and its callback turns each outcome into a value on one of four event streams
 * or into a base-class showLoading call. Callbacks use setValue, so the handler must invoke them
 * on the main thread. Instances come from the two get factories; a fragment-scoped instance is
 * separate from the activity-scoped one.
 */
package com.didi.payment.base.sign

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.sign.vm.SignBaseVM
import com.didi.payment.base.ui.event.Event

class ChannelSignFlowVM(application: Application) : SignBaseVM(application) {

    val signSucEventLD = MutableLiveData<Event<ResultTipDataFactory.ResultTipData>>()
    val signErrEventLD = MutableLiveData<Event<ResultTipDataFactory.ResultTipData>>()

    // events to jump to another app
    val jumpInnerAppEventLD = MutableLiveData<Event<String>>()
    val jumpAppEventLD = MutableLiveData<Event<String>>()

    /**
     * No work starts here; the flow begins only when doSign or doVerify is called.
     */
    override fun loadData() {
    }

    private val signFlowHandler = SignFlowHandler(application, object : SignFlowHandler.ISignFlowCallback {

        override fun showSignResult(resultData: ResultTipDataFactory.ResultTipData) {
            // Status 0 counts as success. Any other value, for example 1, goes to signErrEventLD.
            if (resultData.status == 0)
                signSucEventLD.value = Event(resultData)
            else
                signErrEventLD.value = Event(resultData)
        }

        override fun hideLoading() {
            showLoading(false)
        }

        override fun jump2InnerApp(jumpUrl: String) {
            jumpInnerAppEventLD.value = Event(jumpUrl)
        }

        override fun jump2ThirdApp(jumpUrl: String) {
            jumpAppEventLD.value = Event(jumpUrl)
        }

        override fun showLoading() {
            showLoading(true)
        }

    })

    companion object {

        @JvmStatic
        fun get(fragment: Fragment): ChannelSignFlowVM? {
            val activity = fragment.activity
            val application = activity?.application ?: return null
            val fragmentFactory = ViewModelProvider.AndroidViewModelFactory(application)
            return ViewModelProvider(fragment, fragmentFactory).get(ChannelSignFlowVM::class.java)
        }

        @JvmStatic
        fun get(activity: FragmentActivity): ChannelSignFlowVM {
            val application = activity.application
            val fragmentFactory = ViewModelProvider.AndroidViewModelFactory(application)
            return ViewModelProvider(activity, fragmentFactory).get(ChannelSignFlowVM::class.java)
        }
    }

    fun doSign(channelId: Int, sourceFrom: Int) {
        signFlowHandler.doSign(channelId, sourceFrom)
    }

    fun doVerify(verifyType: Int, verifyCode: String?, verifyData: String?) {
        signFlowHandler.doVerify(verifyType, verifyCode, verifyData)
    }
}
