/*
 * A TextView that reads the AutoFitText styled attributes when inflated, keeps the first as
 * autoFitEnabled and applies the second as a line limit, then truncates overflow with an end
 * ellipsis.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.didiglobal.R;

@SuppressLint("AppCompatCustomView")
public class AutoFitTextView extends TextView {
    private boolean autoFitEnabled = false;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attributes are read by index, so 0 and 1 must match the order of entries in the
        // AutoFitText styleable; without attributes the line limit stays 1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitText);
        int maxLines = 1;
        if (ta != null) {
            autoFitEnabled = ta.getBoolean(0, false);
            maxLines = ta.getInteger(1, 1);
            // The TypedArray is recycled only after both values are read, because a recycled array
            // must not be accessed again.
            ta.recycle();
        }

        setMaxLines(maxLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCheckMark(int checkMark) {

    }

    public void setDrawDownListener(DrawDownListener drawDownListener) {

    }

    public interface DrawDownListener {

    }

}
