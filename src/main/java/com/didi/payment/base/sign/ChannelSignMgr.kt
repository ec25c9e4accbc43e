/*
 * Starts channel sign and unsign flows by adding a flow fragment to an activity; that fragment
 * carries out the flow. ACTION_SIGN and ACTION_CANCEL_SIGN label which flow a result came from
 * when it reaches OnChannelSignListener.onResult. A sign result reaches a listener through the
 * shared signSucEventLD, observed with the activity as lifecycle owner. OnChannelSignListener
 * implements both fragment listener interfaces with empty loading hooks.
 */
package com.didi.payment.base.sign

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.ui.event.Event
import com.didi.payment.base.ui.event.EventObserver

object ChannelSignMgr {

    const val ACTION_SIGN = "sign"
    const val ACTION_CANCEL_SIGN = "cancel_sign"

    @JvmStatic
    val signSucEventLD = MutableLiveData<Event<ResultTipDataFactory.ResultTipData>>()

    @JvmStatic
    fun doSign(activity: FragmentActivity, channelId: Int, sourceFrom: Int, listener: OnChannelSignListener? = null) {
        // The fragment is added even without a listener; the result then goes only to whoever
        // observes signSucEventLD.
        ChannelSignFlowFragment.injectIn(activity, channelId, sourceFrom, ACTION_SIGN)
        listener?.let {
            // Each call with a listener replaces the observers registered for this activity, so
            // only the latest listener receives the result.
            signSucEventLD.removeObservers(activity)
            signSucEventLD.observe(activity, EventObserver {
                listener.onChannelSignResult(it)
            })
        }
    }

    /**
     * Returns null when no fragment has the tag or the tagged one is not a
     * ChannelSignFlowFragment. It uses the same tag that ChannelUnSignFlowFragment.injectIn
     * checks.
     */
    fun getSignFragment(activity: FragmentActivity): Fragment? {
        return activity.supportFragmentManager.findFragmentByTag("fragment_tag_channel_sign_flow").let {
            if (it is ChannelSignFlowFragment) it else null
        }
    }

    // cancel
    @JvmStatic
    fun doUnSign(activity: FragmentActivity, channelId: Int) {
        // No listener is taken here. The unsign fragment reports to the activity only if the
        // activity implements OnUnSignFragmentListener.
        ChannelUnSignFlowFragment.injectIn(activity, channelId)
    }

    interface OnSignFragmentListener {
        fun showLoading()
        fun hideLoading()
        fun onChannelSignResult(resultData: ResultTipDataFactory.ResultTipData)
    }

    interface OnUnSignFragmentListener {
        fun showLoading()
        fun hideLoading()
        fun onChannelUnSignResult(resultData: ResultTipDataFactory.ResultTipData)
    }

    /**
     * Subclasses implement only onResult, which tells sign and unsign results apart by the action
     * string.
     */
    abstract class OnChannelSignListener : OnSignFragmentListener, OnUnSignFragmentListener {
        override fun showLoading() {}
        override fun hideLoading() {}

        override fun onChannelSignResult(resultData: ResultTipDataFactory.ResultTipData) {
            onResult(ACTION_SIGN, resultData)
        }

        override fun onChannelUnSignResult(resultData: ResultTipDataFactory.ResultTipData) {
            onResult(ACTION_CANCEL_SIGN, resultData)
        }

        abstract fun onResult(action: String, resultData: ResultTipDataFactory.ResultTipData)
    }
}
