/*
 * Binds the home content item of type kyc. It parses the item's JSON into KycData, then shows the
 * new-style child view when hitNewDisplay is true and the old-style one otherwise. The chosen
 * style also sets the card's bottom margin. A non-empty linkUrl makes the whole item open that
 * route on click. Exposure and click traces use the most recently bound KycData, and partial
 * updates reach only the new-style view.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc

import com.didi.payment.wallet.R
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router.RouterFacade
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.ktx.GsonKtx.fromJson
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HolderBinder
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.HomeContentAdapter
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.widget.NewKycStyleView
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.kyc.widget.OldKycStyleView
import com.google.gson.JsonElement

class KycHolderBinder : HolderBinder() {
    /**
     * Holds the view returned by the latest getContentView call; configLayout changes this view's
     * margin, not one looked up from the holder.
     */
    private var contentView: View? = null
    private var oldKycStyleView: OldKycStyleView? = null
    private var newKycStyleView: NewKycStyleView? = null
    private var kycData : KycData? = null

    override fun getType() = "kyc"
    override fun getItemTopMargin() = 0
    override fun getItemBottomMargin() = UIUtil.dp2px(14f)

    override fun getContentView(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.global_wallet_item_content_kyc_layout, parent, false)
        val cornerBg = ContentItemHolderFactory.getCornerBg(Color.parseColor("#FFF4CF"), 20f)
        view.background = cornerBg
        contentView = view
        return view
    }

    override fun onBindData(holder: ContentItemHolder, element: JsonElement?, position: Int, adapter: HomeContentAdapter) {
        val data = element?.fromJson<KycData>()
        // Data that is null, or that parses to null, returns before anything changes, so the
        // views, margin, click listener and kycData keep whatever the previous bind set.
        if (data == null) {
           return
        }
        kycData = data
        oldKycStyleView = holder.getView(R.id.od_style_kyc) as? OldKycStyleView
        newKycStyleView = holder.getView(R.id.new_style_kyc) as? NewKycStyleView
        if (kycData?.hitNewDisplay == true) {
            oldKycStyleView?.visibility = View.GONE
            newKycStyleView?.apply {
                visibility = View.VISIBLE
                inflateNewKycStyle(data)
            }
            // The new style uses a negative bottom margin of 40dp, while the old style uses 14dp,
            // the same value getItemBottomMargin reports.
            configLayout(-40f)
        } else {
            newKycStyleView?.visibility = View.GONE
            oldKycStyleView?.apply {
                visibility = View.VISIBLE
                inflateOldKycStyle(data)
            }
            configLayout(14f)
        }
        // The listener is cleared on an empty link so a recycled item does not keep a route from
        // an earlier bind.
        if (TextUtils.isEmpty(data.linkUrl)) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.click {
                RouterFacade.getRouter(data.linkUrl).open(it.context)
                HomeV3TracerManager.trackKycCK(kycData)
            }
        }
    }

    private fun configLayout(marginValue: Float) {
        val layoutParams = contentView?.layoutParams
        // Only MarginLayoutParams carry a bottom margin; other params, or a null contentView
        // before inflation, leave the layout unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = UIUtil.dp2px(marginValue)
            contentView?.layoutParams = layoutParams
        }
    }

    override fun onExposure(holder: ContentItemHolder) {
        // kycData is still null here if no bind has succeeded yet.
        HomeV3TracerManager.trackKycSW(kycData)
    }

    override fun onUpdateData(
        holder: ContentItemHolder,
        element: JsonElement?,
        position: Int,
        payloads: List<Any>,
        adapter: HomeContentAdapter
    ) {
        // Only the new-style view reacts to payloads; an old-style card ignores updates.
        newKycStyleView?.updateData(payloads)
    }

}
