/*
 * Shows the phone-check step of a CPF release flow, built from a CheckAccountResp passed in the
 * fragment arguments. If the response has a masked cell number, the user types the hidden digits
 * and the button sends the full number to VerifyPhoneVM with the release id from the
 * activity-scoped ReleaseCpfVM. Otherwise a list of description rows is shown and the button opens
 * the response's confirm link. LiveData observers then route by identify type, show error toasts
 * and drive the button state. onViewCreated binds the views before it subscribes and before
 * refreshUI fills them.
 */
package com.didi.payment.kycservice.cpf.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.cpf.ReleaseCpfVM
import com.didi.payment.kycservice.cpf.omega.CpfOmega
import com.didi.payment.kycservice.cpf.response.CheckAccountResp
import com.didi.payment.kycservice.cpf.vm.VerifyPhoneVM
import com.didi.payment.kycservice.kyc.SignUpPageScene
import com.didi.payment.kycservice.utils.KycRegisterUtils
import com.didi.payment.kycservice.widget.NewAuthCodeInputView
import com.didi.payment.wallet_ui.WalletLoadingButton
import app.router.RouterFacade

class VerifyPhoneFragment : WBaseFragment<VerifyPhoneVM>() {
    /**
     * Set only in onCreate from the arguments. It stays null when the argument is missing or is
     * not a CheckAccountResp, and then refreshUI falls into the delete-list mode.
     */
    private var mCheckData : CheckAccountResp? = null
    private lateinit var releaseCpfVM: ReleaseCpfVM
    private lateinit var mTitleView: TextView
    private lateinit var mSubTitleView: TextView
    private lateinit var mDeleteItemContainer: LinearLayout
    private lateinit var mPhoneInputViewContainer: LinearLayout

    private lateinit var mPhoneInputView : NewAuthCodeInputView
    private lateinit var mLoadingButton: WalletLoadingButton
    private lateinit var mPhoneShowView : TextView
    /**
     * Count of '*' in the cell text. It is both the input's max length and the exact length needed
     * to enable the button.
     */
    private var imageCount = 0

    /**
     * Makes sure the typing event is tracked only once per fragment instance, even though
     * afterTextChanged fires on every edit.
     */
    private var mIsInputPhone = false

    /**
     * Inflates one row per descList entry, in list order. A null data or list adds no rows, but
     * the exposure event is still tracked.
     */
    private fun addDeleteItemView(data : CheckAccountResp.CheckAccount?){
        KycOmega.trackEvent("fin_unrelease_cpf_sw")
        data?.descList?.forEach { em->
            val view = layoutInflater.inflate(R.layout.cpf_item_delete_cpf_done_view, null, false)
            view.findViewById<TextView>(R.id.item_txt).text = em
            mDeleteItemContainer.addView(view)
        }
    }
    private fun addPhoneViewData(){
        KycOmega.trackEvent("fin_completion_phone_number_sw")
        val cellText = mCheckData?.data?.cell
        if (cellText.isNullOrEmpty()) {
            return
        }
        var exChar = '*'
        // every masked character is a digit the user has to type in
        cellText.forEach {
            if (it == exChar) {
                imageCount++
            }
        }
        // The '*' count is used as a prefix length. For example, "*****6789" gives imageCount 5,
        // shows "6789" and limits the input to 5 characters.
        val phoneText = cellText.substring(imageCount)
        mPhoneInputView.setMaxLength(imageCount)
        mPhoneShowView.text = phoneText
    }
    private fun initView(view: View){
        mTitleView = view.findViewById(R.id.title_view)
        mSubTitleView = view.findViewById(R.id.sub_title)
        mDeleteItemContainer = view.findViewById(R.id.delete_items_container)
        mPhoneInputViewContainer = view.findViewById(R.id.phone_show_container)
        mPhoneInputView = view.findViewById(R.id.phone_input_view)
        mPhoneShowView = view.findViewById(R.id.phone_show_item)
        mLoadingButton = view.findViewById(R.id.confirm_loading_btn)
        // The branch depends on which container refreshUI made visible. A visible delete list
        // means confirm-link mode, otherwise phone-check mode.
        mLoadingButton.click {
            if (mDeleteItemContainer.visibility == View.VISIBLE){
                KycOmega.trackEvent("fin_unrelease_cpf_ck")
                context?.let {
                    val url = mCheckData?.data?.confirmLink
                    RouterFacade.getRouter(url).start()
                }
            } else {
                CpfOmega.trackPhoneNumberCK("verify")
                context?.let {
                    vm.checkAccountPhone(
                        "${mPhoneInputView.text}${mPhoneShowView.text}",
                        releaseCpfVM.releaseId
                    )
                }
            }
        }
        mPhoneInputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if (!mIsInputPhone) {
                    KycOmega.trackEvent("fin_completion_phone_number_typ")
                    mIsInputPhone = true
                }
                // The button is enabled only when exactly imageCount characters are present. With
                // imageCount 5, four typed digits keep it disabled.
                mLoadingButton.isEnabled = s != null && s.length == imageCount
            }
        })
    }

    /**
     * Chooses the screen mode from the cell field. Title and button text become null when the
     * response has no data.
     */
    private fun refreshUI(){
        val data = mCheckData?.data
        mLoadingButton.text = data?.confirmBtn
        mTitleView.text = data?.title
        // Only the first description line becomes the subtitle; an empty descList or an empty
        // first line keeps the layout text.
        data?.descList?.firstOrNull()?.let {
            if (it.isNotEmpty()){
                mSubTitleView.text = it
            }
        }
        if (!data?.cell.isNullOrEmpty()){
            mPhoneInputViewContainer.visibility = View.VISIBLE
            mSubTitleView.visibility = View.VISIBLE
            // The button starts disabled in phone mode. Only the text watcher or the mVerifyEnable
            // observer turns it back on.
            mLoadingButton.isEnabled = false
            addPhoneViewData()
        } else {
            mDeleteItemContainer.visibility = View.VISIBLE
            mSubTitleView.visibility = View.GONE
            addDeleteItemView(mCheckData?.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Checking the type before the cast means an argument of another type leaves
            // mCheckData null instead of throwing. A null argument is cast to null.
            if (it.getSerializable(PARAM_RESPONSE) == null ||
                it.getSerializable(PARAM_RESPONSE) is CheckAccountResp
            ) {
                mCheckData = it.getSerializable(PARAM_RESPONSE) as CheckAccountResp?
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // vm is scoped to this fragment. releaseCpfVM is scoped to the host activity, so its
        // releaseId and net-error state are shared across that activity.
        vm = ViewModelProvider(this).get(VerifyPhoneVM::class.java)
        releaseCpfVM =
            ViewModelProvider(requireActivity()).get(ReleaseCpfVM::class.java)
        initView(view)
        // Observers are registered before refreshUI so they are in place before any verify request
        // can start.
        subscribeUi(vm)
        refreshUI()

    }
    override fun subscribeUi(vm: VerifyPhoneVM) {
        vm.mCheckPhoneModel.observe(viewLifecycleOwner, Observer {
            it?.let { resp ->
                val identifyType = resp.data?.identifyType
                // 2 opens the sign-up page with the returned release id. 1 and 3 open the same
                // result route with the identify type attached. Any other value follows linkUrl
                // when present and otherwise does nothing.
                when(identifyType){
                    2 -> {
                        context?.let { ctx ->
                            KycRegisterUtils.go2TargetPage(
                                ctx, SignUpPageScene.SIGN_UP_99PAY.sceneTag,
                                "", true, resp.data?.releaseId)
                        }
                    }
                    1 -> {
                        context?.let { ctx ->
                            RouterFacade.getRouter("GuaranaOneTravel://one/ddw_occupy_result")
                                .putExtra("releaseId", resp.data?.releaseId)
                                .putExtra("p_param_page_from_do_verify_guide", true)
                                .putExtra("p_from_wallet_setting", false)
                                .putSerializable("param_cpf_identify_type", identifyType)
                                .start(ctx)
                        }
                    }
                    3 -> {
                        context?.let { ctx ->
                            RouterFacade.getRouter("GuaranaOneTravel://one/ddw_occupy_result")
                                .putExtra("releaseId", resp.data?.releaseId)
                                .putExtra("p_param_page_from_do_verify_guide", true)
                                .putExtra("p_from_wallet_setting", false)
                                .putSerializable("param_cpf_identify_type", identifyType)
                                .start(ctx)                        }
                    }
                    else -> {
                        resp.data?.linkUrl?.let{ linkUrl ->
                            RouterFacade.getRouter(linkUrl).putExtra("p_from_wallet_setting", false)
                                .start(context)
                        }
                    }
                }
            }

        })
        vm.mNoApproveData.observe(viewLifecycleOwner, Observer {
            // The error number is sent as text, so a null response is tracked as "null", with an
            // empty message.
            CpfOmega.trackPhoneNumberCK(error_number = "${it?.errno}", message = it?.errmsg?:"")
            context?.let { ctx ->
                WalletToastNew.showFailedMsg(ctx, it?.errmsg)
            }
        })
        vm.mVerifyEnable.observe(viewLifecycleOwner, Observer {
            // The view model can override the length-based enabling from the text watcher in
            // either direction.
            mLoadingButton.isEnabled = it
        })
        vm.isLoading().observe( viewLifecycleOwner, Observer {  isLoading ->
            if (isLoading) {
                mLoadingButton.startLoading()
            } else {
                mLoadingButton.stopLoading()
            }
        })
        // Forwards this screen's network-error state to the shared ViewModel, so the host
        // activity's observers see it too.
        vm.isNetError().observe( viewLifecycleOwner, Observer { isNetError ->
            releaseCpfVM.isNetError().value = isNetError
        })
    }

    /**
     * Returns null, so this fragment provides no title bar view of its own.
     */
    override fun getTitleBarView(): View? {
        return null
    }

    companion object {
        /**
         * Stores resp, which may be null, under PARAM_RESPONSE, and onCreate reads it back.
         * Creating the fragment this way keeps the response across fragment re-creation.
         */
        fun newInstance(resp: CheckAccountResp?): VerifyPhoneFragment {
            val fragment = VerifyPhoneFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_RESPONSE, resp)
            fragment.arguments = bundle
            return fragment
        }


        private const val PARAM_RESPONSE = "param_response"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without being attached to the container. initView binds its
        // children later, in onViewCreated.
        return inflater.inflate(R.layout.cpf_fg_phone_show, container, false)
    }
}
