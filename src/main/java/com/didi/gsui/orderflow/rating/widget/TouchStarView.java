/*
 * A RatingBar that reports a whole-star score to an OnTouchStarListener when a touch is lifted;
 * onSizeChanged splits the width into five equal star slots that onTouchEvent uses to turn the
 * lift position into a score.
 */
package com.didi.gsui.orderflow.rating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RatingBar;

public class TouchStarView extends RatingBar {

    private OnTouchStarListener touchStarListener;

    public TouchStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchStarListener(OnTouchStarListener onTouchStarListener) {
        this.touchStarListener = onTouchStarListener;
    }

    public interface OnTouchStarListener {
        public void onStarSelected(int star);
    }

    private int starWidth;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //一定要用新的宽度
        starWidth = w / 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不能操作
        if (isIndicator()) {
            return false;
        }
        //拖动的时候 如果出去
        if (event.getX() <= 0) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The score is the slot under the finger, rounded up: a width of 500 gives slots of
            // 100, so a lift at x 250 yields ceil(2.5) = 3.
            int score = (int) Math.ceil(event.getX() / starWidth);
            if (touchStarListener != null) {
                touchStarListener.onStarSelected(score);
            }
        }
        // Every event is consumed without calling super, so the bar's own rating is not changed
        // here; the listener receives the result.
        return true;

    }

    public TouchStarView(Context context) {
        super(context);
    }

}
