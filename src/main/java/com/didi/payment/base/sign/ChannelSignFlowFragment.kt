/*
 * Runs a channel sign flow from an invisible fragment that is attached to a host activity under a
 * fixed tag. injectIn replaces any existing instance under that tag. Arguments carry the channel,
 * source and action, and onCreate starts signing through the view model only on first creation.
 * onViewCreated then subscribes to the view model's LiveData. Loading state drives a loading
 * helper, jump events open external or in-app routes, and errors show a tip whose buttons may
 * retry. On success the fragment notifies the host listener, posts a shared event and removes
 * itself.
 */
package com.didi.payment.base.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.router.RouterFacade
import com.didi.drouter.router.RouterCallback
import com.didi.payment.base.sign.biz.ChannelSignLoadingBiz
import com.didi.payment.base.sign.biz.ChannelSignTipBiz
import com.didi.payment.base.sign.utils.ChannelSignUT
import com.didi.payment.base.ui.FinBaseFragment
import com.didi.payment.base.ui.event.Event
import com.didi.payment.base.ui.event.EventObserver
import com.didi.payment.ut.log.FinLogUT

/**
 * 加挂主逻辑处理fragment，不可见
 */
class ChannelSignFlowFragment : FinBaseFragment() {

    /**
     * Assigned in onCreate; subscribeUi returns early while it is still null.
     */
    private var signVM: ChannelSignFlowVM? = null

    private var action: String? = null

    /**
     * Read from arguments in onCreate, defaulting to 0, and reused for every sign, verify and
     * trace call.
     */
    internal var channelId = 0
    internal var sourceFrom = 0

    // 加挂结果监听
    private var listener: ChannelSignMgr.OnSignFragmentListener? = null

    /**
     * Built lazily on the first loading-state change, which happens after the fragment is
     * attached.
     */
    private val loadingBiz by lazy { ChannelSignLoadingBiz(context, this) }
    private var tipBiz: ChannelSignTipBiz? = null

    companion object {
        /**
         * Always returns the new fragment; commitAllowingStateLoss lets this run even after the
         * activity saved its state, at the cost of the change not being restored.
         */
        @JvmStatic
        fun injectIn(
            activity: FragmentActivity,
            channelId: Int, sourceFrom: Int, action: String
        ): ChannelSignFlowFragment {
            val manager = activity.supportFragmentManager
            val hostFrg = manager.findFragmentByTag("fragment_tag_channel_sign_flow")
                    as? ChannelSignFlowFragment
            val newFrg = newInstance(channelId, sourceFrom, action)
            if (hostFrg == null) {
                manager.beginTransaction()
                    .add(newFrg, "fragment_tag_channel_sign_flow")
                    .commitAllowingStateLoss()
            } else {
                // Removing and adding in one transaction keeps at most one sign flow fragment
                // under the tag, so a repeated call restarts the flow with fresh arguments.
                manager.beginTransaction()
                    .remove(hostFrg)
                    .add(newFrg, "fragment_tag_channel_sign_flow")
                    .commitAllowingStateLoss()
            }
            return newFrg
        }

        @JvmStatic
        fun newInstance(channelId: Int, sourceFrom: Int, action: String): ChannelSignFlowFragment {
            val fragment = ChannelSignFlowFragment()
            fragment.arguments = Bundle().apply {
                putInt("param_channel_id", channelId)
                putInt("param_source_from", sourceFrom)
                putString("param_action", action)
            }
            return fragment
        }
    }

    /**
     * Removes whichever fragment currently holds the shared tag, normally this one, and does
     * nothing when detached from an activity.
     */
    private fun finishSignFlow() {
        val manager = activity?.supportFragmentManager
        manager?.let {
            val signFlowFrg = manager.findFragmentByTag("fragment_tag_channel_sign_flow")

            signFlowFrg?.let {
                manager
                    .beginTransaction()
                    .remove(signFlowFrg)
                    .commit()
            }
        }
    }

    /**
     * Only "retry" acts, rerunning doSign with the stored channel and source; "close", null or any
     * other action does nothing here.
     */
    internal fun handleErrTipBtnClk(action: String?) {
        when(action) {
            "retry" -> signVM?.doSign(channelId, sourceFrom)
            "close" -> {}
        }
    }

    private fun subscribeUi() {
        // The local val shadows the field so the lambdas below capture a non-null view model.
        val signVM = signVM ?: return
        // Observing with viewLifecycleOwner stops these callbacks once the view is destroyed.
        signVM.isLoadingLD.observe(viewLifecycleOwner, Observer {
            if (it) loadingBiz.showLoading()
            else loadingBiz.hideLoading()
        })

        // The payload is parsed as a URI and opened with a generic view intent.
        signVM.jumpAppEventLD.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(it)
            startActivity(intent)
        })

        signVM.jumpInnerAppEventLD.observe(viewLifecycleOwner, EventObserver {
            val router = RouterFacade.getRouter(it)
            // Starts the route for a result; the returned auth_code and state extras feed
            // doVerify.
            router.start(context, object: RouterCallback.ActivityCallback() {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "jumpInnerApp resultCode=$resultCode")
                    // Any result other than RESULT_OK ends here without verifying.
                    if (resultCode != Activity.RESULT_OK) return
                    // Missing extras become empty strings rather than null before verification.
                    val authCode = data?.getStringExtra("auth_code") ?: ""
                    val state = data?.getStringExtra("state") ?: ""
                    signVM.doVerify(channelId, authCode, state)
                }
            })
        })

        // Traces the failure display, then shows a tip with two button callbacks, each tracing its
        // own action before dispatching it to handleErrTipBtnClk.
        signVM.signErrEventLD.observe(viewLifecycleOwner, EventObserver {
            ChannelSignUT.traceSignFailSW(channelId, sourceFrom, it.errCode, it.serviceCode)
            tipBiz?.showFailTip(
                context,
                it,
                {
                    ChannelSignUT.traceSignFailCK(it.firstBtnAction, channelId, sourceFrom, it.errCode, it.serviceCode)
                    handleErrTipBtnClk(it.firstBtnAction)
                }, {
                    ChannelSignUT.traceSignFailCK(it.secondBtnAction, channelId, sourceFrom, it.errCode, it.serviceCode)
                    handleErrTipBtnClk(it.secondBtnAction)
                }
            )
        })

        // Success order: trace, show the tip with the application context, notify the host
        // listener, publish the shared event, then remove this fragment.
        signVM.signSucEventLD.observe(viewLifecycleOwner, EventObserver {
            ChannelSignUT.traceSignSucSW(channelId, sourceFrom)
            val ctx = context?.applicationContext
            tipBiz?.showSucTip(ctx, it)
            listener?.onChannelSignResult(it)
            ChannelSignMgr.signSucEventLD.value = Event(it)
            finishSignFlow()
        })
    }

    /**
     * 空 fragment，不可见
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bare View gives the fragment a view lifecycle for the observers without drawing
        // anything.
        return View(context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host receives results only if it implements the listener interface; otherwise
        // listener stays null.
        listener = context as? ChannelSignMgr.OnSignFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.let {
            // A missing action becomes an empty string, and missing ids fall back to 0.
            action = bundle.getString("param_action") ?: ""
            channelId = bundle.getInt("param_channel_id", 0)
            sourceFrom = bundle.getInt("param_source_from", 0)
        }
        // Runs after the arguments are read, so tipBiz and doSign see the real channel id.
        signVM = ChannelSignFlowVM.get(this)
        tipBiz = ChannelSignTipBiz(channelId)
        // Only a fresh creation sends a sign request; recreation from saved state does not start
        // signing again.
        if (savedInstanceState == null) {
            FinLogUT.logInfo(FinLogUT.M_NAME_SIGN_FLOW, "start sign flow")
            signVM?.doSign(channelId, sourceFrom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tipBiz?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Log.e("ddf", "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here rather than in onCreate is required because viewLifecycleOwner exists
        // only once the view is created.
        subscribeUi()
    }
}
