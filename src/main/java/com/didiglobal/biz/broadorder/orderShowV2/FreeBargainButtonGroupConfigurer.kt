/*
 * Builds the two buttons of a free-bargain bottom popup, and is handed to a button group builder
 * as a function. The close button logs the typed text, marks the fragment's close scene and
 * dismisses the popup. The offer button normalizes the typed amount, logs it to three trackers,
 * passes it to the presenter's free-bargain grab, and then sends a countdown command.
 */
package com.didiglobal.biz.broadorder.orderShowV2

import app.order.phoneprotect.DriverTracker
import app.tracking3.FlexOrderAnalytics
import soltetix.OrderEventTracker
import com.didichuxing.driver.ui.view.AmountDecimalEditText
import com.didiglobal.driver.core.support.manager.LocalizationManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.order.broad.model.FreeBargainPopupInfo
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButtonGroup

class FreeBargainButtonGroupConfigurer(
    private val popupInfo: FreeBargainPopupInfo,
    private val fragment: OrderShowFragmentV2,
    private val amountEditText: AmountDecimalEditText?,
    private val popupWindow: GlobalBottomPopupWindow
) : (GlobalButtonGroup.Builder) -> Unit {
    override fun invoke(builder: GlobalButtonGroup.Builder) {
        builder.unionStyle(1)
        builder.button1(popupInfo.closeButtonText ?: "", {
                // When the 600 ms fast-click check returns true, the tap is dropped before any
                // tracking or dismissal happens.
                if(SystemUtil2.isFastClickWithin(600L)) {
                    return@button1
                }
                val oid = fragment.solteTix?.mOid
                val editTextString = amountEditText?.text?.toString()
                OrderEventTracker.trackOfferBargainClick(oid, "close", "", editTextString)
                // The close scene is set before dismissing, so it is already in place when the
                // popup goes away.
                fragment.closeScene = 1
                popupWindow.dismiss()
            })
        builder.button2(popupInfo.offerButtonText ?: "", {
                if(SystemUtil2.isFastClickWithin(600L)) {
                    return@button2
                }
                val editTextString = amountEditText?.text?.toString() ?: ""
                // The raw text is logged next to its normalized form, and only the normalized
                // string goes to the presenter; missing text becomes an empty string rather than
                // null.
                val numberLocal: String =
                    LocalizationManager.instance.normalizeNumberString(editTextString)
                OrderEventTracker.trackOfferBargainClick(
                    fragment.solteTix?.mOid,
                    "offer",
                    numberLocal,
                    editTextString
                )
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderButtonClick(
                        fragment.solteTix?.mOid,
                        "broadcast",
                        3
                    )
                // A missing order or presenter makes each numeric field fall back to -1, so the
                // tracking call always gets numbers.
                DriverTracker.trackBroadcastButtonClick(
                    fragment.solteTix?.mOid,
                    6,
                    (fragment.solteTix?.claimPeriod ?: -1).toLong(),
                    fragment.solteTix?.waitTime ?: -1,
                    fragment.presenter?.getCountdownSeconds() ?: -1
                )

                fragment.presenter?.grabWithFreeBargain(
                    numberLocal
                )
                fragment.presenter?.onCountdownCommand(2, -1, null)
            }, {
                // The third callback only logs the current text as an important scene and submits
                // nothing.
                val editTextString = amountEditText?.text?.toString() ?: ""
                FlexOrderAnalytics.getInstance()
                    .trackFlexOrderImportantScene(
                        fragment.solteTix?.mOid,
                        "broadcast",
                        "fb_dialog_click_empty",
                        hashMapOf<String, Any>().apply {
                            put("edit_text_string", editTextString)
                        }
                    )
            })
    }
}
