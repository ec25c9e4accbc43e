/*
 * Shows the account-selection step of CPF release: the release info and user info passed as
 * arguments fill a title, a subtitle and one tappable row per channel. A row whose channel carries
 * a dialog opens a login drawer, whose confirm button starts login, posts PageFinishEvent and
 * closes the host activity; any other row asks the activity-scoped ReleaseCpfVM to check the
 * account with the stored user info. Views are bound in onViewCreated before refreshUI runs, so
 * refreshUI must not be called earlier.
 */
package com.didi.payment.kycservice.cpf.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.view.webview.WalletWebActivity
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.common.PageFinishEvent
import com.didi.payment.kycservice.cpf.ReleaseCpfVM
import com.didi.payment.kycservice.cpf.omega.CpfOmega
import com.didi.payment.kycservice.cpf.response.UserInfo
import com.didi.payment.kycservice.net.response.SubmitKycInfoV1Resp
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import org.greenrobot.eventbus.EventBus

class SelectAccountFragment : WBaseFragment<ReleaseCpfVM>() {
    private lateinit var mSelectAccountContainer: LinearLayout
    private lateinit var mTitleView: TextView
    private lateinit var mSubTitleView: TextView
    private var mResponse: SubmitKycInfoV1Resp.ReleaseInfo? = null
    var mUserInfo: UserInfo? = null

    companion object {
        private const val PARAM_RESPONSE = "param_response"
        private const val PARAM_USER_INFO = "param_user_info"
        fun newInstance(
            response: SubmitKycInfoV1Resp.ReleaseInfo?,
            userInfo: UserInfo?
        ): SelectAccountFragment {
            val fragment = SelectAccountFragment()
            val bundleArgs = Bundle()
            // Both values are stored with putSerializable; either may be null and is then read
            // back as null in onCreate.
            bundleArgs.putSerializable(PARAM_RESPONSE, response)
            bundleArgs.putSerializable(PARAM_USER_INFO, userInfo)
            fragment.arguments = bundleArgs
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w_kyc_service_register_cpf_select_account,container, false)
    }

    override fun getTitleBarView(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The type check keeps the cast from throwing: a value of another type is skipped and
            // the field stays null.
            if (it.getSerializable(PARAM_RESPONSE) == null || it.getSerializable(PARAM_RESPONSE) is SubmitKycInfoV1Resp.ReleaseInfo) {
                mResponse = it.getSerializable(PARAM_RESPONSE) as SubmitKycInfoV1Resp.ReleaseInfo?
            }
            if (it.getSerializable(PARAM_USER_INFO) == null || it.getSerializable(PARAM_USER_INFO) is UserInfo) {
                mUserInfo = it.getSerializable(PARAM_USER_INFO) as UserInfo?
            }
        }
        KycOmega.trackEvent("fin_account_selection_sw")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same ReleaseCpfVM instance any other
        // ViewModelProvider lookup on this activity returns, and its LiveData results reach
        // observers there.
        vm = ViewModelProvider(requireActivity()).get(ReleaseCpfVM::class.java)
        initView(view)
        refreshUI()
    }


    private fun initView(v: View) {
        mSelectAccountContainer = v.findViewById(R.id.viewgroup_select_account_container)
        mTitleView = v.findViewById(R.id.tv_main_title)
        mSubTitleView = v.findViewById(R.id.tv_sub_title)
    }

    /**
     * Adds rows to the container without removing existing ones, so each call appends one more row
     * per channel.
     */
    fun refreshUI() {
        mTitleView.text = mResponse?.title
        mSubTitleView.text = mResponse?.desc
        addSelectItemView()
    }

    private fun addSelectItemView() {
        // A null response or channel list leaves the container empty.
        mResponse?.channelList?.let {
            it.forEach { channel ->
                val view = layoutInflater.inflate(R.layout.w_kyc_service_register_cpf_item_select_account, null, false)
                // The channel's dialog decides the branch: present, it opens the login drawer;
                // absent, the account check runs with mUserInfo, whose result arrives through the
                // view model's LiveData.
                click(itemView = view) {
                    if (channel.dialog != null) {
                        CpfOmega.trackSelectItemCK("log in previous account")
                        showLoginDialog(channel.dialog)
                    } else {
                        CpfOmega.trackSelectItemCK("can't log in")
                        vm.checkCpfReleaseAccount(mUserInfo)
                    }
                }
                view.findViewById<TextView>(R.id.tv_title).run {
                    this.text = channel.title
                    // Rows hide a text view whose value is null or empty, so a channel with only a
                    // title shows one line.
                    this.visibility = if (channel.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                view.findViewById<TextView>(R.id.tv_desc).run {
                    this.text = channel.desc
                    this.visibility = if (channel.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                mSelectAccountContainer.addView(view)
            }
        }
    }

    internal fun showLoginDialog(dialog: SubmitKycInfoV1Resp.FixDialog?) {
        dialog ?: return
        // Returns without showing anything when the dialog data is null or the fragment is
        // detached.
        val context = context ?: return
        val walletDialog = WalletDialog.createDrawer(context, false, false)

        walletDialog.setContentView(WalletDrawerContent.Builder().apply {
            setTitle(dialog.title)
            setFirstBtnText(dialog.confirmBtn)
            setFirstClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    CpfOmega.trackLoginDialogCK("login")
                    PayBaseParamUtil.doLogin(context)
                    // The event is posted before this fragment's activity finishes; what listeners
                    // do with it is decided outside this fragment.
                    EventBus.getDefault().post(PageFinishEvent())
                    activity?.finish()
                }

            })
            setSecondBtnText(dialog.cancelBtn)
            setSecondClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    CpfOmega.trackLoginDialogCK("cancel")
                    walletDialog.dismiss()
                }

            })
        }.setContent(dialog.desc).build(context).apply {
            // The description text gets its own color and click handler, so tapping it opens
            // descLink.
            mTvContent.setTextColor(Color.parseColor("#FF6F26"))
            mTvContent.setOnClickListener(object : DoubleCheckOnClickListener() {
                override fun doClick(v: View?) {
                    CpfOmega.trackLoginDialogCK("how to change number")
                    // On the 99Pay client the link opens in the wallet web activity; elsewhere the
                    // router resolves it.
                    if (WalletCommonParamsUtil.is99PayClient()) {
                        WalletWebActivity.launch(context, "", dialog.descLink)
                    } else {
                        RouterFacade.getRouter(dialog.descLink)
                            .open(context)
                    }
                }
            })
        })
        walletDialog.show()
        // The exposure event is logged only after the drawer is shown.
        KycOmega.trackEvent("fin_account_selection_popup_sw")


    }


}
