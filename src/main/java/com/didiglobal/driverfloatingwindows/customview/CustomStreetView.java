/*
 * Floating card that shows a street image with a countdown and a close button; the ticking and the
 * logo come from BaseCountDownView.
 */
package com.didiglobal.driverfloatingwindows.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didiglobal.driverfloatingwindows.R;

import floatwindow.DriverFloatViewManager;

public class CustomStreetView extends BaseCountDownView{

    private View rootView;
    private TextView countDownText;
    private ImageView streetImageView;


    public CustomStreetView(Context context) {
        super(context);
    }

    @Override
    protected void initView(final Context context) {
        rootView = View.inflate(context, R.layout.float_view_street, this);
        streetImageView = rootView.findViewById(R.id.id_streetview_call);
        countDownText = rootView.findViewById(R.id.countdown);
        // Close hides the window through DriverFloatViewManager, then reports action 3 with the
        // current countDownSeconds if a callback was set.
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverFloatViewManager.getInstance(context).hideCustomView2();
                if (null != callback) {
                    // 3: closed without action
                    callback.onAction(3, countDownSeconds);
                }
            }
        });
    }

    @Override
    protected TextView getCountDownTv() {
        return countDownText;
    }

    @Override
    protected View getMyRootView() {
        return rootView;
    }
    public ImageView getStreetImageView() {
        return streetImageView;
    }
    /**
     * Only the text changes, not countDownSeconds, so the next tick overwrites it: with 10 left,
     * setCountTime(30) shows 30S and then 9S.
     */
    public void setCountTime(int time){
        countDownText.setText(time+"S");
    }
    /**
     * Usable only after construction, because streetImageView is assigned in initView during the
     * base constructor.
     */
    public void setStreetImage(Bitmap bitmap){
        streetImageView.setImageBitmap(bitmap);
    }

}
