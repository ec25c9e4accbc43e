package com.didi.payment.utilities.v2.result

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel

/**
 * The bill order's result page (route /ddw_boleto_result, opened by the polling page with the
 * order id): it loads the order through [BoletoOrderResultVM] and shows its status icon, header,
 * detail sections and limit link; the bottom button opens the server's link or closes the page.
 */
class BoletoOrderResultActivity : WBaseActivity<BoletoOrderResultVM>() {

    private lateinit var ivStatus: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var llSections: LinearLayout
    private lateinit var tvLimitInfo: TextView
    private lateinit var btnBottom: TextView
    private var status = ""

    override fun onInflateContentLayout(): Int = R.layout.payment_boleto_v2_order_result_activity

    override fun initContentView() {
        ivStatus = findViewById(R.id.iv_status)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        llSections = findViewById(R.id.ll_sections)
        tvLimitInfo = findViewById(R.id.tv_limit_info)
        btnBottom = findViewById(R.id.btn_bottom)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        vm = ViewModelProvider(this)[BoletoOrderResultVM::class.java]
        vm.orderId = intent.getStringExtra("orderId")
        vm.resourceId = intent.getStringExtra("resource_id")
        subscribeUi(vm)
        vm.detailSections.observe(this) { showView(it) }
        vm.errObj.observe(this) { WalletToastNew.showFailedMsg(this, it?.errmsg) }
        vm.errorMessage.observe(this) { WalletToastNew.showFailedMsg(this, it) }
        vm.loadData()
    }

    private fun showView(data: BoletoOrderResultModel.OrderDetail?) {
        data ?: return
        status = data.boletoStatus.toString()
        vm.trackOrderResultSW(status)
        data.getStatusImg(data.boletoStatus)?.let { ivStatus.setImageResource(it) }
        val header = data.headerSection
        tvTitle.text = header?.title ?: "${data.currencySymbol} ${data.amount}"
        tvSubTitle.text = header?.subTitle
        tvSubTitle.visibility = if (header?.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        parseColor(header?.subTitleColor)?.let { tvSubTitle.setTextColor(it) }
        parseColor(header?.subTitleBgColor)?.let { tvSubTitle.setBackgroundColor(it) }

        llSections.removeAllViews()
        for (entry in data.getEntryList()) {
            val title = TextView(this)
            title.text = entry.title
            title.setTextColor(Color.BLACK)
            llSections.addView(title)
            for (item in entry.list) {
                val row = LayoutInflater.from(this).inflate(R.layout.view_payment_order_info_kv, llSections, false)
                row.findViewById<TextView>(R.id.tv_key).text = item.title
                row.findViewById<TextView>(R.id.tv_value).text = item.getRichKey(item.value).getCharSequenceText(this)
                llSections.addView(row)
            }
        }
        showLimitInfo(data.ruleLimitDetail)

        val button = data.bottomButton
        if (!button?.text.isNullOrEmpty()) {
            btnBottom.text = button?.text
        }
        btnBottom.setOnClickListener {
            vm.trackOrderResultCK(status, btnBottom.text.toString())
            if (!button?.link.isNullOrEmpty()) {
                RouterFacade.getRouter(button?.link).open(this)
            }
            finish()
        }
    }

    private fun showLimitInfo(limit: BoletoOrderResultModel.RuleLimitDetailVo?) {
        if (limit?.text.isNullOrEmpty()) {
            tvLimitInfo.visibility = View.GONE
            return
        }
        tvLimitInfo.visibility = View.VISIBLE
        tvLimitInfo.text = limit?.text
        tvLimitInfo.setOnClickListener(BoletoOrderResultActivityShowLimitInfoClosure(limit?.link ?: "", this))
    }

    private fun parseColor(color: String?): Int? =
        if (color.isNullOrEmpty()) null else runCatching { Color.parseColor(color) }.getOrNull()
}
