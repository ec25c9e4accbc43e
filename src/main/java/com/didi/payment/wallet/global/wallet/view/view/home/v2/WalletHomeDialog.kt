/*
 * Shows a full-window popup image described by resp. Tapping the image routes to resp.linkUrl and
 * records a click, the close button dismisses the dialog and records a close, and an exposure is
 * recorded each time the view is created.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v2

import com.didi.payment.wallet.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet.global.model.resp.WalletPopUpWindowResp
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeTrackerManager

class WalletHomeDialog(var resp: WalletPopUpWindowResp.Data? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the theme applies to its
        // window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WalletHomeDialog);
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is configured here, before the inflated content is attached.
        // requestWindowFeature has to run before any content is added to the window.
        dialog?.run {
            // Touches outside do not dismiss the dialog, so the close button is the only way to
            // dismiss it from this view.
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.apply {
                windowAnimations = R.style.WalletHomeDialogAnim
            }
        }
        return inflater.inflate(R.layout.dialog_wallet_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageView: ImageView = view.findViewById(R.id.iv_wallet_home_dialog)
        val closeView: ImageView = view.findViewById(R.id.wallet_home_close_btn)

        GlideUtils.with2load2into(context, resp?.pictureUrl, imageView)
        imageView.setOnClickListener {
            // Opening the link does not dismiss the dialog.
            RouterFacade.getRouter(resp?.linkUrl).start(context)
            WalletHomeTrackerManager.trackWalletHomeDialogClick("", "popup")
        }
        closeView.setOnClickListener {
            dismiss()
            WalletHomeTrackerManager.trackWalletHomeDialogClick("", "close")
        }
        WalletHomeTrackerManager.trackWalletHomeDialogSW(resp?.linkUrl)
    }

}
