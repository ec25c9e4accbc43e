/*
 * An ImageView whose measured height is set from its width whenever a nonzero ratio is set;
 * otherwise it measures like a plain ImageView.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    /**
     * Height divided by width; 0 turns the rule off.
     */
    private float ratio = 0f;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not request a new layout, so set it before measuring or call requestLayout afterwards.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 300 and ratio 0.5, the height spec becomes exactly 150. The cast truncates,
        // so 333 × 0.5 gives 166. A ratio of 0 passes the parent's spec through unchanged.
        int heightSpec = ratio != 0 ? MeasureSpec.makeMeasureSpec((int)(width * ratio), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
