/*
 * Image view that rounds its corners by clipping the canvas to a rounded rectangle of radius
 * cornerRadius. Each pass rebuilds the shared clipPath and wraps the clip in save/restore, so the
 * clip does not leak into later drawing.
 */
package com.didi.map.alpha.maps.internal;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

class BlockBubbleDrawer$1 extends AppCompatImageView {
    float cornerRadius;
    @NonNull
    Path clipPath = new Path();

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        this.clipPath.reset();
        // This pass clips the whole view, including background and padding.
        this.clipPath.addRoundRect(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight(), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        this.clipPath.reset();
        // This pass insets the clip by the padding, so with a 100x50 view and 10 padding on each
        // side the content is clipped to (10,10)-(90,40).
        this.clipPath.addRoundRect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom(), this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    protected BlockBubbleDrawer$1() {
        super(null);
    }
}
