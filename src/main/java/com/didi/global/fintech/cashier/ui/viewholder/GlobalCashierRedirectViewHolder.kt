/*
 * Binds a redirect-to-payment card: initView looks up the title, subtitle and info text, the
 * download button with its background image, the destination logo and the brand and router views,
 * and the interface methods then update them. initView must run before any update method, because
 * every view field is lateinit and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
package com.didi.global.fintech.cashier.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.content
import com.didi.global.fintech.cashier.ui.IGlobalCashierRedirectViewHolder
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.fintech.cashier.ui.kts.loadWithDefault
import com.didi.payment.commonsdk.view.RoundedImageView
import com.didi.payment.wallet_ui.WalletButton

class GlobalCashierRedirectViewHolder(context: Context, parent: ViewGroup) : GlobalCashierBaseViewHolder(context, parent), IGlobalCashierRedirectViewHolder {


    lateinit var ivBg: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvInfo: TextView
    lateinit var btnDownload: WalletButton
    lateinit var ivDstLogo: ImageView


    lateinit var vBrand: View
    lateinit var vRouter: View

    override fun layout(): Int {
        return R.layout.global_cashier_layout_payment_nationalpay
    }

    /**
     * Corners of 22dp, converted to pixels, are applied only when the logo view is a
     * RoundedImageView; any other ImageView keeps its shape.
     */
    override fun initView() {
        super.initView()

        ivBg = getView(R.id.ivBg)
        tvTitle = getView(R.id.tvTitle)
        tvSubTitle = getView(R.id.tvSubTitle)
        btnDownload = getView(R.id.download_nbpay_btn)
        ivDstLogo = getView(R.id.check_balance_view)


        vBrand = getView(R.id.vBrand)
        vRouter = getView(R.id.vRouter)
        tvInfo = getView(R.id.tvInfo)
        (ivDstLogo as? RoundedImageView)?.setRectRedius(dp2px(getContext(),22f))
    }


    /**
     * A resource id of 0 means "leave unchanged", so that view keeps its previous text. For
     * example, updateContent(title, 0, 0) replaces only the title.
     */
    override fun updateContent(titleRes: Int, subTitleRes: Int, infoRes: Int) {
        if (titleRes != 0) {
            tvTitle.content(getContext().getString(titleRes))
        }

        if (subTitleRes != 0) {
            tvSubTitle.content(getContext().getString(subTitleRes))
        }

        if (infoRes != 0) {
            tvInfo.content(getContext().getString(infoRes))
        }

    }

    /**
     * The background image and the button share one visibility. GONE, unlike INVISIBLE, frees
     * their layout space when hidden.
     */
    override fun showDownloadBtn(show: Boolean) {
        this.ivBg.visibility = ifElse(show, View.VISIBLE, View.GONE)
        this.btnDownload.visibility = ifElse(show, View.VISIBLE, View.GONE)
    }

    /**
     * The brand and router views are always shown or hidden together.
     */
    override fun showBrand(show: Boolean) {
        this.vBrand.visibility = ifElse(show, View.VISIBLE, View.GONE)
        this.vRouter.visibility = ifElse(show, View.VISIBLE, View.GONE)
    }

    override fun updateBankLogo(url: String?) {
        (ivDstLogo as ImageView).loadWithDefault(url, R.drawable.global_cashier_pay_list_default_logo)
    }

    /**
     * The handler always checks the lambda at click time, so passing null registers a click that
     * does nothing.
     */
    override fun updateDownloadBtn(click: (() -> Unit)?) {
        this.btnDownload.click {
            click?.invoke()
        }
    }


    companion object {
        fun newInstance(context: Context, parent: ViewGroup) = GlobalCashierRedirectViewHolder(context, parent)
    }

}
