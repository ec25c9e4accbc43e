/*
 * Shows the quota limits list: each emission of the view model's limit data becomes a new adapter
 * and the title bar text. The merchant flag and an optional dialog come from string intent extras
 * read when the content view is set up, and the list is reloaded with that flag on every resume. A
 * "transfer" resourceId opens a one-button drawer whose title depends on the "time" extra.
 */
package com.didi.payment.pix.setting

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.R
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.sdk.view.titlebar.CommonTitleBar

@Router(scheme = ".*",host = "one",path = "/pix_quota_limits_list")
class PixLimitAmountActivity : WBaseActivity<PixLimitAmountViewModel>() {

    /**
     * Late-initialized in initTitleBar; getTitleBarView and the list observer both read it, so
     * initTitleBar must run before either.
     */
    private lateinit var mTitleBar: CommonTitleBar
    private lateinit var mContentView: RecyclerView
    /**
     * Sent to loadLimitInfo on every resume; false until the intent extra is parsed.
     */
    private var isMerchant = false
    private fun handleDialog(resourceId: String?, isNight: Boolean?) {
        // Null or empty ids show nothing; any id other than "transfer" also falls through the when
        // without a dialog.
        if (TextUtils.isEmpty(resourceId))
            return
        when (resourceId) {
            "transfer" -> {
                // Declared before the builder so the OK listener can dismiss it; the lambda reads
                // the variable at click time, after configDrawer has assigned it.
                var dialog: WalletDialog? = null
                var builder = WalletDrawerContent.Builder()
                    .setTitle(if (isNight == true) getString(R.string.fin_pix_pay_night_restriction_tip) else getString(R.string.fin_pix_pay_day_restriction_tip))
                    .setContent(getString(R.string.fin_pix_pay_restriction_tip_subtitle))
                    .setFirstBtnText(getString(R.string.app_ok))
                    .setFirstClickListener {
                        dialog?.dismiss()
                    }

                dialog = WalletDialog.configDrawer(this, builder, true, false)

                dialog.show()
            }
        }
    }

    override fun initContentView() {
        mContentView = findViewById(R.id.content_view)
        vm = ViewModelProvider(this).get(PixLimitAmountViewModel::class.java)
        subscribeUi(vm)
        // Each emission replaces the adapter rather than updating it; null data leaves an empty
        // list and a null title.
        vm.mPixLimitList.observe(this, Observer {
            val adapter = PixLimitAmountAdapter(it.data)
            mContentView.adapter = adapter
            mTitleBar.setTitle(it.data?.title)
        })
        mContentView.layoutManager = LinearLayoutManager(this)
        // Primary constructor: no side margins and a 10dp stroke, so every item gets a 10dp bottom
        // offset and a strip is drawn under all but the last child.
        mContentView.addItemDecoration(
            PixDivideItemDecoration(
                0, 0,
                UIUtil.dp2px(10.0f), ContextCompat.getDrawable(this, R.drawable.fin_pix_pay_bg_color_wf5f7fa)
            )
        )
        // Only the exact string "true" counts; a missing extra or intent gives false. The "time"
        // extra below is parsed the same way.
        isMerchant = intent?.getStringExtra("isMerchant")?.equals("true") ?:false
        val resourceId = intent?.getStringExtra("resourceId")
        handleDialog(resourceId, intent?.getStringExtra("time")?.equals("true")?:false)
        FinOmegaSDK.trackEvent("fin_pix_pay_limits_sw", linkedMapOf<String, Any>(
            "ismerchant" to isMerchant.toString()
        ))
    }

    override fun getTitleBarView(): View {
        return mTitleBar
    }

    override fun initTitleBar() {
        mTitleBar = findViewById(R.id.titlebar)
        decoretaTitlebar(mTitleBar)
        click(mTitleBar.leftImgView) {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a page launched off this list refetches the
        // limits.
        vm.loadLimitInfo(isMerchant)
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.fin_pix_pay_layout_activity_limit_amount
    }
}
