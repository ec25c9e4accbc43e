/*
 * Text view that picks a bundled font from its style attribute: 1, the default, loads the regular
 * file from assets, 2 loads the bold one, and any other value keeps the inherited typeface.
 */
package com.didichuxing.diface.biz.bioassay.self_liveness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.didiglobal.R;

public class FontTextView extends AppCompatTextView {

    private final int styleRegular = 1;
    private final int styleBold = 2;

    /**
     * Built in code without attributes, so no font is applied and the inherited typeface stays.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.FontTextView, defStyle, 0);
        // The first attribute of the styleable is the only one read; it defaults to 1 when absent.
        int style = attributes.getInt(0, 1);
        attributes.recycle();
        String assetPath = null;
        switch (style) {
            case styleRegular:
                assetPath = "otf/DiDiSans-Regular.otf";
                break;
            case styleBold:
                assetPath = "otf/DiDiSans-Bold.otf";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(assetPath)) {
            // The font is loaded from assets again for every view created.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
            setTypeface(typeface);
        }
    }

}
