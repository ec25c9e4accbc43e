/*
 * Shows the outcome or guide page of a CPF release flow and routes the user on from it. Callers
 * start it through startActivity, which packs the launch flags into the Intent. onCreate reads
 * those flags, binds the views and listeners, subscribes to SignUpVM's LiveData and then loads
 * data. There are three modes: a preformatted ResultPageData is drawn straight away, guide mode
 * fetches guide info and asks before leaving, and result mode fetches result info whose button
 * links drive navigation. mGuideInfo and mResultInfo are filled only by the observers, so click
 * handlers that read them do nothing until a response has arrived.
 */
package com.didi.payment.kycservice.cpf

import com.didi.payment.kycservice.R
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.didi.drouter.annotation.Router
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.commonsdk.utils.NWRouter
import com.didi.payment.kycservice.cpf.omega.CpfOmega
import com.didi.payment.kycservice.cpf.response.CpfGuideResp
import com.didi.payment.kycservice.cpf.response.CpfResultResp
import com.didi.payment.kycservice.kyc.SignUpVM
import com.didi.payment.kycservice.kyc.response.ResultPageData
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import app.router.RouterFacade

@Router(host = "one", path = "/ddw_occupy_result", scheme = ".*")
class ReleaseCpfResultActivity : WBaseActivity<SignUpVM>() {

    private lateinit var mBackImageView: ImageView

    private lateinit var mCenterImage: ImageView
    lateinit var mMainTitleView: TextView
    lateinit var mSubTitleView: TextView
    lateinit var mFirstBtn: TextView
    lateinit var mSecondBtn: TextView
    private lateinit var mTitleBarLayout: ConstraintLayout
    lateinit var mFaceGuideImage: ImageView

    private lateinit var mContentContainer: RelativeLayout

    /**
     * Set by the cpfGuideInfo and cpfResultInfo observers and null before then; every reader
     * null-checks them.
     */
    private var mGuideInfo: CpfGuideResp.GuideResultInfo? = null
    private var mResultInfo: CpfResultResp.CpfResultData? = null

    /**
     * Chooses the guide request in loadData and the leave-dialog behaviour for both back paths.
     */
    var mIsFromCpfGuide: Boolean = false
    /**
     * parseIntent defaults this to true, so a launch without the extra (for example through the
     * router) finishes on back instead of opening the wallet home page.
     */
    private var mIsFormSetting: Boolean = true

    /**
     * When non-null, loadData draws this directly and makes no request, and the first button only
     * returns to the wallet home page.
     */
    private var resultEntryFormat: ResultPageData? = null

    var mReleaseId: String? = ""

    private var mIdentityType: Int? = null

    companion object {
        const val PARAM_PAGE_FROM_DO_VERIFY = "p_param_page_from_do_verify_guide"
        const val PARAM_PAGE_FROM_SETTING = "p_from_wallet_setting"
        const val PARAM_CPF_RELEASE_ID = "releaseId"
        const val PARAM_CPF_IDENTIFY_TYPE = "param_cpf_identify_type"
        const val PARAM_RESULT_FORMAT = "param_result_format"

        fun startActivity(
            context: Context,
            isFromDoVerify: Boolean,
            releaseId: String? = "",
            isFromSetting: Boolean = false,
            resultFormat: ResultPageData? = null,
            type: Int? = null,
        ) {
            val intent = Intent(context, ReleaseCpfResultActivity::class.java)
            intent.putExtra(PARAM_PAGE_FROM_DO_VERIFY, isFromDoVerify)
            intent.putExtra(PARAM_CPF_RELEASE_ID, releaseId)
            intent.putExtra(PARAM_PAGE_FROM_SETTING, isFromSetting)
            intent.putExtra(PARAM_CPF_IDENTIFY_TYPE, type)
            // The safe cast puts null when the object is not Serializable, so the started page
            // then sees no format and loads from the network.
            intent.putExtra(PARAM_RESULT_FORMAT, resultFormat as? Serializable)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        setTheme(R.style.Theme_NoActionBar)
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.activity_cpf_occupy_result
    }

    private fun parseIntent() {
        val intent = intent
        if (null != intent) {
            mIsFromCpfGuide = intent.getBooleanExtra(PARAM_PAGE_FROM_DO_VERIFY, false)
            mReleaseId = intent.getStringExtra(PARAM_CPF_RELEASE_ID)
            mIsFormSetting = intent.getBooleanExtra(PARAM_PAGE_FROM_SETTING, true)
            mIdentityType = intent.getIntExtra(PARAM_CPF_IDENTIFY_TYPE, 0)
            // A missing or differently typed extra becomes null here instead of throwing.
            resultEntryFormat = intent.getSerializableExtra(PARAM_RESULT_FORMAT) as? ResultPageData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initListener and loadData, since both branch on the flags it sets.
        parseIntent()
        vm = ViewModelProvider(this).get(SignUpVM::class.java)
        // Views are bound before initListener because the lateinit fields and errViewContainer are
        // used there; vm is assigned first because subscribeUi and loadData use it.
        initView()
        initListener()
        subscribeUi(vm)
        loadData()
    }

    private fun initView() {
        mBackImageView = findViewById(R.id.back)
        mCenterImage = findViewById(R.id.iv_result_icon)
        mMainTitleView = findViewById(R.id.tv_main_title)
        mSubTitleView = findViewById(R.id.tv_sub_title)
        mFirstBtn = findViewById(R.id.btn_first)
        mSecondBtn = findViewById(R.id.btn_second)
        mTitleBarLayout = findViewById(R.id.title_bar)
        mFaceGuideImage = findViewById(R.id.iv_face_guide)
        mContentContainer = findViewById(R.id.rlt_content_layout)
        // Assigned here so that the isNetError observer can toggle it and initListener can attach
        // the retry click.
        errViewContainer = findViewById(R.id.empty_error_page)

        resetActionBar()
    }

    private fun initListener() {
        mBackImageView.click {
            if (mIsFromCpfGuide) {
                CpfOmega.trackCpfJumioGuideCK("back", mIdentityType ?: -1)
                // If guide info has not loaded yet, back only records the tap and stays on the
                // page.
                mGuideInfo?.leaveDialog?.let {
                    showPopLeaveDialog(it)
                }
            } else {
                mResultInfo?.status?.let {
                    CpfOmega.trackEventButtonCK(it, "back")
                }
                if (mIsFormSetting) {
                    finish()
                } else {
                    NWRouter.goWalletHomePage(this)
                }
            }
        }
        mFirstBtn.click {
            // A preformatted page skips all tracking and link handling below.
            if (resultEntryFormat != null) {
                NWRouter.goWalletHomePage(this)
                return@click
            }
            mResultInfo?.status?.let {
                CpfOmega.trackEventButtonCK(it, mResultInfo?.confirmBtnLabel)
            }
            mGuideInfo?.let {
                CpfOmega.trackCpfJumioGuideCK("confirm and verify", mIdentityType ?: -1)
            }
            if (mIsFromCpfGuide) {
                val info = CpfValidateInfo()
                // Passes the shared loading LiveData so the loading observer covers this request
                // as well.
                info.goKycCenter(vm.isLoading, this, mReleaseId, ReleaseCpfResultActivityInitListenerClosure2x3(this))
            } else {
                mResultInfo?.confirmBtnLink?.let {
                    RouterFacade.getRouter(it).open(this)
                }
            }
        }
        mSecondBtn.click {
            mResultInfo?.status?.let {
                CpfOmega.trackEventButtonCK(it, mResultInfo?.cancelBtnLabel)
            }
            mResultInfo?.cancelBtnLink?.let {
                RouterFacade.getRouter(it).open(this)
            }
        }
        // Tapping the network error page repeats the same request that loadData chose.
        errViewContainer?.let { container ->
            container.click {
                loadData()
            }
        }
    }

    override fun getTitleBarView(): View {
        return mTitleBarLayout
    }

    override fun onBackPressed() {
        if (mIsFromCpfGuide) {
            // showPopLeaveDialog returns at once for null, so in guide mode system back is ignored
            // until guide info has loaded.
            showPopLeaveDialog(mGuideInfo?.leaveDialog)
        } else if (mIsFormSetting) {
            finish()
        } else {
            NWRouter.goWalletHomePage(this)
        }
    }

    private fun loadData() {

        // The early return keeps a preformatted page from also starting a request.
        resultEntryFormat?.let {
            refreshCpfResult(it)
            return
        }

        if (mIsFromCpfGuide) {
            vm.getCpfGuideInfo(mReleaseId, "releaseAccount")
        } else {
            vm.getCpfResultInfo(mReleaseId)
        }
    }

    /**
     * Moves the title bar below the status bar.
     */
    private fun resetActionBar() {
        val statusBarHeight: Int
        // getIdentifier returns 0 when the framework dimension is missing, which selects the -1
        // fallback.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        }

        // Assumes the title bar's parent gives it margin layout params; the top margin pushes it
        // below the status bar.
        val mlp: ViewGroup.MarginLayoutParams = mTitleBarLayout.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(0, statusBarHeight, 0, 0)
    }

    override fun subscribeUi(vm: SignUpVM) {
        vm.cpfGuideInfo.observe(this) {
            mGuideInfo = it
            KycOmega.trackEvent("fin_authentication_boot_page_sw")
            refreshCpfGuideUI(it)
        }

        // The page-view event is sent only when status is non-null, but the UI is refreshed either
        // way.
        vm.cpfResultInfo.observe(this) {
            it.status?.let { status ->
                CpfOmega.trackEventCpfResultPageSW(status)
            }
            mResultInfo = it
            refreshCpfResultUI(it)
        }

        // Mirrors the ViewModel's loading flag onto the inherited loading indicator.
        vm.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        vm.isNetError.observe(this) {
            /**
             * loading 页面与 页面内容只展示一个（或为loading，或为网络错误页面，或为真正的界面内容）
             */
            errViewContainer?.visibility = if (it) View.VISIBLE else View.GONE
            mContentContainer.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    private fun refreshCpfResult(formatInfo: ResultPageData?) {
        // Shown directly because no request runs in this mode, so the isNetError observer never
        // reveals the container.
        mContentContainer.visibility = View.VISIBLE
        // Each view is made visible only when its field is present, so absent fields keep the
        // visibility set in the layout.
        formatInfo?.btnText?.let {
            mFirstBtn.visibility = View.VISIBLE
            mFirstBtn.text = it
        }

        formatInfo?.centerSubTitle?.let {
            mSubTitleView.visibility = View.VISIBLE
            mSubTitleView.text = it
        }

        formatInfo?.centerTitle?.let {
            mMainTitleView.visibility = View.VISIBLE
            mMainTitleView.text = it
        }

        // Only the icon URL of richIcon is used.
        formatInfo?.richIcon?.let {
            mCenterImage.visibility = View.VISIBLE
            Glide.with(this).load(it.iconUrl).into(mCenterImage)
        }
    }

    /**
     * Like the other refresh methods, this only shows and fills views and never hides them, except
     * for the back button below.
     */
    private fun refreshCpfResultUI(data: CpfResultResp.CpfResultData?) {

        if (data?.status?.toInt() == 1) { // status 1 hides the back button
            mBackImageView.visibility = View.GONE
        }

        data?.let {
            it.title?.let { title ->
                mMainTitleView.visibility = View.VISIBLE
                mMainTitleView.text = title
            }
        }

        data?.let {
            it.desc?.let { desc ->
                mSubTitleView.visibility = View.VISIBLE
                // Passes the description through TextHighlightUtil with a fixed accent color
                // instead of setting it as plain text.
                mSubTitleView.text = TextHighlightUtil.highlight(Color.parseColor("#FF6F26"), desc)
            }
        }

        data?.let {
            it.iconUrl?.let { imageUrl ->
                mCenterImage.visibility = View.VISIBLE
                Glide.with(this).load(imageUrl).into(mCenterImage)
            }
        }

        // Any non-null confirm label shows the first button, even an empty one.
        data?.confirmBtnLabel?.let {
            mFirstBtn.visibility = View.VISIBLE
            mFirstBtn.text = it
        }

        data?.cancelBtnLabel?.let {
            // An empty cancel label, unlike the confirm label, keeps the second button hidden.
            if (it.isNotEmpty()) {
                mSecondBtn.visibility = View.VISIBLE
                mSecondBtn.text = it
            }
        }
    }

    private fun refreshCpfGuideUI(guideInfo: CpfGuideResp.GuideResultInfo?) {

        guideInfo?.let {
            it.title?.let { title ->
                mMainTitleView.visibility = View.VISIBLE
                mMainTitleView.text = title
            }
        }

        guideInfo?.let {
            it.desc?.let { desc ->
                mSubTitleView.visibility = View.VISIBLE
                mSubTitleView.text = TextHighlightUtil.highlight(Color.parseColor("#FF6F26"), desc)
            }
        }

        guideInfo?.let {
            // The guide icon goes into mFaceGuideImage, while result mode uses mCenterImage.
            it.iconUrl?.let { imageUrl ->
                mFaceGuideImage.visibility = View.VISIBLE
                Glide.with(this).load(imageUrl).into(mFaceGuideImage)
            }
        }

        guideInfo?.let {
            it.confirmBtnLabel?.let { label ->
                mFirstBtn.visibility = View.VISIBLE
                mFirstBtn.text = label
            }
        }
    }

    private fun showPopLeaveDialog(dialog: CpfGuideResp.LeaveDialog?) {
        dialog ?: return

        // The first-button listener is created before the dialog exists, so it gets this holder
        // and the dialog is put into it once built.
        val actionDialog = AtomicReference<WalletDialog?>()
        val actBuilder = WalletDrawerContent.Builder()
        actBuilder.setTitle(dialog.title)
        actBuilder.setContent(dialog.desc)
        actBuilder.setFirstBtnText(dialog.confirmBtnLabel)
        actBuilder.setSecondBtnText(dialog.cancelBtnLabel)
        actBuilder.setFirstClickListener(ReleaseCpfResultActivityShowPopLeaveDialogClosure1x1(actionDialog))
        // The second button records the tap and closes this activity.
        actBuilder.setSecondClickListener(object : DoubleCheckOnClickListener() {
            override fun doClick(view: View?) {
                CpfOmega.trackCpfJumioGuideDialogCK("Yes, exit")
                finish()
            }
        })

        val drawerDialog = WalletDialog.configDrawer(this, actBuilder, false)
        // Filled before show() so the first listener can reach the dialog on any click.
        actionDialog.set(drawerDialog)

        drawerDialog.show()
        KycOmega.trackEvent("fin_authentication_boot_page_popup_sw")
    }
}
