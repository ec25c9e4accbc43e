/*
 * Runs the channel unsign flow as a fragment with an empty view attached to an activity. onCreate
 * reads channelId and sourceFrom from the arguments, gets a ChannelUnSignFlowVM, and on a fresh
 * start calls cancelSignCheck. onViewCreated then subscribes to the VM's loading, success and
 * failure streams. Loading and success go to the host activity when it implements
 * OnUnSignFragmentListener, and success also removes this fragment. A failure opens a drawer
 * dialog through ChannelSignTipBiz, whose two buttons pass their action strings to
 * handleErrTipBtnClk.
 */
package com.didi.payment.base.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.payment.base.sign.biz.ChannelSignTipBiz
import com.didi.payment.base.sign.utils.ChannelSignUT
import com.didi.payment.base.ui.FinBaseFragment
import com.didi.payment.base.ui.event.EventObserver
import com.didi.payment.ut.log.FinLogUT
import org.json.JSONObject

class ChannelUnSignFlowFragment : FinBaseFragment() {

    /**
     * Stays 0 when the arguments lack the key. ChannelSignTipBiz is built with the value read in
     * onCreate.
     */
    internal var channelId = 0
    /**
     * injectIn passes no source, so this becomes -1000 from the newInstance default. It is used
     * only for tracing.
     */
    internal var sourceFrom = 0

    private var vm: ChannelUnSignFlowVM? = null

    private var tipBiz: ChannelSignTipBiz? = null

    /**
     * Null when the host activity does not implement the interface; loading and success callbacks
     * are then dropped.
     */
    private var listener: ChannelSignMgr.OnUnSignFragmentListener? = null

    /**
     * A null or unrecognised action does nothing.
     */
    internal fun handleErrTipBtnClk(action: String?) {
        when {
            "action_goto_pay" == action -> {
                // If the pre-check response is null, the button does nothing.
                val resp = vm?.cancelPreCheckResp
                resp?.let {
                    jumpToPay(it.outTradeId, it.encodeOid, it.productId)
                }
            }
            "close" == action -> {
                // 关闭无需任何操作
            }
        }
    }

    private fun jumpToPay(outTradeId: String?, oid: String?, sid: String?) {
        val intent = Intent()
        intent.action = "com.didi.global.unifiedPay.entrance"
        intent.setPackage(activity?.packageName)
        try {
            val json = JSONObject()
            json.put("outTradeId", outTradeId)
            json.put("oid", oid)
            json.put("sid", sid)
            val bundle = Bundle()
            // The ids travel as one JSON string under "uni_pay_param". A null id is dropped from
            // the JSON, because JSONObject.put removes the key on null.
            bundle.putSerializable("uni_pay_param", json.toString())
            intent.putExtras(bundle)
            // Any exception here, such as no matching activity, is only printed, and the dialog
            // action ends silently.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun finishUnSignFlow() {
        activity?.supportFragmentManager?.let { fm ->
            fm.findFragmentByTag("fragment_tag_channel_un_sign_flow")?.let {
                fm.beginTransaction().remove(it).commit()
            }
        }
    }

    private fun subscribeUi() {
        // Without a VM no observers are registered, so the flow reports nothing.
        val vm = vm ?: return

        // Observing with viewLifecycleOwner detaches observers when the view is destroyed, so
        // re-subscribing in onViewCreated adds no duplicates.
        vm.isLoadingLD.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) listener?.showLoading() else listener?.hideLoading()
        }

        vm.unSignSucEventLD.observe(viewLifecycleOwner, EventObserver {
            ChannelSignUT.traceUnSignSucSW(channelId, sourceFrom)
            listener?.onChannelUnSignResult(it)
            finishUnSignFlow()
        })

        vm.unSignFailEventLD.observe(viewLifecycleOwner, EventObserver {
            // Only status 1 is traced; other failure statuses still open the dialog.
            if (it.status == 1) {
                ChannelSignUT.traceUnSignFailSW(channelId, sourceFrom)
            }
            tipBiz?.showFailDrawerDlg(
                    context,
                    it,
                    {
                        // Both buttons trace the click for status 1, then dispatch their own
                        // action: the first uses firstBtnAction, the second secondBtnAction.
                        if (it.status == 1) {
                            ChannelSignUT.traceUnSignFailCK(channelId, sourceFrom)
                        }
                        handleErrTipBtnClk(it.firstBtnAction)
                    },
                    {
                        if (it.status == 1) {
                            ChannelSignUT.traceUnSignFailCK(channelId, sourceFrom)
                        }
                        handleErrTipBtnClk(it.secondBtnAction)
                    })
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ChannelSignMgr.OnUnSignFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            channelId = args.getInt("param_channel_id", 0)
            sourceFrom = args.getInt("param_source_from", 0)
        }
        vm = ChannelUnSignFlowVM.get(this)
        tipBiz = ChannelSignTipBiz(channelId)
        // On recreation from saved state, the check is not started again.
        if (savedInstanceState == null) {
            FinLogUT.logInfo(FinLogUT.M_NAME_UN_SIGN_FLOW, "start unsign flow")
            vm?.cancelSignCheck(channelId)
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A blank view gives the fragment a view lifecycle for subscribeUi. The fragment is added
        // without a container, so the view is never shown.
        return View(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
    }

    companion object {

        @JvmStatic
        fun injectIn(activity: FragmentActivity,
                     channelId: Int
        ): ChannelUnSignFlowFragment {
            val fm = activity.supportFragmentManager
            val signFragment = fm.findFragmentByTag("fragment_tag_channel_sign_flow").let {
                if (it is ChannelSignFlowFragment) it else null
            }
            val newFragment = newInstance(channelId)
            if (signFragment == null) {
                // Allowing state loss lets injection run after the activity saved its state, but
                // then the added fragment may not be restored.
                fm.beginTransaction().add(newFragment, "fragment_tag_channel_un_sign_flow").commitAllowingStateLoss()
            } else {
                // 发起没结束时，发起取消，先移除发起流程的框架
                fm.beginTransaction().remove(signFragment).add(newFragment, "fragment_tag_channel_un_sign_flow").
                        commitAllowingStateLoss()
            }
            // The fragment is returned before the transaction runs, since the commit is
            // asynchronous.
            return newFragment
        }

        @JvmStatic
        fun newInstance(channelId: Int, sourceFrom: Int = -1000): ChannelUnSignFlowFragment {
            val f = ChannelUnSignFlowFragment()
            val args = Bundle()
            args.putInt("param_channel_id", channelId)
            args.putInt("param_source_from", sourceFrom)
            f.arguments = args
            return f
        }
    }
}
