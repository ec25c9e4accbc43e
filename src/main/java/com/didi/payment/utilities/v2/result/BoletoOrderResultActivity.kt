package com.didi.payment.utilities.v2.result

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import app.services.ServiceLocator
import com.didi.payment.base.finResource.FinResourceRequest
import com.didi.payment.base.finResource.ResourceStateData
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.FileUtil
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.helper.NViewHelper
import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.list.BoletoRefreshEvent
import com.didi.payment.utilities.v2.resp.BoletoOrderResultModel
import com.didi.payment.wallet.global.model.resp.model.WalletOperationSection
import com.didi.payment.wallet.password.PasswordDataVo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import login.sdk.CertManager
import login.sdk.CertVerifier
import login.sdk.OrderCallback
import login.sdk.TokenCallback
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * The bill order's result page (route /ddw_boleto_result, opened by the polling page with the
 * order id): it loads the order through [BoletoOrderResultVM] and shows its status icon, header,
 * detail sections and limit link; the bottom button opens the server's link or closes the page.
 * The server's operation panel shows its items as rows, each told as shown and opening its link
 * on a tap ([BoletoOrderResultActivityInitContentViewClosure]). The server's banner (the first of its banner resources) shows under the lines, told to the server
 * as shown, and opens its link. An order the server lets share shows the share button: the receipt ([BoletoOrderDetailShareView])
 * drawn into a picture that the share window saves. A scheduled order that can still be cancelled shows the server's cancel button: once confirmed,
 * the order is cancelled (after the payment password when the server asks for it) and reloaded.
 */
class BoletoOrderResultActivity : WBaseActivity<BoletoOrderResultVM>() {

    private lateinit var ivStatus: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var llSections: LinearLayout
    private lateinit var tvLimitInfo: TextView
    private lateinit var btnBottom: TextView
    private lateinit var btnCancel: TextView
    private lateinit var btnShare: TextView
    private lateinit var ivBanner: ImageView
    private lateinit var llOperation: LinearLayout
    private var status = ""
    private var pageFrom = ""

    override fun onInflateContentLayout(): Int = R.layout.payment_boleto_v2_order_result_activity

    override fun initContentView() {
        ivStatus = findViewById(R.id.iv_status)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        llSections = findViewById(R.id.ll_sections)
        tvLimitInfo = findViewById(R.id.tv_limit_info)
        btnBottom = findViewById(R.id.btn_bottom)
        btnCancel = findViewById(R.id.btn_cancel)
        btnShare = findViewById(R.id.btn_share)
        ivBanner = findViewById(R.id.iv_banner)
        llOperation = findViewById(R.id.ll_operation)
        pageFrom = intent.getStringExtra("pageFrom") ?: ""
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        vm = ViewModelProvider(this)[BoletoOrderResultVM::class.java]
        vm.orderId = intent.getStringExtra("orderId")
        vm.resourceId = intent.getStringExtra("resource_id")
        subscribeUi(vm)
        vm.detailSections.observe(this) { showView(it) }
        vm.errObj.observe(this) { WalletToastNew.showFailedMsg(this, it?.errmsg) }
        vm.errorMessage.observe(this) { WalletToastNew.showFailedMsg(this, it) }
        vm.passwordVo.observe(this) { askPassword(it) }
        vm.cancelOrderResult.observe(this) {
            EventBus.getDefault().post(BoletoRefreshEvent())
            vm.loadData()
        }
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
        handleBanner(data.commonResourceState?.bannerState?.firstOrNull())
        showOperations(data.panelSection)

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
        val cancel = data.bottomCancelButton
        btnCancel.visibility = if (cancel?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        btnCancel.text = cancel?.text
        btnCancel.setOnClickListener { confirmCancel(data) }
        btnShare.visibility = if (data.canShare()) View.VISIBLE else View.GONE
        btnShare.setOnClickListener { performShareActionTask(data) }
    }

    private fun performShareActionTask(data: BoletoOrderResultModel.OrderDetail) {
        val shareView = BoletoOrderDetailShareView(this)
        shareView.renderPageUI(data)
        val bitmap = NViewHelper.genBitmap(this, shareView, true)
        val filePath = FileUtil.saveFile(this, bitmap, "${UUID.randomUUID()}_boleto_share.png", true) ?: ""
        NCommonShareManager.showCommonShareWindow(this, data.shareBannerText, "boleto_order_result", filePath,
            BoletoOrderResultActivityPerformShareActionTaskClosure1x1x1x1(bitmap, this, filePath))
    }

    private fun confirmCancel(data: BoletoOrderResultModel.OrderDetail) {
        vm.trackCancelPaymentPopSW(pageFrom)
        var dialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder()
            .setTitle(data.cancelTitle)
            .setContent(data.cancelSubTitle)
            .setFirstBtnText(getString(R.string.boleto_order_cancel_confirm))
            .setFirstClickListener {
                vm.trackCancelDialogBtn(pageFrom, "confirm")
                dialog?.dismiss()
                vm.cancelOrder(data.orderId)
            }
            .setSecondBtnText(getString(R.string.boleto_order_cancel_keep))
            .setSecondClickListener {
                vm.trackCancelDialogBtn(pageFrom, "cancel")
                dialog?.dismiss()
            }
        dialog = WalletDialog.configDrawer(this, builder)
        dialog.show()
    }

    /** Type 1 checks the payment password for the pay session; type 0 shows the server's notice, whose confirm opens the password setting. */
    private fun askPassword(vo: PasswordDataVo) {
        val orderId = vo.bizContent ?: return
        val verifier = ServiceLocator.load(CertVerifier::class.java).get() ?: return
        if (vo.type == 1) {
            CertManager.verify(SCENE, vo.paySessionId ?: "", "", emptyMap(), object : TokenCallback {
                override fun onSuccess(v: String) = vm.cancelOrder(orderId, v)

                override fun onFailure(v: String, err: String?) {
                }
            }, verifier)
            return
        }
        var dialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder()
            .setTitle(vo.title)
            .setContent(vo.msg)
            .setFirstBtnText(vo.confirmButton)
            .setFirstClickListener {
                dialog?.dismiss()
                CertManager.jump(TYPE_SETTING, emptyMap(), verifier, object : OrderCallback {
                    override fun onSuccess(v: String) = vm.cancelOrder(orderId, v)

                    override fun onFailure(v: String, err: String) {
                    }
                })
            }
            .setSecondBtnText(vo.cancelButton)
            .setSecondClickListener { dialog?.dismiss() }
        dialog = WalletDialog.configDrawer(this, builder)
        dialog.show()
    }

    private fun showOperations(section: WalletOperationSection?) {
        llOperation.removeAllViews()
        val items = section?.panelList.orEmpty()
        llOperation.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        val listener = BoletoOrderResultActivityInitContentViewClosure()
        for (item in items) {
            val row = LayoutInflater.from(this).inflate(R.layout.view_payment_order_info_kv, llOperation, false)
            row.findViewById<TextView>(R.id.tv_key).text = item.title
            row.findViewById<TextView>(R.id.tv_value).text = item.subTitle
            row.setOnClickListener { listener.onOperationItemClicked(item) }
            llOperation.addView(row)
            listener.onOperationItemShown(item)
        }
    }

    private fun handleBanner(banner: ResourceStateData?) {
        ivBanner.visibility = if (banner == null) View.GONE else View.VISIBLE
        banner ?: return
        GlideUtils.loadRoundImage(this, banner.image, 8, ivBanner)
        FinOmegaSDK.trackEvent("fin_payment_success_banner_sw", banner.logData)
        FinResourceRequest(this).notifyRecord(banner.resourceId, banner.planId, banner.activityId,
            callback = BoletoOrderResultActivityHandleBannerClosure2())
        val click = BoletoOrderResultActivityHandleBannerClosure(banner, this)
        ivBanner.setOnClickListener { click(it) }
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

    companion object {
        private const val SCENE = "boleto_schedule_cancel"
        private const val TYPE_SETTING = "CHECK_OUT_SETTING"
    }
}
