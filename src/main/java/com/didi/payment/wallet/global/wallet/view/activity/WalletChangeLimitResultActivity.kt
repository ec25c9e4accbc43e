package com.didi.payment.wallet.global.wallet.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet.global.R
import com.didi.sdk.view.titlebar.CommonTitleBar

/**
 * The result page after a limit is changed: the result's icon, title and description, and a button
 * that closes the page. Its route (/nightly_limit_result) passes the scene and the limit's typeId.
 */
class WalletChangeLimitResultActivity : FinBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_change_limit_result_activity)
        findViewById<CommonTitleBar>(R.id.common_title_bar).setLeftBackListener { finish() }
        GlideUtils.with2load2into(this, intent.getStringExtra(KEY_ICON), findViewById<ImageView>(R.id.iv_icon))
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(KEY_TITLE)
        findViewById<TextView>(R.id.tv_desc).text = intent.getStringExtra(KEY_DESC)
        val button = findViewById<TextView>(R.id.btn_confirm)
        intent.getStringExtra(KEY_BUTTON)?.takeIf { it.isNotEmpty() }?.let { button.text = it }
        button.setOnClickListener { finish() }
    }

    companion object {
        const val KEY_SCENE = "scene"
        const val KEY_TYPE_ID = "typeId"
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_ICON = "icon"
        private const val KEY_BUTTON = "buttonLabel"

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
