/*
 * Gives the second-level wallet button a fixed grey outline style. The fill is -1, opaque white as
 * a color int, when enabled and when disabled. Border and text are #666666 when enabled and
 * #CCCCCC when disabled, and the pressed fill is a translucent black. Border width falls back to
 * the interface's DefaultImpls value. The class keeps no fields, so every instance behaves the
 * same.
 */
package com.didi.payment.diff_driver;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.didi.payment.wallet_ui.IWalletSecondButtonConfig;

public final class DriverUIImpl$walletSecondButtonConfig$1
        implements IWalletSecondButtonConfig {
    DriverUIImpl$walletSecondButtonConfig$1() {
    }

    @Override
    public int getBorderWidth() {
        return IWalletSecondButtonConfig.DefaultImpls.getBorderWidth(this);
    }

    @Override
    @ColorInt
    public int getEnableBgColor() {
        return -1;
    }

    @Override
    @ColorInt
    public int getEnableBorderColor() {
        return Color.parseColor("#666666");
    }

    @Override
    @ColorInt
    public int getEnableTextColor() {
        return Color.parseColor("#666666");
    }

    @Override
    @ColorInt
    public int getPressedBgColor() {
        return Color.parseColor("#14000000");
    }

    @Override
    @ColorInt
    public int getPressedBorderColor() {
        return Color.parseColor("#666666");
    }

    @Override
    @ColorInt
    public int getUnableBgColor() {
        return -1;
    }

    @Override
    @ColorInt
    public int getUnableBorderColor() {
        return Color.parseColor("#CCCCCC");
    }

    @Override
    @ColorInt
    public int getUnableTextColor() {
        return Color.parseColor("#CCCCCC");
    }
}
