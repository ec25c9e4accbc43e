package com.didiglobal.driver.ui.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import slideswitch.SlideSwitchListener;

/**
 * A switch with two positions, 0 (left) and 1 (right). A tap moves the thumb to the other side
 * and tells the listener; setPosition moves it without telling anyone.
 */
public class SlideSwitch2State extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlideSwitchListener listener;
    private int position;

    public SlideSwitch2State(Context context) {
        this(context, null);
    }

    public SlideSwitch2State(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            position = 1 - position;
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        });
    }

    public void setOnSwitchListener(SlideSwitchListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position, boolean animate) {
        this.position = position == 1 ? 1 : 0;
        invalidate();
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int half = getWidth() / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(255, 120, 0));
        canvas.drawRect(position * half, 0, position * half + half, getHeight(), paint);
    }
}
