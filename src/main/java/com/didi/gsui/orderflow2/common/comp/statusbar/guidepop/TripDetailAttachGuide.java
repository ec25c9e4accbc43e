/*
 * A FrameLayout that inflates a close control and a message text, and removes itself from its
 * parent to dismiss. Dismissal happens on a close click, on dismiss(), or after an optional delay
 * given to showMessage. All three paths run one shared runnable. getAnchorViewId names the view
 * that TripDetailAttachGuideBehavior positions this guide against.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.guidepop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 行程列表顶部的说明提示信息组件
 */
public class TripDetailAttachGuide extends FrameLayout {

    private View closeView;
    private TextView messageView;
    /**
     * One shared instance so that removeCallbacks in showMessage can cancel a pending timed
     * dismissal.
     */
    private Runnable dismissRunnable;

    public TripDetailAttachGuide(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_trip_detail_attach_guide, this);
        closeView = findViewById(R.id.close);
        messageView = findViewById(R.id.message);
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                // The parent check makes dismissal a no-op once the guide is detached, so running
                // it twice does nothing more.
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(TripDetailAttachGuide.this);
                }
            }
        };
        closeView.setOnClickListener(this::onCloseClick);
    }

    public void showMessage(String message, Long duration) {
        if (messageView != null) {
            this.messageView.setText(message);
        }
        // A null duration leaves the guide up until it is closed or dismissed.
        if (duration != null) {
            // The handler comes from the attached window, so a duration needs the view attached.
            // Removing first restarts the timer instead of stacking it: showMessage(a, 3000L) and
            // then showMessage(b, 5000L) dismiss 5 seconds after the second call.
            getHandler().removeCallbacks(dismissRunnable);
            getHandler().postDelayed(dismissRunnable, duration);
        }
    }

    public TripDetailAttachGuide(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TripDetailAttachGuide(@NonNull Context context,
                                  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void onCloseClick(View view) {
        dismissRunnable.run();
    }

    /**
     * TripDetailAttachGuideBehavior looks this id up inside its root view to find the view the
     * guide aligns to.
     */
    public static int getAnchorViewId() {
        return R.id.layout_action_btn;
    }

    public void dismiss() {
        dismissRunnable.run();
    }
}
