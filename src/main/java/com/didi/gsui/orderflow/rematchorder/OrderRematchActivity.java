/*
 * Shows a rematch message whose title, content and countdown come from the launching Intent, then
 * closes itself when the countdown runs out or when an order grab succeeds. onCreate binds the
 * views and the dark-mode icon, registers a local broadcast receiver, then calls loadIntentData,
 * which fills the views and posts timeoutRunnable on timeoutHandler. Whichever comes first, the
 * grab-success broadcast or the timeout, calls finish, and onDestroy unregisters the receiver and
 * drops the pending timeout.
 */
package com.didi.gsui.orderflow.rematchorder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.didiglobal.driver.R;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.darkmode.DarkModeManager;
import app.view.state.ImageDrawableState;

import app.context.TrackerProvider;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.core.app.base.RawActivity;

import activity.FilterAwareActivity;

import app.ui.util.ToastUtil;

import trace.TraceLogger;

/**
 * 消息页面，倒计时结束后关闭
 *
 */
public class OrderRematchActivity extends RawActivity implements FilterAwareActivity {

    private int messageTime;
    private String messageTitle;
    private String messageContent;

    /**
     * Both hooks from FilterAwareActivity return true unconditionally for this screen.
     */
    @Override
    public boolean allowOrder() {
        return true;
    }

    @Override
    public boolean shouldListenToNewOrder() {
        return true;
    }

    /**
     * 注册抢单接单成功广播，接到单后退出当前Activity
     */
    private void registerGrabReceiver() {
        IntentFilter filter = new IntentFilter("action_order_grab_success");
        // Registered with the application's LocalBroadcastManager, so only broadcasts sent through
        // that same manager arrive; onDestroy must unregister this same receiver instance.
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).registerReceiver(grabSuccessReceiver, filter);
    }

    BroadcastReceiver grabSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            String strAction = intent.getAction();
            switch (strAction) {
                case "action_order_grab_success":
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 加载intent数据并显示
     */
    @SuppressLint("DefaultLocale")
    private void loadIntentData() {
        if (getIntent() == null) {
            return;
        }
        try {
            // 消息展示时间
            messageTime = getIntent().getIntExtra("params_rematched_message_time", 3);
            // 标题
            messageTitle = getIntent().getStringExtra("params_rematched_message_title");
            // 内容
            messageContent = getIntent().getStringExtra("params_rematched_message_content");
        } catch (Exception e) {
            TrackerProvider.getTracker().reportError("intent开启错误", "OrderRematchActivity");
        }
        // Runs even after a caught exception, using whatever fields were set before it; the
        // countdown text is set once, e.g. "3s", and is not ticked down.
        countdownView.setText(String.format("%ds", messageTime));
        titleView.setText(messageTitle);
        contentView.setText(messageContent);

        // Seconds become milliseconds: the default of 3 posts the timeout 3000 ms out.
        timeoutHandler.postDelayed(timeoutRunnable, messageTime * 1000);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources turn off the exit transition for every finish path, including
        // the receiver and the timeout.
        overridePendingTransition(0, 0);
    }

    private final Handler timeoutHandler = new Handler();

    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the toast and a second finish when the activity is already closing, for
            // example after the grab broadcast.
            if (!isFinishing() && !isDestroyed()) {
                ToastUtil.showAlert(getResources().getString(2131821645));
                finish();
            }
        }
    };

    private ImageView iconView;
    private TextView countdownView;
    private TextView titleView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.methodStart("com.didi.gsui.orderflow.rematchorder.OrderRematchActivity", "onCreate");
        super.onCreate(savedInstanceState);
        hasTitleBar = false;
        setContentView(2131493540);

        iconView = findViewById(2131299644);
        DarkModeManager.instance.bindView(iconView, new ImageDrawableState(iconView, getResources().getDrawable(2131232311)));

        countdownView = findViewById(2131301846);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);

        // The views are looked up before loadIntentData because it writes to them straight away.
        registerGrabReceiver();
        loadIntentData();
        TraceLogger.methodEnd("com.didi.gsui.orderflow.rematchorder.OrderRematchActivity", "onCreate");

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(BaseApplication.getApplication()).unregisterReceiver(grabSuccessReceiver);
        // Removes the pending timeoutRunnable from the Handler that posted it.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }
}
