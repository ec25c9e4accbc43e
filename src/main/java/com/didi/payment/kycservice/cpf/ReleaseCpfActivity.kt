/*
 * Hosts the CPF release flow. Depending on a server check, it shows an account-selection fragment,
 * shows a phone-verification fragment, or routes to another page. onCreate reads the release info,
 * page origin and user info from the intent, builds ReleaseCpfVM and observes it, then either
 * shows the selection fragment at once or asks the VM to check the account. refreshUI turns the
 * check result into a route or a fragment switch. switchFragment replaces the container and
 * records the current fragment, which drives back navigation. A PageFinishEvent on EventBus closes
 * the activity; it is registered from onCreate until onDestroy.
 */
package com.didi.payment.kycservice.cpf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.kycservice.R
import com.didi.payment.kycservice.common.PageFinishEvent
import com.didi.payment.kycservice.cpf.fragments.SelectAccountFragment
import com.didi.payment.kycservice.cpf.fragments.VerifyPhoneFragment
import com.didi.payment.kycservice.cpf.omega.CpfOmega
import com.didi.payment.kycservice.cpf.response.CheckAccountResp
import com.didi.payment.kycservice.cpf.response.UserInfo
import com.didi.payment.kycservice.kyc.SignUpPageScene
import com.didi.payment.kycservice.net.response.SubmitKycInfoV1Resp
import com.didi.payment.kycservice.utils.KycRegisterUtils
import app.router.RouterFacade
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReleaseCpfActivity : WBaseActivity<ReleaseCpfVM>() {
    private lateinit var mTitleBarView: ConstraintLayout
    private lateinit var mFragmentContainer: FrameLayout
    private lateinit var mNavbarContent: TextView
    private lateinit var mBackImage: ImageView
    /**
     * Set only when the intent extra is a ReleaseInfo; passed to SelectAccountFragment, and
     * together with mPageFrom "0" it lets initData skip the account check.
     */
    private var mResponse: SubmitKycInfoV1Resp.ReleaseInfo? = null
    private var mPageFrom: String? = null
    private var mUserInfo: UserInfo? = null
    /**
     * Updated by getFragmentInstance; both back paths read it to choose between returning to
     * account selection and finishing.
     */
    private var curFragment: Fragment? = null

    companion object {
        private const val PARAM_RESPONSE = "param_response"
        private const val PARAM_PAGE_FROM = "param_page_from"
        private const val PARAM_USER_INFO = "param_user_info"

        /**
         * parseIntent reads these extras back with getSerializableExtra and type checks, so a null
         * or mismatched extra just leaves the matching field null.
         */
        fun startActivity(
            context: Context,
            response: SubmitKycInfoV1Resp.ReleaseInfo?,
            pageFrom: String?,
            userInfo: UserInfo
        ) {
            val intent = Intent(context, ReleaseCpfActivity::class.java)
            intent.putExtra(PARAM_RESPONSE, response)
            intent.putExtra(PARAM_PAGE_FROM, pageFrom)
            intent.putExtra(PARAM_USER_INFO, userInfo)
            context.startActivity(intent)
        }
    }

    override fun getTitleBarView(): View = mTitleBarView

    override fun getFragmentContainer(): Int = R.id.vg_fragment_container

    override fun onInflateContentLayout(): Int = R.layout.kyc_cpf_activity_release_release

    override fun initContentView() {
        super.initContentView()

        mTitleBarView = findViewById(R.id.layout_app_bar)
        mFragmentContainer = findViewById(R.id.vg_fragment_container)
        errViewContainer = findViewById(R.id.net_error_view)
        mBackImage = findViewById(R.id.icon_back)
        mNavbarContent = findViewById(R.id.textview_navibar_title)
        errViewContainer = findViewById(R.id.layout_net_error)

        // Example: on VerifyPhoneFragment with mPageFrom "0", back returns to account selection;
        // on SelectAccountFragment, or whenever mPageFrom is "1", it finishes the activity.
        mBackImage.click {
            if ((curFragment !is SelectAccountFragment && mPageFrom != "1")) {
                CpfOmega.trackPhoneNumberCK("back")
                switchFragment(0)
            } else {
                CpfOmega.trackSelectItemCK("back")
                finish()
            }
        }

        // Tapping the error view retries the same account check that initData issues.
        errViewContainer?.click {
            vm.checkCpfReleaseAccount(mUserInfo)
        }
    }

    override fun onBackPressed() {
        // Uses the same rule as the back icon but records no tracking event.
        if ((curFragment !is SelectAccountFragment && mPageFrom != "1")) {
            switchFragment(0)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires this call before any WebView in the process is created, so it runs
        // ahead of fragment creation.
        WebView.enableSlowWholeDocumentDraw()
        // parseIntent must come first because initData reads mPageFrom and mResponse; the VM is
        // created and observed before initData so a check started there has its observers in
        // place.
        parseIntent()
        vm = ViewModelProvider(this).get(ReleaseCpfVM::class.java)
        subscribeUi(vm)
        initData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initData() {
        // Example: pageFrom "0" with a release info shows SelectAccountFragment directly; pageFrom
        // "0" without one, or any other pageFrom, goes through the server check.
        if (mPageFrom == "0" && mResponse != null) {
            switchFragment(0)
        } else {
            vm.checkCpfReleaseAccount(mUserInfo)
        }
    }

    private fun parseIntent() {
        intent?.let {
            if (it.getSerializableExtra(PARAM_RESPONSE) is SubmitKycInfoV1Resp.ReleaseInfo) {
                mResponse = intent?.getSerializableExtra(PARAM_RESPONSE) as SubmitKycInfoV1Resp.ReleaseInfo
            }
            mPageFrom = it.getStringExtra(PARAM_PAGE_FROM)
            if (it.getSerializableExtra(PARAM_USER_INFO) is UserInfo) {
                mUserInfo = intent?.getSerializableExtra(PARAM_USER_INFO) as UserInfo
            }
        }
    }

    override fun subscribeUi(vm: ReleaseCpfVM) {
        super.subscribeUi(vm)

        vm.mCheckAccountModel.observe(
            this
        ) {
            refreshUI(it)
        }

        vm.isNetError.observe(this) {
            // Content and error view are mutually exclusive: true hides the fragments and shows
            // the retry view.
            mFragmentContainer.visibility = if (it) View.GONE else View.VISIBLE
            errViewContainer?.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.errorMsg.observe(this) {
            WalletToastNew.showFailedMsg(this, it)
            KycOmega.trackEvent("fin_atotoast_popup_sw")
        }
    }

    private fun refreshUI(data: CheckAccountResp?) {
        // identifyType 1 or 3 opens the occupy result page and 2 opens the sign-up page with the
        // release id, and both stop here. Any other non-zero value returns without doing anything.
        // 0 or a null type falls through to the link and fragment checks below.
        data?.data?.identifyType?.run {
            when (this) {
                0 -> {}
                1, 3 -> {
                    data.data?.run {
                        RouterFacade.getRouter("GuaranaOneTravel://one/ddw_occupy_result")
                            .putExtra("releaseId", data.data?.releaseId)
                            .putExtra("p_param_page_from_do_verify_guide", true)
                            .putExtra("p_from_wallet_setting", false)
                            .putExtra("param_cpf_identify_type", identifyType)
                            .start(this@ReleaseCpfActivity)
                        // Because run is inline, this return leaves refreshUI itself, not just the
                        // lambda.
                        return
                    }
                }
                2 -> {
                    data.data?.run {
                        KycRegisterUtils.go2TargetPage(
                            this@ReleaseCpfActivity,
                            SignUpPageScene.SIGN_UP_99PAY.getSceneTag(),
                            "",
                            true,
                            releaseId
                        )
                    }
                    // Placed outside run, so refreshUI ends here whether or not the sign-up call
                    // ran.
                    return
                }
                else -> return
            }
        }

        // A non-empty linkUrl takes priority over cell and descList; the !! cannot fail because
        // isEmpty has already returned false.
        if (!TextUtils.isEmpty(data?.data?.linkUrl)) {
            RouterFacade.getRouter(data?.data?.linkUrl!!)
                .putExtra("p_from_wallet_setting", false)
                .start(this)

        } else if (!data?.data?.cell.isNullOrEmpty() || !data?.data?.descList.isNullOrEmpty()) {
            // Either a cell or a descList is enough to show VerifyPhoneFragment with the whole
            // response and the server's nav title.
            mNavbarContent.text = data?.data?.navTitle
            switchFragment(1, data)
        } else {
            // With no link, cell or descList, the user lands on account selection.
            switchFragment(0)
        }
    }

    /**
     * commit is asynchronous, so the new fragment is attached after this method returns.
     */
    private fun switchFragment(type: Int, checkAccountModel: CheckAccountResp? = null) {
        var fragment = getFragmentInstance(type, checkAccountModel)
        if (null == fragment) return
        supportFragmentManager.beginTransaction().replace(getFragmentContainer(), fragment!!).commit()
    }

    /**
     * Types 0 and 1 always build a new fragment and store it in curFragment; any other type leaves
     * curFragment unchanged and returns it.
     */
    private fun getFragmentInstance(type: Int, checkAccountModel: CheckAccountResp? = null): Fragment? {
        when (type) {
            0 -> {
                curFragment = SelectAccountFragment.newInstance(mResponse, mUserInfo)
            }
            1 -> {
                curFragment = VerifyPhoneFragment.newInstance(checkAccountModel)
            }
            else -> {

            }
        }
        return curFragment
    }

    /**
     * Any PageFinishEvent posted while registered closes this screen; the event's contents are not
     * read.
     */
    @Subscribe
    fun onEvent(event: PageFinishEvent?) {
        finish()
    }
}
