/*
 * Shows a Pix key migration detail screen whose content and two bottom buttons depend on a status
 * string passed in the launching intent. onCreate gets PixMigrateVM and subscribes to its
 * LiveData, then copies the intent extras into the view model and calls loadData. The loaded
 * detail fills the icon, the texts, the content rows and the button labels. Button taps send
 * different view model requests depending on migrateStatus, and each response observer then shows
 * a success toast and finishes, shows the error message, or opens a tip drawer. keyType and
 * deleteDetail are copied from the loaded detail into the view model so later taps and tracking
 * can read them.
 */
package com.didi.payment.pix.manager.migrate

import com.didi.payment.pix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.manager.migrate.vm.PixMigrateVM
import com.didi.payment.pix.net.response.PixMigrateDetail
import com.didi.payment.pix.net.response.PollStatusResp
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.WalletTopNavigationBar
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

@Router(scheme = ".*", host = "one", path = "/pix_migrate_detail")
class PixMigrateActivity : WBaseActivity<PixMigrateVM>() {
    private lateinit var mTitleBar: WalletTopNavigationBar
    private lateinit var mIconIv: ImageView
    private lateinit var mNameTv: TextView
    private lateinit var mValueTv: TextView
    private lateinit var mContentContainerLayout: LinearLayout
    private lateinit var mFirstBtn: WalletButton
    private lateinit var mSecondBtn: WalletButton
    private lateinit var mBottomView: View

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_layout_pix_migrate
    }

    /**
     * initView needs the layout from onInflateContentLayout to be in place. getTitleBarView reads
     * the lateinit mTitleBar, so calling it before this runs would throw.
     */
    override fun initContentView() {
        super.initContentView()
        initView()
    }

    override fun getTitleBarView(): WalletTopNavigationBar = mTitleBar

    private fun initView() {
        mTitleBar = findViewById(R.id.title_bar)
        // errViewContainer belongs to the base class and is assigned here so setListener can
        // attach the retry click to it.
        errViewContainer = findViewById(R.id.fl_container)
        mIconIv = findViewById(R.id.iv_icon)
        mNameTv = findViewById(R.id.tv_name)
        mValueTv = findViewById(R.id.tv_value)
        mContentContainerLayout = findViewById(R.id.ll_content_container)
        mFirstBtn = findViewById(R.id.btn_first)
        mSecondBtn = findViewById(R.id.btn_second)
        mBottomView = findViewById(R.id.ll_bottom)
        // Runs last because it reads the title bar, errViewContainer and both buttons, which must
        // be assigned by then.
        setListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before parseData calls loadData, so the loaded detail and all
        // later responses reach the handlers in subscribeUi.
        vm = ViewModelProvider(this)[PixMigrateVM::class.java]
        vm.let { subscribeUi(it) }
        parseData()
    }

    private fun parseData() {
        intent?.let {
            vm.keys = it.getStringExtra("keys_value")
            // A missing status becomes "0", which matches no branch in either button handler, so a
            // tap then only sends the click trace.
            vm.migrateStatus = it.getStringExtra("status") ?: "0"
            vm.loadData()
        }
    }

    private fun setListener() {
        mTitleBar.configBackBtn {
            finish()
        }
        // Tapping the error container calls loadData again with the keys already stored in the
        // view model.
        errViewContainer?.let {
            click(it) {
                vm.loadData()
            }
        }

        // Status "1" calls reqPixKeyMigrateIn and "2" calls reqPixMigrateOut. Any other value
        // sends no request, but the click is still traced as button 1.
        click(mFirstBtn) {
            when (vm.migrateStatus) {
                "1" -> {
                    //请求迁入接口
                    vm.reqPixKeyMigrateIn()
                }
                "2" -> {
                    vm.reqPixMigrateOut()
                }
            }
            WalletPixOmegaUtil.traceClickBottomBtn(vm.migrateStatus, vm.keyType, 1)
        }

        click(mSecondBtn) {
            when (vm.migrateStatus) {
                "1" -> {
                    // When the detail carried deleteDetail, unbinding waits for the drawer's first
                    // button. The check at the end of this branch calls reqUnbindPixKey at once
                    // only when deleteDetail is null, so each tap does exactly one of the two.
                    vm.deleteDetail?.let { deleteDetail ->
                        val dialog = WalletDialog.createDrawer(this, false)
                        val builder = WalletDrawerContent.Builder()
                        builder.setTitle(deleteDetail.deleteTitle)
                        builder.setContent(deleteDetail.deleteSubTitle)
                        builder.setFirstBtnText(deleteDetail.deleteButton)
                        // Each way of closing the drawer reports its own button_name: 1 for the
                        // first button, 0 for the second and 2 for the close icon.
                        builder.setFirstClickListener {
                            vm.reqUnbindPixKey()
                            dialog.dismiss()
                            WalletPixOmegaUtil.trace("fin_pixkey_popup_type_ck", linkedMapOf("button_name" to 1))
                        }
                        builder.setSecondBtnText(deleteDetail.cancelButton)
                        builder.setSecondClickListener {
                            dialog.dismiss()
                            WalletPixOmegaUtil.trace("fin_pixkey_popup_type_ck", linkedMapOf("button_name" to 0))
                        }
                        builder.setShowClose(true)
                        builder.setCloseClickListener {
                            dialog.dismiss()
                            WalletPixOmegaUtil.trace("fin_pixkey_popup_type_ck", linkedMapOf("button_name" to 2))
                        }
                        dialog.setContentView(builder.build(this))
                        dialog.show()
                        WalletPixOmegaUtil.trace("fin_pixkey_popup_type_sw")
                    }
                    if (vm.deleteDetail == null) {
                        vm.reqUnbindPixKey()
                    }
                }
                "2" -> {
                    //取消
                    vm.cancelPixKeyMigrateOut()
                }
            }
            WalletPixOmegaUtil.traceClickBottomBtn(vm.migrateStatus, vm.keyType, 2)
        }
    }

    override fun subscribeUi(vm: PixMigrateVM) {
        super.subscribeUi(vm)
        // keyType and deleteDetail are stored after updateView, so its page-show trace does not
        // read them. The button handlers do read them.
        vm.migrateDetail.observe(this) { result ->
            updateView(result)
            vm.keyType = result.type
            vm.deleteDetail = result.deleteDetail
        }
        vm.pollStatusResp.observe(this) { result ->
            when (result.errno) {
                602237 -> {
                    // show the migration tip dialog
                    showDialog(result.data?.migrateTipData)
                }
                0 -> {
                    // pollType 0 shows the key-removed toast with success code 3, pollType 3 shows
                    // the key-registered toast with code 2, and pollType 5 shows the key-migrated
                    // toast with code 1. Any other pollType shows no toast.
                    when (result.data?.pollType) {
                        0 -> {
                            WalletToast.toastSuccess(this, UiUtils.getString(R.string.wallet_pix_management_page_success_key_removed))
                            WalletPixOmegaUtil.traceCallbackSuccess(3)
                        }
                        3 -> {
                            WalletToast.toastSuccess(this, UiUtils.getString(R.string.wallet_pix_management_page_success_key_registrated))
                            WalletPixOmegaUtil.traceCallbackSuccess(2)
                        }
                        5 -> {
                            WalletToast.toastSuccess(this, UiUtils.getString(R.string.wallet_pix_management_page_success_key_migrated))
                            WalletPixOmegaUtil.traceCallbackSuccess(1)
                        }
                    }
                    // Runs for every errno 0 result, whatever pollType came back.
                    finish()
                }
                else -> {
                    WalletToast.toastFail(this, result.errmsg)
                }
            }

        }
        vm.migrateInData.observe(this) { result ->
            when (result.errno) {
                // This errno opens the tip drawer from data.migrateDetail instead of finishing.
                // Because showDialog does nothing for null, no data means no drawer and the screen
                // stays open.
                602237 -> {
                    // show the migration tip dialog
                    showDialog(result.data?.migrateDetail)
                }
                0 -> {
                    WalletToast.toastSuccess(this, UiUtils.getString(R.string.wallet_pix_management_page_success_key_migrated))
                    WalletPixOmegaUtil.traceCallbackSuccess(1)
                    finish()
                }
                else -> {
                    WalletToast.toastFail(this, result.errmsg)
                }
            }

        }
        vm.migrateUnbindData.observe(this) { result ->
            if (result.errno == 0) {
                WalletToast.toastSuccess(this, UiUtils.getString(R.string.wallet_pix_management_page_success_key_removed))
                WalletPixOmegaUtil.traceCallbackSuccess(3)
                finish()
            } else {
                WalletToast.toastFail(this, result.errmsg)
            }
        }
        // A successful migrate-out closes the screen without a toast or a success trace, unlike
        // the other responses.
        vm.migrateOutData.observe(this) { result ->
            if (result.errno == 0) {
                finish()
            } else {
                WalletToast.toastFail(this, result.errmsg)
            }
        }
    }

    /**
     * With null data nothing is shown. The drawer has only a first button, labelled with
     * cancelButton, and a close icon. Both only dismiss it and differ just in the traced
     * button_name, 1 or 0.
     */
    private fun showDialog(data: PollStatusResp.MigrateTipData?) {
        data?.let { MigrateTip ->
            val dialog = WalletDialog.createDrawer(this, false)
            val builder = WalletDrawerContent.Builder()
            builder.setShowClose(true)
            builder.setTitle(MigrateTip.migrateTitle)
            builder.setContent(MigrateTip.migrateSubTitle)
            builder.setFirstBtnText(MigrateTip.cancelButton)
            builder.setFirstClickListener {
                dialog.dismiss()
                WalletPixOmegaUtil.trace("fin_pixkey_second_reminder_ck", linkedMapOf("button_name" to 1))
            }
            builder.setCloseClickListener {
                dialog.dismiss()
                WalletPixOmegaUtil.trace("fin_pixkey_second_reminder_ck", linkedMapOf("button_name" to 0))
            }
            dialog.setContentView(builder.build(this))
            dialog.show()
            WalletPixOmegaUtil.trace("fin_pixkey_second_reminder_sw")
        }

    }

    private fun updateView(data: PixMigrateDetail.Data) {
        val params = HashMap<String, Any>()
        // Empty strings are used in place of a null status or type so the trace map never holds
        // null.
        params["page_type"] = vm.migrateStatus ?: ""
        params["key_type"] = data.type ?: ""
        WalletPixOmegaUtil.trace("fin_pixkey_status_page_sw", params)

        GlideUtils.with2load2into(this@PixMigrateActivity, data.imgUrl, mIconIv)

        mNameTv.text = data.typeDesc ?: ""
        NViewUtils.setText2HighLight(mValueTv, data.keyDisplay ?: "")

        // Each item inflates one row and adds it to the end of the container. A null or empty list
        // adds no rows, and rows already there are kept.
        data.contents?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    val containerRootView = LayoutInflater.from(this).inflate(R.layout.wallet_layout_pix_migrate_content_container_item, null)
                    val tvContent = containerRootView.findViewById<TextView>(R.id.text)
                    NViewUtils.setText2HighLight(tvContent, item.display ?: "")
                    mContentContainerLayout.addView(containerRootView)
                }
            }
        }

        mFirstBtn.setText(data.firstButton)
        mSecondBtn.setText(data.secondButton)
        // The bottom button area becomes visible only after a detail has been loaded and bound.
        mBottomView.visibility = View.VISIBLE
    }
}
