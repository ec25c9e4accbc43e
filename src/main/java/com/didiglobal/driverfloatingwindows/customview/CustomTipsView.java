/*
 * Floating order card that shows pickup and drop-off text under a countdown, with a close button
 * that hides the window.
 */
package com.didiglobal.driverfloatingwindows.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didiglobal.driverfloatingwindows.R;

import floatwindow.DriverFloatViewManager;

public class CustomTipsView extends BaseCountDownView {

    private View rootView;
    private TextView pickupText;
    private TextView dropoffText;
    private TextView countDownText;

    public CustomTipsView(Context context) {
        super(context);
    }

    @Override
    protected void initView(final Context context) {
        rootView = View.inflate(context, R.layout.float_view_order, this);
        pickupText = rootView.findViewById(R.id.pickup);
        dropoffText = rootView.findViewById(R.id.dropoff);
        countDownText = rootView.findViewById(R.id.countdown);
        // Close hides the window first, then reports action 3 with the seconds left, and skips the
        // report when no callback is set.
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverFloatViewManager.getInstance(context).hideCustomView2();
                if(null != callback){
                    // 3: closed without action
                    callback.onAction(3,countDownSeconds);
                }
            }
        });
    }
    /**
     * start fills the pickup line and end the drop-off line; both are set directly, with no empty
     * check.
     */
    public void setPickupPoint(String start, String end) {
        pickupText.setText(start);
        dropoffText.setText(end);
    }

    @Override
    protected TextView getCountDownTv() {
        return countDownText;
    }

    @Override
    protected View getMyRootView() {
        return rootView;
    }
    /**
     * Changes only the text; countDownSeconds keeps its value, so a running countdown overwrites
     * this on its next tick.
     */
    public void setCountTime(int time){
        countDownText.setText(time+"S");
    }
}
