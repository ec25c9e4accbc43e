/*
 * Holds the public, mutable settings that LegoDrawerView reads while binding a drawer. These cover
 * header text, images and custom views, action and footer buttons, a check box, a detail button
 * and dismiss callbacks. Nothing here checks the fields, so which regions appear depends on which
 * fields are non-null and how they pair up. TextStyle carries one piece of styled text and applies
 * it to a TextView.
 */
package com.didi.global.globaluikit.drawer;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.didi.global.globaluikit.callback.AntiShakeClickListener;
import com.didi.global.globaluikit.callback.CheckChangeListener;
import com.didi.global.globaluikit.richinfo.LEGORichInfo;

import app.popup.DismissCallback;

import java.util.List;

/**
 * 配置类（见 {@link LegoDrawerView}）
 */
public class DrawerConfig {

    // --- header区域：图和文 or 自定义 ---
    public boolean lightTheme = false;
    /**
     * When true, LegoDrawerView turns on dismiss-on-click and sets cancelListener; false does not
     * hide the header.
     */
    public boolean showHeader = true;
    /**
     * When true, LegoDrawerView makes the popup cancelable.
     */
    public boolean showBottom = true;
    public boolean dismissOnTouch = false;
    /** 关闭按钮 */
    public boolean showCloseIcon;
    public AntiShakeClickListener closeListener;
    /** 占位图 */
    public @DrawableRes
    int placeholderResId;
    public String imageUrl;
    public @DrawableRes
    int imageResId;
    /** 主文案 */
    public LEGORichInfo titleInfo;
    public TextStyle titleStyle;
    /** 副文案 */
    public LEGORichInfo subtitleInfo;
    public TextStyle subtitleStyle;
    /** 左、右及底部的自定义视图 */
    public View leftView;
    public View rightView;
    public View bottomView;
    /** 自定义标题栏 ：会覆盖所有header区域的配置*/
    public View customView;
    // --- 中间展示区域(只展示1/2/3个按钮) ---

    public List<ButtonItem> actions;
    public ButtonItem primaryAction;
    public boolean useVerticalLayout;
    /** 按钮样式 */
    public int buttonStyle;

    // --- 底部区域 ---

    // 默认 footer 设置的按钮
    public TextStyle leftStyle;
    public ButtonItem leftAction;
    // 自定义footer，三者必须同时配置, 否则展示默认
    public LEGORichInfo footerInfo;
    public ButtonItem secondaryButton;


    // --- 勾选框 ---

    public LEGORichInfo checkInfo;
    public boolean checked;
    public CheckChangeListener checkListener;

    public LEGORichInfo buttonInfo;
    public AntiShakeClickListener buttonListener;

    // --- Dismiss ---

    public DismissCallback tipConfig;
    public AntiShakeClickListener cancelListener;
    public static class TextStyle {
        /** 文字 */
        public String text;
        /** 字大小(单位sp)：为0时不处理 */
        public float textSize;
        /** 字色值 */
        public int textColor;
        /** 加粗 */
        public boolean bold;
        /** 倾斜 */
        public boolean italic;
        /** 按钮样式类型（0或1），lightTheme时决定按钮背景 */
        public int styleType;


        /**
         * Does nothing for a null view or empty text, so size, colour and typeface are applied
         * only along with new text. A size or colour of zero keeps the view's current value. The
         * typeface changes only when bold or italic is set, so an earlier bold typeface stays when
         * both are false.
         */
        void applyTo(TextView tv) {
            if (tv == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            tv.setText(text);

            if (textSize != 0) {
                tv.setTextSize(textSize);
            }

            if (textColor != 0) {
                tv.setTextColor(textColor);
            }
            if (bold && italic) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
            } else if (bold) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (italic) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }
        }

        /**
         * The background and colour list are set even when applyTo returned early. The colour list
         * replaces any textColor, so the theme colours win. tv must be non-null here.
         */
        void applyWithBackground(TextView tv, Drawable drawable, ColorStateList stateList) {
            applyTo(tv);
            tv.setBackground(drawable);
            tv.setTextColor(stateList);
        }
    }
}
