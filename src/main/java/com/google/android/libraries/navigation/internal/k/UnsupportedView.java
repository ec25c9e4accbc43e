/*
 * Abstract View base whose overridden callbacks for hover, drawable state, detaching, drawing,
 * measuring, sizing, touch and accessibility delegates all throw NoSuchMethodError. A subclass
 * that lets the framework reach any of these must override it with working code, or the first such
 * call fails at run time.
 */
package com.google.android.libraries.navigation.internal.k;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public abstract class UnsupportedView extends View {
    @Override
    public boolean dispatchHoverEvent(MotionEvent motionEvent) {
        throw new NoSuchMethodError();
    }

    @Override
    protected void drawableStateChanged() {
        throw new NoSuchMethodError();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        throw new NoSuchMethodError();
    }

    @Override
    protected void onDetachedFromWindow() {
        throw new NoSuchMethodError();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onMeasure(int i, int i2) {
        throw new NoSuchMethodError();
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        throw new NoSuchMethodError();
    }

    @Override
    public void setAccessibilityDelegate(View.AccessibilityDelegate accessibilityDelegate) {
        throw new NoSuchMethodError();
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        throw new NoSuchMethodError();
    }

    /**
     * Passes a null Context to the View constructor; this is the only constructor, so subclasses
     * have no way here to supply a Context.
     */
    protected UnsupportedView() {
        super(null);
    }
}
