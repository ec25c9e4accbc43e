/*
 * Drives the Pix open-banking confirmation screen. It binds the header and confirmation view
 * binders, fills them from the initial action's bank and CPF data, and handles button, terms,
 * CPF-change and detail clicks. onBind registers the loading processor, the Pix dialog processor
 * and the presenter itself as the sync-status processor, then subscribes to pay results from the
 * redirect action view model. The confirm button sends the stored CPF, its encrypted flag and the
 * bank's orgId through doPixOpenBankSelect. A successful sync records a result in
 * PixActionManager, and a failed one shows a bottom error dialog whose button closes the cashier.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.base.vm.EventObserver
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankDetailsRouterAdapter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.vm.AppToRedirectActionVM
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.net.request.CashierAction
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.pix.api.IPixDialogProcessor
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankConfirmViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmPresenter
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixConfirmView
import com.didi.global.fintech.cashier.pix.processor.PixDialogProcessor
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankConfirmViewBinder
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierCPFInputDrawer
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixConfirmPresenter(context: Context, lifecycleOwner: LifecycleOwner,
                                       viewModelStoreOwner: ViewModelStoreOwner, tag: String?,
                                       private val callback: IGlobalCashierCallback
) : GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, tag),
        IGlobalCashierPixConfirmPresenter, ICashierSyncStatusProcessor {

    /**
     * Built in bindView from the initial action's org fields, and read again on confirm for the
     * orgId.
     */
    private var mPixBankData: PixBankData? = null
    /**
     * The CPF sent on confirm. It comes from the initial action and is replaced by the drawer's
     * raw value; while it is null, onBtnClick does nothing.
     */
    private var mCpf: String? = null

    //默认为true，用户在弹窗中重新输入CPF后置为false
    private var mEcrypted = true

    /**
     * Registered as the operate processor in onBind, and told to show loading right after a
     * confirm request starts.
     */
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)
    /**
     * Built lazily on the first onChangeCpf and reused after that, so its callbacks are assigned
     * again on each call.
     */
    private val cpfInputDrawer by lazy {
        GlobalCashierCPFInputDrawer()
    }

    private val dialogProcessor = PixDialogProcessor(context)

    override fun onBind() {
        super.onBind()
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(dialogProcessor, IPixDialogProcessor::class.java)
        // The presenter registers itself under the interface whose onSyncSuccess and onSyncFail it
        // implements below.
        registerProcessor(this, ICashierSyncStatusProcessor::class.java)
        // Optional parameter: when it is absent nothing is added, otherwise every entry is
        // appended to mExtraPayments.
        getParamByName<List<BasicPayment>>("default_payment")?.let {
            mExtraPayments.addAll(it)
        }
        vmSubscribe()
    }

    override fun onBtnClick() {
        // With no CPF the tap starts no request, shows no loading and tracks nothing; button_name
        // 3 marks the confirm tap, next to 2 for terms and 1 for CPF change.
        mCpf?.let { cpf ->
            doPixOpenBankSelect(cpf, mEcrypted, mPixBankData?.orgId, false)
            loadingProcessor.loading(false)
            CashierUT.trackEvent("fin_order_confirmation_ck",
                    mapOf("org_id" to mInitAction?.actionData?.orgId,
                            "org_name" to mInitAction?.actionData?.orgName,
                            "button_name" to 3))
        }
    }

    override fun onTermClick(url: String?) {
        // The URL is wrapped as an open-url action; with no interceptor set, nothing opens, but
        // the tap is still tracked.
        actionInterceptor?.intercept(context, lifecycleOwner, viewModelStoreOwner,
                CashierAction.insOpenUrl(url))
        CashierUT.trackEvent("fin_order_confirmation_ck",
                mapOf("org_id" to mInitAction?.actionData?.orgId,
                        "org_name" to mInitAction?.actionData?.orgName,
                        "button_name" to 2))
    }

    override fun onChangeCpf() {
        // The drawer returns the raw CPF, which is kept for the request, and a display form, which
        // is shown in the view.
        cpfInputDrawer.onOkClick = { cpf: String, cpfDisplay: String ->
            getViewBinder<IGlobalCashierPixBankConfirmViewBinder>()?.updateCpf(cpfDisplay)
            mCpf = cpf
            mEcrypted = false
            cpfInputDrawer.dismissAllowingStateLoss()
        }
        // Keeps the drawer's confirm button in step with the validity of the CPF being typed.
        cpfInputDrawer.onValidCPF = { isValid ->
            cpfInputDrawer.updateBtn(isValid)
        }
        (context as? FragmentActivity)?.let {
            // Shown only when the context is a FragmentActivity; the click is tracked below either
            // way.
            cpfInputDrawer.show(it.supportFragmentManager, "cpfinputDrawer")
            CashierUT.trackEvent("fin_pix_openbanking_cpf_popup_sw")
        }
        CashierUT.trackEvent("fin_order_confirmation_ck",
                mapOf("org_id" to mInitAction?.actionData?.orgId,
                        "org_name" to mInitAction?.actionData?.orgName,
                        "button_name" to 1))
    }

    override fun onDetailClick(data: PixBankData?) {
        // The bank data may be null and is passed to the router as it is.
        routerInterceptor?.intercept(context, PixOpenBankDetailsRouterAdapter(data))
    }

    private fun vmSubscribe() {
        //监听付款接口返回值
        val actionVM = ViewModelProvider(viewModelStoreOwner).get(AppToRedirectActionVM::class.java)
        // Only pay results 2 and 3 are acted on; any other value leaves the cashier open.
        actionVM.payResult.observe(lifecycleOwner, EventObserver {
            //结果为2或3时关闭当前收银台
            when (it) {
                2, 3 -> {
                    callback.onClose(3)
                }
            }
        })
    }

    override fun bindView(view: IGlobalCashierBaseView?) {
        super.bindView(view)
        GlobalCashierHeaderViewBinder(this).viewBind(IView()?.headerView())
        GlobalCashierPixBankConfirmViewBinder(this).viewBind(IView()?.confirmView())
        // 确认页标题文案
        getViewBinder<IGlobalCashierHeaderViewBinder>()?.updateTitle(
                context.getString(2131821073))
        // Comes from the initial action; with no action, all three fields are null.
        mPixBankData = PixBankData(orgId = mInitAction?.actionData?.orgId,
                orgName = mInitAction?.actionData?.orgName,
                orgLogo = mInitAction?.actionData?.orgLogo)
        getViewBinder<IGlobalCashierPixBankConfirmViewBinder>()?.initBankInfo(mPixBankData)
        getViewBinder<IGlobalCashierPixBankConfirmViewBinder>()?.setupView(mInitAction)
        // Encrypted defaults to true when the action does not set it, which matches the field's
        // initial value.
        mCpf = mInitAction?.actionData?.cpf
        mEcrypted = mInitAction?.actionData?.encrypted ?: true
        CashierUT.trackEvent("fin_order_confirmation_sw",
                mapOf("org_id" to mInitAction?.actionData?.orgId,
                        "org_name" to mInitAction?.actionData?.orgName))
    }

    override fun IView(): IGlobalCashierPixConfirmView? {
        // Returns null when the bound view is not a confirmation view.
        return mView as? IGlobalCashierPixConfirmView
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        // Reports value 1 under the "pix_openbanking" key to the shared action manager.
        PixActionManager.updateResult("pix_openbanking", 1)
    }

    override fun onSyncFail(response: PayStatusResponse) {
        GlobalCashierDialogFactory.showDialog(context, GlobalCashierDialogFactory.TYPE.BOTTOM,
                GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.NET_ERROR).apply {
                    this.title = response.failedInfo?.title ?: this.title
                    this.subTitle = response.failedInfo?.message ?: this.subTitle
                }, object : GlobalCashierDialogCallback {
            override fun onBtnClick() {
                CashierUT.trackEvent("fin_payment_fail_no_drawer_ck")
                // Closes with the same code used for pay results 2 and 3.
                callback.onClose(3)
            }
        })
        // The show event is tracked right after the dialog is requested, before any tap.
        CashierUT.trackEvent("fin_payment_fail_no_drawer_sw")


    }
}
