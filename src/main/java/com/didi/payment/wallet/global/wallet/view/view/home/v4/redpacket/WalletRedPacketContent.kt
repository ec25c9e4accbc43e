/*
 * Builds the content of a red-packet reward dialog. The init block inflates
 * bf_red_packet_dialog_content_layout and caches its views. config fills the title, button text,
 * image and listeners from a WalletPopUpWindowResp.Data, and updateRecView lists its rewards
 * through RedPacketAdapter. Builder collects the same arguments and creates a configured instance,
 * so config always runs after init.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import app.router.RouterFacade

class WalletRedPacketContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mContentContainer: ConstraintLayout
    private lateinit var mTitle: TextView
    private lateinit var mRcContainer: ConstraintLayout
    private lateinit var imageView: ImageView
    private lateinit var mRcRedPacket: RecyclerView
    private lateinit var mBtnUse: WalletButton
    private lateinit var mIvClose: ImageView
    private lateinit var mIvBg: ImageView
    private lateinit var mFootContainer: LinearLayout

    init {
        View.inflate(context, R.layout.bf_red_packet_dialog_content_layout, this)
        mContentContainer = findViewById(R.id.wallet_activity_content_container)
        mTitle = findViewById(R.id.tv_name)
        mRcContainer = findViewById(R.id.rc_red_packet_container)
        imageView = findViewById(R.id.im_red_packet)
        mRcRedPacket = findViewById(R.id.rc_red_packet)
        mBtnUse = findViewById(R.id.btn_use)
        mIvClose = findViewById(R.id.iv_close)
        mIvBg = findViewById(R.id.iv_bg)
        mFootContainer = findViewById(R.id.ll_footer)
    }

    /**
     * Sets the reward list's bottom margin by list length and attaches a new vertical layout
     * manager and adapter on each call. A missing reward list becomes an empty one, so the adapter
     * always gets a list.
     */
    private fun updateRecView(data: WalletPopUpWindowResp.Data?) {
        val params = mRcContainer.layoutParams as ViewGroup.MarginLayoutParams
        val rewardList = data?.resourceData?.material?.rewardInfo?.rewardList ?: ArrayList()
        // Example: four rewards give a 0 dp bottom margin, while three or fewer give 11 dp.
        if (rewardList.size > 3) {
            params.bottomMargin = UIUtil.dp2px(0f)
            mRcContainer.layoutParams = params
        } else {
            params.bottomMargin = UIUtil.dp2px(11f)
            mRcContainer.layoutParams = params
        }
        mRcRedPacket.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mRcRedPacket.adapter = RedPacketAdapter(context, rewardList, object : RedPacketAdapter.OnRecyclerItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Every row opens the same link, taken from the first perception entry; the tapped
                // position is not used.
                val link = data?.resourceData?.material?.rewardInfo?.perception?.firstOrNull()?.link
                RouterFacade.getRouter(link).navigate(context, RouterKtx.WalletRouterCallBack())
            }
        })
    }

    fun config(
        dialog: WalletDialog? = null,
        imageUrl: String? = null,
        data: WalletPopUpWindowResp.Data? = null,
        btnClickListener: OnClickListener? = null,
        closeClickListener: OnClickListener? = null
    ) {
        // The title and the button text both come from the first perception entry and become null
        // when data or that entry is missing.
        mTitle.text = data?.resourceData?.material?.rewardInfo?.perception?.firstOrNull()?.title
        // The close listener runs before the dialog is dismissed; the use button only calls its
        // own listener and does not dismiss.
        mIvClose.setOnClickListener {
            closeClickListener?.onClick(it)
            dialog?.dismiss()
        }
        mBtnUse.text = data?.resourceData?.material?.rewardInfo?.perception?.firstOrNull()?.button
        GlideUtils.with2load2into(context, imageUrl, imageView)
        mBtnUse.setOnClickListener(btnClickListener)

        updateRecView(data)
    }

    /**
     * Holds optional config arguments; each build call creates a new view and passes the current
     * values to config.
     */
    class Builder {
        var dialog: WalletDialog? = null
        var imageUrl: String? = null
        var data: WalletPopUpWindowResp.Data? = null
        var buttonClickListener: OnClickListener? = null
        var onCloseClick: OnClickListener? = null

        fun build(context: Context): WalletRedPacketContent {
            return WalletRedPacketContent(context).apply {
                config(dialog, imageUrl, data, buttonClickListener, onCloseClick)
            }
        }
    }
}
