/*
 * Shows the failure page of the penalty flow, filling its icon, title, description and button
 * labels from the failure-page info that PenaltyIncomeVM loads. The page first checks that
 * PenaltyRouter holds a governance id, then binds views, subscribes the view model and starts the
 * load. Cancel and back close the page. Confirm asks PenaltyRouter to open the step after the one
 * found in this page's intent. Tracking records the page showing and which button was tapped: "0"
 * for cancel, "1" for confirm.
 */
package com.didi.payment.wallet.global.wallet.penalty

import com.didi.payment.wallet.R
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.wallet_ui.WalletButton

@Router(host = "one", path = "/penalty_error", scheme = ".*")
class PenaltyResultActivity : WBaseActivity<PenaltyIncomeVM>() {
    private lateinit var titleBar: FrameLayout
    private lateinit var ivBack: ImageView
    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var btnConfirm: WalletButton
    private lateinit var btnCancel: WalletButton

    override fun onInflateContentLayout(): Int = R.layout.global_wallet_act_result

    override fun initContentView() {
        // Sets result 1001 and finishes when PenaltyRouter.init left no governance id, though the
        // rest of this method still runs.
        PenaltyRouter.interruptPage(this)

        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        btnCancel = findViewById(R.id.btnCancel)
        btnConfirm = findViewById(R.id.btnConfirm)

        vm = ViewModelProvider(this).get(PenaltyIncomeVM::class.java)
        subscribeUi(vm)
        vm.loadData()

        vm.penaltyInfoLiveData.observe(this) {
            // A null at any level of this chain skips the update and leaves the views as inflated.
            it?.data?.failurePageInfo?.apply {
                GlideUtils.with2load2into(this@PenaltyResultActivity, icon, ivIcon)
                tvTitle.text = title
                tvDesc.text = errorMessage
                btnCancel.text = cancelButton
                btnConfirm.text = confirmButton
            }
        }

        btnCancel.click {
            FinOmegaSDK.trackEvent("fin_filed_page_ck", "button_name", "0")
            finish()
        }
        btnConfirm.click {
            // parseCurStep adds one to the intent's "step" extra, so a page opened at step 0 moves
            // on to step 1. A missing or non-numeric extra gives -1, for which start opens
            // nothing. A step past the last page finishes this page with 1001.
            PenaltyRouter.start(this, PenaltyRouter.parseCurStep(intent))
            FinOmegaSDK.trackEvent("fin_filed_page_ck", "button_name", "1")
        }

        FinOmegaSDK.trackEvent("fin_filed_page_sw")
    }

    override fun getTitleBarView(): View? {
        return titleBar
    }

    /**
     * Binds titleBar, so this must run before getTitleBarView reads the lateinit field.
     */
    override fun initTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        ivBack = findViewById(R.id.ivBack)

        ivBack.click {
            finish()
        }
    }
}
