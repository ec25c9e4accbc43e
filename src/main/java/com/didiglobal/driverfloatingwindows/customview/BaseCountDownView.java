/*
 * Base for floating countdown cards. A subclass inflates its layout in initView and exposes its
 * countdown TextView and root view, and the constructor then picks the logo and caption by package
 * name. setCountDownSeconds shows the starting value and startCountDown begins one-second ticks on
 * the handler. Detaching from the window zeroes the count and drops any pending ticks.
 */
package com.didiglobal.driverfloatingwindows.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didiglobal.driverfloatingwindows.R;

import app.device.PackageNameHelper;

/**倒计时抽象类*/
public abstract class BaseCountDownView extends RelativeLayout {
    protected CountDownCallback callback;
    protected Context context;
    protected String poiId;
    public  int      countDownSeconds = 0;
    protected final int baseValue     = 0;
    /**
     * Each message with what 0 decrements first, shows the new value and reschedules itself one
     * second later; starting at 3 it shows 2S, 1S and 0S, then stops at the check.
     */
    protected Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && countDownSeconds > baseValue) {
                getCountDownTv().setText(--countDownSeconds +"S");
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    protected abstract void initView(Context context);

    protected abstract TextView getCountDownTv();

    protected abstract View getMyRootView();
    /**
     * initView runs inside this constructor, before any subclass field initializer or constructor
     * body, so it must not depend on subclass state.
     */
    public BaseCountDownView(Context context) {
        super(context);
        this.context = context;
        initView(context);
        setLogo(getMyRootView());
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countDownSeconds = 0;
        countDownHandler.removeCallbacksAndMessages(null);

    }
    public void setCountDownSeconds(int countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
        if (null != getCountDownTv()) {
            getCountDownTv().setText(this.countDownSeconds +"S");
        }

    }
    protected void setLogo(View view) {
        ImageView logoImageView = view.findViewById(R.id.logo);
        TextView textView       = view.findViewById(R.id.logo_text);
        String  packageName     = PackageNameHelper.getPackageName2(context);
        if (packageName.contains("com.app99.driver")) {
            logoImageView.setImageResource(R.drawable.instant_pay_logo);
            textView.setText(R.string.app_name);
        } else {
            logoImageView.setImageResource(R.drawable.ic_deliver_logo);
            textView.setText(R.string.deliver_name);
        }
    }
    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }
    /**
     * The first tick runs at once, so a count of 10 shows 9S immediately; each call starts a
     * separate chain of ticks.
     */
    public void startCountDown() {
        countDownHandler.sendEmptyMessage(0);
    }
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public CountDownCallback getCallback() {
        return callback;
    }
}
