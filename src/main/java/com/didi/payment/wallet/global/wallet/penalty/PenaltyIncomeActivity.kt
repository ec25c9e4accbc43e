/*
 * Lets the user pick one income range from a server-provided list and submit it. initContentView
 * creates the view model and observes penaltyInfoLiveData, which rebuilds one radio row per
 * incomePageInfo.typeList entry and preselects the one matching the server's default type.
 * loadData then triggers the fetch. Confirm uploads selectedType, and uploadInfoLiveData either
 * advances PenaltyRouter from the intent's current step or shows a failure toast.
 */
package com.didi.payment.wallet.global.wallet.penalty

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.wallet.global.R
import com.didi.payment.wallet.global.wallet.penalty.resp.IncomeDetail
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.getColor
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.withCardBg
import v3.StatusBarUtils

@Router(host = "one", path = "/penalty_income", scheme = ".*")
class PenaltyIncomeActivity: WBaseActivity<PenaltyIncomeVM>() {
    private lateinit var llContent : RadioGroup
    private lateinit var btnConfirm: WalletButton
    private lateinit var flCard : FrameLayout
    private lateinit var titleBar : FrameLayout
    private lateinit var tvTitle  : TextView
    private lateinit var tvDesc : TextView
    private lateinit var ivIcon : ImageView
    private lateinit var ivBack : ImageView

    /**
     * selectedType holds what confirm uploads: the server default at first, then whatever row the
     * user checks.
     */
    private var selectedType : String? = ""
    /**
     * -1 means no row is preselected, which keeps confirm disabled after rendering.
     */
    private var selectedId = -1
    /**
     * Each row's view id is its list index, so selectedId maps straight back to a position. For
     * example, with types [A, B, C] and default B, the ids are 0, 1 and 2, and selectedId becomes
     * 1. If the inflated root is not a RadioButton, nothing is added, not even the divider.
     */
    private fun addRadioIncome(parent: ViewGroup, data : IncomeDetail?, defaultValue : String? , id : Int) {
        val view = LayoutInflater.from(this).inflate(com.didi.payment.wallet.global.R.layout.penalty_income_item, parent, false)
        val b = view as? RadioButton ?: return
        b.id = id
        b.text = data?.display
        // Only checks act here; unchecking a row leaves selectedType and the enabled button
        // untouched.
        b.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                selectedType = data?.type
                btnConfirm.isEnabled = true
            }
        }
        // When several rows share the default type, the last one wins because selectedId is
        // overwritten.
        if (defaultValue == data?.type) {
            selectedId = b.id
        }
        parent.addView(view)

        // A 1px divider inset 20dp on each side is added after every row, including the last.
        val line = View(this)
        val margin = UIUtil.dp2px(20F)
        val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 1).apply {
            leftMargin = margin
            rightMargin = margin
        }
        line.layoutParams = params
        line.background = com.didi.payment.wallet.global.R.drawable.penalty_income_divider.getDrawable()
        parent.addView(line)
    }

    override fun initTitleBar()  {
        titleBar = findViewById(R.id.title_bar)
        ivBack = findViewById(R.id.iv_back)
        ivBack.click {
            finish()
        }
    }

    override fun getTitleBarView(): View? = titleBar

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.wallet_global_color_white94))
    }

    override fun onInflateContentLayout(): Int = R.layout.activity_penalty_income

    override fun initContentView() {
        PenaltyRouter.interruptPage(this)
        llContent = findViewById(R.id.ll_content)
        tvTitle = findViewById(R.id.tv_title)
        tvDesc = findViewById((R.id.tv_desc))
        ivIcon = findViewById(R.id.iv_icon)
        btnConfirm = findViewById(R.id.btn_confirm)
        flCard = findViewById(R.id.fl_card)
        // vm must be assigned before subscribeUi and the observers below, which all read it.
        vm = ViewModelProvider(this).get(PenaltyIncomeVM::class.java)
        subscribeUi(vm)

        vm.penaltyInfoLiveData.observe(this) { it ->
           val (data) = it ?: return@observe
            data?.incomePageInfo?.apply {
                val (typeList, type, icon, subtitle, title) = this
                selectedType = type
                // Old rows are removed first so a repeated emission does not duplicate the list.
                llContent.removeAllViews()
                typeList?.forEachIndexed { index, incomeDetail ->
                    addRadioIncome(llContent, incomeDetail, type, index)
                }
                tvTitle.text = title
                tvDesc.text = subtitle
                GlideUtils.with2load2into(this@PenaltyIncomeActivity, icon, ivIcon)
                FinOmegaSDK.trackEvent("fin_income_range_select_sw", "type", selectedType)
            }
            llContent.clearCheck()
            // Checking selectedId fires that row's listener, which sets selectedType again and
            // enables confirm. With no default match, confirm stays disabled until the user picks
            // a row.
            llContent.check(selectedId)
            btnConfirm.isEnabled = selectedId!=-1

        }

        btnConfirm.click {
            // needUpload is true only when the step parsed from the intent is PenaltyRouter's last
            // page.
            val needUpload = PenaltyRouter.isLastPage(PenaltyRouter.parseCurStep(intent))
            vm.uploadPenaltyInfo(selectedType, needUpload)
            FinOmegaSDK.trackEvent("fin_income_range_select_ck", "type", selectedType)

        }

        vm.uploadInfoLiveData.observe(this) {
            if (it?.isValid == true) {
                // On a valid upload, the flow continues from the current step parsed from this
                // activity's intent.
                PenaltyRouter.start(this, PenaltyRouter.parseCurStep(intent))
            } else {
                WalletToast.toastFail(this, it?.errmsg)
            }
        }
        flCard.withCardBg(UiUtils.floatSize(24), Color.WHITE, UiUtils.floatSize(20), R.color.wallet_global_color_black8.getColor(), 2)
        // The fetch result reaches the penaltyInfoLiveData observer registered above.
        vm.loadData()
    }
}
