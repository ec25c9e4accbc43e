/*
 * Caution card that shows a title and two buttons and runs a countdown on the primary button's
 * label. A Builder collects the texts, listeners, IM message ids and flags; build() passes it to
 * the constructor, which inflates the layout, fills the texts, wires both clicks and starts the
 * timer at once. A primary click runs its listener and may send an order message, and a secondary
 * click runs its listener and may send a text message. Both clicks stop the timer and report
 * themselves with the card type. When the timer ends, the cancel listener is called with a null
 * view.
 */
package com.didi.gsui.orderflow.common.driver_caution_card;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.didi.util.ServingOmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;

import im.ImMessageSender;

import order.serving2.OrderRepository;

import formatter.DistanceFormatter;

public class DriverCautionCardView extends RelativeLayout {


    /**
     * Card type id copied from the Builder and reported with each button click.
     */
    int cardType;
     CountDownTimer countDownTimer;
     TextView contentView;
     TextView primaryButton;
     TextView secondaryButton;
    private Builder config;

    public DriverCautionCardView(Builder config) {
        super(config.context);
        this.config = config;
        View.inflate(getContext(), 2131493912, this);
        this.cardType = config.cardTypeId;
        setupViews();


        // The extra 1000 ms offsets truncation in onTick: with the default 10 s, the first tick
        // sees about 10999 ms and shows 10, where a 10000 ms timer would start at 9.
        countDownTimer = new CountDownTimer( config.countdownSeconds * 1000 + 1000, 1000) {
            @Override
             public void onFinish() {
                if ( config.cancelListener != null)  config.cancelListener.onClick(null);
            }

            @Override
             public void onTick(long millisUntilFinished) {
                int seconds = (int)(millisUntilFinished/1000);
                String time = DistanceFormatter.INSTANCE.format(seconds, false);

                // Rewrites the label each second as the primary text followed by the formatted
                // remaining time in parentheses.
                primaryButton.setText(config.primaryText + "(" + time + ")");
            }
        }.start();

    }

    private void setupViews(){
        contentView = findViewById(R.id.content);
        secondaryButton = findViewById(2131296827);
        primaryButton = findViewById(2131296757);
        // Null or empty texts become empty strings.
        contentView.setText( TextUtils.isEmpty(config.title) ? "" : config.title);
        secondaryButton.setText( TextUtils.isEmpty(config.secondaryText) ? "" : config.secondaryText);
        primaryButton.setText( TextUtils.isEmpty(config.primaryText) ? "" : config.primaryText);
        bindSecondaryClick();
        bindPrimaryClick();
    }


    private void onPrimaryClicked(View view) {
        if ( config.primaryListener != null)  config.primaryListener.onClick(view);
        this.notifyAction( config.notifyFirst,  config.notifySecond);
        // The timer is cancelled inside the try before getCurrentOrder, so an exception from the
        // order lookup does not leave it running; 1 marks the primary button in the tracked event.
        try {
            countDownTimer.cancel();
            ServingOmegaUtil.trackDriverException(OrderRepository.getCurrentOrder().mOrderId, 1, cardType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSecondaryClicked(View view) {
        if ( config.secondaryListener != null)  config.secondaryListener.onClick(view);
        // Sends the string resource soundId as an IM text message, but only when the secondary
        // button's enable flag was set.
        this.playSound( config.soundId);

        try {
            countDownTimer.cancel();
            // 2 marks the secondary button in the tracked event.
            ServingOmegaUtil.trackDriverException(OrderRepository.getCurrentOrder().mOrderId, 2, cardType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playSound(int soundId) {
        if ( !config.soundEnabled)  return;
        ImMessageSender.getInstance().sendTextMessage(ViewTextUtils.getStringRes(soundId));
    }

    protected void notifyAction(int messageIdRes, int messageETAIdRes) {
        // Turned on by the flag passed to setPrimaryButton; the two resource ids come from
        // setNotify.
        if ( !config.channelEnabled)  return;
        ImMessageSender.getInstance().sendOrderMessage(this.getContext(), messageIdRes, messageETAIdRes);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Runs whenever a child is removed from this layout, and stops the countdown.
        countDownTimer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the countdown, so the cancel listener no longer fires for a
        // card that is not shown.
        countDownTimer.cancel();
    }


    private void bindPrimaryClick() {
        primaryButton.setOnClickListener(this::onPrimaryClicked);
    }

    private void bindSecondaryClick() {
        secondaryButton.setOnClickListener(this::onSecondaryClicked);
    }


    public static class Builder {

         private Context context;
         /**
          * Seconds before the cancel listener runs; the timer itself lasts one second longer.
          */
         private int countdownSeconds = 10;
         private CharSequence primaryText;
         private int notifyFirst;
         private int notifySecond;
         private CharSequence secondaryText;
         private View.OnClickListener primaryListener;
         private View.OnClickListener secondaryListener;
         private int soundId;
         private boolean channelEnabled;
         private boolean soundEnabled;
         private View.OnClickListener cancelListener;
         private int cardTypeId;
         private CharSequence title;

        public Builder(Context context, int cardTypeId) {
            this.context = context;
            this.cardTypeId = cardTypeId;
        }

        public Builder setNotify(int notifyFirst, int notifySecond){
            this.notifyFirst = notifyFirst;
            this.notifySecond = notifySecond;
            return this;
        }


        /**
         * 配置主按钮
         *
         * @param text     显示文本
         * @param listener 按钮点击监听器
         */
        public Builder setPrimaryButton(CharSequence text, boolean enable, View.OnClickListener listener) {
            // enable decides whether a primary click sends the IM order message, not whether the
            // button can be clicked.
            this.primaryText = text;
            this.primaryListener = listener;
            this.channelEnabled = enable;
            return this;
        }

        /**
         * 配置次按钮
         *
         * @param text     显示文本
         * @param listener 按钮点击监听器
         */
        public Builder setSecondaryButton(CharSequence text, boolean enable, View.OnClickListener listener) {
            // enable decides whether a secondary click sends the soundId text message, not whether
            // the button can be clicked.
            this.secondaryText = text;
            this.secondaryListener = listener;
            this.soundEnabled = enable;
            return this;
        }

        /**
         * 设置次按钮发送的消息
         *
         * @param stringId 消息文本的字符串资源id
         */
        public Builder setSoundId(int stringId) {
            this.soundId = stringId;
            return this;
        }

        public DriverCautionCardView build() {
            return create(this);
        }

        /**
         * 倒计时结束回调
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * 设置倒计时时间，默认10s
         */
        public Builder setCountdown(int seconds) {
            this.countdownSeconds = seconds;
            return this;
        }

        public Builder setTitle(CharSequence title){
            this.title = title;
            return this;
        }
    }



    private static DriverCautionCardView create(Builder builder) {
        return new DriverCautionCardView(builder);
    }


}
