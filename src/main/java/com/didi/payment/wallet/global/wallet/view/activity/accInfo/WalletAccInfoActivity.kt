/*
 * Shows an account information screen: a title plus a list of rows, each with a copy button that
 * puts the row's text on the clipboard. On create, observers are attached to the view model first.
 * The page then takes an AccInfoModel from the intent extra "data", or asks the view model to load
 * one, and both paths end in renderPageUi. The share button hides the title bar, renders the top
 * card into a bitmap saved under a random file name, and opens a share window. Completion, cancel,
 * error or dismiss of that window restores the title bar and recycles the bitmap.
 */
package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.FileUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.helper.NViewHelper
import com.didi.payment.commonsdk.utils.NClipBoardUtil
import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet_ui.configStatusBarHeight

import java.util.UUID

import share.ShareDismissListener

import v3.StatusBarUtils

class WalletAccInfoActivity : WBaseActivity<AccInfoVM>() {

    private lateinit var mContainer: LinearLayout
    private lateinit var mAccountTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var shareView: ImageView
    private lateinit var titleBar: View
    private lateinit var tvTitle: TextView
    /**
     * Held so recycleShare can free the captured image once sharing ends; stays null until the
     * first share.
     */
    private var bitmap: Bitmap? = null

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_activity_account_info
    }

    override fun getTitleBarView(): View {
        return titleBar
    }

    /**
     * vm must be assigned here before parseIntent, since parseIntent may call vm.loadData; both
     * observers skip null values.
     */
    private fun initVMObserver() {
        vm = ViewModelProvider(this).get(AccInfoVM::class.java)
        subscribeUi(vm)
        vm.errObj.observe(this) {
            it ?: return@observe
            WalletToastNew.showFailedMsg(this@WalletAccInfoActivity, it.errmsg)
        }

        vm.accInfoData.observe(this) {
            it ?: return@observe
            renderPageUi(it)
        }
    }

    /**
     * Without an intent the method returns, so nothing is rendered and nothing is loaded.
     */
    private fun parseIntent() {
        val intent = this@WalletAccInfoActivity.intent ?: return
        val data = intent.getSerializableExtra("data")
        val realData = data as? AccInfoModel
        // A missing extra, or one of another type, triggers a load whose result reaches
        // renderPageUi through the accInfoData observer.
        realData ?: let {
            vm.loadData()
            return
        }
        renderPageUi(realData)
    }

    private fun performShareAction() {
        // The title bar stays hidden until recycleShare runs from one of the share callbacks.
        titleBar.visibility = View.GONE
        val contentView = findViewById<View>(R.id.wallet_top_card)
        bitmap = NViewHelper.genBitmap(this, contentView, true)

        // A random UUID gives each share its own file; only the cancel path deletes it afterwards.
        val fileKey = "${UUID.randomUUID()}_share_pic.png"
        val shareImgUrl = FileUtil.saveFile(this, bitmap, fileKey, true)

        NCommonShareManager.showCommonShareWindow(
            this, "", "WEB_99_DOWN_PAGE",
            shareImgUrl, object : NCommonShareManager.CommonShareCallback {
                override fun onComplete(sharePlatform: SharePlatform) {
                    recycleShare()
                }

                override fun onCancel(sharePlatform: SharePlatform) {
                    recycleShare()
                    FileUtil.deleteFile(shareImgUrl)
                }

                override fun onError(sharePlatform: SharePlatform) {
                    recycleShare()
                }
            }
        )
        // The dismiss listener can fire after onComplete, onCancel or onError, so recycleShare may
        // run twice for one share.
        ShareConfig.getInstance().setShareListener(
            object : ShareDismissListener {
                override fun onShow(hostActivity: FragmentActivity) {

                }

                override fun onDismiss(hostActivity: FragmentActivity) {
                    recycleShare()
                }
            }
        )
    }

    private fun recycleShare() {
        // The isRecycled check makes a second call harmless, and a null bitmap is skipped.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap!!.recycle()
        }
        titleBar.visibility = View.VISIBLE
    }

    @SuppressLint("InflateParams")
    private fun renderPageUi(model: AccInfoModel) {
        // With null data the current title and rows stay as they are.
        model.data ?: return
        //顶部信息
        mAccountTitle.text = model.data.title

        // Rows are cleared first so that a second render, such as a later observer emission,
        // replaces the list instead of appending to it.
        mContainer.removeAllViews()
        //渲染信息列表
        model.data.infoList?.let {
            it.forEach { cache ->
                val layout = LayoutInflater.from(this)
                    .inflate(R.layout.wallet_account_item_account_info, mContainer, false)
                val infoTitle = layout.findViewById<TextView>(R.id.wallet_tv_info_title_account)
                val infoText = layout.findViewById<TextView>(R.id.wallet_tv_info_account)
                val copyView = layout.findViewById<TextView>(R.id.copy_account_info)

                infoTitle.text = cache.title
                infoText.text = cache.message

                // Copies the text currently shown in the row and tags the tracking event with that
                // row's name.
                copyView.click {
                    NClipBoardUtil.setClipboard(this@WalletAccInfoActivity, infoText.text.toString())
                    WalletToastNew.showSuccessMsg(this@WalletAccInfoActivity, resources.getString(R.string.wallet_save_upi_success))
                    FinOmegaSDK.trackEvent("fin_pix_in_account_info_ck", "button", cache.name)
                }

                mContainer.addView(layout)
            }
        }
    }

    /**
     * renderPageUi writes to these two views, so they must be set before parseIntent or the data
     * observer runs.
     */
    override fun initContentView() {
        mContainer = findViewById(R.id.wallet_ll_info_account)
        mAccountTitle = findViewById(R.id.wallet_tv_title_account)
    }

    override fun initStatusBar() {
        setTheme(R.style.wallet_cjpay_theme)
        StatusBarUtils.setStatusBarColor(this, true, com.didi.payment.wallet_ui.getColor(R.color.wallet_color_img_source_ripple))
    }

    override fun initTitleBar() {
        titleBar = findViewById(R.id.wallet_title_bar_root)
        // Pads the top of the title bar by the status bar height so its content sits below the
        // status bar.
        titleBar.configStatusBarHeight { titleBar.setPadding(0, it, 0, 0) }
        tvTitle = findViewById(R.id.wallet_tv_title_bar_content)
        // The bar shows no title text; only the back and share icons are used.
        tvTitle.text = ""
        ivBack = findViewById(R.id.wallet_iv_title_bar_left)
        shareView = findViewById(R.id.wallet_iv_title_bar_right)

        shareView.visibility = View.VISIBLE
        shareView.setImageResource(R.mipmap.wallet_share_in_pix)

        shareView.click {
            FinOmegaSDK.trackEvent("fin_pix_in_account_info_ck", "button", "share")
            performShareAction()
        }

        ivBack.click {
            FinOmegaSDK.trackEvent("fin_pix_in_account_info_ck", "button", "close")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initVMObserver()
        parseIntent()

        // The page-show event is tracked once per onCreate, after the observers are set up and the
        // data is requested.
        FinOmegaSDK.trackEvent("fin_pix_in_account_info_sw")
    }
}
