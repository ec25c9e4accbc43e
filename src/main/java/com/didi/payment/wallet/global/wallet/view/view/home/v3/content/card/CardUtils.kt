/*
 * Companion-object helpers that style the wallet home card's views from its display models.
 * configButton paints a 16dp rounded background and, when a link is present, routes to it on
 * click. configContentText and configSubTitleText show either real values or masked text, chosen
 * by the caller's opened flag, and configHiddenImage mirrors that flag in the eye icon. No state
 * is kept between calls, so a card stays consistent only if callers pass the same opened value to
 * each helper.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.DoubleCheckOnClickListener
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.R
import com.didi.payment.wallet.global.exts.RouterKtx
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet_ui.UiUtils
import kotlin.jvm.functions.Function0
import app.router.RouterFacade
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

class CardUtils {

    //点击按钮
    companion object {
        const val CK_BTN_TOP_UP = "topup" //充值
        const val CK_BTN_AMOUNT = "amount"
        const val CK_BTN_VERIFY = "verify"
        const val CK_BTN_COUPON = "coupon"  //点击优惠券
        const val CK_BTN_BIND_CARD = "cardbind"  //点击绑定银行账户
        const val CK_BTN_BALANCE_EYE = "balance_eye"

        const val MENU_TYPE_COUPON = "coupon" //优惠券
        const val MENU_TYPE_BANKCARD = "bankcard" //银行卡

        const val CARD_TYPE_BALANCE = "balance" //余额
        const val CARD_TYPE_CREDIT_CARD = "credit_card" //信用卡
        const val CARD_TYPE_LOAN = "loan" //贷款


        /**
         * 配置可以点击的按钮；没有跳转链接时按钮显示为不可用的灰色
         */
        fun configButton(
            view: TextView?,
            btnInfo: ButtonInfo?,
            @ColorInt bgColor: Int = UiUtils.getThemeBgColor(),
            @ColorInt textColor: Int = if (UiUtils.isWhiteInThemeBg()) Color.WHITE else Color.BLACK,
            constantColor: Boolean = false,
            onClickListener: View.OnClickListener? = null,
        ) {
            // A null view makes the whole call a no-op.
            if (view == null) return
            // These start as the caller's colors, and the branches below may override them.
            var bg = bgColor
            var color = textColor
            // With no button info, the colors fall back to the theme unless constantColor pins the
            // caller's values.
            if (btnInfo == null) {
                if (!constantColor) {
                    bg = UiUtils.getThemeBgColor()
                    color = if (UiUtils.isWhiteInThemeBg()) Color.WHITE else Color.BLACK
                }
            } else if (TextUtils.isEmpty(btnInfo.linkUrl)) {
                if (!constantColor) {
                    bg = Color.parseColor("#F3F4F5")
                    color = Color.parseColor("#DADCDE")
                }
                view.setOnClickListener(null)
            } else {
                // Server color strings are parsed with the current color passed as the second
                // argument, so missing values keep the default or caller color.
                bg = ColorsUtils.parseColor(btnInfo.bgColor, bg)
                color = ColorsUtils.parseColor(btnInfo.textColor, color)
                view.setOnClickListener(object : DoubleCheckOnClickListener() {
                    override fun doClick(v: View) {
                        // The route is opened first, and only then is the caller's listener
                        // notified.
                        RouterFacade.build(btnInfo.linkUrl)
                            .start(v.context, RouterKtx.WalletRouterCallBack())
                        onClickListener?.onClick(v)
                    }
                })
            }

            // A new drawable is built on every call, so no background state is shared between
            // buttons.
            val drawable = GradientDrawable()
            AssitHookUtil.setColor(drawable, bg)
            drawable.cornerRadius = UIUtil.dp2px(16f).toFloat()
            view.background = drawable

            view.setTextColor(color)
            // With null button info, the text is cleared to null.
            view.text = btnInfo?.text
        }

        /**
         * 显示金额；未打开时显示隐藏文案
         */
        fun configContentText(
            moneySignTv: TextView?,
            moneyTv: TextView?,
            value: Amount?,
            opened: Boolean,
            hiddenText: String,
            needHide: Boolean = true,
        ) {
            if (opened) {
                // In the opened state, value.textColor is used, with black as the fallback.
                val textColor = ColorsUtils.parseColor(value?.textColor, Color.BLACK)
                if (moneySignTv != null) {
                    val symbol = value?.symbol
                    // A null or empty symbol hides the sign view with GONE, so it takes no space.
                    if (TextUtils.isEmpty(symbol)) {
                        moneySignTv.visibility = View.GONE
                    } else {
                        moneySignTv.visibility = View.VISIBLE
                        moneySignTv.text = symbol
                        moneySignTv.setTextColor(textColor)
                    }
                }
                moneyTv?.text = value?.value
                moneyTv?.setTextColor(textColor)
            } else {
                // In the closed state, hiddenColor is used instead, again falling back to black.
                val textColor = ColorsUtils.parseColor(value?.hiddenColor, Color.BLACK)
                if (moneySignTv != null) {
                    val symbol = value?.symbol
                    // The symbol stays only when needHide is false and a symbol exists. For
                    // example, needHide=false with symbol "$" shows "$" beside hiddenText, while
                    // the default needHide=true hides it.
                    if (!needHide && !TextUtils.isEmpty(symbol)) {
                        moneySignTv.visibility = View.VISIBLE
                        moneySignTv.text = symbol
                        moneySignTv.setTextColor(textColor)
                    } else {
                        moneySignTv.visibility = View.GONE
                    }
                }
                // hiddenText replaces the amount whatever value holds, including when value is
                // null.
                moneyTv?.text = hiddenText
                moneyTv?.setTextColor(textColor)
            }
        }

        /**
         * 显示副标题；需要隐藏且未打开时显示隐藏文案，有链接时可点击跳转
         */
        fun configSubTitleText(
            nameTv: TextView?,
            textInfo: TextInfo?,
            opened: Boolean,
            closeStr: String?,
            closeStrSize: Float,
            clickInvoke: (() -> Unit)? = null,
        ) {
            nameTv ?: return
            // A null TextInfo clears the text and returns before the click handling below.
            textInfo ?: let {
                nameTv.setText(null)
                return
            }

            // Masking needs both flags, so when needHidden is false the real text shows even while
            // the card is closed.
            if (textInfo.needHidden && !opened) {
                nameTv.text = closeStr
                // An empty hiddenColor leaves the view's previous color in place.
                if (!TextUtils.isEmpty(textInfo.hiddenColor)) {
                    nameTv.setTextColor(ColorsUtils.parseColor(textInfo.hiddenColor))
                }
                // closeStrSize is applied in pixels, not sp.
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, closeStrSize)
            } else {
                // A null text clears the view.
                textInfo.text?.bindTextView(nameTv, null) ?: nameTv.setText(null)
            }

            if (!TextUtils.isEmpty(textInfo.linkUrl)) {
                nameTv.click {
                    // The caller's callback runs before the route opens. Routing here uses open
                    // without a callback, unlike configButton.
                    clickInvoke?.invoke()

                    RouterFacade.build(textInfo.linkUrl)
                        .open(it.context)
                }
            } else {
                nameTv.setOnClickListener(null)
            }
        }

        fun configHiddenImage(eyeIv: ImageView?, opened: Boolean) {
            eyeIv ?: return
            // opened=true shows the open-eye drawable, and false shows the closed one.
            eyeIv.setImageResource(if (opened) R.drawable.home_card_eye_open else R.drawable.home_card_eye_close)
        }
    }

}
