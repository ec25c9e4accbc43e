/*
 * Models a gift-center button as the server sends it, read by Gson through the SerializedName
 * keys, and applies it to a TextView. setGiftCenterBtn sets the enabled state and name text,
 * passes the view to visibilityOrGone, paints its background from the two colors, then sends
 * clicks to the caller's callback.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import android.widget.TextView
import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v4.util.setBgGDBackground
import com.didi.payment.wallet_ui.visibilityOrGone
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalletGiftCenterButton(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("gradColor")
    val gradColor: String?,
    @SerializedName("disable")
    val disable: Boolean?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("jumpLink")
    val jumpLink: String?,
    @SerializedName("name")
    val name: PayEvleDex?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("buttonCommand")
    val buttonCommand: String?
) : Serializable{


    fun setGiftCenterBtn(textView: TextView, raduis: Float = 18f, clickEvent: () -> Unit) {
        textView.apply {
            // Enabled only when the server explicitly reports disable = false
            this.isEnabled = disable == false
            // A null name skips binding, so the view keeps whatever text it already had.
            name?.bindTextView(this, PayEvleDex.DefaultSpannable())
        }.visibilityOrGone()
        // raduis defaults to 18f; a null backgroundColor or gradColor is passed on unchanged.
        textView.setBgGDBackground(raduis, backgroundColor, gradColor)
        textView.click {
            clickEvent.invoke()
        }
    }
}
