/*
 * Shows the Pix contact screen, where the user picks or enters a payee before moving to the
 * transfer pages. The user can type a Pix key, pick a phone contact, open the bank-account form,
 * tap a frequent payee, or tap an entry in the paged full history. Lookups go through
 * HistoryContacksVM: checkPixKey answers on verifyPixAccount and doublecheckPixKey answers on
 * doubleCheckPixAccount, and the observers on those turn each answer into a toast, a choice dialog
 * or navigation. The history pages gathered in mPayeeList are later searched by getPixKey and
 * getBankMetaData. mProductProcess records the entry path and is copied into tracking maps and
 * into every bundle sent forward.
 */
package com.didi.payment.pix.contacts.fragment

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.didi.commoninterfacelib.permission.PermissionHost as PermissionContext
import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.PixOmgUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.fragment.ContactPermissionFragment
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.base.utils.KeyboardChangeListener as NKeyboardChangeListener
import com.didi.payment.commonsdk.utils.checkFormat
import com.didi.payment.commonsdk.utils.checkPixKeyPattern
import com.didi.payment.commonsdk.utils.removeSpecialChar
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.pix.R
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.contacts.HistoryPayeeAdapter
import com.didi.payment.pix.contacts.fragment.adapter.RecentPayeeAdapter
import com.didi.payment.pix.contacts.vm.HistoryContacksVM
import com.didi.payment.pix.contacts.vm.model.PayeeItem
import com.didi.payment.pix.net.response.Payee
import com.didi.payment.pix.net.response.RecentPixPayeeResp
import com.didi.payment.pix.transfer.fragment.PixNewBankAccountFragment
import com.didi.payment.pix.transfer.fragment.PixTransferEditFragment
import com.didi.payment.pix.transfer.vm.model.BankAccountMetaData
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.hideSystemInputMethod
import com.didi.payment.wallet_ui.visible
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.sdk.util.StringUtils2
import com.didi.sdk.view.titlebar.CommonTitleBar
import java.util.ArrayList
import app.util11.CollectionChecks

/**
 * 联系人界面
 */
class PixContactFragment : AbsWBaseFragment<HistoryContacksVM>() {

    /**
     * View references are lateinit: they are assigned in initContentView and must not be read
     * before it runs.
     */
    private lateinit var tvPixTransferDesc: TextView
    private lateinit var etPixInput: AppCompatEditText
    private lateinit var vPixInputLine: View
    private lateinit var ivContactPickup: ImageView
    private lateinit var tvPixKeyCheck: TextView
    /**
     * The TextWatcher added in initContentView reads this field, but it is only assigned further
     * down that method, so no text change may fire before that assignment.
     */
    private lateinit var mConfirmTv: TextView

    /**
     * Horizontal list of frequent payees, filled by the recentPayee observer.
     */
    private lateinit var rvPixRecentTransfer: RecyclerView
    private lateinit var rvAllTransferHistory: RecyclerView
    /**
     * Adapter for the grouped full history; its click and paging callbacks are wired in
     * initContentView.
     */
    private lateinit var mContactsAdapter: HistoryPayeeAdapter
    private lateinit var mRecentPayeeAdapter: RecentPayeeAdapter

    private lateinit var tvPixRecentTransferTitle: TextView
    private lateinit var tvAllTransferTitle: TextView

    /**
     * Gathers every history page received so far, so getPixKey and getBankMetaData can check a
     * tapped item against the full payee records.
     */
    private var mPayeeList: List<Payee> = ArrayList()

    /**
     * Taken from the fragment arguments by parseData and passed on unchanged in tracking maps and
     * forward bundles.
     */
    private var mResourceId: String? = null
    private var mEntry: String? = null
    /**
     * Current entry path. Focusing the input or picking from contacts sets "Key_Typein", a
     * frequent-payee tap sets "Key_Mostfrequent", a history tap sets "Key_Recent", and the
     * bank-account link sets "BankAccont". Whatever value it holds when a bundle is built is the
     * value sent forward.
     */
    private var mProductProcess: String = ""
    /**
     * Kept so onDestroyView can remove the same global-layout listener that onViewCreated added.
     */
    private var mKeyboardChangeListener: NKeyboardChangeListener? = null

    /**
     * Creates the view model and registers every LiveData observer. They use viewLifecycleOwner,
     * so they stop when the view is destroyed.
     */
    override fun initViewModels() {
        vm = ViewModelProvider(this).get(HistoryContacksVM::class.java)
        subscribeUi(vm)
        // Each emission is one history page from loadData or loadTransContacts.
        vm.payeeListLD.observe(viewLifecycleOwner, {
            // 1 when the page has entries and 0 otherwise; the value is sent as a string in the
            // potential-transfer event and controls the early return below.
            var hasKey = if (CollectionChecks.isCollectionEmpty(it)) 0 else 1
            FinOmegaSDK.trackEvent(
                "ibt_didipay_pix_transfer_bt",
                "pix_transfer_potential_transfer",
                hasKey.toString()
            )
            // Empty pages are tracked but leave the list and mPayeeList untouched.
            if (hasKey == 0) {
                return@observe
            }
            it?.apply {
                if (isNotEmpty()) {
                    // 联系人下部分
                    if (CollectionChecks.isCollectionEmpty(mPayeeList)) {
                        // The first non-empty page becomes the list itself, and later pages are
                        // appended, so the lookups see every loaded page.
                        mPayeeList = it
                    } else {
                        (mPayeeList as MutableList<Payee>).addAll(it)
                    }
                    // A single Payee can expand into several PayeeItem rows, because convert
                    // returns an array that is spread into transItems.
                    var transItems = ArrayList<PayeeItem>()
                    for (pixPayee in it) {
                        // The !! means convert must not return null for a payee in this list.
                        var items = PayeeItem.convert(pixPayee)!!
                        transItems.addAll(listOf(*items))
                    }
                    visible(tvAllTransferTitle)
                    visible(rvAllTransferHistory)
                    // Later pages are added after the rows already shown; the history is appended
                    // to, not replaced.
                    mContactsAdapter.appendData(transItems, true)
                } else {
                    gone(tvAllTransferTitle)
                    gone(rvAllTransferHistory)
                }
            }
        })
        // Frequent payees arrive from loadRecentTransfer. A null or empty list hides the section
        // and skips tracking.
        vm.recentPayee.observe(viewLifecycleOwner, {
            if (it.isNullOrEmpty()) {
                gone(rvPixRecentTransfer)
                gone(tvPixRecentTransferTitle)
                return@observe
            }
            visible(rvPixRecentTransfer)
            visible(tvPixRecentTransferTitle)
            mRecentPayeeAdapter.setData(it)
            // Builds the exposure event from the whole list.
            val omegaParam = ArrayMap<String, Any>()
            omegaParam["num"] = it.size
            // Each bracketed list follows the adapter's order, with 0 in place of null. For
            // example, transfer counts 3, null and 7 give "[3,0,7]".
            omegaParam["txn_times"] = it.map {
                it?.transferTimes ?: 0L
            }.joinToString(",", "[", "]")
            omegaParam["receipt_type"] = it.map {
                it?.tradeType ?: 0
            }.joinToString(",", "[", "]")
            omegaParam["hit_pix_contact_optimization"] = "1"
            FinOmegaSDK.trackEvent("fin_pix_transfer_frequent_contacts_sw", omegaParam)
        })
        val verifyPixAccount = vm.verifyPixAccount

        // Answers a typed-key check from confirmVerifyPixkey. Tracking marks this path with
        // continue_source "2".
        verifyPixAccount.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A non-empty notExistLabel means the key was not found. It is shown as a failure
            // toast and nothing further happens.
            if (!StringUtils2.isEmpty(it.notExistLabel)) {
                val notExistLabel = it.notExistLabel
                // Newlines become spaces so the toast shows one line, for example "a\nb" becomes
                // "a b".
                var singleLineLabel = notExistLabel?.replace("\n", " ")
                context?.let { ctx -> WalletToastNew.showFailedMsg(ctx, singleLineLabel) }
                FinOmegaSDK.trackEvent(
                    "fin_pix_transfer_key_error_toast_sw",
                    "continue_source",
                    "2"
                )
                return@observe
            }
            // A missing or empty keyList does nothing.
            val keyList = it.keyList
            if (keyList == null || keyList.isEmpty()) {
                return@observe
            }
            // With two or more owners the user chooses in a drawer dialog. Only keyList[0] and
            // keyList[1] get buttons, and nothing appears if the fragment has no activity.
            if (keyList.size >= 2) {
                activity?.let { it ->
                    val walletDialog =
                        WalletDialog.createDrawer(it)
                    val builder =
                        WalletDrawerContent.Builder()
                    builder.setTopImageRes(R.drawable.wallet_ic_dialog_top)
                    builder.setShowClose(true)
                    builder.setCloseClickListener {
                        walletDialog.dismiss()
                    }
                    builder.setTitle(getString(R.string.wallet_pix_key_exist))
                    builder.setContent(getString(R.string.wallet_pix_key_multiple))
                    val button = keyList[0].dialogBtn

                    // A null dialogBtn becomes an empty button label.
                    builder.setFirstBtnText(if (button != null) button else "")
                    // Each button closes the dialog and sends its own owner record as
                    // "pix_account".
                    builder.setFirstClickListener { _ ->
                        walletDialog.dismiss()
                        val pixKeyOwner = keyList[0]
                        val bundle = Bundle()
                        bundle.putSerializable("pix_account", pixKeyOwner)
                        toEditTransferFragment(bundle)
                    }
                    val obtain = keyList[1].dialogBtn

                    builder.setSecondBtnText(if (obtain != null) obtain else "")
                    builder.setSecondClickListener { _ ->
                        walletDialog.dismiss()
                        val pixKeyOwner = keyList[1]
                        val bundle = Bundle()
                        bundle.putSerializable("pix_account", pixKeyOwner)
                        toEditTransferFragment(bundle)
                    }
                    // builder.build needs the activity context, so the content is set only after
                    // every button is configured.
                    walletDialog.setContentView(builder.build(it))
                    walletDialog.show()
                }
                return@observe
            } else {
                // A single owner skips the dialog and goes straight to the edit page, marked as a
                // manual key entry.
                val bundle = Bundle()
                bundle.putSerializable("pix_account", keyList[0])
                bundle.putString("source_page", "manual_input_key")
                toEditTransferFragment(bundle)
            }
        }

        val doubleCheckPixAccount = vm.doubleCheckPixAccount
        doubleCheckPixAccount.observe(viewLifecycleOwner) {
            // Answers doublecheckPixKey calls from taps in the frequent or history lists. Errors
            // are tracked with continue_source "1", and success is sent on as "existing_payee".
            if (it == null) return@observe
            // failed
            if (!StringUtils2.isEmpty(it.notExistLabel)) {
                val notExistLabel = it.notExistLabel
                val singleLineLabel = notExistLabel?.replace("\n", " ")
                context?.let { ctx -> WalletToastNew.showFailedMsg(ctx, singleLineLabel) }

                FinOmegaSDK.trackEvent(
                    "fin_pix_transfer_key_error_toast_sw",
                    "continue_source",
                    "1"
                )
                return@observe
            } else {
                val keyList = it.keyList
                if (keyList == null || keyList.isEmpty()) {
                    return@observe
                }
                val bundle = Bundle()
                // Only keyList[0] is used here, with no choice dialog, because the key came from a
                // stored payee.
                bundle.putString("source_page", "existing_payee")
                bundle.putSerializable("pix_account", keyList[0])
                toEditTransferFragment(bundle)
            }
        }

        // Request errors are shown as a toast and tracked with errno, errmsg and a fixed API path
        // string.
        vm.verifyPixErr.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                WalletToast.toastFail(activity, it.errmsg)
                val paramT: HashMap<String, Any> = HashMap<String, Any>()
                paramT["error_number"] = it.errno
                paramT["error_message"] = it.errmsg
                paramT["error_url"] = "api/v0/pix/key/detail"
                FinOmegaSDK.trackEvent("fin_pix_transfer_payment_error_sw", paramT)
            }
        })

    }

    /**
     * The back arrow calls backToPrePage before the base setup runs.
     */
    override fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
        commonTitleBar.setTitle(getString(R.string.wallet_contact))
        commonTitleBar.setLeftBackListener {
            backToPrePage()
        }
        super.initCommonTitlebar(commonTitleBar)
    }

    /**
     * Finds the views, wires the input and click handlers, and builds both lists with their
     * adapters.
     */
    override fun initContentView(rootView: View) {
        tvPixTransferDesc = rootView.findViewById<TextView>(R.id.tv_pix_transfer_des)
        tvPixRecentTransferTitle = rootView.findViewById<TextView>(R.id.tv_pix_recent_transfer_title)
        tvAllTransferTitle = rootView.findViewById<TextView>(R.id.tv_all_transfer_records)

        etPixInput = rootView.findViewById(R.id.et_pix_input)
        vPixInputLine = rootView.findViewById<View>(R.id.v_pix_input_line)

        // Posting defers autoResizeHintText to a later main-thread pass, after the view is
        // attached, not during this setup call.
        etPixInput.post {
            autoResizeHintText(etPixInput)
        }

        ivContactPickup = rootView.findViewById(R.id.iv_contact_pickup)
        tvPixKeyCheck = rootView.findViewById(R.id.tv_pix_check)

        // Tapping the input clears any earlier format error: the hint is hidden and the underline
        // returns to its normal colour.
        etPixInput.setOnClickListener({
            val params = hashMapOf<String, Any>()
            params["module_name"] = "manual_input"
            params["button_name"] = "manual_input"
            params["hit_pix_contact_optimization"] = "1"
            FinOmegaSDK.trackEvent(
                "fin_payment_pix_transfer_key_input_ck",
                params
            )

            gone(tvPixKeyCheck)
            vPixInputLine.setBackgroundColor(resources.getColor(R.color.wallet_color_E0E0E0))
        })

        // Focus marks the typed-key path, so a later confirm sends "Key_Typein".
        etPixInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mProductProcess = "Key_Typein"
                }
            }
        // The search action only closes the keyboard and returns true to consume the event. Any
        // other action returns false and gets default handling.
        etPixInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideSystemInputMethod(etPixInput)
                    true
                }
                else -> false
            }
        }

        etPixInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Confirm is enabled as soon as the field has any text; format checks happen when the
            // keyboard closes and on confirm. -0x1000000 is the ARGB int 0xFF000000, opaque black,
            // and -0x777778 is 0xFF888888, grey.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mConfirmTv.isEnabled = true
                    mConfirmTv.setTextColor(-0x1000000)
                } else {
                    mConfirmTv.setEnabled(false);
                    mConfirmTv.setTextColor(-0x777778);
                }
            }
        })

        // The contact picker is tracked as the address-book button of the manual-input module
        // before the permission flow starts.
        click(ivContactPickup) {
            val params = HashMap<String, Any>()
            params["module_name"] = "manual_input"
            params["button_name"] = "address_book"
            params["hit_pix_contact_optimization"] = "1"
            FinOmegaSDK.trackEvent(
                "fin_payment_pix_transfer_key_input_ck",
                params
            )
            pickUpContacts()


        }
        // Opens the blank bank-account form; mProductProcess is set first so the bundle and the
        // trace carry "BankAccont".
        click(tvPixTransferDesc) {
            mProductProcess = "BankAccont"
            val bundle = Bundle()
            bundle.putSerializable("resource_id", mResourceId)
            bundle.putSerializable("product_process", mProductProcess)
            bundle.putSerializable("entry", mEntry)
            bundle.putSerializable("hit_pix_contact_optimization", "1")
            forwardNextPage(PixNewBankAccountFragment::class.java, bundle)
            WalletPixOmegaUtil.trace(
                "ibt_didipay_pix_transfer_search_bank_account_ck",
                getOmgMap()
            )
        }

        mConfirmTv = rootView.findViewById(R.id.tv_pix_transfer_confirm)
        // Starts verification and tracks the raw text as typed. The answer arrives on
        // verifyPixAccount.
        click(mConfirmTv) {
            val pixkey = etPixInput.text.toString()
            confirmVerifyPixkey(pixkey)
            val params: HashMap<String, Any> = getOmgMap()
            params["pix_payee_key"] = pixkey
            WalletPixOmegaUtil.trace("ibt_didipay_pix_transfer_confirm_key_ck", params)
            FinOmegaSDK.trackEvent(
                "fin_payment_pix_transfer_key_input_typ",
                arrayMapOf("hit_pix_contact_optimization" to "1")
            )
        }

        // 最近交易记录
        rvPixRecentTransfer = rootView.findViewById(R.id.rv_pix_recent_transfer)
        // Frequent payees are separated by a white horizontal divider.
        var recentLineDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        var gradientDrawable = ColorDrawable(Color.parseColor("#ffffff"))
        recentLineDivider.setDrawable(gradientDrawable)
        rvPixRecentTransfer.addItemDecoration(recentLineDivider)
        // The adapter is created only when a context exists; otherwise mRecentPayeeAdapter stays
        // unassigned.
        context?.let {
            mRecentPayeeAdapter =
                RecentPayeeAdapter(
                    it,
                    onRecentItemClick@{ item: RecentPixPayeeResp.Entry?, position: Int ->
                        mProductProcess = "Key_Mostfrequent"
                        // 最近交易记录
                        val params: ArrayMap<String, Any?> = ArrayMap<String, Any?>()
                        // num is 1-based, so the first card (position 0) is sent as 1.
                        params["num"] = position + 1
                        params["txn_times"] = item?.transferTimes
                        params["receipt_type"] = item?.tradeType
                        params["hit_pix_contact_optimization"] = "1"
                        FinOmegaSDK.trackEvent(
                            "fin_pix_transfer_frequent_contacts_ck",
                            params
                        )

                        val bundle = Bundle()
                        // Entries with tradeType 5 open the bank-account form filled from the
                        // entry, not the edit page, and the lambda returns there.
                        if (item?.tradeType == 5) {
                            bundle.putSerializable(
                                "bank_metadata",
                                getRecentBankMetaData(item)
                            )
                            bundle.putSerializable(
                                "resource_id",
                                mResourceId
                            )
                            bundle.putSerializable(
                                "product_process",
                                mProductProcess
                            )
                            bundle.putSerializable("entry", mEntry)
                            bundle.putSerializable(
                                "hit_pix_contact_optimization",
                                "1"
                            )
                            forwardNextPage(PixNewBankAccountFragment::class.java, bundle)
                            return@onRecentItemClick
                        }

                        // An entry with a key is checked again through doublecheckPixKey and then
                        // continues in the doubleCheckPixAccount observer.
                        if (!StringUtils2.isEmpty(item?.key)) {
                            val paramT = getOmgMap()
                            paramT["pix_payee_key"] = item?.key ?: ""
                            WalletPixOmegaUtil.trace(
                                "ibt_didipay_pix_transfer_confirm_payee_ck",
                                paramT
                            )
                            vm.doublecheckPixKey(item?.key)
                            return@onRecentItemClick
                        } else {
                            // Without a key, the entry's bank details are used, and the app goes
                            // straight to the edit page only if valid() accepts them; otherwise
                            // the tap does nothing.
                            val herBankMetaData = getRecentBankMetaData(item)
                            if (herBankMetaData.valid()) {
                                val paramT: HashMap<String, Any> = getOmgMap()
                                paramT["pix_payee_key"] = ""
                                WalletPixOmegaUtil.trace(
                                    "ibt_didipay_pix_transfer_confirm_payee_ck",
                                    paramT
                                )
                                bundle.putSerializable(
                                    "bank_metadata",
                                    herBankMetaData
                                )
                                toEditTransferFragment(bundle)
                            }
                        }
                    })
            rvPixRecentTransfer.setAdapter(mRecentPayeeAdapter)
        }

        // 所有交易记录（联系人）
        rvAllTransferHistory = rootView.findViewById(R.id.rv_all_transfer_history)
        // The history uses vertical dividers in #1f000000, which is black at alpha 0x1f (about
        // 12%).
        var contractLineDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        var line = ColorDrawable(Color.parseColor("#1f000000"))
        contractLineDivider.setDrawable(line)
        rvAllTransferHistory.addItemDecoration(contractLineDivider)
        mContactsAdapter =
            HistoryPayeeAdapter(
                context,
                object : HistoryPayeeAdapter.ContactItemListener {
                    // Leaf rows (isCanExpand false) start a transfer; group rows fold or expand.
                    override fun onContactItemClick(focusPayeeItem: PayeeItem) {
                        mProductProcess = "Key_Recent"
                        if (!focusPayeeItem.isCanExpand) {
                            val bundle = Bundle()
                            // Type 5 rows open the bank-account form, using only the stored type-5
                            // card record that matches this row (useCardIdProxy true).
                            if (focusPayeeItem.type == 5) {
                                val hisBankMetaData = getBankMetaData(focusPayeeItem, true)
                                bundle.putSerializable(
                                    "bank_metadata",
                                    hisBankMetaData
                                )
                                bundle.putSerializable(
                                    "resource_id",
                                    mResourceId
                                )
                                bundle.putSerializable(
                                    "product_process",
                                    mProductProcess
                                )
                                bundle.putSerializable("entry", mEntry)
                                bundle.putSerializable(
                                    "hit_pix_contact_optimization",
                                    "1"
                                )
                                forwardNextPage(PixNewBankAccountFragment::class.java, bundle)
                                return
                            }

                            // A key is double-checked only if getPixKey finds it among the loaded
                            // payees' keys.
                            val pixKey = getPixKey(focusPayeeItem)
                            if (!StringUtils2.isEmpty(pixKey)) {
                                val paramT = getOmgMap()
                                paramT["pix_payee_key"] = pixKey ?: ""
                                WalletPixOmegaUtil.trace(
                                    "ibt_didipay_pix_transfer_confirm_payee_ck",
                                    paramT
                                )
                                vm.doublecheckPixKey(pixKey)
                                return
                            }
                            // If there is no usable key, the matching card record is used, of any
                            // type, and the app goes to the edit page only if valid() accepts it.
                            val herBankMetaData = getBankMetaData(focusPayeeItem, false)
                            if (herBankMetaData.valid()) {
                                val paramT = getOmgMap()
                                paramT["pix_payee_key"] = ""
                                WalletPixOmegaUtil.trace(
                                    "ibt_didipay_pix_transfer_confirm_payee_ck",
                                    paramT
                                )
                                bundle.putSerializable(
                                    "bank_metadata",
                                    herBankMetaData
                                )
                                toEditTransferFragment(bundle)
                                return
                            }
                        }

                        // displayStyle 1 folds the group; any other value expands its children.
                        if (focusPayeeItem.displayStyle == 1) {
                            mContactsAdapter.foldGroupItem(focusPayeeItem)
                        } else {
                            mContactsAdapter.expandChildItems(focusPayeeItem)
                        }
                    }

                    // Reaching the last visible row asks for the next history page, which arrives
                    // on payeeListLD and is appended.
                    override fun onLastItemVisible() {
                        vm.loadTransContacts()
                    }
                }
            )

        rvAllTransferHistory.setAdapter(mContactsAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater?.inflate(R.layout.wallet_pix_contact_layout, container, false)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // parseData runs first so mEntry, mResourceId and mProductProcess are set before any
        // tracking or navigation uses them.
        parseData()
        // The listener is notified when the on-screen keyboard is shown or hidden.
        val nKeyboardChangeListener = NKeyboardChangeListener(rootView)
        nKeyboardChangeListener.setKeyBoardListener(object :
            NKeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean) {
                if (isShow) {
                    val params = hashMapOf<String, Any>()
                    params["module_name"] = "manual_input"
                    params["button_name"] = "manual_input"

                    params["hit_pix_contact_optimization"] =
                        "1"
                    FinOmegaSDK.trackEvent(
                        "fin_payment_pix_transfer_key_input_ck",
                        params
                    )
                } else {
                    // When the keyboard closes, checkFormat may return a reformatted key. The text
                    // is replaced only if it differs, and the cursor moves to the end.
                    val formatKey = checkFormat(etPixInput.text.toString())
                    if (formatKey != null) {
                        if (formatKey != etPixInput.text.toString()) {
                            etPixInput.setText(formatKey)
                            etPixInput.setSelection(formatKey.length)
                        }
                    }
                    // The error state is reset first and then set again only if the pattern check
                    // below fails.
                    gone(tvPixKeyCheck)
                    vPixInputLine.setBackgroundColor(resources.getColor(R.color.wallet_color_E0E0E0))
                    val inputKey = etPixInput.text.toString()
                    // A key that fails the pattern disables confirm. An empty field is tracked but
                    // shows no inline error.
                    if (!checkPixKeyPattern(inputKey)) {
                        mConfirmTv.isEnabled = false
                        mConfirmTv.setTextColor(-0x777778)
                        WalletPixOmegaUtil.trace("fin_didipay_pix_transfer_error_sw")
                        if (!StringUtils2.isEmpty(inputKey)) {
                            visible(tvPixKeyCheck)
                            vPixInputLine.setBackgroundColor(resources.getColor(R.color.wallet_b4b4b4_text_line_shape_error));
                        }
                    }
                }
            }
        })
        // The listener receives every global layout pass of the root view and uses them to detect
        // keyboard changes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(nKeyboardChangeListener)
        mKeyboardChangeListener = nKeyboardChangeListener

        // Loads the first history page and the frequent payees; the results arrive through
        // payeeListLD and recentPayee.
        vm.loadData()
        vm.loadRecentTransfer()
        WalletPixOmegaUtil.trace(
            "ibt_didipay_pix_transfer_sw",
            getOmgMap()
        )
    }

    /**
     * Removes the layout listener while the view still exists, before super.onDestroyView.
     */
    override fun onDestroyView() {
        mKeyboardChangeListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        mKeyboardChangeListener = null
        super.onDestroyView()
    }

    /**
     * Returns the item's key only if some entry in some loaded payee's keyList has the same key.
     * For example, a row with key "k" returns "k" only if "k" appears in one of those lists, and
     * otherwise returns null.
     */
    private fun getPixKey(mCurrentPixKeyData: PayeeItem?): String? {
        if (mCurrentPixKeyData == null || StringUtils2.isEmpty(mCurrentPixKeyData.key)) return null
        mPayeeList.forEach {
            it?.keyList?.forEach {
                if (mCurrentPixKeyData.key == it.key) return mCurrentPixKeyData.key
            }
        }
        return null
    }

    /**
     * Searches the loaded payees for the first entry in a keyList whose cardId equals the item's,
     * and builds transfer metadata from that entry and its payee. With useCardIdProxy true,
     * matches whose type is not 5 are skipped. A null item or no match gives an empty
     * BankAccountMetaData.
     */
    private fun getBankMetaData(
        item: PayeeItem?,
        useCardIdProxy: Boolean
    ): BankAccountMetaData {
        if (item == null) {
            return BankAccountMetaData()
        } else {
            mPayeeList.forEach { payee ->
                payee?.keyList?.forEach {
                    if (item.cardId == it.cardId) {
                        // return@forEach only skips this entry, so the search continues with the
                        // next one.
                        if (useCardIdProxy && it.type != 5) return@forEach
                        var metaData = BankAccountMetaData()
                        // The cpf fields depend on the entry type. Type 5 gets cpf with an empty
                        // display value, type 2 gets both, and other types get neither.
                        when (it.type) {
                            5 -> {
                                metaData.cpf = payee.cpf ?: ""
                                metaData.cpf4Display = ""
                            }
                            2 -> {
                                metaData.cpf4Display = payee.showCpf ?: ""
                                metaData.cpf = payee.cpf ?: ""
                            }
                        }
                        metaData.payeeName = payee.name ?: ""
                        metaData.cardNo = it.cardId ?: ""
                        metaData.showCardId = it.showCardId ?: ""
                        metaData.pspId = it.pspId ?: ""
                        metaData.pspName = it.pspName ?: ""
                        metaData.agency = it.orgCode ?: ""
                        metaData.accountType = it.accountType ?: 0
                        // This return is inside inline forEach lambdas, so it leaves
                        // getBankMetaData with the first match.
                        return metaData
                    }
                }
            }
        }
        return BankAccountMetaData()
    }

    /**
     * Copies a frequent-payee entry into metadata field by field: bankAccount goes to cardNo and
     * branch goes to agency, and nulls become "" or 0. A null entry gives empty metadata.
     */
    private fun getRecentBankMetaData(
        item: RecentPixPayeeResp.Entry?
    ): BankAccountMetaData {
        var metaData = BankAccountMetaData()
        item?.let {
            metaData.cpf = item.cpf ?: ""
            metaData.cpf4Display = item.showCpf ?: ""
            metaData.payeeName = item.name ?: ""
            metaData.cardNo = item.bankAccount ?: ""
            metaData.showCardId = item.showBankAccount ?: ""
            metaData.pspId = item.pspId ?: ""
            metaData.pspName = item.pspName ?: ""
            metaData.accountType = item.accountType ?: 0
            metaData.agency = item.branch ?: ""
            return metaData
        }
        return metaData
    }

    /**
     * Does nothing for empty input. A key that matches the pattern is sent with special characters
     * removed; a key that fails shows the inline error and disables confirm.
     */
    private fun confirmVerifyPixkey(pixKey: String) {
        if (StringUtils2.isEmpty(pixKey)) {
            return
        }
        if (checkPixKeyPattern(pixKey)) {
            vm.checkPixKey(removeSpecialChar(pixKey), false, false)
        } else {
            WalletPixOmegaUtil.trace("fin_didipay_pix_transfer_error_sw", null)
            visible(tvPixKeyCheck)
            vPixInputLine.setBackgroundColor(resources.getColor(R.color.wallet_b4b4b4_text_line_shape_error))
            mConfirmTv.isEnabled = false
        }
    }


    private fun parseData() {
        val map = PixOmgUtil.getPixOmgMap(arguments)
        // getPixOmgMap gives "" for a missing argument, so these fields are never null after
        // parsing.
        mProductProcess = map["product_process"].toString()
        // toString is called on each map value, so each field holds whatever string form
        // getPixOmgMap stored.
        mEntry = map["entry"].toString()
        mResourceId = map["resource_id"].toString()
    }

    /**
     * Shows the contact-permission explanation dialog. Its button requests READ_CONTACTS, closes
     * the dialog whatever the result, and opens CustomContactsFragment only if permission is
     * granted.
     */
    private fun pickUpContacts() {
        ContactPermissionFragment.Builder().setClickListener("") { fragment ->
            FinOmegaSDK.trackEvent("ibt_didipay_pix_transfer_contact_access_allow_ck")
            // The cast requires the hosting context to implement PermissionHost; if it does not,
            // this throws ClassCastException.
            PermissionUtil.requestPermissions(
                requireContext() as PermissionContext,
                { success: Boolean, deniedList: Array<String>? ->
                    fragment.dismiss();
                    if (success) {
                        forwardNextPage(CustomContactsFragment::class.java)
                    }
                },
                arrayOf(Manifest.permission.READ_CONTACTS),
                false
            );
        }.create().show(requireActivity().supportFragmentManager, "")
        // Runs at once when the picker is opened, not after the permission result.
        mProductProcess = "Key_Typein"
        WalletPixOmegaUtil.trace(
            "ibt_didipay_pix_transfer_contact_ck",
            getOmgMap()
        )
    }

    /**
     * Returns a new map on each call, so callers can add keys such as pix_payee_key without
     * affecting other events.
     */
    private fun getOmgMap(): HashMap<String, Any> {
        var params = HashMap<String, Any>()
        params["entry"] = mEntry ?: ""
        params["resource_id"] = mResourceId ?: ""
        params["product_process"] = mProductProcess
        params["hit_pix_contact_optimization"] = "1"
        return params
    }

    /**
     * Adds the shared context entries to a caller's bundle, so callers only add the payee-specific
     * entries. mProductProcess must already hold the right path, because it is read here.
     */
    private fun toEditTransferFragment(bundle: Bundle) {
        bundle.putSerializable("resource_id", mResourceId)
        bundle.putSerializable("product_process", mProductProcess)
        bundle.putSerializable("entry", mEntry)
        bundle.putSerializable("hit_pix_contact_optimization", "1")

        forwardNextPage(PixTransferEditFragment::class.java, bundle)
    }
}
