package com.didi.payment.wallet_ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.annotation.ColorInt

/**
 * The host's styling of the wallet UI kit: theme colour, button shapes and colours, toast placement.
 * WalletUIManager finds the host's implementation through the service registry.
 */
interface IWalletUI {
    fun getBigBtnCornerFraction(): Float
    fun getMidBtnCornerFraction(): Float
    fun getSmallBtnCornerFraction(): Float
    fun getEditTextLayoutWithCursorDrawable(): Int

    @ColorInt
    fun getThemeBgColor(): Int
    fun isWhiteInThemeBg(): Boolean

    @ColorInt
    fun getWalletFirstLevelButtonBgStartColor(): Int

    @ColorInt
    fun getWalletFirstLevelButtonBgEndColor(): Int
    fun getWalletFirstLevelButtonBgColorOrientation(): GradientDrawable.Orientation
    fun getWalletFirstButtonConfig(): IWalletSecondButtonConfig
    fun getWalletSecondButtonConfig(): IWalletSecondButtonConfig
    fun getWalletToastConfig(): IWalletToastConfig
}

/** Colours of a button in its enabled, pressed and disabled states. */
interface IWalletSecondButtonConfig {
    /** Border width in pixels; -1 leaves the kit's default. */
    fun getBorderWidth(): Int = -1

    @ColorInt
    fun getEnableBgColor(): Int

    @ColorInt
    fun getEnableBorderColor(): Int

    @ColorInt
    fun getEnableTextColor(): Int

    @ColorInt
    fun getPressedBgColor(): Int

    @ColorInt
    fun getPressedBorderColor(): Int

    @ColorInt
    fun getUnableBgColor(): Int

    @ColorInt
    fun getUnableBorderColor(): Int

    @ColorInt
    fun getUnableTextColor(): Int
}

/** Where wallet toasts show. */
interface IWalletToastConfig {
    fun getGravity(): Int = Gravity.CENTER
    fun getOffsetX(): Int = 0
    fun getOffsetY(): Int = 0
}

/** The kit's own look, used while no host styling is registered. */
internal object DefaultWalletUI : IWalletUI {
    override fun getBigBtnCornerFraction() = 0.5f
    override fun getMidBtnCornerFraction() = 0.5f
    override fun getSmallBtnCornerFraction() = 0.5f
    override fun getEditTextLayoutWithCursorDrawable() = 0
    override fun getThemeBgColor() = Color.parseColor("#FF8040")
    override fun isWhiteInThemeBg() = true
    override fun getWalletFirstLevelButtonBgStartColor() = getThemeBgColor()
    override fun getWalletFirstLevelButtonBgEndColor() = getThemeBgColor()
    override fun getWalletFirstLevelButtonBgColorOrientation() = GradientDrawable.Orientation.LEFT_RIGHT
    override fun getWalletFirstButtonConfig(): IWalletSecondButtonConfig = object : IWalletSecondButtonConfig {
        override fun getEnableBgColor() = getThemeBgColor()
        override fun getEnableBorderColor() = 0
        override fun getEnableTextColor() = Color.WHITE
        override fun getPressedBgColor() = getThemeBgColor()
        override fun getPressedBorderColor() = 0
        override fun getUnableBgColor() = Color.parseColor("#CCCCCC")
        override fun getUnableBorderColor() = 0
        override fun getUnableTextColor() = Color.WHITE
    }
    override fun getWalletSecondButtonConfig(): IWalletSecondButtonConfig = object : IWalletSecondButtonConfig {
        override fun getEnableBgColor() = Color.WHITE
        override fun getEnableBorderColor() = Color.parseColor("#666666")
        override fun getEnableTextColor() = Color.parseColor("#666666")
        override fun getPressedBgColor() = Color.parseColor("#14000000")
        override fun getPressedBorderColor() = Color.parseColor("#666666")
        override fun getUnableBgColor() = Color.WHITE
        override fun getUnableBorderColor() = Color.parseColor("#CCCCCC")
        override fun getUnableTextColor() = Color.parseColor("#CCCCCC")
    }
    override fun getWalletToastConfig(): IWalletToastConfig = object : IWalletToastConfig {}
}
