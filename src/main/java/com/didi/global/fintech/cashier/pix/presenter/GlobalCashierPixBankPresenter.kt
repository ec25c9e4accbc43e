/*
 * Runs the Pix open-banking bank picker screen. On bind it registers the loading, dialog and
 * sync-status processors, may show a one-time tutorial, and then requests the bank list. The list
 * response fills the grid and list binders and feeds PixActionManager's shared bank list and
 * listener. Tapping a bank either selects it at once with a known CPF or first asks for a CPF in a
 * drawer. Sync results close the cashier through the callback or offer a retry dialog, and unBind
 * clears what this screen left in PixActionManager.
 */
package com.didi.global.fintech.cashier.pix.presenter

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.base.vm.EventObserver
import com.didi.global.fintech.cashier.core.api.ICashierOperateProcessor
import com.didi.global.fintech.cashier.core.api.ICashierSyncStatusProcessor
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierBaseView
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankDetailsRouterAdapter
import com.didi.global.fintech.cashier.core.interceptor.PixOpenBankSearchRouterAdapter
import com.didi.global.fintech.cashier.core.processor.PaySyncLoadingProcessor
import com.didi.global.fintech.cashier.core.utils.GlobalCashierSPUtil
import com.didi.global.fintech.cashier.core.viewbinder.GlobalCashierHeaderViewBinder
import com.didi.global.fintech.cashier.core.vm.PixActionManager
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.PayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.PrepayResponse
import com.didi.global.fintech.cashier.model.net.response.pix.PixOpenBanksResponse
import com.didi.global.fintech.cashier.pix.R
import com.didi.global.fintech.cashier.pix.api.IPixDialogProcessor
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankListViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankSearchViewBinder
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankView
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixMainPresenter
import com.didi.global.fintech.cashier.pix.dialog.GlobalCashierPixTutorialView
import com.didi.global.fintech.cashier.pix.processor.PixDialogProcessor
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankGridViewBinder
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankListViewBinder
import com.didi.global.fintech.cashier.pix.viewbinder.GlobalCashierPixBankSearchViewBinder
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierCPFInputDrawer
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCallback
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogCommonConfig
import com.didi.global.fintech.cashier.ui.dialog.GlobalCashierDialogFactory
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData

class GlobalCashierPixBankPresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner,
    businessName: String?,
    private val callback: IGlobalCashierCallback
) : GlobalCashierPixCorePresenter(context, lifecycleOwner, viewModelStoreOwner, businessName),
    ICashierSyncStatusProcessor, IGlobalCashierPixMainPresenter {

    /**
     * Holds the last non-blank CPF from a bank list response. While it is null, onBankClick opens
     * the CPF drawer instead of selecting the bank directly.
     */
    private var mCpf: String? = null
    // Sync loading.
    private val loadingProcessor = PaySyncLoadingProcessor(context, lifecycleOwner)
    // Dialog processor.
    private val dialogProcessor = PixDialogProcessor(context)

    override fun onBind() {
        super.onBind()
        registerProcessor(loadingProcessor, ICashierOperateProcessor::class.java)
        registerProcessor(dialogProcessor, IPixDialogProcessor::class.java)
        // Registering this presenter as ICashierSyncStatusProcessor is what sends sync outcomes to
        // onSyncSuccess and onSyncFail below.
        registerProcessor(this, ICashierSyncStatusProcessor::class.java)

        // Default payments passed in as params.
        val defaultPayment = getParamByName<List<BasicPayment>>("default_payment")
        // Extra payments are appended, not replaced, and a missing param leaves mExtraPayments
        // unchanged.
        if (defaultPayment != null) mExtraPayments.addAll(defaultPayment)

        // The flag defaults to false, so the tutorial shows only on the first bind ever.
        val isFirstShow =
            !GlobalCashierSPUtil.getBoolean(context, SP_TUTORIAL, false)
        if (isFirstShow) {
            // The flag is stored before the tutorial is shown, so it will not show again even if
            // it is never finished.
            GlobalCashierSPUtil.putBoolean(context, SP_TUTORIAL, true)

            // The `as` cast requires the context to be a FragmentActivity. Tutorial status 1
            // closes with code 2, the same code as a back press, and any other status goes on to
            // load the banks.
            GlobalCashierPixTutorialView.showInstance(context as FragmentActivity) { status ->
                if (status == 1) callback.onClose(2) else requestPixOpenBanks()
            }
        } else {
            requestPixOpenBanks()
        }

        // These observers are bound to lifecycleOwner, so updates stop once that owner is
        // destroyed.
        PixActionManager.sections.observe(lifecycleOwner, EventObserver {
            IView()?.updateIndex(it)
        })
        PixActionManager.sectionSelected.observe(lifecycleOwner, EventObserver {
            // A selected section scrolls the first list binder found, if there is one.
            IView()?.clopps()
            viewBinders.filterIsInstance<IGlobalCashierPixBankListViewBinder>()
                .firstOrNull()
                ?.scrollTo(it)
        })
    }

    override fun bindView(view: IGlobalCashierBaseView?) {
        super.bindView(view)
        // The lookups below find binders in viewBinders by type, so they must run after this
        // binding, and firstOrNull turns a missing binder into a silent no-op.
        GlobalCashierHeaderViewBinder(this).viewBind(IView()?.headerView())
        GlobalCashierPixBankSearchViewBinder(this).viewBind(IView()?.searchView())
        GlobalCashierPixBankGridViewBinder(this).viewBind(IView()?.gridView())
        GlobalCashierPixBankListViewBinder(this).viewBind(IView()?.listView())

        viewBinders.filterIsInstance<IGlobalCashierHeaderViewBinder>()
            .firstOrNull()?.updateTitle(context.getString(R.string.str_open_bank_title))
        viewBinders.filterIsInstance<IGlobalCashierPixBankSearchViewBinder>()
            .firstOrNull()?.style(IGlobalCashierPixBankSearchViewBinder.Style.HomePage)

        CashierUT.trackEvent("fin_pix_openbanking_sw")
    }

    /**
     * The safe cast yields null when the bound view is not a Pix bank view, which is why every
     * caller uses ?.
     */
    override fun IView(): IGlobalCashierPixBankView? {
        return mView as? IGlobalCashierPixBankView
    }

    /**
     * Close code 2 is used for leaving without paying, and code 1 is used after a successful sync.
     */
    override fun onBackPressed(from: String?) {
        callback.onClose(2)
    }

    override fun onSyncSuccess(response: PayStatusResponse) {
        callback.onClose(1)
    }

    override fun onSyncFail(response: PayStatusResponse) {
        // A null failedInfo leaves both the title and the subtitle null in the NET_ERROR config.
        val config = GlobalCashierDialogCommonConfig.newIns(GlobalCashierDialogCommonConfig.NET_ERROR).apply {
            title = response.failedInfo?.title
            subTitle = response.failedInfo?.message
        }
        GlobalCashierDialogFactory.showDialog(
            context,
            GlobalCashierDialogFactory.TYPE.BOTTOM,
            config,
            object : GlobalCashierDialogCallback {
                override fun onBtnClick() {
                    CashierUT.trackEvent("fin_payment_fail_no_drawer_ck")
                    // Retrying reloads the bank list; it does not resend the previous bank
                    // selection.
                    requestPixOpenBanks()
                }
            }
        )

        CashierUT.trackEvent("fin_payment_fail_no_drawer_sw")
    }

    override fun unBind() {
        // The qualified super call picks the core presenter's unBind among the inherited
        // implementations.
        super<GlobalCashierPixCorePresenter>.unBind()
        // PixActionManager is a shared object, so clearing the listener and the bank list keeps it
        // from holding this presenter or its banks after unbind.
        PixActionManager.apply {
            registerPixBankListener(null)
            updateBanks(arrayListOf())
        }
    }

    override fun onPixOpenBankListSuccess(response: PixOpenBanksResponse) {
        viewBinders.filterIsInstance<GlobalCashierPixBankGridViewBinder>()
            .firstOrNull()?.setupView(response)
        viewBinders.filterIsInstance<GlobalCashierPixBankListViewBinder>()
            .firstOrNull()?.setupView(response)

        // The list tip shows once, because the flag is set before the tip is displayed.
        if (!GlobalCashierSPUtil.getBoolean(context, SP_TIPS, false)) {
            GlobalCashierSPUtil.putBoolean(context, SP_TIPS, true)
            viewBinders.filterIsInstance<GlobalCashierPixBankListViewBinder>()
                .firstOrNull()?.showTip(context.getString(R.string.str_open_bank_list_tips))
        }

        // A null moreBanks leaves PixActionManager's current bank list untouched.
        response.moreBanks?.apply {
            PixActionManager.updateBanks(this)
        }

        // Keeps the previous CPF when the response carries a null or blank one. For example, if
        // the first response has a CPF and a later one has "", mCpf keeps the first value.
        mCpf = ifElse(response.cpf.isNullOrBlank().not(), response.cpf, mCpf)
        // Register actions.
        PixActionManager.registerPixBankListener(GlobalCashierPixBankPresenterOnPixOpenBankListSuccessClosure4(this))
    }

    /**
     * Built lazily and reused, so the drawer shown in showDrawer is the same instance dismissed in
     * onPixOpenBankCheckSuccess.
     */
    internal val cpfInputDrawer by lazy {
        GlobalCashierCPFInputDrawer()
    }

    override fun onPixOpenBankCheckSuccess(response: PrepayResponse) {
        // dismissAllowingStateLoss lets the drawer close even after the activity has saved its
        // state.
        cpfInputDrawer.dismissAllowingStateLoss()
    }

    override fun onSearchClick() {
        routerInterceptor?.intercept(context, PixOpenBankSearchRouterAdapter())
    }

    override fun onLogoClick(bank: PixBankData?) {
        routerInterceptor?.intercept(context, PixOpenBankDetailsRouterAdapter(bank))
        CashierUT.trackEvent("fin_bank_logo_ck")
    }

    override fun onSearchInput(input: String) {
        // NO-OP
    }

    /**
     * method is logged as button_name. For example, method 2 on a bank with orgName "X" tracks the
     * map {button_name=2, bank_name=X}.
     */
    override fun onBankClick(bank: PixBankData?, method: Int) {
        Log.i("Quillon", "onBankClick: $bank")
        val param = arrayOf(
            "button_name" to method,
            "bank_name" to bank?.orgName
        )
        CashierUT.trackEvent("fin_pix_openbanking_ck", mapOf(*param))
        // A known CPF skips the drawer, and the selection goes straight out with the loading
        // processor engaged.
        if (mCpf != null) {
            loadingProcessor.loading(false)
            doPixOpenBankSelect(mCpf!!, true, bank?.orgId, true)
        } else {
            showDrawer(this, bank)
        }
    }

    /**
     * The drawer callbacks are reassigned on every call, so they always capture the bank from the
     * latest tap.
     */
    private fun showDrawer(presenter: GlobalCashierPixBankPresenter, bank: PixBankData?) {
        // The second callback argument is ignored, and the drawer shows its own loading state
        // while the selection request runs.
        presenter.cpfInputDrawer.onOkClick = { cpf, _ ->
            presenter.cpfInputDrawer.showLoading(true)
            presenter.doPixOpenBankSelect(cpf, false, bank?.orgId, true)
            CashierUT.trackEvent("fin_pix_openbanking_cpf_popup_ck", mapOf("button_name" to 1))
        }
        presenter.cpfInputDrawer.onValidCPF = GlobalCashierPixBankPresenterOnBankClickShowDrawerClosure2(presenter)
        (presenter.context as? FragmentActivity)?.apply {
            presenter.cpfInputDrawer.show(
                supportFragmentManager, "cpfinputDrawer"
            )
            CashierUT.trackEvent("fin_pix_openbanking_cpf_popup_sw")
        }
    }

    /**
     * Keys for the one-time flags read through GlobalCashierSPUtil in onBind and
     * onPixOpenBankListSuccess.
     */
    companion object {
        const val SP_TIPS = "pix_open_bank_tips"
        const val SP_TUTORIAL = "pix_open_bank_tutorial"
    }
}
