package com.didi.payment.wallet.global.wallet.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.widget.WalletToastNew
import com.didi.payment.wallet.global.R
import com.didi.payment.wallet.global.model.resp.PixPendingNotice
import com.didi.payment.wallet.global.model.resp.QueryNightlyLimitSettingResp
import com.didi.payment.wallet.global.wallet.contract.WalletChangeLimitResultContract
import com.didi.payment.wallet.global.wallet.presenter.WalletChangeLimitResultPresenter
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * The result page after a limit is changed: the result's icon, title and description, and a button
 * that closes the page. Its route (/nightly_limit_result) passes the scene and the limit's typeId:
 * opened so, without the result's texts, the page asks its presenter for them (the day and night
 * scene: the limit's pending change; else the nightly limit setting).
 */
class WalletChangeLimitResultActivity : WalletBaseActivity(), WalletChangeLimitResultContract.IView {

    private var presenter: WalletChangeLimitResultContract.IPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_change_limit_result_activity)
        findViewById<CommonTitleBar>(R.id.common_title_bar).setLeftBackListener { finish() }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { finish() }
        initLoadingDialog(this, R.id.common_title_bar)
        if (intent.getStringExtra(KEY_TITLE) != null) {
            show(intent.getStringExtra(KEY_TITLE), intent.getStringExtra(KEY_DESC),
                    intent.getStringExtra(KEY_ICON), intent.getStringExtra(KEY_BUTTON))
            return
        }
        val resultPresenter = WalletChangeLimitResultPresenter(this, this)
        presenter = resultPresenter
        if (SCENE_DAY_NIGHT == intent.getStringExtra(KEY_SCENE)) {
            resultPresenter.requestAmountDetail(intent.getStringExtra(KEY_TYPE_ID), PRODUCT_LINE)
        } else {
            resultPresenter.requestData()
        }
    }

    override fun onDestroy() {
        presenter?.destroy()
        super.onDestroy()
    }

    private fun show(title: String?, desc: String?, icon: String?, buttonLabel: String?) {
        GlideUtils.with2load2into(this, icon, findViewById<ImageView>(R.id.iv_icon))
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_desc).text = desc
        buttonLabel?.takeIf { it.isNotEmpty() }?.let { findViewById<TextView>(R.id.btn_confirm).text = it }
    }

    override fun showAmountDetail(notice: PixPendingNotice?) {
        notice?.let { show(it.resTitle, it.resDesc, it.resIcon, it.resButtonLabel) }
    }

    override fun showResult(vo: QueryNightlyLimitSettingResp.QueryNightlyLimitSettingVo) {
        show(vo.resTitle, vo.resDesc, vo.resIcon, vo.resButtonLabel)
    }

    override fun showNetworkError() {
        WalletToastNew.showFailedMsg(this, getString(R.string.wallet_str_network_error))
    }

    companion object {
        const val KEY_SCENE = "scene"
        const val KEY_TYPE_ID = "typeId"
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_ICON = "icon"
        private const val KEY_BUTTON = "buttonLabel"
        private const val SCENE_DAY_NIGHT = "day_night"
        /** The PIX product line, which the limit change page asks the same detail for. */
        private const val PRODUCT_LINE = 99996

        @JvmStatic
        fun start(context: Context, scene: String?, title: String?, desc: String?, icon: String?,
                  buttonLabel: String?, typeId: String?) {
            val intent = Intent(context, WalletChangeLimitResultActivity::class.java)
            intent.putExtra(KEY_SCENE, scene)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_DESC, desc)
            intent.putExtra(KEY_ICON, icon)
            intent.putExtra(KEY_BUTTON, buttonLabel)
            intent.putExtra(KEY_TYPE_ID, typeId)
            context.startActivity(intent)
        }
    }
}
