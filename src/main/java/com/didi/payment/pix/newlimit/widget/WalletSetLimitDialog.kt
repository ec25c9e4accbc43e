/*
 * Shows a bottom drawer dialog in which the user types a Pix limit on a numeric keypad and hands
 * the typed text to a callback on confirm. show builds the drawer from an inflated layout, wires
 * the close, reset and confirm clicks, binds the keypad to the input field and attaches a money
 * watcher. On each change the watcher's callback runs checkSingleLimit against the popup's bounds
 * and updates the button state, the colors and the tip text. The dialog is created once per
 * instance, so calling show while it is visible does nothing.
 */
package com.didi.payment.pix.newlimit.widget

import com.didi.payment.pix.R
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.didi.payment.pix.net.response.PixTrustListResp
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.getActivityContext
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.edit.watch.WalletElvishUtil
import com.didi.payment.wallet_ui.edit.watch.WalletMoneyTextWatcherBr
import com.didi.payment.wallet_ui.keyboard.WalletNumKeyboard

class WalletSetLimitDialog(val context: Context) {

    /**
     * Null when getActivityContext yields null; show then skips the whole dialog and only tracks
     * the display event.
     */
    val dialog: WalletDialog? = getActivityContext(context)?.let { WalletDialog.createDrawer(it, true, true) }

    private val blackColor = ResourcesCompat.getColor(context.resources, R.color.color_1c1c1c, null)

    private val redColor = ResourcesCompat.getColor(context.resources, R.color.color_f6d0c8, null)

    // 0: valid, 1: empty or zero, 2: above the maximum, 3: below the minimum
    private fun checkSingleLimit(limit: String?, up: PixTrustListResp.EditPopUp?): Int {
        if (limit == null) {
            return 1
        }
        val dayLimitInt = WalletElvishUtil.strToInt(limit)
        // Null and zero both give status 1, which disables confirm but shows no tip, since tips
        // appear only for statuses 2 and 3.
        if (dayLimitInt == 0) {
            return 1;
        }
        // Bounds are inclusive. With neither bound set, a parsed 50 gives 3, 2000000 gives 2, and
        // 100 or 1000000 gives 0.
        val singleLimitMaxAuto = up?.maxLimitValue ?: 1000000
        val singleLimitMinAuto = up?.minLimitValue ?: 100

        // The minimum is tested first, so if a popup sends a minimum above its maximum, any value
        // below the minimum reports 3.
        return if (dayLimitInt < singleLimitMinAuto) {
            3
        } else if (dayLimitInt > singleLimitMaxAuto) {
            2
        } else {
            0
        }
    }

    fun show(editPopUp: PixTrustListResp.EditPopUp, confirm: (String) -> Unit) {
        dialog?.apply {
            if (isShowing) {
                // Because apply is inline, this return leaves show itself, so the display event is
                // not tracked for a repeated call.
                return
            }
            val builder = WalletDrawerContent.Builder()
            builder.setShowClose(true)
            builder.setCloseClickListener {
                dismiss()
                PixUT.trackButtonEvent(
                    "fin_pix_quota_limits_trust_list_edit_limit_ck",
                    "close"
                )
            }
            builder.setTitle(editPopUp.popUpTitle ?: "")
            val customView = View.inflate(context, R.layout.widget_limit_input, null)
            // If inflation yields null, nothing is shown, but the display event below is still
            // tracked.
            if (customView != null) {
                builder.setInsertView(customView)
                val reset = customView.findViewById<View>(R.id.reset)
                val tips = customView.findViewById<TextView>(R.id.tips)
                val money = customView.findViewById<TextView>(R.id.money)
                val btn = customView.findViewById<WalletButton>(R.id.btn)
                val numKeyboard = customView.findViewById<WalletNumKeyboard>(R.id.num_keyboard)
                val et = customView.findViewById<EditText>(R.id.et)
                val watcher = WalletMoneyTextWatcherBr(et)
                tips.click { }
                // Clears the field and restores the default colors directly, without relying on
                // the watcher to hide the tip.
                reset.click {
                    et.setText("")
                    tips.visibilityOrGone(false)
                    money.setTextColor(blackColor)
                    et.setTextColor(blackColor)
                }
                editPopUp.confirmButton?.let { btn.setText(it) }
                btn.click {
                    dismiss()
                    // Passes the text exactly as the field holds it, not the integer that
                    // checkSingleLimit parsed.
                    et.text?.let { confirm(it.toString()) }
                    PixUT.trackButtonEvent(
                        "fin_pix_quota_limits_trust_list_edit_limit_ck",
                        "confirm"
                    )
                }
                setContentView(builder.build(context))
                numKeyboard.bindNumOnlyKeyboard(et)
                numKeyboard.setSetSelectedMyself(true)
                numKeyboard.changeBindType(et, 3)

                val defaultValue = editPopUp.limitValue
                if (defaultValue != null) {
                    // This runs before the watcher is attached, so this first value is neither
                    // formatted nor validated.
                    et.setText(defaultValue)
                }
                et.addTextChangedListener(watcher)
                // Statuses 2 and 3 color the tip, the amount label and the input red, and pick the
                // maximum or minimum message. Any other status restores black and hides the tip.
                watcher.setAfterUnit {
                    val limitStatus = checkSingleLimit(it, editPopUp)

                    btn.isEnabled = limitStatus == 0

                    tips.visibilityOrGone(limitStatus == 2 || limitStatus == 3)

                    tips.setTextColor(if (limitStatus == 2 || limitStatus == 3) redColor else blackColor)
                    money.setTextColor(if (limitStatus == 2 || limitStatus == 3) redColor else blackColor)
                    et.setTextColor(if (limitStatus == 2 || limitStatus == 3) redColor else blackColor)
                    if (limitStatus == 2) {
                        tips.text = editPopUp.maximumReachText ?: ""
                    }
                    if (limitStatus == 3) {
                        tips.text = editPopUp.minimumReachText ?: ""
                    }
                }
                show()
                et.requestFocus()
                // Setting the text again now that the watcher is attached runs validation, so the
                // confirm button starts in the state that matches the initial value. An empty or
                // missing limit is seeded with "000".
                et.setText(if (editPopUp.limitValue.isNullOrEmpty()) "000" else editPopUp.limitValue)
                // Puts the caret at the end so keypad input extends the value.
                et.setSelection(et.text.length)
            }
        }
        // Also runs when dialog is null or inflation failed.
        PixUT.trackEvent("fin_pix_quota_limits_trust_list_edit_limit_sw")
    }
}
