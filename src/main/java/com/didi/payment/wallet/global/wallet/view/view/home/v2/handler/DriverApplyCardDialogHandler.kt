/*
 * Shows a bottom drawer dialog that asks a driver to pick a virtual card or another kind of card,
 * then opens the chosen card's link. The router calls handle, which reads the popup payload into
 * data and then calls assembleDialog. assembleDialog splits the card list into two slots and
 * builds the drawer content, including a row of two selectable card views. It then wraps that
 * content in a drawer dialog. State is shared through local lambdas and fields: the confirm
 * button's enabler is wired only after the content is built, and the dialog field is filled last.
 * The click listeners read both of these when they run, not when they are created.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2.handler

import com.didi.payment.wallet.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp.DriverCardInfo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import app.router.RouterFacade

@Router(
        path = "/ddw_driver_apply_card_dialog",
        scheme = ".*",
        host = "one", hold = true
)
class DriverApplyCardDialogHandler : IRouterHandler {

    /**
     * Assigned near the end of assembleDialog; the close and confirm listeners read this field at
     * click time, so they reach the dialog created after them.
     */
    var dialog: WalletDialog? = null
    /**
     * Kept so trackCK can tag every click event with the popup type; it is null when the "dialog"
     * extra is missing or of another type.
     */
    var data: WalletPopUpWindowResp.Data? = null

    override fun handle(request: Request, result: Result) {
        val activity = request.context
        data = (request.getSerializable("dialog") as? WalletPopUpWindowResp.Data)

        // A missing payload or a context that is not an Activity shows nothing.
        if (data != null && activity != null && activity is Activity) {
            val dialog = assembleDialog(activity, data!!)
            dialog.show()
            // the request is held until the dialog is shown
            RouterHelper.release(request)
        }
    }

    private fun assembleDialog(context: Context, data: WalletPopUpWindowResp.Data): WalletDialog {

        // Null until the apply block after build assigns it; cards can only be tapped once the
        // dialog is shown, so by then it drives the confirm button.
        var btnEnableChanged: ((Boolean) -> Unit)? = null
        // The card last tapped; while it is null, confirm opens no link.
        var selectedItem: DriverCardInfo? = null

        var virtualCardInfo: DriverCardInfo? = null
        var physicalCardInfo: DriverCardInfo? = null
        // A card with cardType "VIRTUAL" fills virtualCardInfo and any other type fills
        // physicalCardInfo, with later entries overwriting earlier ones: [VIRTUAL a, PHYSICAL b,
        // VIRTUAL c] leaves virtual c and physical b. A null list leaves both null, so their views
        // get null icons and texts.
        data.extraInfo?.driverCardList?.let { list ->
            list.forEachIndexed { index, info ->
                if (info.cardType == "VIRTUAL") {
                    virtualCardInfo = info
                } else {
                    physicalCardInfo = info
                }
            }
        }

        WalletDrawerContent.Builder()
                .apply {
                    setTitle(data.title)
                    setContent(data.subTitle)
                    setTopImageUrl(data.pictureUrl)
                    // Builds the row placed under the text: physical card on the left, a 12dp
                    // spacer, then the virtual card on the right.
                    setInsertViewBuilder { viewContext ->
                        LinearLayout(viewContext).apply {
                            orientation = LinearLayout.HORIZONTAL
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            val padding = UIUtil.dp2px(16f)
                            setPadding(padding, padding, padding, 0)

                            // Both views inflate the same layout, so they share view ids and
                            // differ only in the data bound below.
                            val physicalCardView = LayoutInflater.from(viewContext).inflate(R.layout.ddw_layout_home_protect, null) as? LinearLayout
                            val virtualCardView = LayoutInflater.from(viewContext).inflate(R.layout.ddw_layout_home_protect, null) as? LinearLayout

                            GlideUtils.with2load2into(context, physicalCardInfo?.icon, physicalCardView?.findViewById<ImageView>(R.id.iv_protect))
                            physicalCardView?.findViewById<TextView>(R.id.tv_protect)?.text = physicalCardInfo?.title
                            physicalCardView?.findViewById<TextView>(R.id.tv_content_protect)?.text = physicalCardInfo?.subTitle
                            // Tapping a card deselects the other one, selects itself, enables
                            // confirm and records the choice; this card tracks position 2 and the
                            // virtual one tracks 1.
                            physicalCardView?.click {
                                if (virtualCardView?.isSelected == true) {
                                    virtualCardView.isSelected = false
                                }
                                it.isSelected = true
                                btnEnableChanged?.invoke(true)
                                selectedItem = physicalCardInfo
                                trackCK(2)
                            }
                            GlideUtils.with2load2into(context, virtualCardInfo?.icon, virtualCardView?.findViewById<ImageView>(R.id.iv_protect))
                            virtualCardView?.findViewById<TextView>(R.id.tv_protect)?.text = virtualCardInfo?.title
                            virtualCardView?.findViewById<TextView>(R.id.tv_content_protect)?.text = virtualCardInfo?.subTitle
                            virtualCardView?.click {
                                if (physicalCardView?.isSelected == true) {
                                    physicalCardView.isSelected = false
                                }
                                it.isSelected = true
                                btnEnableChanged?.invoke(true)
                                selectedItem = virtualCardInfo
                                trackCK(1)
                            }
                            // Zero width with weight 1f makes the two cards split the remaining
                            // width evenly.
                            addView(physicalCardView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                            addView(View(viewContext).apply {
                                layoutParams = ViewGroup.LayoutParams(UIUtil.dp2px(12f), ViewGroup.LayoutParams.MATCH_PARENT)
                            })
                            addView(virtualCardView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                        }
                    }
                    setShowClose(true)
                    // Closing dismisses the dialog and tracks position 0.
                    setCloseClickListener {
                        dialog?.dismiss()
                        trackCK(0)
                    }
                    setFirstBtnText(data.buttonText)
                    // Confirm routes to the selected card's linkUrl when there is one, then
                    // dismisses and tracks position 3.
                    setFirstClickListener {
                        val selectedCardInfo = selectedItem
                        selectedCardInfo?.linkUrl?.let {
                            RouterFacade.getRouter(it).start(context)
                        }
                        dialog?.dismiss()
                        trackCK(3)
                    }
                }
                .build(context)
                .apply {
                    // Adjusts views of the built content: title padding, side margins for the
                    // subtitle, and grey subtitle text.
                    mScrollTvTitle.setPadding(UIUtil.dp2px(16f), UIUtil.dp2px(30f), UIUtil.dp2px(16f), 0)

                    val tvContentLayoutParams = mTvContent.layoutParams as LinearLayout.LayoutParams
                    tvContentLayoutParams.leftMargin = UIUtil.dp2px(16f)
                    tvContentLayoutParams.rightMargin = UIUtil.dp2px(16f)
                    mTvContent.layoutParams = tvContentLayoutParams
                    mTvContent.setTextColor(Color.parseColor("#666666"))

                    // enabled once a card has been selected
                    mTvBtnVerticalFirst.isEnabled = false
                    // Captures this content's first button so the card click handlers can toggle
                    // whether it is enabled.
                    btnEnableChanged = { enable ->
                        mTvBtnVerticalFirst.isEnabled = enable
                    }
                }.let {
                    // The dialog is created only now that the content exists, and stored in the
                    // field the listeners read.
                    dialog = WalletDialog.createDrawer(context)
                    dialog!!.setContentView(it)
                }

        return dialog!!
    }

    /**
     * Sends fin_common_popup_ck with the popup type and the clicked position: 0 close, 1 virtual
     * card, 2 physical card, 3 confirm.
     */
    fun trackCK(position: Int) {
        FinOmegaSDK.trackEvent("fin_common_popup_ck", mutableMapOf<String, Any?>("type" to data?.type?.toString(), "position" to position.toString()))
    }
}
