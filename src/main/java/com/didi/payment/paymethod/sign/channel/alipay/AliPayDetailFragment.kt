/*
 * Shows one Alipay channel's title, icon and text, read from the host activity's intent, and lets
 * the user remove the channel through a confirmation drawer. initData fills the title, icon URL
 * and content fields, and initView binds the views and writes those fields into them, so initData
 * must run first or the views receive nulls. The unsign button opens the drawer. Its confirm
 * button closes it, logs the click and calls ChannelSignMgr.doUnSign. Its cancel button only
 * closes it and logs the click. A show event is logged each time the drawer opens.
 */
package com.didi.payment.paymethod.sign.channel.alipay

import com.didi.payment.paymethod.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.payment.base.sign.ChannelSignMgr
import com.didi.payment.base.sign.base.SignBaseFragment
import com.didi.payment.base.sign.vm.SignBaseVM
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import java.util.LinkedHashMap

class AliPayDetailFragment : SignBaseFragment<SignBaseVM>() {

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_ICON_URL = "param_icon_url"
        const val PARAM_CONTENT = "param_content"

        fun newInstance(): AliPayDetailFragment {
            return AliPayDetailFragment()
        }
    }

    private var ivBack: ImageView? = null
    private var ivLogo: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnUnSign: WalletButton? = null
    private var title: String? = null
    private var iconUrl: String? = null
    private var content: String? = null
    /**
     * Kept so a second tap can see that a drawer is already showing, and so the button listeners
     * can dismiss it.
     */
    private var drawer: WalletDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.bfsg_fragment_alipay_detail
    }

    /**
     * All three values come from the host activity's intent, not from fragment arguments, so they
     * are null when that intent lacks the extras.
     */
    override fun initData() {
        title = activity?.intent?.getStringExtra(PARAM_TITLE)
        iconUrl = activity?.intent?.getStringExtra(PARAM_ICON_URL)
        content = activity?.intent?.getStringExtra(PARAM_CONTENT)
    }

    override fun initListener() {
        ivBack?.click { activity?.finish() }
        btnUnSign?.click {
            showConfirmDrawerDlg()
        }
    }

    override fun initView(rootView: View) {
        ivBack = rootView.findViewById(R.id.iv_back)
        ivLogo = rootView.findViewById(R.id.iv_logo)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvContent = rootView.findViewById(R.id.tv_content)
        btnUnSign = rootView.findViewById(R.id.btn_unsign)
        // loadingView is inherited from the base class; setting it here lets the base showLoading
        // and hideLoading act on this layout's loading view.
        loadingView = rootView.findViewById(R.id.loading_view)
        NViewUtils.setImage(ivLogo, iconUrl)
        NViewUtils.setText(tvTitle, title, 4)
        NViewUtils.setText(tvContent, content, 4)
    }

    private fun showConfirmDrawerDlg() {
        // A detached fragment has no activity, so the drawer is never built.
        val act = activity ?: return
        // Returns while a drawer is still showing, so rapid taps do not stack several drawers.
        drawer?.let {
            if (it.isShowing) return
        }
        // The confirm text is kept in a local so the same string is both the button label and the
        // button_text sent by the show event.
        val content = getString(R.string.bfsg_pop_text_remove)
        WalletDrawerContent.Builder().let { builder ->
            builder.setTitle(getString(R.string.bfsg_pop_title_remove))
            builder.setFirstBtnText(content)
            builder.firstClickListener = object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    drawer?.dismiss()
                    traceUnSignDlgCK(builder.firstBtnText.toString())
                    // The same 223 passed here is logged as channel_id by both trace methods.
                    ChannelSignMgr.doUnSign(act, 223)
                }
            }

            builder.setSecondBtnText(getString(R.string.bfsg_str_cancel))
            builder.setSecondClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    drawer?.dismiss()
                    traceUnSignDlgCK(builder.secondBtnText.toString())
                }
            })
            // The new dialog replaces the earlier one in drawer, so the listeners above dismiss
            // whichever drawer was shown last.
            drawer = WalletDialog.configDrawer(act, builder, false, false)
            drawer?.show()
            traceUnSignDlgSW(content)
        }
    }


    /**
     * Logs the drawer being shown, with the confirm label as button_text and a fixed channel_id.
     */
    private fun traceUnSignDlgSW(content: String) {
        FinOmegaSDK.trackEvent("fin_pmmethod_remove_popup_sw",
            LinkedHashMap<String, Any>().apply {
                put("button_text", content)
                put("channel_id", 223)
            })
    }

    /**
     * Logs a drawer button tap, with the label of the tapped button as button_name.
     */
    private fun traceUnSignDlgCK(content: String) {
        FinOmegaSDK.trackEvent("fin_pmmethod_remove_popup_ck",
            LinkedHashMap<String, Any>().apply {
                put("button_name", content)
                put("channel_id", 223)
            })
    }
}
