/*
 * Shows the landing page after a Pix trust change. It fills a picture, title, subtitle and button
 * label from a serialized ReviewLandPage passed in the intent. The confirm button opens the trust
 * history route, logs a click event and closes this screen. The back key is ignored, so this
 * button is the only way off the page that appears here.
 */
package com.didi.payment.pix.newlimit

import com.didi.payment.pix.R
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.net.response.ModifyPixTrustResp
import com.didi.payment.pix.newlimit.viewmodel.AddPixTrustResultVm
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet_ui.WalletButton
import app.router.RouterFacade

class AddPixTrustResultActivity : WBaseActivity<AddPixTrustResultVm>() {

    private lateinit var mBigPic: ImageView
    private lateinit var mPageTitleTv: TextView
    private lateinit var mSubPageTitleTv: TextView
    private lateinit var mConfirmBtn: WalletButton
    /**
     * Stays null when the intent lacks a ReviewLandPage; updateView then passes null to every
     * view.
     */
    private var mData: ModifyPixTrustResp.ReviewLandPage? = null

    override fun initContentView() {
        vm = ViewModelProvider(this).get(AddPixTrustResultVm::class.java)
        subscribeUi(vm)

        mBigPic = findViewById(R.id.wallet_big_image_iv)
        mPageTitleTv = findViewById(R.id.wallet_page_title_tv)
        mSubPageTitleTv = findViewById(R.id.wallet_sub_page_title_tv)
        mConfirmBtn = findViewById(R.id.wallet_bt_confirm)

        initListener()
        // Views and the listener must be bound before initData, because updateView writes straight
        // into them.
        initData()
    }

    private fun initListener(){
        mConfirmBtn.click {
            //直接进入查询页
            RouterFacade.build("wallet99://one/pix_trust_history").start(this, RouterKtx.WalletRouterCallBack())
            PixUT.trackEvent("fin_pix_transfer_trust_list_info_review_ck")
            // Finishing after starting the route means back from the history page does not come
            // back to this result page.
            finish()//跳转进来，直接取消
        }
    }

    private fun initData(){
        // The as? cast yields null for a missing or differently typed extra instead of throwing.
        mData = intent?.getSerializableExtra("trustResultData") as? ModifyPixTrustResp.ReviewLandPage
        updateView()
    }

    private fun updateView(){
        val url = mData?.pic
        GlideUtils.with2load2into(this, url, mBigPic)
        mPageTitleTv.text = mData?.title
        mSubPageTitleTv.text = mData?.text
        mConfirmBtn.text = mData?.okButton
        // This exposure event is logged on every updateView call, which happens once per
        // initContentView here.
        PixUT.trackEvent("fin_pix_transfer_trust_list_info_review_sw")
    }

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_pix_trust_modify_result
    }

    /**
     * The empty override does not call super, so the system back press is swallowed.
     */
    override fun onBackPressed() {
        //禁止物理返回按钮
    }

}
