/*
 * Shows the authorization rejection page and reports the user's choice through a view model shared
 * with the host activity. Once the view exists, the fragment binds its views and then observes
 * rejectPage. Each emission logs an exposure event, fills the title, body, header image and
 * button, and rebinds the click handlers. The button, close and back presses either open a contact
 * route or post a cancel or failure result through setResult.
 */
package com.didi.payment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.vm.FinAuthBaseVM
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.visible

class FinAuthRejectFragment : WBaseFragment<FinAuthBaseVM>() {

    private lateinit var mClose: View
    private lateinit var mBgView: ImageView
    private lateinit var mTitle: TextView
    private lateinit var mInfo: TextView
    private lateinit var mBtn1: WalletButton

    override fun getTitleBarView(): View? = null

    companion object {
        fun getInstance() = FinAuthRejectFragment()
        fun getTag() = FinAuthRejectFragment::class.java.canonicalName + "_tag"
    }

    /**
     * Back is always consumed. It posts the same cancel result as the close button but logs no
     * click event.
     */
    override fun onBackKeyPressed(): Boolean {
        vm.setResult(OperateResult.cancelIns(true))
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fin_kyc_reject_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContentView(view)
        initViewModels()
    }

    private fun initContentView(view: View) {
        mClose = view.findViewById(R.id.btn_close)
        mBgView = view.findViewById(R.id.iv_header)
        mTitle = view.findViewById(R.id.tv_title)
        mInfo = view.findViewById(R.id.tv_content)
        mBtn1 = view.findViewById(R.id.wb_btn1)
    }

    private fun initViewModels() {
        // The view model is scoped to the activity rather than this fragment, so results set here
        // land on the instance the activity and its other users share.
        vm = requireActivity().run {
            ViewModelProvider(this).get(FinAuthBaseVM::class.java)
        }
        //先监听
        subscribeUi(vm)
        // Handlers are reassigned on every emission, so the listeners always use the latest page
        // data.
        vm.rejectPage.observe(viewLifecycleOwner) { r ->
            val errCode = r.errCode
            val errMsg = r.errMsg
            doOmegaSw(errCode, errMsg)
            // Server text takes priority. When a text field is null, its resource id is the
            // fallback, so that id must be valid.
            r.title?.let {
                mTitle.text = it
            } ?: let {
                mTitle.text = getString(r.titleRsc)
            }
            r.subTitle?.let {
                mInfo.text = it
            } ?: let {
                mInfo.text = getString(r.subTitleRsc)
            }
            // With no URL, the header keeps what the layout shows, and headImageRsc is only the
            // default image passed to Glide.
            r.headImageUrl?.let {
                GlideUtils.loadImageWithDefaultImg(requireActivity(), it, mBgView, r.headImageRsc)
            }
            // Only server-provided button text calls visible(). The resource fallback leaves
            // visibility as the layout set it.
            r.button?.let {
                mBtn1.text = it
                mBtn1.visible()
            } ?: let {
                mBtn1.text = getString(r.buttonRsc)
            }
            // A risk rejection with a contact URL opens that route and posts no result, so the
            // flow stays open. Every other case ends it with a failure carrying failType, or an
            // empty string when failType is null.
            if (r.failType == "RISK_REJECT" && r.contactUrl!= null) {
                mBtn1.setOnClickListener {
                    val router = RouterFacade.getRouter(r.contactUrl)
                    router.start(requireActivity())
                    doOmegaCk(errCode, errMsg, r.button)
                }
            } else {
                mBtn1.setOnClickListener {
                    vm.setResult(OperateResult.failureIns(r.failType ?: ""))
                    doOmegaCk(errCode, errMsg, r.button)
                }
            }
            // Close is logged with the button name "return".
            mClose.setOnClickListener {
                vm.setResult(OperateResult.cancelIns(true))
                doOmegaCk(errCode, errMsg, "return")
            }
        }
    }

    /**
     * Null fields are sent as empty strings because the map takes non-null values. button_name is
     * empty whenever the button text came from a resource.
     */
    private fun doOmegaCk(errCode: String?, errMsg: String?, buttonName: CharSequence?) {
        FinOmegaSDK.trackEvent("fin_authorize_fail_ck", mutableMapOf<String, Any>().apply {
            put("source_id", vm.mAuthResId ?: "")
            put("error_code", errCode ?: "")
            put("error_msg", errMsg ?: "")
            put("button_name", buttonName ?: "")
        })
    }

    /**
     * Fires once per rejectPage emission, not once per view creation.
     */
    private fun doOmegaSw(errCode: String?, errMsg: String?) {
        FinOmegaSDK.trackEvent("fin_authorize_fail_sw", mutableMapOf<String, Any>().apply {
            put("source_id", vm.mAuthResId ?: "")
            put("error_code", errCode ?: "")
            put("error_msg", errMsg ?: "")
        })
    }
}
