/*
 * Shows a floating tip when a payment-method change message arrives, through one shared instance.
 * onPaymentChanged parses the JSON into paymentInfo and checks overlay permission.
 * loadIconAndNotify then fetches the outer icon with Glide at 24dp square, or skips the fetch when
 * the URL is empty. The loaded path and the failed path both end in showNotification, which falls
 * back to a default icon and builds the tip from the stored paymentInfo.
 */
package app.payment

import com.didiglobal.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.protobuf.model.PaymentMethodChangedModel
import com.didichuxing.driver.sdk.DriverApplication
import floatwindow.DriverFloatViewManager
import floatwindow2.FloatWindowConfig
import app.util13.DimenResolver
import app.util.json.JsonParser2

class PaymentNotifier private constructor() {
    private var paymentInfo: PaymentMethodChangedModel? = null

    companion object {
        private val instance = PaymentNotifier()

        fun getInstance(): PaymentNotifier {
            return instance
        }
    }

    /**
     * Parses the payment-method change payload and shows a floating tip when overlays are allowed.
     */
    fun onPaymentChanged(paymentChanged: String?) {
        if (paymentChanged == null || paymentChanged.isEmpty()) {
            return
        }
        val paymentInfo = JsonParser2.fromJson(paymentChanged, PaymentMethodChangedModel::class.java)
        // Stored before the null check, so a payload that fails to parse clears earlier info, and
        // a pending icon load then shows nothing.
        this.paymentInfo = paymentInfo
        if (paymentInfo == null) {
            return
        }
        if (!DriverFloatViewManager.checkOverlayPermission(DriverApplication.getInstance())) {
            return
        }
        loadIconAndNotify(paymentInfo.outIconUrl)
    }

    private fun loadIconAndNotify(icon: String) {
        if (TextUtils.isEmpty(icon)) {
            showNotification(null)
            return
        }
        // The load is asynchronous, so the tip appears only when Glide calls back with a bitmap or
        // a failure.
        Glide.with(DriverApplication.getInstance())
            .asBitmap()
            .load(icon)
            .override(DimenResolver.dpToPx(24), DimenResolver.dpToPx(24))
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    showNotification(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showNotification(null)
                }
            })
    }

    private fun showNotification(bitmap: Bitmap?) {
        val manager = DriverFloatViewManager.getInstance(DriverApplication.getInstance())
        var iconBitmap = bitmap
        if (iconBitmap == null) {
            val resource = DriverApplication.getInstance().resources
            iconBitmap = BitmapFactory.decodeResource(resource, R.drawable.global_driver_icon_default_payment_method)
        }
        // Read from the field rather than passed in, so if another change arrived while the icon
        // loaded, the newer info is shown.
        val paymentInfo = paymentInfo ?: return

        // back_time is multiplied by 1000 for the duration, e.g. 5 gives a 5000 ms tip.
        val config = FloatWindowConfig.FloatWindowBuilder()
            .setSubtitle(paymentInfo.title)
            .setCategory(10011)
            .setText(paymentInfo.subtitle)
            .setForegroundImage(iconBitmap)
            .setMode(FloatWindowConfig.MODE_MAX)
            .setBackgroundColorRes(R.color.color_white)
            .setDurationMs(paymentInfo.back_time * 1000)
            .build()
        manager.showCustomTips(config)
    }
}
