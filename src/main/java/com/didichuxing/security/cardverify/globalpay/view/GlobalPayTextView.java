/*
 * A text view that sets its typeface from one of eight font files in the assets, chosen by an
 * integer style attribute. Values 1 to 8 pick the file, a missing attribute counts as 1 (regular),
 * and any other value leaves the default typeface unchanged. Only the constructors that take
 * attributes apply a font; the single-argument constructor keeps the system typeface.
 */
package com.didichuxing.security.cardverify.globalpay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didiglobal.R$styleable;

import org.jetbrains.annotations.NotNull;

public class GlobalPayTextView extends AppCompatTextView {

    /**
     * These are the attribute's integer values; they are compile-time constants so they can serve
     * as switch case labels.
     */
    private final int styleRegular = 1;
    private final int styleItalic = 2;
    private final int styleMedium = 3;
    private final int styleBold = 4;
    private final int styleThin = 5;
    private final int styleMediumItalic = 6;
    private final int styleBoldItalic = 7;
    private final int styleThinItalic = 8;

    public GlobalPayTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public GlobalPayTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs, 0);
    }

    public GlobalPayTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs, defStyleAttr);
    }

    /**
     * 改变字体
     */
    private void applyFont(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = null;
        int type = 0;
        String fontPath = null;
        // Passing defStyleAttr lets a theme or style supply the value when the XML leaves it out.
        typedArray = context.obtainStyledAttributes(attrs, R$styleable.GlobalPayTextView, defStyleAttr, 0);
        // Example: an attribute value of 6 picks the Medium-Italic file below.
        type = typedArray.getInt(0, styleRegular);
        // The array is recycled at once because only this single int is needed from it.
        typedArray.recycle();
        switch (type) {
            case styleRegular:
                fontPath = "fonts/DiDiSans-Pro-Regular.otf";
                break;
            case styleItalic:
                fontPath = "fonts/DiDiSans-Pro-Italic.otf";
                break;

            case styleMedium:
                fontPath = "fonts/DiDiSans-Pro-Medium.otf";
                break;

            case styleBold:
                fontPath = "fonts/DiDiSans-Pro-Bold.otf";
                break;

            case styleThin:
                fontPath = "fonts/DiDiSans-Pro-Thin.otf";
                break;

            case styleMediumItalic:
                fontPath = "fonts/DiDiSans-Pro-Medium-Italic.otf";
                break;

            case styleBoldItalic:
                fontPath = "fonts/DiDiSans-Pro-Bold-Italic.otf";
                break;

            case styleThinItalic:
                fontPath = "fonts/DiDiSans-Pro-Thin-Italic.otf";
                break;
        }
        // fontPath stays null for any value outside 1 to 8, which skips the typeface change.
        if (!TextUtils.isEmpty(fontPath)) {
            // Each view loads the asset again and creates its own Typeface.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(typeface);
        }
    }
}
