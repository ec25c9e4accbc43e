/*
 * Switches a navigation card between its light view and its message view by sliding them, all on
 * one shared `AnimationSequence`. Each public dispatch method acts now when no animation is
 * running. Otherwise it posts its own message code back to a main-looper handler and is retried
 * when the message fires, repeating until the sequence is idle. Before posting, it removes any
 * pending message with the same code, so only the latest request of each kind is kept.
 * Message-card show and hide wait 500 ms between retries and cancel each other; the other requests
 * wait 20 ms. Three protected hooks let subclasses react when hide requests come through.
 */
package mapcard.anim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didichuxing.map.quarovan.sdk.Callback2;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.widget.NavCard;

/**
 * 卡片动画管理类 .
 *
 * 用来管理一个卡片显示切换的动画过程
 * 功能：
 *  -- 短卡片到高卡片之间的切换
 *
 *  -- 调度机制
 *      主要使用消息机制简单处理延迟触发，同时在动画未结束前如果有其他操作，等待动画完成再执行
 *
 */
public class CardAnimationManager {
    /**
     * Shared by every transition. Each transition calls `reset`, which cancels whatever animation
     * is running.
     */
    protected AnimationSequence sequence;
    private NavCard card;
    private Handler handler;
    private ViewGroup container;

    public CardAnimationManager(){
        sequence = new AnimationSequence();
        // Bound to the main looper, so retries always run on the UI thread whatever thread made
        // the first call.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                MapUtils.logDebug("AnimationManger"," handleMessage:%d",msg.what);
                // Each code re-enters the matching dispatch method, which checks the sequence
                // again and may post itself once more.
                switch (msg.what){
                    case 1:
                        dispatchMsgCardShow((View) msg.obj);
                        break;
                    case 2:
                        dispatchMsgCardHide();
                        break;
                    case 3:
                        dispatchMsgCardHidden();
                        break;
                    case 4:
                        dispatchLightCardHide();
                        break;
                    case 5:
                        dispatchLightCardShow();
                        break;
                    case 6:
                        dispatchLightCardHideWithCallback((Callback2) msg.obj);
                        break;
                    case 7:
                        dispatchMsgCardHideWithCallback((Callback2) msg.obj);
                        break;
                    default:break;
                }
            }
        };
    }

    public void setCard(NavCard card){
        this.card = card;
    }

    /**
     * Removes every pending code from 1 to 7 so that no retry fires after release, then releases
     * the sequence. Afterwards the dispatch methods that need the handler fall through to their
     * direct action.
     */
    public void release(){
        card = null;
        container = null;

        if(handler != null){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(5);
            handler.removeMessages(6);
            handler.removeMessages(7);
            handler = null;
        }

        if(sequence != null){
            sequence.release();
            sequence = null;
        }
    }

    /**
     * Empty by default; called directly when a request finds no animation running.
     */
    protected void onLightCardHidden(){}

    protected void onMsgCardHidden(){}

    protected void onMsgCardHideWithCallback(Callback2 callback2){}


    /**
     * Example: three calls during one animation leave a single pending message, so
     * `onLightCardHidden` runs once after the animation ends.
     */
    public void dispatchLightCardHide(){
        if(handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 4;
            handler.removeMessages(4);
            handler.sendMessageDelayed(msg,20);
        } else {
            onLightCardHidden();
        }
    }

    /**
     * The callback travels in `msg.obj`. Because the pending message is replaced, only the
     * callback from the newest call is kept.
     */
    public void dispatchLightCardHideWithCallback(Callback2 callback){
        if(handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 6;
            msg.obj = callback;
            handler.removeMessages(6);
            handler.sendMessageDelayed(msg,20);
        } else {
            hideLightCard(callback);
        }
    }


    /**
     * Also removes a pending show (code 1), so a hide requested after a queued show wins.
     */
    public void dispatchMsgCardHide(){
        if(sequence != null && handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 2;
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendMessageDelayed(msg,500);
        } else {
            hideMsgCard();
        }
    }

    /**
     * Runs the subclass hook with the callback once the sequence is idle.
     */
    public void dispatchMsgCardHideWithCallback(Callback2 callback){
        if(handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 7;
            msg.obj = callback;
            handler.removeMessages(7);
            handler.sendMessageDelayed(msg,20);
        } else {
            onMsgCardHideWithCallback(callback);
        }
    }

    public void dispatchMsgCardHidden(){
        if(handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 3;
            handler.removeMessages(3);
            handler.sendMessageDelayed(msg,20);
        } else {
            onMsgCardHidden();
        }
    }

    /**
     * Queued like the other light-card requests; when idle it shows and slides in the navigation
     * view.
     */
    public void dispatchLightCardShow(){
        if(handler != null && sequence.isRunning()){
            Message msg = Message.obtain();
            msg.what = 5;
            handler.removeMessages(5);
            handler.sendMessageDelayed(msg,20);
        } else {
            showLightCard();
        }
    }

    /**
     * Waits while an animation runs, or while a container is set but has no children. It removes a
     * pending hide (code 2), and a newer content view replaces a queued older one.
     */
    public void dispatchMsgCardShow(@NonNull View realContent){
        if(sequence != null && handler != null && (sequence.isRunning() || (container != null && container.getChildCount() ==0))){
            MapUtils.logDebug("AnimationManger"," ====toShowMsgCard when animate starting");
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = realContent;
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendMessageDelayed(msg,500);
        } else {
            showMsgCard(realContent);
        }
    }


    /**
     * With a callback, the navigation view slides out, then the card is hidden and the callback
     * runs. If the card or sequence is null, the callback never runs. If the view has zero height,
     * the step is dropped and the finish callback runs at once. Without a callback, the card is
     * hidden immediately.
     */
    private void hideLightCard(Callback2 callback){
        MapUtils.logDebug("AnimationManger"," ====hideLightCard ====");
        if(callback != null) {
            if(card != null && sequence != null) {
                sequence.reset()
                        .addStep(new SlideStep(null,card.getNavCard(),false))
                        .setFinishCallback(new Callback2() {
                            @Override
                            public void run() {
                                MapUtils.logDebug("AnimationManger","====hideLightCard ok====");
                                if(card != null)
                                    card.hide();
                                if(callback != null){
                                    callback.run();
                                }
                            }
                        })
                        .start();
            }
            return;
        }

        if(card != null)
            card.hide();
    }

    /**
     * If the navigation view is already GONE, its progress stage is set to GONE. The message view
     * then slides up behind the navigation view; at the end the card is collapsed and
     * `findChildView` receives null.
     */
    private void hideMsgCard(){
        if(card == null)
            return;
        if(card.getNavCard().getVisibility() == View.GONE){
            card.setProgressStage(View.GONE);
        }
        MapUtils.logDebug("AnimationManger"," ===hideMsgCard start");
        sequence.reset()
                .addStep(new SlideStep(card.getNavCard(),card.getMsgView(),false))
                .setFinishCallback(new Callback2() {
                    @Override
                    public void run() {
                        if(card == null)
                            return;
                        MapUtils.logDebug("AnimationManger","=== hideMsgCard end");
                        card.collapseCard();
                        card.findChildView(null);
                    }
                })
                .start();
    }

    /**
     * `card.show()` runs before the slide, and the forward step makes the navigation view visible
     * when it starts, sliding it from minus its height to 0.
     */
    private void showLightCard(){
        MapUtils.logDebug("AnimationManger"," ====showLightCard ====");
        if(card != null && sequence != null) {
            card.show();
            sequence.reset()
                    .addStep(new SlideStep(null,card.getNavCard(),true))
                    .setFinishCallback(new Callback2() {
                        @Override
                        public void run() {
                            MapUtils.logDebug("AnimationManger"," ====showLightCard ok====");
                        }
                    })
                    .start();
        }
    }

    /**
     * Returns early when the message view is INVISIBLE. Otherwise it hands the content to
     * `findChildView`, expands the card, and slides the message view down into place behind the
     * navigation view.
     */
    private void showMsgCard(@NonNull View realContent) {
        MapUtils.logDebug("AnimationManger", "=== showMsgCard start"+realContent.getHeight());
        if(card == null)
            return;

        if (card.getMsgView().getVisibility() == View.INVISIBLE) {
            MapUtils.logDebug("AnimationManger", " showMsgCard ok return");
            return;
        }

        card.findChildView(realContent);
        card.expandCard();

        sequence.reset()
                .addStep(new SlideStep(card.getNavCard(), card.getMsgView(), true))
                .setFinishCallback(new Callback2() {
                    @Override
                    public void run() {
                        MapUtils.logDebug("AnimationManger", "=== showMsgCard end");
                    }
                })
                .start();
    }
}
