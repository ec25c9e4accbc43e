/*
 * Registers the driver app's IWalletUI implementation through the @Service annotation. It provides
 * fixed theme colors, corner fractions for three button sizes, and a config for each button level.
 * The only state is isBrazilClient, read once at construction. The first-level button config
 * closes over this flag and picks its colors by client type, while the second-level and toast
 * configs come from separate classes that ignore it. Each config getter builds a new object on
 * every call.
 */
package com.didi.payment.diff_driver;

import com.didiglobal.R;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import com.didi.drouter.annotation.Service;
import com.didi.payment.base.utils.WalletCommonParamsUtil;
import com.didi.payment.wallet_ui.IWalletSecondButtonConfig;
import com.didi.payment.wallet_ui.IWalletToastConfig;
import com.didi.payment.wallet_ui.IWalletUI;

import org.jetbrains.annotations.NotNull;

@Service(function = IWalletUI.class)
public final class DriverUIImpl implements IWalletUI {

    /**
     * Captured once when the instance is created, so a later change in the reported client type
     * reaches neither this object nor the button configs it hands out.
     */
    private final boolean isBrazilClient = WalletCommonParamsUtil.isBrazilDriverClient();

    @Override
    public float getBigBtnCornerFraction() {
        return 0.07692308F;
    }

    @Override
    public int getEditTextLayoutWithCursorDrawable() {
        return R.layout.frg_bind_card_page;
    }

    @Override
    public float getMidBtnCornerFraction() {
        return 0.075F;
    }

    @Override
    public float getSmallBtnCornerFraction() {
        return 0.1F;
    }

    @Override
    public int getThemeBgColor() {
        return Color.parseColor("#FFCA00");
    }

    @Override
    public boolean isWhiteInThemeBg() {
        return false;
    }

    @Override
    public int getWalletFirstLevelButtonBgEndColor() {
        return Color.parseColor("#FFDC14");
    }

    @Override
    @NotNull
    public GradientDrawable.Orientation getWalletFirstLevelButtonBgColorOrientation() {
        return GradientDrawable.Orientation.BL_TR;
    }

    @Override
    public int getWalletFirstLevelButtonBgStartColor() {
        return Color.parseColor("#FFDC14");
    }

    @Override
    @NotNull
    public IWalletSecondButtonConfig getWalletFirstButtonConfig() {
        // Every border color below is 0, which is fully transparent as a color int. The pressed
        // background equals the enabled one for either client type, so pressing shows no color
        // change.
        return new IWalletSecondButtonConfig() {
            @Override
            public int getBorderWidth() {
                return -1;
            }

            @Override
            @ColorInt
            public int getEnableBgColor() {
                return Color.parseColor(isBrazilClient ? "#FFDD00" : "#FF8040");
            }

            @Override
            @ColorInt
            public int getEnableBorderColor() {
                return 0;
            }

            @Override
            @ColorInt
            public int getEnableTextColor() {
                // Brazil clients get dark grey text. Others get -1, opaque white as a color int,
                // for example white text on the #FF8040 fill.
                return isBrazilClient ? Color.parseColor("#333333") : -1;
            }

            @Override
            @ColorInt
            public int getPressedBgColor() {
                return Color.parseColor(isBrazilClient ? "#FFDD00" : "#FF8040");
            }

            @Override
            @ColorInt
            public int getPressedBorderColor() {
                return 0;
            }

            @Override
            @ColorInt
            public int getUnableBgColor() {
                // Brazil clients get a translucent black disabled fill, and others an opaque light
                // grey. The disabled text below pairs with it as #999999 or white.
                return Color.parseColor(isBrazilClient ? "#1A000000" : "#CCCCCC");
            }

            @Override
            @ColorInt
            public int getUnableBorderColor() {
                return 0;
            }

            @Override
            @ColorInt
            public int getUnableTextColor() {
                return isBrazilClient ? Color.parseColor("#999999") : -1;
            }
        };
    }

    @Override
    @NotNull
    public IWalletSecondButtonConfig getWalletSecondButtonConfig() {
        return new DriverUIImpl$walletSecondButtonConfig$1();
    }

    @Override
    @NotNull
    public IWalletToastConfig getWalletToastConfig() {
        return new DriverUIImpl$walletToastConfig$1();
    }

    public final boolean isBrazilClient() {
        return isBrazilClient;
    }
}
