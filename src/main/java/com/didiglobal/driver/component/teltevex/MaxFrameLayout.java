/*
 * A frame layout whose measured height can be capped through setMaxHeight. onMeasure rewrites the
 * height spec before the normal frame measuring runs, and a cap of zero or less leaves the spec
 * untouched.
 */
package com.didiglobal.driver.component.teltevex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MaxFrameLayout extends FrameLayout {
    /**
     * -1 means no cap.
     */
    private int maxHeight = -1;

    public MaxFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MaxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            switch (MeasureSpec.getMode(heightMeasureSpec)) {
                case MeasureSpec.UNSPECIFIED:
                    // With no limit from the parent, the cap becomes an upper bound. Example: with
                    // a cap of 300, EXACTLY 500 becomes EXACTLY 300, while AT_MOST 200 stays
                    // AT_MOST 200.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass; this setter does not request a layout itself.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
