/*
 * Shows one recurring Pix transfer (a main order and its sub-tasks) and lets the user cancel
 * sub-tasks, change amounts or reschedule the series. onCreate asks the detail view model for the
 * order, and the detail observer fills the header, the sub-order rows, the three info sections and
 * the button visibility. Cancel loads the sub-task sheet, while reschedule loads repeat rules from
 * the transfer view model, shows a period drawer and then a confirmation drawer. Each write
 * request can return password data, which opens a create or verify dialog; pwdType tells the
 * observers which operation is pending. A successful modify, cancel or reschedule shows a matching
 * toast and reloads the detail.
 */
package com.didi.payment.pix.repeatpay.detail

import com.didi.payment.pix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.PixRepeatInfoResp
import com.didi.payment.pix.repeat.RepeatCommon
import com.didi.payment.pix.repeat.RepeatInfoView
import com.didi.payment.pix.repeatpay.detail.dialog.WalletChangeAmountDialog
import com.didi.payment.pix.repeatpay.detail.dialog.WalletDoubleConfirmDialog
import com.didi.payment.pix.repeatpay.detail.dialog.WalletOrderSubTaskListDialog
import com.didi.payment.pix.repeatpay.detail.dialog.WalletPixRepeatPwdDialog
import com.didi.payment.pix.repeatpay.manage.getStatusColor
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVM
import com.didi.payment.pix.transfer.vm.model.PixTransferEditVMMode
import com.didi.payment.pix.widget.SubOrderInfoView
import com.didi.payment.pix.widget.TransferProgressView
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.password.PasswordDataVo
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.getString as uiString
import com.didi.payment.wallet_ui.text.WalletText
import com.didi.payment.wallet_ui.visible
import com.didi.sdk.view.titlebar.CommonTitleBar
import java.util.concurrent.atomic.AtomicReference

/**
 * The scheme pattern ".*" matches any scheme, so only the host and path select this screen.
 */
@Router(host = "one", path = "/ddw_pix_recurrence_main_order_detail", scheme = ".*")
class PixMainOrderTaskDetailActivity : WBaseActivity<PixMainOrderTaskDetailVM>() {

    /**
     * Supplies the loading state, repeat-rule options, last-date results, repeat params and
     * transfer data used by rescheduling and amount changes.
     */
    lateinit var pixTransferVM: PixTransferEditVM
    private val TAG = "PixMainOrderTaskDetailA"
    private lateinit var tvTitle: TextView
    private lateinit var transferProgress: TransferProgressView
    private lateinit var titleBar: CommonTitleBar
    private lateinit var llSubOrderContainer: LinearLayout
    private lateinit var tvSubOrderCheckAll: TextView
    private lateinit var paymentMethodSection: SubOrderInfoView
    private lateinit var cycleConfigSection: SubOrderInfoView
    private lateinit var payeeSection: SubOrderInfoView
    private lateinit var btnReschedule: Button
    private lateinit var btnCancelTransfer: Button
    /**
     * Comes from the detail response and is parsed as "year/month/day" to seed the repeat picker's
     * first day.
     */
    private var firstDate: String? = null
    /**
     * Read from the "orderId" extra, becomes "" when that extra is absent, and is passed to every
     * detail view model request.
     */
    var mainOrderId: String? = null
    lateinit var walletOrderSubTaskListDialog: WalletOrderSubTaskListDialog
    lateinit var walletDoubleCheckDialog: WalletDoubleConfirmDialog
    private lateinit var walletPixRepeatPwdDialog: WalletPixRepeatPwdDialog
    lateinit var walletChangeAmountDialog:WalletChangeAmountDialog
    /**
     * Pending-operation code: 1 modify amount, 2 cancel sub-tasks, 3 reschedule. It picks the
     * password dialog title, the success toast and the branch in requestOnceAgain, so it must be
     * set before the request is sent.
     */
    var pwdType = 1
    /**
     * Sub-task ids sent with modify and cancel; its size against canModifyCount decides which
     * cancel toast is shown.
     */
    var selectedIds: List<String>? = null
    var amount: String? = null
    var canModifyCount = 0
    var showSelect = false
    /**
     * showConfirmDialog reads the keys "firstDate", "frequency" and "end" from this map, using ""
     * for any that are missing.
     */
    val repeatConfirmData: MutableMap<String, String?> = mutableMapOf()
    /**
     * Taken from the detail response; only 1, 2 and 3 map to a transfer mode in the reschedule
     * handler.
     */
    private var transferType = 0

    override fun initContentView() {
        super.initContentView()
        mainOrderId = intent.getStringExtra("orderId") ?: ""
        // Both view models are created before any observer below is registered, because every
        // observer reads them.
        vm = ViewModelProvider(this)[PixMainOrderTaskDetailVM::class.java]
        pixTransferVM = ViewModelProvider(this)[PixTransferEditVM::class.java]
        subscribeUi(vm)
        tvTitle = findViewById(R.id.tv_title)
        transferProgress = findViewById(R.id.transfer_progress)
        titleBar = findViewById(R.id.titlebar)
        llSubOrderContainer = findViewById(R.id.ll_sub_order_container)
        tvSubOrderCheckAll = findViewById(R.id.tv_sub_order_check_all)
        paymentMethodSection = findViewById(R.id.payment_method_section)
        cycleConfigSection = findViewById(R.id.cycle_config_section)
        payeeSection = findViewById(R.id.payee_section)
        btnReschedule = findViewById(R.id.btn_reschedule)
        btnCancelTransfer = findViewById(R.id.btn_cancel_transfer)
        // Each dialog is created once and reused for every later show call.
        walletOrderSubTaskListDialog = WalletOrderSubTaskListDialog(this)
        walletDoubleCheckDialog = WalletDoubleConfirmDialog(this)
        walletPixRepeatPwdDialog = WalletPixRepeatPwdDialog(this)
        walletChangeAmountDialog = WalletChangeAmountDialog(this)

        // Only the transfer view model drives the loading indicator here.
        pixTransferVM.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        vm.mPixMainOrderDetailResp.observe(this) { resp ->
            if (resp.errno != 0) {
                WalletToast.toastFail(resp.errmsg)
                return@observe
            }
            val data = resp.data ?: return@observe
            // A missing type becomes 0, which the reschedule handler treats as unsupported and
            // ignores.
            transferType = data.transferType ?: 0

            firstDate = data.firstTransferDate
            tvTitle.text = data.title
            // The progress text is finished over total; finishedSum 3 and totalSum 12 give "3/12".
            transferProgress.setData(data.orderInfo?.label,
                "${data.finishedSum}/${data.totalSum}",
                data.totalSum,
                data.finishedSum,
                getStatusColor(data.orderInfo?.status))
            data.subOrderTaskList?.let {
                // The detail reloads after every successful change, so old rows are removed first
                // to avoid duplicates. A null list leaves the previous rows in place.
                llSubOrderContainer.removeAllViews()
                it.forEach {
                    // The row is inflated with no parent, so the root layout params in the item
                    // XML are not applied.
                    val inflate = LayoutInflater.from(this@PixMainOrderTaskDetailActivity).inflate(R.layout.wallet_pix_main_order_task_detail_list_item, null)
                    val tvItemAmount = inflate.findViewById<TextView>(R.id.tv_item_amount)
                    val tvItemTime = inflate.findViewById<TextView>(R.id.tv_item_time)
                    val tvSubOrderId = inflate.findViewById<TextView>(R.id.tv_sub_order_id)
                    val tvItemInfo = inflate.findViewById<TextView>(R.id.tv_item_info)
                    val tvItemStatus = inflate.findViewById<WalletText>(R.id.tv_item_status)
                    tvItemAmount.text = it.amountLabel
                    tvItemTime.text = it.dateLabel
                    tvSubOrderId.text = it.subTaskPrefixLabel
                    tvItemInfo.text = it.subTaskProcessLabel
                    tvItemStatus.text = it.statusInfo?.label
                    val color = ColorsUtils.parseColor(it.statusInfo?.color)
                    // -1 is the value treated as "no usable color", and in that case the row keeps
                    // its default text color.
                    if (color != -1) {
                        tvItemStatus.setTextColor(color)
                    }
                    llSubOrderContainer.addView(inflate)
                }
            }
            // The label uses the "all" text only when every sub-task is finished, for example 12
            // of 12.
            tvSubOrderCheckAll.text = if (data.finishedSum == data.totalSum) uiString(R.string.wallet_pix_repeat_transfer_detail_all) else uiString(R.string.wallet_pix_repeat_transfer_detail_not_complete)
            tvSubOrderCheckAll.click(PixMainOrderTaskDetailActivityInitContentViewClosure2x1x1x3(this))

            //付款方式
            data.paymethodSection?.itemList?.let {
                val sectionList = mutableListOf<Pair<String?, String?>>()
                it.forEach {
                    sectionList.add(Pair(it.key, it.value))
                }
                paymentMethodSection.setData(uiString(R.string.wallet_pix_repeat_transfer_detail_payment_method), sectionList)
            }

            //周期配置
            data.cycleConfigSection?.itemList?.let {
                val sectionList = mutableListOf<Pair<String?, String?>>()
                it.forEach {
                    sectionList.add(Pair(it.key, it.value))
                }
                cycleConfigSection.setData(uiString(R.string.wallet_pix_repeat_transfer_detail_repeat_period), sectionList)
            }

            //收款账户
            data.payeeSection?.itemList?.let {
                val sectionList = mutableListOf<Pair<String?, String?>>()
                it.forEach {
                    sectionList.add(Pair(it.key, it.value))
                }
                payeeSection.setData(uiString(R.string.wallet_pix_repeat_transfer_detail_beneficiary), sectionList)
            }

            // Only an explicit true shows a button; false or null hides it.
            if (data.canCancelTransfer == true) {
                btnCancelTransfer.visible()
            } else {
                btnCancelTransfer.gone()
            }
            if (data.canReSchedule == true) {
                btnReschedule.visible()
            } else {
                btnReschedule.gone()
            }

        }
        // The sub-task sheet opens in edit mode when showSelect was set by the cancel button.
        vm.mPixOrderSubDetailResp.observe(this){
            val data = it?.data
            walletOrderSubTaskListDialog.show(
                data,
                isEditMode = showSelect,
                itemClick = PixMainOrderTaskDetailActivityInitContentViewClosure3x1x1(this),
                changeAmountClick = PixMainOrderTaskDetailActivityInitContentViewClosure3x1x2(this),
                cancelTransferClick = PixMainOrderTaskDetailActivityInitContentViewClosure3x1x3(this)
            )
        }

        vm.pwdDataLiveData.observe(this@PixMainOrderTaskDetailActivity) { vo: PasswordDataVo ->
            when (vo.type) {
                0 -> { //  创建密码
                    walletPixRepeatPwdDialog.createPwd(vo, PixMainOrderTaskDetailActivityInitContentViewClosure4x1(this@PixMainOrderTaskDetailActivity))
                }

                1 -> { // 验证密码
                    // The verify title follows the pending operation: cancel for 2, reschedule for
                    // 3, and a fixed resource for 1 or anything else.
                    val title = when (pwdType) {
                        2 -> uiString(R.string.wallet_pix_repeat_detail_cancel_sub_task)
                        3 -> uiString(R.string.wallet_pix_repeat_modify_peo_verify_pwd_title)
                        else -> uiString(2131821273)
                    }
                    walletPixRepeatPwdDialog.verifyPwd(vo, title, PixMainOrderTaskDetailActivityInitContentViewClosure4x2(this@PixMainOrderTaskDetailActivity))
                }
            }
        }
        vm.mPixModifyCancelResp.observe(this){
            if (it.errno == 0){
                when(pwdType){
                    1 ->{
                        WalletToast.toastSuccess(uiString(R.string.wallet_pix_repeat_detail_mod_content_success))
                    }
                    2 ->{
                        // With canModifyCount 4, selecting all 4 ids shows the
                        // main-order-cancelled message. Selecting 3 ids, or having no selection,
                        // shows the sub-task message.
                        if(selectedIds == null || canModifyCount != selectedIds?.size){
                            WalletToast.toastSuccess(uiString(R.string.wallet_pix_repeat_detail_cancel_sub_task_success))
                        }else{
                            WalletToast.toastSuccess(uiString(R.string.wallet_pix_repeat_detail_cancel_main_order_success))
                        }
                    }
                    3 -> {
                        WalletToast.toastSuccess(uiString(R.string.wallet_pix_repeat_reschedule_success))
                    }
                }

                // Reloading re-runs the detail observer, which redraws progress, rows and buttons
                // with the new state.
                vm.getOrderMainTaskDetail(mainOrderId)
            }else{
                WalletToast.toastFail(this, it.errmsg)
            }
        }

        // shared with the repeat last date observer
        val repeatInfoView = AtomicReference<RepeatInfoView?>()
        val drawerContent = AtomicReference<WalletDrawerContent?>()
        pixTransferVM.repeatInfoLiveData.observe(this) { resp: PixRepeatInfoResp ->
            var drawerDialog: WalletDialog?=null
            // list[0] is the year, list[1] is the month made zero-based (3 becomes 2) and list[2]
            // is the day; the triple is ordered day, month, year. A null firstDate gives a null
            // triple.
            val triple: Triple<Int, Int, Int>? = firstDate?.let {
                val list = it.split("/")
                val day=list[2].toInt()
                val month=list[1].toInt() - 1
                val year=list[0].toInt()
                Triple(day, month, year)
            }

            // A fresh picker is built for each repeat-info response and stored so the shared
            // holders can reach it.
            repeatInfoView.set(RepeatInfoView(this@PixMainOrderTaskDetailActivity).apply {
                setFirstDay(triple)
                setData(resp.data?.cycleTypeList, resp.data?.endTypeList)
                setRepeatListener(PixMainOrderTaskDetailActivityInitContentViewClosure6x1x1(this@PixMainOrderTaskDetailActivity, repeatInfoView))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
            val builder = WalletDrawerContent.Builder().apply {
                title = uiString(R.string.wallet_pix_repeat_modify_period_title)
                showClose = true
                setCloseClickListener { _: View? -> drawerDialog?.dismiss() }
                // The drawer embeds the same picker instance that the holder references.
                insertView = repeatInfoView.get()
                firstBtnText = uiString(R.string.Wallet_common_confirm)
                // Confirm opens the summary drawer before dismissing this one, then drops both
                // references.
                setFirstClickListener { _: View? ->
                    showConfirmDialog()
                    drawerDialog?.dismiss()
                    repeatInfoView.set(null)
                    drawerContent.set(null)
                }
            }
            drawerContent.set(builder.build(this))
            // The confirm button starts disabled.
            drawerContent.get()?.mTvBtnVerticalFirst?.setEnabled(false)
            // The listeners above capture drawerDialog as a variable, so they see the dialog
            // assigned here when they are clicked later.
            drawerDialog = WalletDialog
                .createDrawer(this)
                .apply {
                    drawerContent.get()?.let { setContentView(it) }
                    show()
                }
        }

        // This observer receives the same two holders and the activity.
        pixTransferVM.repeatLastDate.observe(this, Observer(PixMainOrderTaskDetailActivityInitContentViewClosure7(repeatInfoView, drawerContent, this)))
        btnReschedule.click {
            // The initial value is overwritten in every case; an unsupported type returns before
            // the request and before the tracking event.
            var pixTransferEditVMMode: PixTransferEditVMMode = PixTransferEditVMMode.MODE_PIX_ACCOUNT
            when (transferType) {
                1 -> {
                    pixTransferEditVMMode = PixTransferEditVMMode.MODE_PIX_ACCOUNT
                }

                2 -> {
                    pixTransferEditVMMode = PixTransferEditVMMode.MODE_QR_CODE
                }

                3 -> {
                    pixTransferEditVMMode = PixTransferEditVMMode.MODE_BANK_META
                }

                else -> {
                    return@click
                }
            }
            // This request leads to repeatInfoLiveData, which opens the period drawer.
            pixTransferVM.getRepeatPayInfo(pixTransferEditVMMode)
            val map = ArrayMap<String, String>()
            map["button"] = "reschedule"
            WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_order_detail_ck", map)
        }
        btnCancelTransfer.click {
            // The flag is set before the request so the sheet opened by the sub-task observer is
            // in edit mode.
            showSelect = true
            vm.getOrderSubTaskList(mainOrderId)
            val map = ArrayMap<String,String>()
            map["button"] = "cancel"
            WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_order_detail_ck", map)
        }
        pixTransferVM.pixTransferRespLiveData.observe(this) {
            // A null response is skipped; otherwise the change-amount dialog handles the transfer
            // data.
            it?.let {
                walletChangeAmountDialog.dealData(it,PixMainOrderTaskDetailActivityInitContentViewClosure10x1x1(this))
            }
        }
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_pix_main_order_task_detail_activity
    }


    /**
     * Sets up the existing title bar: the divider is painted with color 0, which is transparent,
     * and the left icon closes the screen.
     */
    override fun getTitleBarView(): View {
        titleBar.apply {
            decoretaTitlebar(this)
            findViewById<View>(R.id.titlebar_common_line)?.setBackgroundColor(0)
            leftImgView.click {
                finish()
            }
        }
        return titleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vm is used right after super.onCreate, so this relies on initContentView having assigned
        // it during that call.
        vm.getOrderMainTaskDetail(mainOrderId)
        WalletPixOmegaUtil.trace("fin_pix_transfer_repeat_transfer_order_detail_sw")
        // A screen recreated from saved state closes itself instead of rebuilding.
        if (savedInstanceState != null) {
            finish()
        }
    }

    /**
     * Builds the reschedule summary from the current detail (payee pairs and amount), the
     * last-date result (sub-task count and last day) and repeatConfirmData. Every missing value
     * becomes "". Confirming sends the reschedule without a password.
     */
    private fun showConfirmDialog() {
        var drawerDialog: WalletDialog? = null
        val builder = WalletDrawerContent.Builder().apply {
            showClose = true
            setCloseClickListener { _: View? -> drawerDialog?.dismiss() }
            title = uiString(R.string.wallet_pix_repeat_confirm_title)
            setInsertView(
                RepeatCommon.getInfoArea(this@PixMainOrderTaskDetailActivity,
                    vm.mPixMainOrderDetailResp.value?.data?.payeeSection?.itemList?.let {
                        val detailList = mutableListOf<Pair<String, String>>()
                        it.forEach {
                            // Null keys or values become "" so the summary always gets non-null
                            // pairs.
                            detailList.add(Pair(it.key ?: "", it.value ?: ""))
                        }
                        detailList
                    },
                    vm.mPixMainOrderDetailResp.value?.data?.amountLabel ?: "",
                    pixTransferVM.repeatLastDate.value?.data?.subTaskSum?.toString() ?: "",
                    repeatConfirmData["firstDate"] ?: "",
                    pixTransferVM.repeatLastDate.value?.data?.lastDay ?: "",
                    (repeatConfirmData["frequency"] ?: ""),
                    "",
                    repeatConfirmData["end"] ?: ""))
            firstBtnText = uiString(R.string.wallet_pix_repeat_confirm)
            setFirstClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    // pwdType is set before the request so a later password prompt and the success
                    // toast both refer to rescheduling.
                    pwdType = 3
                    // The empty password sends the reschedule without one; if the server answers
                    // with password data, the pwdDataLiveData observer opens the matching dialog.
                    vm.rescheduleRepeat(mainOrderId, "", pixTransferVM.repeatParams)
                    drawerDialog?.dismiss()
                }
            })
        }
        drawerDialog = WalletDialog.configDrawer(this, builder).apply {
            show()
            FinOmegaSDK.trackEvent("fin_pix_transfer_repeat_transfer_double_check_popup_sw")
        }
    }

    /**
     * Resends the pending operation with the given password, choosing it by pwdType. Values other
     * than 1 to 3 send nothing.
     */
    internal fun requestOnceAgain(pwd: String) {
        when (pwdType) {
            1 -> {
                // Nothing is sent when amount is null; otherwise the text goes through
                // WalletElvishUtil.strToInt and is widened to Long.
                amount?.let {
                    vm.subTaskModify(mainOrderId, selectedIds, WalletElvishUtil.strToInt(it).toLong(), pwd)
                }
            }
            2 -> {
                vm.subTaskCancel(mainOrderId, selectedIds, pwd)
            }
            3 -> {
                vm.rescheduleRepeat(mainOrderId, pwd, pixTransferVM.repeatParams)
            }
        }
    }
}
