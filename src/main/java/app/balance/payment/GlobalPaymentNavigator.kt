/*
 * Opens the payment-method screens a selected list item leads to: adding, viewing or verifying a
 * card, the enterprise account, and the PayPal wallet. routeCardAction picks a card flow from the
 * item's status, builds a fresh parameter object from the PayMethodItemInfo and the optional
 * PayMethodListParam, and hands it to the card API from DidiCreditCardFactory; status 0 reuses
 * startAddCardFlow. Where a card flow sets a resource id, it falls back to "1" when there is no
 * list param or no resource id.
 */
package app.balance.payment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.router.RouterFacade
import com.didi.payment.creditcard.open.DidiCreditCardFactory
import com.didi.payment.creditcard.open.DidiGlobalAddCardData.AddCardParam
import com.didi.payment.creditcard.open.DidiGlobalDeleteCardData
import com.didi.payment.creditcard.open.DidiGlobalVerifyCardData
import com.didi.payment.wallet.global.proxy.PayPalProxy
import com.didi.sdk.global.DidiGlobalPayMethodListData.PayMethodListParam
import com.didi.sdk.global.enterprise.activity.EnterprisePaymentActivity
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo
import paypal.WalletLauncher

object GlobalPaymentNavigator {

    fun startAddCardFlow(
        activity: FragmentActivity,
        info: PayMethodItemInfo,
        param: PayMethodListParam?,
        extOmegaAttrs: String?
    ) {
        val addCardParam = AddCardParam()

        // The run block ends in an assignment, so it yields Unit and never null; the fallback
        // below therefore runs only when param is null, and only resourceId and extOmegaAttrs are
        // set then.
        param?.run {
            // List-level add-card settings are merged with the item's marketExt only when present;
            // without them no discount text is set either.
            if (this.addCardParam != null) {
                addCardParam.fillAddCardParam(this.addCardParam, info.marketExt)

                // With no add-card list on the item, the discount text comes from the list param's
                // "activity_msg" extra; with a list, it is the item's discountTitle, and an empty
                // title leaves whatever fillAddCardParam set.
                if (!info.hasAddCardList()) {
                    addCardParam.discountContent = PickUpTipsHandler.getExtraValue(param, "activity_msg")
                } else if (!info.discountTitle.isNullOrEmpty()) {
                    addCardParam.discountContent = info.discountTitle
                }
            }

            addCardParam.resourceId = this.resourceId ?: "1"
        } ?: run {
            addCardParam.resourceId = "1"
        }
        // Set on both paths, and may be null.
        addCardParam.extOmegaAttrs = extOmegaAttrs

        val api = DidiCreditCardFactory.createGlobalCreditCardApi()
        api.startAddCreditCardActivity(
            activity,
            1,
            addCardParam
        )
    }

    fun routeCardAction(
        activity: FragmentActivity,
        info: PayMethodItemInfo?,
        param: PayMethodListParam?,
        extOmegaAttrs: String?
    ) {
        // A null item opens nothing.
        info ?: return

        // Only statuses 0, 1, 2 and 5 launch a screen; any other status does nothing.
        when (info.status) {
            1 -> {
                val deleteCardParam = DidiGlobalDeleteCardData.DeleteCardParam()
                deleteCardParam.cardIndex = info.cardIndex
                deleteCardParam.cardNo = info.cardSuffix
                deleteCardParam.expiryDate = info.expiryDate
                deleteCardParam.resourceId = param?.resourceId ?: "1"
                deleteCardParam.channelId = info.channelId
                DidiCreditCardFactory.createGlobalCreditCardApi().startCreditCardDetailActivity(
                    activity,
                    2,
                    deleteCardParam
                )
            }
            // Only the card index and suffix are passed here; resource id and extOmegaAttrs are
            // not.
            2 -> {
                val verifyCardParam = DidiGlobalVerifyCardData.VerifyCardParam()
                verifyCardParam.cardIndex = info.cardIndex
                verifyCardParam.cardNo = info.cardSuffix
                DidiCreditCardFactory.createGlobalCreditCardApi().startVerifyBalanceActivity(
                    activity,
                    6,
                    verifyCardParam
                )
            }
            0 ->
                // 添加
                startAddCardFlow(activity, info, param, extOmegaAttrs)

            // Unlike startAddCardFlow, no discount text is set, and the card suffix is prefilled
            // only when the list param has add-card settings.
            5 -> {
                val addCardParam = AddCardParam()

                if (param?.addCardParam != null) {
                    addCardParam.fillAddCardParam(param.addCardParam, info.marketExt)
                    addCardParam.cardNo = info.cardSuffix
                }

                addCardParam.extOmegaAttrs = extOmegaAttrs
                addCardParam.resourceId = param?.resourceId ?: "1"

                DidiCreditCardFactory.createGlobalCreditCardApi().startAddCreditCardActivity(
                    activity,
                    1,
                    addCardParam
                )
            }
        }
    }

    fun openEnterprisePayment(activity: FragmentActivity) {
        // 进入企业账户
        HawaiiYawHandler.onEnterprisePaymentOpen()
        EnterprisePaymentActivity.launch(
            activity,
            5
        )
    }

    /**
     * Status 1 opens the PayPal detail screen; any other status starts PayPal with the flag true,
     * and a null item does nothing.
     */
    fun openWallet(activity: FragmentActivity, info: PayMethodItemInfo?) {
        info ?: return

        if (info.status == 1) {
            WalletLauncher.startPayPalDetail(activity, 4)
        } else {
            WalletLauncher.startPayPal(activity, 3, true)
        }
    }

    fun openPayPalWallet(activity: FragmentActivity) {
        // Replaces any earlier proxy on every call, before the router URI is opened.
        PayPalProxy.setProxy(PayPalNavigator())

        val uri = "99pay://one/nativeWallet?requestCode=9"
        RouterFacade.getRouter(uri).open(activity)
    }

    /**
     * Forwards both proxy calls to WalletLauncher with the caller's request code, passing true to
     * startPayPal just as openWallet does.
     */
    private class PayPalNavigator : PayPalProxy.IPayPalProxy {

        override fun startPayPalActivity(activity: Activity, requestCode: Int) {
            WalletLauncher.startPayPal(activity, requestCode, true)
        }

        override fun startPayPalDetailActivity(activity: Activity, requestCode: Int) {
            WalletLauncher.startPayPalDetail(activity, requestCode)
        }
    }
}
