/*
 * Shows an in-app card about a changed payment method, with a title, a subtitle, an icon, an
 * action button and a seconds countdown. setViewData fills the views, stores the listener and
 * restarts the countdown from the model's front_time. A nested Handler ticks once a second on the
 * caller's looper and reaches the view only through a weak reference. When the count reaches zero
 * it calls onDismiss. Detaching from the window stops the ticking, so no callback arrives after
 * the view is removed.
 */
package com.didi.gsui.main.singlemap.orderserving.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.protobuf.model.PaymentMethodChangedModel;

import java.lang.ref.WeakReference;

public class PaymentChangedFloatView extends FrameLayout {

    private TextView titleView;
    private TextView subtitleView;
    private TextView countdownView;
    private ImageView actionButton;
    private ImageView iconView;

    /**
     * Holds a handler only while a countdown is running; stopCountdown sets it back to null.
     */
    private RcCountDownHandler countdownHandler;
    /**
     * Seconds copied from model.front_time. Zero or a negative value starts no countdown, so
     * onDismiss never comes from here and the countdown text keeps its layout value.
     */
    private int frontTime;

    private ActionListener mListener;

    /**
     * 界面构造
     *
     * @param context context
     */
    public PaymentChangedFloatView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 界面构造
     *
     * @param context context
     * @param attrs   attrs
     */
    public PaymentChangedFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void stopCountdown() {
        // Clearing the weak reference first makes any message still being handled find no view,
        // and removing all messages then drops the pending tick.
        if (countdownHandler != null) {
            countdownHandler.clearView();
            countdownHandler.removeCallbacksAndMessages(null);
        }
        countdownHandler = null;
    }

    private void initViews(Context context) {
        View root = View.inflate(context, R.layout.layout_payment_changed_f_view, this);
        setBackgroundColor(Color.TRANSPARENT);

        titleView = root.findViewById(R.id.customer_payment_changed_layout_title_value);
        subtitleView = root.findViewById(R.id.customer_payment_changed_layout_subtitle_value);
        countdownView = root.findViewById(R.id.customer_payment_changed_layout_countdown);
        actionButton = root.findViewById(R.id.customer_payment_changed_layout_button);
        iconView = root.findViewById(R.id.customer_payment_changed_layout_icon);
    }

    private void startCountdown() {
        // Stopping first means repeated setViewData calls never leave two handlers ticking against
        // the same view.
        stopCountdown();
        if (frontTime <= 0) {
            return;
        }
        if (countdownHandler == null) {
            // Ticks run on the looper of the thread that calls setViewData, and they touch views,
            // so that is normally the main thread.
            countdownHandler = new RcCountDownHandler(Looper.myLooper(), this, frontTime);
        }
        // The first message is sent with no delay, so the first number appears at once.
        countdownHandler.sendEmptyMessage(RcCountDownHandler.HANDLER_MSG_WHAT_COUNT_DOWN);
    }

    private void notifyDismiss() {
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a queued tick could still reach zero and call onDismiss after the view
        // left the window.
        stopCountdown();
    }

    /**
     * 更新界面
     *
     * @param model    model
     * @param bitmap   bitmap
     * @param listener listener
     */
    public void setViewData(PaymentMethodChangedModel model, Bitmap bitmap, ActionListener listener) {
        // The click handler reads this field when the click happens, so it always uses the
        // listener from the latest setViewData call.
        this.mListener = listener;
        titleView.setText(model.title);
        subtitleView.setText(model.subtitle);
        // A null bitmap leaves whatever icon the layout already shows.
        if (bitmap != null) {
            iconView.setImageBitmap(bitmap);
        }

        frontTime = model.front_time;

        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onActionClick();
                }
            }
        });


        startCountdown();
    }

    /**
     * Listener
     */
    public interface ActionListener {

        /**
         * 按钮点击
         */
        void onActionClick();

        /**
         * 显示结束
         */
        void onDismiss();
    }

    /**
     * A static class with a weak reference keeps delayed messages from holding the view in memory.
     */
    private static final class RcCountDownHandler extends Handler {

        private static final int HANDLER_MSG_WHAT_COUNT_DOWN = 100;

        private int remainingSeconds;
        private WeakReference<PaymentChangedFloatView> viewRef;

        private RcCountDownHandler(Looper looper, PaymentChangedFloatView view, int second) {
            super(looper);
            viewRef = new WeakReference<>(view);
            remainingSeconds = second;
        }

        private void clearView() {
            if (viewRef != null) {
                viewRef.clear();
            }
            viewRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Returning here without scheduling another tick ends the countdown once the view was
            // cleared or collected.
            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            PaymentChangedFloatView view = viewRef.get();
            // Example with front_time 3: the text shows "2S" at once, "1S" after 1 s and "0S"
            // after 2 s, and onDismiss fires at 3 s.
            if (remainingSeconds > 0) {
                --remainingSeconds;
                view.countdownView.setText(remainingSeconds + "S");
                scheduleTick();
            } else {
                view.notifyDismiss();
            }
        }

        private void scheduleTick() {
            sendEmptyMessageDelayed(HANDLER_MSG_WHAT_COUNT_DOWN, 1000);
        }
    }
}
