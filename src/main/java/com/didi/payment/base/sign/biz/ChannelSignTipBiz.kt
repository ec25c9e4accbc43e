/*
 * Presents the result of a channel signing to the user. The fail style is fixed at construction:
 * channel 223 shows failures in a bottom drawer dialog, and every other channel shows them as a
 * fail toast. Success always shows a toast, queued through WalletExecutors.postToMain, and is
 * skipped when the content is empty. The single drawer field lets showFailDrawerDlg refuse a
 * second drawer while one is showing, and lets onDestroy dismiss it.
 */
package com.didi.payment.base.sign.biz

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.didi.payment.base.sign.utils.ResultTipDataFactory
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

class ChannelSignTipBiz(private val channelId: Int = 0) {
    private var drawer: WalletDialog? = null
    /**
     * A value of 1 selects the fail toast and 0 selects the drawer. Only showFailTip reads it.
     */
    private var tipStyle = 1

    init {
        if (channelId == 223) {
            tipStyle = 0
        }
    }

    fun showFailDrawerDlg(context: Context?, resultTipData: ResultTipDataFactory.ResultTipData,
                          firstListener: (() -> Unit)? = null, secondListener: (() -> Unit)? = null
    ) {
        // If a drawer is already showing or context is null, nothing is shown and neither listener
        // is ever called.
        if (drawer?.isShowing != true && context != null) {
            val builder = WalletDrawerContent.Builder().apply {
                setTitle(resultTipData.title)
                setContent(resultTipData.content)
                setFirstBtnText(resultTipData.firstBtnTxt)
                setFirstClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(view: View?) {
                        // Each button dismisses the drawer before it runs its callback, so a
                        // callback that opens a new drawer passes the isShowing check.
                        drawer?.dismiss()
                        firstListener?.invoke()
                    }
                })
                setSecondBtnText(resultTipData.secondBtnTxt)
                setSecondClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(view: View?) {
                        drawer?.dismiss()
                        secondListener?.invoke()
                    }
                })
            }

            // Every call builds a new WalletDialog and overwrites drawer, so onDestroy and the
            // button handlers act only on the latest one.
            drawer = WalletDialog.configDrawer(context, builder, false,
                false, null, 0f)
            drawer?.show()
        }
    }

    fun showFailTip(context: Context?, resultTipData: ResultTipDataFactory.ResultTipData,
                    firstListener: (() -> Unit)? = null, secondListener: (() -> Unit)? = null) {
        // With tipStyle 1, the listeners are ignored because a toast has no buttons.
        if (tipStyle == 1) {
            showFailToast(context, resultTipData)
        } else {
            showFailDrawerDlg(context, resultTipData, firstListener, secondListener)
        }
    }

    fun showSucTip(context: Context?, resultTipData: ResultTipDataFactory.ResultTipData) {
        // TextUtils.isEmpty is true for both null and "", so either one suppresses the success
        // toast.
        if (TextUtils.isEmpty(resultTipData.content)) return
        WalletExecutors.postToMain(100) {
            WalletToast.toastSuccess(context, resultTipData.content)
        }
    }

    private fun showFailToast(context: Context?, resultTipData: ResultTipDataFactory.ResultTipData) {
        WalletToast.toastFail(context, resultTipData.content)
    }

    fun onDestroy() {
        drawer?.dismiss()
    }
}
