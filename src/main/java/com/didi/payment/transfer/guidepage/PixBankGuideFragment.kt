/*
 * Shows a guide screen built from a TransChannelResp.DisableTips. onViewCreated reads the tips
 * from the fragment arguments and passes them to the presenter's loadData. display fills the
 * title, the content and both button labels, logs a show event and binds the two buttons. The
 * positive button opens the tips' confirmLink through the router, and the negative button finishes
 * the host activity; each logs a click event carrying its label. The views are looked up in
 * initViews, and until then the nullable fields make every view update in display do nothing.
 */
package com.didi.payment.transfer.guidepage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.didi.payment.transfer.R
import app.router.RouterFacade
import com.didi.payment.base.widget.click
import com.didi.payment.transfer.channels.TransChannelResp
import com.didi.payment.transfer.channels.TransTrackerManager
import com.didi.payment.transfer.common.TransBaseFragment
import com.didi.payment.transfer.guidepage.presenter.IPixBankGuidePresenter
import com.didi.payment.transfer.guidepage.presenter.PixBankGuidePresenter
import com.didi.payment.wallet_ui.WalletButton

class PixBankGuideFragment :TransBaseFragment<IPixBankGuidePresenter>(),IPixBankGuideView {
    var mTvContent: TextView? = null
    var mTvTitle: TextView? = null
    var mNegativeBtn: WalletButton? = null
    var mPositiveBtn: WalletButton? = null

    override fun getLayoutId() = R.layout.transfer_pageflow_pix_bank_guide_fragment

    override fun onCreatePresenter(): PixBankGuidePresenter = PixBankGuidePresenter(activity, this)

    override fun initViews(rootView: View?) {
        super.initViews(rootView)
        rootView?.let {
            mTvTitle = it.findViewById(R.id.title)
            mTvContent = it.findViewById(R.id.content)
            mPositiveBtn = it.findViewById(R.id.positive_btn)
            mNegativeBtn = it.findViewById(R.id.negative_btn)
        }
    }

    override fun display(tips: TransChannelResp.DisableTips?) {
        // Null tips leave the layout untouched and send no event.
        tips ?: return
        // The show event and both click events use resource id 76 and the kycStatus carried by the
        // tips.
        TransTrackerManager.trackGuidePixBank("fin_tedtopix_guide_sw",tips.kycStatus,"76")
        mTvTitle?.text = tips.title
        mTvContent?.text = tips.content
        mPositiveBtn?.text = tips.confirmButton
        mNegativeBtn?.text = tips.cancelButton
        mPositiveBtn?.click {
            TransTrackerManager.trackGuidePixBank("fin_tedtopix_guide_ck",tips.kycStatus,"76",tips.confirmButton)
            // The click is tracked before navigating to the link supplied in the tips.
            RouterFacade.getRouter(tips.confirmLink).open(activity)
        }
        mNegativeBtn?.click {
            TransTrackerManager.trackGuidePixBank("fin_tedtopix_guide_ck",tips.kycStatus,"76",tips.cancelButton)
            // Declining closes the whole host activity, not just this fragment.
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, a missing key or a value of another type all produce null tips, which
        // are passed on to the presenter unchanged.
        val tips = arguments?.getSerializable("intent_param_key_disable_tips") as? TransChannelResp.DisableTips
        mDefaultPresenter.loadData(tips)
    }

    companion object {
        /**
         * 创建fragment
         */
        fun newInstance(bundle: Bundle) = PixBankGuideFragment().apply {
            arguments = bundle
        }
    }
}
