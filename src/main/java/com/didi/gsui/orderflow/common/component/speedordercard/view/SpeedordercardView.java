/*
 * Card view for an auto-accept order notice, with a countdown that closes it. After BaseLayout
 * inflates the content, initView looks up the close icon, countdown text, auto-accept icon and
 * info text. setNOrderCardResponse binds the card's pull_data and starts a timer of displayTime
 * seconds that updates the countdown text each second. The removal callback runs when that timer
 * ends or when the close icon is tapped, so setRemoveSpeedCardCallBack must be called first.
 * onDestroyCard cancels the timer and any pending handler messages.
 */
package com.didi.gsui.orderflow.common.component.speedordercard.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.core.log.DriverLogger;

import app.image.ImageLoadHelper;

import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didiglobal.driver.core.app.base.BaseLayout;
import com.didiglobal.driver.core.support.util.WakeLockManager;
import com.didiglobal.driver.order.broad.model.SolteTixCard;
import com.didiglobal.driver.util.TickCountDownTimer;
import com.didiglobal.ui.text.GlobalTextView;

import formatter.DistanceFormatter;

public class SpeedordercardView extends BaseLayout  implements  SeldaRexCardContract  {

    private ImageView closeIcon;
    private GlobalTextView countdownText;
    private ImageView autoAcceptIcon;
    private GlobalTextView displayInfoText;
    private SeldaRexCardContract.CardRemoveCallback removeCallback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private TickCountDownTimer tickCountDownTimer;


    public SpeedordercardView(Context context) {
        this(context,null);
    }

    public SpeedordercardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SpeedordercardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onContentInflated() {
        initView();
    }

    private void initView(){
        closeIcon = findViewById(2131299062);
        countdownText = findViewById(2131302904);
        autoAcceptIcon = findViewById(2131299061);
        displayInfoText = findViewById(2131302903);

    }

    @Override
    public void onDestroyCard() {
        // Passing null drops every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // A second call finds the field null and does nothing.
        if (tickCountDownTimer != null) {
            tickCountDownTimer.cancel();
            tickCountDownTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493073;
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void setNOrderCardResponse(NOrderCardResponse nOrderCardResponse) {
        if(nOrderCardResponse != null) bindCardData(nOrderCardResponse);
    }


    @Override
    public void setRemoveSpeedCardCallBack(CardRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
    }

    @Override
    public void onCardDisplayed() {
        // Unlocks the screen, acquires a wake lock through WakeLockManager with argument 2, then
        // records the display event.
        WakeLockManager.getInstance().unlockScreen();
        WakeLockManager.getInstance().acquire(2);
        ServingOmegaUtil.trackEvent("receive_dordercard_auto_dispaly_success");
    }

    private void bindCardData(NOrderCardResponse nOrderCardResponse){
        if(nOrderCardResponse != null && nOrderCardResponse.data != null){
            SolteTixCard solteTixCard = nOrderCardResponse.data.pull_data;
            int displayTime = 0;
            if(solteTixCard != null){
                if(solteTixCard.autoAcceptMsg != null){
                    ImageLoadHelper.loadPlaceholderNoAnimation(getContext(), autoAcceptIcon, solteTixCard.autoAcceptMsg.icon, 2131233192);
                    String displayInfo = solteTixCard.autoAcceptMsg.displayInfo;
                    if(!displayInfo.isEmpty())
                        displayInfoText.setText(displayInfo);
                    // displayTime is parsed as whole seconds; a non-numeric string makes
                    // Integer.parseInt throw NumberFormatException.
                    displayTime = Integer.parseInt(solteTixCard.autoAcceptMsg.displayTime);
                }
                bindExtraInfo(solteTixCard);
            }
            // Without autoAcceptMsg, or with displayTime "0", the card stays 5 seconds; "8" gives
            // an 8000 ms timer ticking every 1000 ms.
            if(displayTime == 0) displayTime = 5;

            // Cancelling the previous timer keeps a rebind from leaving two countdowns that both
            // write the text and fire remove.
            if (tickCountDownTimer != null) tickCountDownTimer.cancel();
            tickCountDownTimer = new TickCountDownTimer(displayTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms left shows 4 seconds.
                    int seconds = (int)(millisUntilFinished / 1000);
                    String countDownText = DistanceFormatter.INSTANCE.format(seconds, false);
                    countdownText.setText(countDownText);
                }

                @Override
                public void onFinish() {
                    removeCallback.remove();
                }
            };
            tickCountDownTimer.start();

            // A close tap removes the card through the same callback as the timer end; the timer
            // keeps running until onDestroyCard cancels it.
            closeIcon.setOnClickListener(this::onCloseClicked);
        }else{
            DriverLogger.getInstance().logWithDefaultTag("------------------ OrderCardDialogFragment data error------");
        }
    }

    private void onCloseClicked(View view) {
        removeCallback.remove();
    }

    private void bindExtraInfo(SolteTixCard solteTixCard){
    }
}
