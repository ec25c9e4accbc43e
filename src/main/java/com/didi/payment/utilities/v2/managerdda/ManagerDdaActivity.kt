/*
 * Shows the user's DDA state from ManagerDdaVM and lets them activate it, acknowledge it or start
 * deactivating it through a single button. Each onResume asks the view model to reload; its
 * LiveData results for status, register, deactivate and errors reach the observers set up in
 * onCreate. Those observers either raise toasts and dialogs or pass the response to renderPageUi,
 * which rebuilds the page from the returned guide. renderPageUi uses the lateinit views without
 * checks, so initContentView and initTitleBar must have bound them before the first result
 * arrives.
 */
package com.didi.payment.utilities.v2.managerdda

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.didi.drouter.annotation.Router
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.utilities.CsBoletoCommonBiz
import com.didi.payment.utilities.R
import com.didi.payment.utilities.v2.resp.DDAData
import com.didi.payment.utilities.v2.resp.DDAStatusModel
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.getColor
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import v3.StatusBarUtils

@Router(
    host = "one|wallet",
    path = "/ddw_dda_manager",
    scheme = ".*"
)
class ManagerDdaActivity : WBaseActivity<ManagerDdaVM>() {

    /**
     * Filled from the launching intent in onCreate before initVMObserver copies its skuResId4UT
     * into the view model, so that order must be kept.
     */
    private val boletoResource = CsBoletoCommonBiz()

    private lateinit var mImageView: ImageView
    private lateinit var mImageViewLoading: LottieAnimationView

    private lateinit var titleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var ivRight: ImageView

    private lateinit var mainTitleTv: TextView
    private lateinit var subTitleTv: TextView
    private lateinit var llContainer: LinearLayout
    private lateinit var activateBtn: WalletButton
    private lateinit var subTitleViewGroup: ViewGroup
    private lateinit var subTitleTvRegister: TextView
    private lateinit var marketingInfoGroup: ViewGroup
    private lateinit var marketingInfoTv: TextView
    private lateinit var cpfTv: TextView

    private lateinit var mSchemeContainer: LinearLayout
    private lateinit var mCheckView: CheckBox
    private lateinit var mTvScheme: TextView

    /**
     * Created in initContentView and used to inflate one row per guide line in renderPageUi.
     */
    private lateinit var viewInflater: LayoutInflater


    /**
     * Must run after boletoResource is initialised, because resourceId is read here once. Every
     * observer ignores null emissions.
     */
    private fun initVMObserver() {
        vm = ViewModelProvider(this).get(ManagerDdaVM::class.java)
        vm.resourceId = boletoResource.skuResId4UT
        subscribeUi(vm)
        vm.errObj.observe(this, Observer {
            if(null == it){
                return@Observer
            }
            WalletToastNew.showFailedMsg(this, it.errmsg)
        })

        // The page is rendered before errno is checked, so a failed query still shows whatever
        // guide the response carries. renderPageUi returns early when data or ddaGuide is missing.
        vm.ddaData.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            renderPageUi(it)
            // Query errors are only reported when the screen was opened with fromKyc set.
            // Otherwise a failure stays silent apart from the rendered content.
            if (vm.fromKyc && it.errno != 0) {
                when (it.errno) {
                    // Codes 174006 and 174007 map to dialog types 1 and 2, each fed the popup from
                    // the same response. Any other code falls to a toast.
                    174006 -> {
                        vm.showDdaDialog(1, it.data?.popup, this)
                    }
                    174007 -> {
                        vm.showDdaDialog(2, it.data?.popup, this)
                    }
                    else -> {
                        // The helper decides whether the server's errmsg is shown. Otherwise the
                        // generic DDA error string is used.
                        if(DdaStatusConstants.queryDDAErrorToastCode(it.errno)) {
                            WalletToastNew.showFailedMsg(this, it.errmsg)
                        }else{
                            WalletToastNew.showFailedMsg(this, getString(R.string.pay_base_ddw_dda_error_page))
                        }
                    }
                }

            }
        })

        vm.ddaRegister.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            // A failed registration leaves the current page untouched. A successful one replaces
            // the page with the guide in the register response.
            if (it.errno != 0) {
                when (it.errno) {
                    174006 -> {
                        vm.showDdaDialog(1, it.data?.popup, this)
                    }
                    174007 -> {
                        vm.showDdaDialog(2, it.data?.popup, this)
                    }
                    else -> {
                        if(DdaStatusConstants.regDDAErrorToastCode(it.errno))
                            WalletToastNew.showFailedMsg(this, it.errmsg)
                        else
                            WalletToastNew.showFailedMsg(this, getString(R.string.pay_base_ddw_dda_error_page))
                    }
                }
            } else {
                renderPageUi(it)
            }
        })

        vm.ddaDeactive.observe(this, Observer {
            if (null == it) {
                return@Observer
            }
            // A successful deactivation shows the server toast and closes the screen. A failure
            // keeps the screen open with an error toast.
            if (it.errno == 0) {
                WalletToastNew.showSuccessMsg(this, it.data?.toast)
                finish()
            }else {
                if(DdaStatusConstants.cancelDDAErrorToastCode(it.errno)) {
                    WalletToastNew.showFailedMsg(this, it.errmsg)
                }else{
                    WalletToastNew.showFailedMsg(this, getString(R.string.pay_base_ddw_dda_error_page))
                }
            }
        })
    }

    /**
     * Statuses 0, 2 and 5 make the button register. For example, status 2 tracks "activate" and
     * calls registerDDa. A null status matches none of the three checks.
     */
    private fun isNeedActive(ddaData: DDAData): Boolean {
        if (ddaData.status == 0
            || ddaData.status == 2
            || ddaData.status == 5
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Statuses 3 and 6 make the button open the confirmation dialog of type 3 instead of
     * deactivating directly.
     */
    private fun isNeedDeactive(ddaData: DDAData): Boolean {
        if (ddaData.status == 6
            || ddaData.status == 3) {
            return true
        } else {
            return false
        }
    }

    /**
     * Status 1 makes the button just close the screen. Status 4, a null status and any value not
     * listed here reach the final else branch, which does the same.
     */
    private fun isRegisting(ddaData: DDAData): Boolean {
        if (ddaData.status == 1) {
            return true
        } else {
            return false
        }
    }

    /**
     * Can run many times, once for each reload or successful register, so every section below sets
     * both its shown and hidden state. The button's click handler is replaced on each run and
     * captures that run's ddaData.
     */
    private fun renderPageUi(ddaStatusModel: DDAStatusModel?) {
        val ddaData = ddaStatusModel?.data ?: return
        val ddaGuide = ddaData.ddaGuide ?: return
        // A null status becomes an empty string in the tracking calls.
        val status = ddaData.status?.toString()?:""
        vm.trackManagerDDASW(status, ddaStatusModel?.data?.ddaGuide?.activity_id, ddaStatusModel?.data?.ddaGuide?.task_id)

        if (ddaGuide.agreement == null) {
            mSchemeContainer.setVisibility(View.GONE)
        } else {
            mSchemeContainer.setVisibility(View.VISIBLE)
            NViewUtils.setText2HighLight(
                mTvScheme,
                ddaGuide.agreement?.text,
                ContextCompat.getColor(this, R.color.wallet_color_skin),
                ContextCompat.getColor(this, R.color.wallet_color_black_4d)
            )
            // The click handler is built from this guide, so it follows the agreement of the
            // latest render.
            mTvScheme.click(ManagerDdaActivityRenderPageUiClosure(ddaGuide, this))
        }

        // top img
        if (ddaData.status == 4 ||
            ddaData.status == 1) {
            // Statuses 4 and 1 swap the static image for the Lottie loading view. Every other
            // status hides the loading view and loads imgPath.
            mImageView.visibility = View.GONE
            startProcessingAnim()
        } else {
            mImageView.visibility = View.VISIBLE
            mImageViewLoading.visibility = View.GONE
            GlideUtils.with2load2into(this, ddaGuide.imgPath, mImageView)
        }

        //标题
        NViewUtils.setText2HighLight(
            mainTitleTv,
            ddaGuide.title,
            ContextCompat.getColor(this, R.color.black_tab),
            ContextCompat.getColor(this, R.color.black22)
        )

        // 副标题/营销信息
        if (ddaGuide.rewardDesc.isNullOrEmpty()) {
            // Without reward text, desc goes into the plain subtitle and both bubble groups are
            // hidden. With reward text, desc moves into the subtitle bubble and the reward goes
            // into the marketing bubble.
            marketingInfoGroup.visibility = View.GONE
            subTitleViewGroup.visibility = View.GONE
            subTitleTv.visibility = View.VISIBLE
            NViewUtils.setText2HighLight(
                subTitleTv,
                ddaGuide.desc,
                ContextCompat.getColor(this, R.color.black_tab),
                ContextCompat.getColor(this, R.color.wallet_color_black_25)
            )
        } else {
            marketingInfoGroup.visibility = View.VISIBLE
            subTitleViewGroup.visibility = View.VISIBLE
            subTitleTv.visibility = View.GONE
            NViewUtils.setText2HighLight(
                subTitleTvRegister,
                ddaGuide.desc,
                ContextCompat.getColor(this, R.color.black_tab),
                ContextCompat.getColor(this, R.color.wallet_color_black_25)
            )
            NViewUtils.setText2HighLight(
                marketingInfoTv,
                ddaGuide.rewardDesc,
                ContextCompat.getColor(this, R.color.black_tab),
                ContextCompat.getColor(this, R.color.wallet_color_black_25)
            )
        }

        //cpf info
        if (ddaGuide.cpf?.isNotBlank() == true) {
            cpfTv.visibility = View.VISIBLE
            cpfTv.text = ddaGuide.cpf
            // A rounded background with a 10dp radius and a light grey fill is built fresh for the
            // CPF chip on each render.
            val background = GradientDrawable().apply {
                cornerRadius = UIUtil.dp2pxF(10.0f)
                AssitHookUtil.setColor(this, ColorsUtils.parseColor("#F7F9FA"))
            }
            cpfTv.background = background
        } else {
            cpfTv.visibility = View.GONE
        }


        if (ddaGuide.lines.isNullOrEmpty()) {
            llContainer.visibility = View.GONE
        } else {
            llContainer.visibility = View.VISIBLE
            // Clearing first keeps repeated renders from stacking duplicate rows.
            llContainer.removeAllViews()
            ddaGuide.lines?.forEach() {
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied. addView then gives it the container's default parameters.
                val item = viewInflater.inflate(R.layout.wallet_base_ddw_dda_manager_listview_item, null)
                val ivIndex = item.findViewById<ImageView>(R.id.wallet_base_dda_manager_iv_index)
                val tvTitle = item.findViewById<TextView>(R.id.wallet_base_dda_manager_tv_title)
                val tvSubTitle = item.findViewById<TextView>(R.id.wallet_base_dda_manager_tv_sub_title)
                tvTitle.text = it.line
                tvSubTitle.text = it.subLine
                llContainer.addView(item)
                GlideUtils.with2load2into(this, it.lineImgPath, ivIndex)
            }
        }

        if (ddaGuide.buttons.isNullOrEmpty()) {
            activateBtn.visibility = View.GONE
        } else {
            activateBtn.visibility = View.VISIBLE
            // Only the first button entry is used, and any further entries are skipped.
            ddaGuide.buttons?.forEachIndexed { index, ddaButtom ->
                //仅取第一个button
                if (index == 0) {
                    activateBtn.text = ddaButtom.button
                    activateBtn.click {
                        if (isNeedActive(ddaData)) {
                            // Each branch tracks the status string with its own action label
                            // before acting.
                            vm.trackDDAPageCk(ddaStatusModel?.data?.status?.toString()?:"", "activate", ddaStatusModel?.data?.ddaGuide?.activity_id, ddaStatusModel?.data?.ddaGuide?.task_id)
                            vm.registerDDa()
                        } else if (isRegisting(ddaData)) {
                            vm.trackDDAPageCk(ddaStatusModel?.data?.status?.toString()?:"", "got_it", ddaStatusModel?.data?.ddaGuide?.activity_id, ddaStatusModel?.data?.ddaGuide?.task_id)
                            finish()
                        } else if (isNeedDeactive(ddaData)) {
                            vm.trackDDAPageCk(ddaStatusModel?.data?.status?.toString()?:"", "deactive_boleto_dda", ddaStatusModel?.data?.ddaGuide?.activity_id, ddaStatusModel?.data?.ddaGuide?.task_id)
                            // This only shows the dialog with the response's popup. Nothing here
                            // calls deactivation itself.
                            vm.showDdaDialog(3, ddaStatusModel?.data?.popup, this@ManagerDdaActivity)
                        }else{
                            vm.trackDDAPageCk(ddaStatusModel?.data?.status?.toString()?:"", "got_it", ddaStatusModel?.data?.ddaGuide?.activity_id, ddaStatusModel?.data?.ddaGuide?.task_id)
                            finish()
                        }
                    }
                }
            }
        }

    }

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_base_ddw_dda_manager_activity
    }

    /**
     * Shows the Lottie view and plays it with RESTART as its repeat mode. Hiding it again is left
     * to renderPageUi.
     */
    private fun startProcessingAnim() {
        mImageViewLoading.visibility = View.VISIBLE
        mImageViewLoading.setRepeatMode(LottieDrawable.RESTART)
        mImageViewLoading.playAnimation()
    }

    override fun initContentView() {
        mImageView = findViewById(R.id.wallet_base_dda_manager_iv_delete)
        mImageViewLoading = findViewById(R.id.wallet_base_dda_manager_iv_delete_loading)
        mainTitleTv = findViewById(R.id.wallet_base_dda_manager_main_title)
        subTitleTv = findViewById(R.id.wallet_base_dda_manager_sub_title)
        llContainer = findViewById(R.id.wallet_base_dda_manager_listview)
        subTitleViewGroup = findViewById(R.id.wallet_base_dda_manager_sub_title_view_group)
        // Both bubble groups contain a child with the id ll_left_bubble_content, so each lookup is
        // scoped to its own group to get the right view.
        subTitleTvRegister = subTitleViewGroup.findViewById(R.id.ll_left_bubble_content)
        marketingInfoGroup = findViewById(R.id.wallet_base_dda_manager_marketing_info_view_group)
        marketingInfoTv = marketingInfoGroup.findViewById(R.id.ll_left_bubble_content)
        cpfTv = findViewById(R.id.wallet_base_dda_manager_cpf_info)
        activateBtn = findViewById(R.id.wallet_base_dda_manager_btn)

        mTvScheme = findViewById(R.id.wallet_base_manager_dda_scheme_text)
        mCheckView = findViewById(R.id.wallet_base_manager_dda_scheme_accept)
        mSchemeContainer = findViewById(R.id.wallet_base_manager_dda_scheme_container)
        // The agreement box starts checked, so the button is enabled by default. Unchecking it
        // disables the button and tracks 0, and rechecking tracks 1. renderPageUi never touches
        // the enabled state.
        mCheckView.isChecked = true
        mCheckView.setOnCheckedChangeListener { _, isChecked ->
            activateBtn.setEnabled(isChecked)
            vm.trackDDASchemeCk(if (isChecked) 1 else 0)
        }

        viewInflater = LayoutInflater.from(this)

    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Applies the transparent status bar style and a white status bar colour.
        setTheme(R.style.DidiTransparentStateBar)
        StatusBarUtils.setStatusBar(this, true, getColor(R.color.white_100))
    }

    override fun initTitleBar() {
        titleBar = findViewById(R.id.wallet_base_layout_dda_manager_title_bar)
        tvTitle = findViewById(R.id.wallet_base_tv_dda_manager_title)
        // The title text is blanked and the right-hand icon hidden, leaving only the back arrow.
        tvTitle.text = ""

        ivBack = findViewById(R.id.wallet_base_iv_dda_manager_left)
        ivRight = findViewById(R.id.wallet_base_iv_dda_manager_right)
        ivRight.visibility = View.GONE

        // Top padding equal to the status bar height keeps the title bar content clear of the
        // status bar.
        titleBar.configStatusBarHeight {
            titleBar.setPadding(0, it, 0, 0)
        }

        ivBack.click {
            finish()
        }
    }

    override fun getTitleBarView(): View {
        return titleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent leaves boletoResource uninitialised before its id is read.
        intent?.let {
            boletoResource.initSkuResourceId(it)
        }
        initVMObserver()

    }

    override fun onPause() {
        super.onPause()
        // Stops the loading animation while the screen is not visible. The reload on the next
        // resume renders again and, for status 1 or 4, restarts it.
        if (mImageViewLoading.isAnimating) {
            mImageViewLoading.cancelAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the status after returning from dialogs or other
        // screens. The first load also happens here, after onCreate has attached the observers.
        vm.loadData()
    }
}
