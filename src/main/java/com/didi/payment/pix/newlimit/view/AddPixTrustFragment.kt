/*
 * Screen for adding a trusted Pix payee, either by typing a key or by choosing a recent payee or a
 * phone contact. initViewModels attaches the observers and then triggers loadData; the
 * addPixTrustResp result fills in the titles and the payee list. The confirm button and leaf payee
 * items both go through createTrust to vm.confirmCheck, and pixTrustCheckResp then shows a toast
 * or opens AddPixTrustConfirmFragment. Typing enables or disables the button, and hiding the
 * keyboard reformats the text and flags bad input. The keyboard listener is attached to the root
 * view's tree observer in initListener and detached in onDestroyView.
 */
package com.didi.payment.pix.newlimit.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.commoninterfacelib.permission.PermissionCallback
import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.fragment.ContactPermissionFragment
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.base.utils.KeyboardChangeListener as NKeyboardChangeListener
import com.didi.payment.commonsdk.utils.checkFormat
import com.didi.payment.commonsdk.utils.checkPixKeyPattern
import com.didi.payment.commonsdk.utils.removeSpecialChar
import com.didi.payment.pix.R
import com.didi.payment.pix.contacts.fragment.CustomContactsFragment
import com.didi.payment.pix.contacts.vm.model.PayeeItem
import com.didi.payment.pix.net.response.AddPixTrustResp
import com.didi.payment.pix.newlimit.adapter.PixPayeeHistoryAdapter
import com.didi.payment.pix.newlimit.utils.PageUtil
import com.didi.payment.pix.newlimit.viewmodel.AddPixTrustVm
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.sdk.util.StringUtils2
import com.didi.sdk.view.titlebar.CommonTitleBar

class AddPixTrustFragment : AbsWBaseFragment<AddPixTrustVm>() {
    private lateinit var mPageTitleTv: TextView
    internal lateinit var mInputEt: EditText
    private lateinit var mErrorTv: TextView
    private lateinit var mAddressIv: ImageView
    private lateinit var mPayeeListTitleTv: TextView
    private lateinit var mPayeeListRv: RecyclerView
    private lateinit var mConfirmBtn: WalletButton
    private lateinit var mPayeeListContainer: View
    private var mContactsAdapter: PixPayeeHistoryAdapter? = null
    /**
     * Read from the arguments in onCreate and handed to the view model, with 1 used wherever it is
     * missing.
     */
    private var requestTag: Int? = null
    private var keyboardChangeListener: NKeyboardChangeListener? = null
    /**
     * Holds the exact view whose tree observer got the listener, so onDestroyView removes it from
     * that same observer.
     */
    private var mKeyboardRootView: View? = null


    companion object {
        /**
         * The tag is stored as a Serializable but read back with getInt; this works because the
         * boxed Int is an Integer.
         */
        fun newInstance(tag: Int): AddPixTrustFragment {
            val fragment = AddPixTrustFragment()
            val args = Bundle()
            args.putSerializable("requestTag", tag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so requestTag and the adapter fields, across configuration
        // changes.
        retainInstance = true
        // getInt returns 1 if the key is absent, but requestTag becomes null when there are no
        // arguments at all; initViewModels covers that case with its own fallback to 1.
        requestTag = arguments?.getInt("requestTag", 1)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wallet_pix_fragment_add_trust, container, false)
    }


    private var mTitleBar: CommonTitleBar? = null
    /**
     * The back arrow finishes the whole activity instead of popping this fragment, the same as
     * onBackKeyPressed.
     */
    override fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
        commonTitleBar.setLeftBackListener {
            activity?.finish()
            PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "back")
        }
        // Stored so that updateView can later replace the title with the server-supplied text.
        mTitleBar = commonTitleBar
        super.initCommonTitlebar(commonTitleBar)
    }

    override fun initContentView(view: View) {
        mPageTitleTv = view.findViewById(R.id.tv_add_trust_title)
        mInputEt = view.findViewById(R.id.et_input)
        mErrorTv = view.findViewById(R.id.tv_error)
        mAddressIv = view.findViewById(R.id.iv_address)
        mPayeeListTitleTv = view.findViewById(R.id.tv_payee_title)
        mPayeeListRv = view.findViewById(R.id.rv_payee_list)
        context?.let {
            mPayeeListRv.layoutManager = LinearLayoutManager(it)
        }
        mPayeeListContainer = view.findViewById(R.id.group_payee_list)
        mConfirmBtn = view.findViewById(R.id.bt_confirm)
        errViewContainer = view.findViewById(R.id.view_error)
        // Tapping the error view retries the load; the addPixTrustResp observer hides the view
        // again on any response.
        errViewContainer?.setOnClickListener { vm.loadData() }

        // Built here but only registered on the global layout observer inside initListener.
        keyboardChangeListener = NKeyboardChangeListener(view.rootView)
        initListener()
    }

    private fun initListener() {
        mInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                setBottomUseAble()
            }
        })

        mInputEt.click {
            mErrorTv.visibility = View.GONE
            mInputEt.setTextColor(Color.parseColor("#000000"))

            PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "inputbox")
        }

        // For the search action the keyboard is hidden and true consumes the event; any other
        // action returns false and keeps its default handling.
        mInputEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        keyboardChangeListener?.setKeyBoardListener(object : NKeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean) {
                // Validation happens only when the keyboard goes away, so no error appears while
                // the user is still typing.
                if (!isShow) {
                    checkStyle()
                }
            }

        })
        mKeyboardRootView = view?.rootView
        mKeyboardRootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardChangeListener)

        mAddressIv.click {
            pickUpContacts()
            PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "address")
        }

        context?.let {
            mContactsAdapter = PixPayeeHistoryAdapter(it, object : PixPayeeHistoryAdapter.ContactItemListener {
                override fun onContactItemClick(item: PayeeItem?) {
                    PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "recent")
                    // Expandable items toggle in place: displayStyle 1 folds the group and any
                    // other value expands it.
                    if (item == null || item.isCanExpand) {
                        if (item?.displayStyle == 1) {
                            mContactsAdapter?.foldGroupItem(item)
                        } else {
                            mContactsAdapter?.expandChildItems(item)
                        }
                    } else {
                        // A leaf item's key goes straight to the server check without the local
                        // pattern check; items whose key is null do nothing.
                        item.key?.let {
                            createTrust(it)
                        }
                    }

                }

                override fun onLastItemVisible() {
                }

            })
        }
        // If context was null no adapter was built, and the list gets null.
        mPayeeListRv.adapter = mContactsAdapter

        mConfirmBtn.click {
            // Special characters are stripped only here; the button's enabled state was judged on
            // the raw text.
            val inputKey = removeSpecialChar(mInputEt.text.toString())
            createTrust(inputKey)
            PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "confirm")
        }
    }

    override fun onDestroyView() {
        // Removing the listener from the stored root view stops keyboard callbacks from touching
        // views after they are gone.
        mKeyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardChangeListener)
        mKeyboardRootView = null
        super.onDestroyView()
    }

    /**
     * Returning true tells the base class the back key was handled, so it does no default back
     * handling.
     */
    override fun onBackKeyPressed(): Boolean {
        activity?.finish()
        PixUT.trackButtonEvent("fin_pix_transfer_trust_list_add_new_contact_ck", "back")
        return true
    }


    private fun setBottomUseAble() {
        // The button is enabled exactly when the raw field text passes checkPixKeyPattern.
        mConfirmBtn.isEnabled = checkPixKeyPattern(mInputEt.text.toString())
    }

    private fun updateView(data: AddPixTrustResp.Data) {
        mTitleBar?.setTitle(data.addTrustTitle)
        mPageTitleTv.text = data.addTrustSubTitle
        mPayeeListTitleTv.text = data.payeeListTitle
        mConfirmBtn.text = data.confirmButton

        // A null or empty list leaves the container at its layout visibility; the inline return
        // exits updateView after the labels are already set.
        data.payeeList?.let { payeeListVo ->
            if (payeeListVo.isEmpty()) {
                return
            }
            val payeeList = ArrayList<PayeeItem>()
            payeeListVo.forEach {
                // convert can give several items per server entry, and they are flattened into one
                // list in server order.
                payeeList.addAll(PayeeItem.convert(it))
            }
            mPayeeListContainer.visibility = View.VISIBLE
            // The items are appended to what the adapter already holds rather than replacing it.
            mContactsAdapter?.appendData(payeeList)
        }
    }

    internal fun checkStyle() {
        val input = mInputEt.text.toString()
        // A null result from checkFormat leaves the text alone; otherwise the text is replaced
        // only when it differs, and the cursor moves to the end. For example, if the formatted
        // text is 14 characters long, the selection goes to 14.
        checkFormat(input)?.let {
            if (it != input) {
                mInputEt.setText(it)
                mInputEt.setSelection(it.length)
            }
        }
        mErrorTv.visibility = View.GONE
        // the error state is judged on the text as typed, before reformatting
        if (!checkPixKeyPattern(input) && !StringUtils2.isEmpty(input)) {
            mErrorTv.visibility = View.VISIBLE
            mInputEt.setTextColor(Color.parseColor("#FF4060"))
        }

    }

    override fun subscribeUi(vm: AddPixTrustVm) {
        super.subscribeUi(vm)
        // Any finishPage emission closes the host activity.
        vm.finishPage.observe(this, Observer {
            activity?.finish()
        })

        vm.addPixTrustResp.observe(this, Observer {

            errViewContainer?.visibility = View.GONE
            // errno 0 with data fills the page and errno 0 with null data does nothing; any other
            // errno shows the server message. The error view is hidden in every case.
            if (it.errno == 0) {
                val data = it.data
                if (data != null) {
                    updateView(data)
                }
            } else {
                WalletToast.toastFail(context, it.errmsg)
            }
        })

        vm.pixTrustCheckResp.observe(this, Observer {
            if (it.errno == 0) {
                // A non-null notExistLabel is shown as a failure toast and stops the flow.
                // Otherwise the confirm page opens, or nothing happens when addTrustConPage is
                // null.
                val notExistLabel = it.data?.notExistLabel
                if (notExistLabel != null) {
                    WalletToast.toastFail(context, notExistLabel)
                } else {
                    it.data?.addTrustConPage?.let { confirmPage ->
                        val fragment: AddPixTrustConfirmFragment = AddPixTrustConfirmFragment.newInstance(confirmPage)
                        activity?.let { activity -> PageUtil.switchFragment(activity, fragment, this@AddPixTrustFragment) }
                    }

                }
            } else {
                WalletToast.toastFail(context, it.errmsg)
            }
        })
    }

    override fun initViewModels() {
        super.initViewModels()
        // The observers are attached before setTag and loadData, so the first response already
        // reaches updateView.
        vm = ViewModelProvider(this).get(AddPixTrustVm::class.java)
        subscribeUi(vm)
        // The tag is passed to the view model before the first load, with 1 when requestTag is
        // null.
        vm.setTag(requestTag ?: 1)
        vm.loadData()

        PixUT.trackEvent("fin_pix_transfer_trust_list_add_new_contact_sw")
    }

    private fun createTrust(key: String) {
        // The confirm button and tapped payee items both end up in this single server check.
        vm.confirmCheck(key)
    }

    private fun pickUpContacts() {
        // An explanation dialog comes first, and its click requests READ_CONTACTS. The dialog is
        // dismissed whatever the result, and the contact picker opens only when permission is
        // granted, with a closure that refers back to this fragment.
        val permissionDialog = ContactPermissionFragment.Builder().
        setClickListener("") { dialog ->
                PermissionUtil.checkAndRequestPermission(this@AddPixTrustFragment, PermissionCallback { granted, _ ->
                    dialog.dismiss()
                    if (granted) {
                        val fragment = CustomContactsFragment.newInstance(AddPixTrustFragmentPickUpContactsFragmentFragmentContactClosure1x1x1(this@AddPixTrustFragment))
                        activity?.let { PageUtil.switchFragment(it, fragment, this@AddPixTrustFragment) }
                    }
                }, arrayOf("android.permission.READ_CONTACTS"), false)
            }
        .create()
        // When the fragment has no activity, the dialog is built but never shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            permissionDialog.show(fragmentManager, "")
        }

    }
}
