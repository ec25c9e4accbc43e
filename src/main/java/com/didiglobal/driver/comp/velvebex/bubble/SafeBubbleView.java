/*
 * Plays a queue of BubbleConfig entries one at a time in an animated bubble. Each entry either
 * shrinks the bubble to a round icon or widens it around a SafeBubbleSwitchView. showBubbleList
 * and showResource fill bubbleQueue and post message 1 to the handler. handleBubbleMessage then
 * polls an entry, and showBubble/tryShowBubble morph size, colour, corner radius and icon margin
 * together over one second. When that morph ends, message 2 records the new current bubble, calls
 * the hook methods and schedules the next entry after its show time, refilling from repeatList
 * when the queue runs dry. Visibility is forced to GONE while the hidden flag is set.
 */
package com.didiglobal.driver.comp.velvebex.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.bubble.home.SafeBubbleHomeHolder;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import landscape.ChatSettings;
import landscape.TabletLandscapeListeners;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import safety2.BubbleActionListener;

import app.ui.util.ScreenUtil;

import bubble.model.BubbleConfig;

import org.greenrobot.eventbus.EventBus;

import pay.ViewFactoryProxy;

/**
 * The public hook methods onBubbleClick, onBubbleReplaced, onBubbleDismissed,
 * onBubbleAnimationStart and onButtonClick have empty bodies here; each is invoked at the points
 * described below.
 */
public class SafeBubbleView extends RelativeLayout implements View.OnClickListener, BubbleActionListener {

    /**
     * Pending bubbles in display order; one is polled per show request, and
     * showResource/showBubbleList clear it before refilling.
     */
    private Queue<BubbleConfig> bubbleQueue = new LinkedList<>();
    /**
     * When non-null, a read-only view of the last list passed with repeat=true; once the queue
     * drains, it is copied back in so the sequence loops, while null falls back to the INFO icon.
     */
    private List<BubbleConfig> repeatList;
    /**
     * Set by onPause; tryShowBubble then swaps switch views at once instead of sliding them,
     * though the size and colour morph still runs.
     */
    private boolean paused = false;
    /**
     * True from the AnimatorSet start to its end; a show request arriving in between is deferred
     * through hasPendingRequest instead of starting an overlapping morph.
     */
    private boolean animating = false;
    /**
     * Marks a show request that arrived mid-morph; message 2 consumes it by polling the next entry
     * at once rather than waiting out the current bubble's show time.
     */
    private boolean hasPendingRequest = false;

    private View contentView;
    private GradientDrawable backgroundDrawable;
    private ImageView iconView;
    private ViewGroup switchContainer;

    /**
     * Switch view left by the last finished morph, or null in icon-only form; updated only in
     * onAnimationEnd, so during a morph it still refers to the outgoing view.
     */
    private SafeBubbleSwitchView currentSwitchView;

    /**
     * Half of iconSize, so the icon-only bubble is a circle; a 44dp icon gives a 22dp radius.
     */
    private int cornerRadius;
    /**
     * Used as the corner radius of the expanded bubble (20dp), not as a margin.
     */
    private int smallMargin;
    /**
     * Start and top margin of the icon in expanded form: (50dp - iconSize) / 2, which is 3dp for a
     * 44dp icon.
     */
    private int iconMargin;
    /**
     * 28dp taken from the available width before measuring the switch view and added back to its
     * measured width.
     */
    private int horizontalInset;
    private int iconSize;
    /**
     * Data of the last bubble whose morph finished; passed to onBubbleClick on a tap and null
     * until the first morph ends.
     */
    private BubbleConfig currentBubbleData;
    /**
     * Colour and icon frames of the last finished bubble; while null, the INFO values serve as the
     * starting point of a morph.
     */
    private SafeBubbleStyle.Resource currentResource;
    /**
     * Latest value given to applyHiddenState; while true, setVisibility turns every request into
     * GONE.
     */
    private boolean hidden = false;

    /**
     * Shared by every morph; writes the animated radius into the single backgroundDrawable and
     * assigns it to contentView again.
     */
    private ValueAnimator.AnimatorUpdateListener cornerRadiusListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int cornerRadius = (int) animation.getAnimatedValue();
            backgroundDrawable.setCornerRadius(cornerRadius);
            contentView.setBackground(backgroundDrawable);
        }
    };

    /**
     * Fed by ValueAnimator.ofArgb, so the value is a packed ARGB int interpolated per channel.
     */
    private ValueAnimator.AnimatorUpdateListener colorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int curColor = (int) animation.getAnimatedValue();
            AssitHookUtil.setColor(backgroundDrawable, curColor);
            contentView.setBackground(backgroundDrawable);
        }
    };

    /**
     * Writes the animated width into contentView's layout params, so the bubble is laid out again
     * on each frame.
     */
    private ValueAnimator.AnimatorUpdateListener widthListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int width = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = width;
            contentView.setLayoutParams(layoutParams);
        }
    };

    /**
     * Same as the width listener, for contentView's height.
     */
    private ValueAnimator.AnimatorUpdateListener heightListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int height = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            lp.height = height;
            contentView.setLayoutParams(lp);
        }
    };

    /**
     * Applies one value as both start and top margin, so the icon moves diagonally between the
     * corner (0) and the iconMargin inset.
     */
    private ValueAnimator.AnimatorUpdateListener marginListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int margin = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
            lp.setMarginStart(margin);
            lp.topMargin = margin;
            iconView.setLayoutParams(lp);
        }
    };

    /**
     * Carries the two queue steps: what 1 asks for the next bubble, and what 2 reports that a
     * morph finished.
     */
    private SafeBubbleHandler handler;

    /**
     * Built during field initialisation, which runs after super(context), so getContext is already
     * set; registered only while the view is attached to a window.
     */
    private TabletLandscapeListeners.OrientationListener visibilityListener = new TabletLandscapeListeners.OrientationListener(getContext()) {
        @Override
        public void onOrientationChanged(boolean hide) {
            applyHiddenState(hide);
        }
    };

    /**
     * Keeps only a weak reference to the view, so a delayed message does not hold it in memory;
     * messages arriving after the view is collected are dropped.
     */
    private static class SafeBubbleHandler extends Handler {

        private WeakReference<SafeBubbleView> viewRef;

        public SafeBubbleHandler(SafeBubbleView view) {
            this.viewRef = new WeakReference<SafeBubbleView>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SafeBubbleView view = viewRef.get();
            if (view == null) {
                return;
            }
            view.handleBubbleMessage(msg);
        }
    }

    public SafeBubbleView(Context context) {
        super(context);
        View root = ViewFactoryProxy.getInstance().createView(context, this, R.layout.safe_bubble_layout, false);
        this.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = findViewById(R.id.root_view);
        contentView.setOnClickListener(this);
        iconView = findViewById(R.id.bubble_icon);
        switchContainer = findViewById(R.id.switch_view_container);
        handler = new SafeBubbleHandler(this);
        // Must follow the findViewById calls because it edits the layout params of contentView and
        // iconView; this starts the bubble as a 44dp blue circle.
        setIconBackgroundSize(ScreenUtil.dpToPx(44.0F));
        // Sets the starting hidden state; visibilityListener updates it later.
        applyHiddenState(ChatSettings.getInstance().shouldHide(context));
    }

    /**
     * One-shot frame animation: the previous resource's hide frames, then the new resource's show
     * frames, 38 ms each; 5 + 7 frames play 12 frames over 456 ms and stop on the last one.
     */
    private AnimationDrawable buildFrameAnimation(Context context, int[] hid, int[] res) {
        AnimationDrawable anim = new AnimationDrawable();
        anim.setOneShot(true);
        for (int i = 0; i < hid.length; i++) {
            anim.addFrame(ContextCompat.getDrawable(context, hid[i]), 38);
        }
        for (int i = 0; i < res.length; i++) {
            anim.addFrame(ContextCompat.getDrawable(context, res[i]), 38);
        }
        return anim;
    }

    /**
     * Runs when a show request finds the queue empty. With a repeat list, it requeues every entry
     * and posts message 1 to restart the cycle. Without one, showDefault queues a single INFO
     * icon; that icon's message 2 polls an empty queue and schedules nothing, so the default does
     * not loop.
     */
    private void requeueRepeatList() {
        if (repeatList != null) {
            for (int i = 0; i < repeatList.size(); i++) {
                bubbleQueue.offer(repeatList.get(i));
            }
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        } else {
            showDefault();
        }
    }

    /**
     * A switch view is built, added at alpha 0 and placed in the container before the morph, so it
     * can be measured while still invisible. Icon-only entries pass null instead.
     */
    private void showBubble(BubbleConfig data) {
        final SafeBubbleSwitchView switchView;
        if (data.type != SafeBubbleStyle.BubbleKind.ICON_ONLY) {
            // Left inset of the switch text: icon margin plus icon width minus 14dp, e.g. 3 + 44 -
            // 14 = 33dp.
            int inset = iconMargin + iconSize - ScreenUtil.dpToPx(14.0F);
            switchView = new SafeBubbleSwitchView(getContext(), inset);
            switchView.setButtonClickListener(this);
            switchView.setBubbleData(data);
            switchView.setAlpha(0f);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_VERTICAL);
            switchContainer.addView(switchView, lp);
        } else {
            switchView = null;
        }
        final SafeBubbleSwitchView finalSwitchView = switchView;
        post(new Runnable() {
            @Override
            public void run() {
                // tryShowBubble returns false until this view has a usable width; the same
                // runnable retries every 200 ms.
                if (!tryShowBubble(finalSwitchView, data)) {
                    postDelayed(this, 200L);
                }
            }
        });
    }

    /**
     * Captures the current size, margin, radius, colour and icon, works out the targets for the
     * new entry, and then starts the morph, the icon frames and the view swap together. Returns
     * false only when there is no width yet.
     */
    private boolean tryShowBubble(final SafeBubbleSwitchView switchView, final BubbleConfig data) {
        // Before layout, getWidth() is 0 and this is negative; a 360px view with no padding and an
        // 84px inset leaves 276px.
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight() - horizontalInset;
        if (maxWidth <= 0) {
            return false;
        }
        int curWidth = contentView.getWidth();
        int curHeight = contentView.getHeight();
        int curMargin = ((LayoutParams) iconView.getLayoutParams()).getMarginStart();
        // The starting radius is inferred from the current form rather than read from the
        // drawable: circle radius for icon-only, 20dp otherwise.
        int curRadius = this.currentSwitchView == null ? cornerRadius : smallMargin;
        int curBgColor = currentResource == null ? SafeBubbleStyle.Resource.INFO.color : currentResource.color;
        int[] currentIconHidden = currentResource == null ? SafeBubbleStyle.Resource.INFO.iconHidden : currentResource.iconHidden;

        switchContainer.setVisibility(View.VISIBLE);
        final SafeBubbleStyle.Resource resource = SafeBubbleStyle.Resource.fromName(data.bgType);

        int targetWidth;
        int targetHeight;
        int targetMargin;
        int targetRadius;
        // Icon-only target: a square of iconSize with a full circle radius, and the icon flush in
        // the corner.
        if (switchView == null) {
            targetWidth = iconSize;
            targetHeight = iconSize;
            targetMargin = 0;
            targetRadius = cornerRadius;
        } else {
            // The switch view measures itself within maxWidth, and the inset removed earlier is
            // added back.
            targetWidth = switchView.calculateWidth(maxWidth) + horizontalInset;
            targetHeight = switchView.getMatchedHeight();
            targetMargin = iconMargin;
            targetRadius = smallMargin;
        }

        ValueAnimator valueAnimator3 = ValueAnimator.ofInt(curRadius, targetRadius);
        valueAnimator3.addUpdateListener(cornerRadiusListener);
        ValueAnimator valueAnimator = ValueAnimator.ofArgb(curBgColor, resource.color);
        valueAnimator.addUpdateListener(colorListener);
        ValueAnimator valueAnimator1 = ValueAnimator.ofInt(curWidth, targetWidth);
        valueAnimator1.addUpdateListener(widthListener);
        ValueAnimator valueAnimator4 = ValueAnimator.ofInt(curHeight, targetHeight);
        valueAnimator4.addUpdateListener(heightListener);
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(curMargin, targetMargin);
        valueAnimator2.addUpdateListener(marginListener);
        // All five property animators share one 1000 ms decelerating timeline, so shape, colour
        // and icon position arrive together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(valueAnimator3, valueAnimator, valueAnimator1, valueAnimator4, valueAnimator2);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(1000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                onBubbleAnimationStart(data);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Current bubble state is committed only here, so the fields still describe the
                // old bubble during the morph; message 2 then continues the queue from the
                // handler.
                animating = false;

                // 上一个View已经被替换
                currentBubbleData = data;
                currentResource = resource;
                currentSwitchView = switchView;

                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessage(msg);
            }
        });
        set.start();

        // Icon 帧动画
        AnimationDrawable anim = buildFrameAnimation(getContext(), currentIconHidden, resource.iconShown);
        iconView.setImageDrawable(anim);
        anim.start();

        // While paused, views are swapped without transitions: the old view is hidden, every
        // container child except the last one added is removed, and the new view is made opaque.
        if (paused) {
            if (currentSwitchView != null) {
                currentSwitchView.setVisibility(View.GONE);
                switchContainer.removeViews(0, switchContainer.getChildCount() - 1);
            }
            if (switchView != null) {
                switchView.setAlpha(1f);
            }
            return true;
        }

        // 当前View消失，新View出现
        View exitView = currentSwitchView;
        if (exitView == null) {
            for (int i = 0; i < switchContainer.getChildCount(); i++) {
                View child = switchContainer.getChildAt(0);
                if (child != switchView) {
                    exitView = child;
                    break;
                }
            }
        }
        // The exit set slides the view up by one parent height while fading it. The removal of
        // older children is posted to the handler so it runs after the animation callback has
        // returned.
        if (exitView != null) {
            final View finalExitView = exitView;
            AnimationSet set1 = getExitAnimationSet();
            set1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finalExitView.setVisibility(View.GONE);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            switchContainer.removeViews(0, switchContainer.getChildCount() - 1);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            exitView.startAnimation(set1);
        }
        // The new view was added at alpha 0, and an AlphaAnimation combines with the view's own
        // alpha. Setting alpha to 1 at start lets the 0→1 fade become visible.
        if (switchView != null) {
            AnimationSet set2 = getEnterAnimationSet();
            set2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    switchView.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            switchView.startAnimation(set2);
        }
        return true;
    }

    /**
     * Stores hide first, so setVisibility honours it even when the early return skips the update
     * below. Otherwise it shows the bubble only when it is not hidden and
     * SafetyToolkitCenter.getDetail() returns non-null.
     */
    private void applyHiddenState(boolean hide) {
        hidden = hide;
        if (!ChatSettings.getInstance().isEnabled(getContext())) {
            return;
        }
        if (hide) {
            updateVisibility(GONE);
        } else if (!(SafetyToolkitCenter.getDetail() != null)) {
            updateVisibility(GONE);
        } else {
            updateVisibility(VISIBLE);
        }
    }

    /**
     * Starts one parent height below (RELATIVE_TO_PARENT 1) and ends at its own spot;
     * AnimationSet(false) keeps each child's interpolator, and both children take the 1000 ms
     * duration.
     */
    private AnimationSet getEnterAnimationSet() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                0,
                TranslateAnimation.ABSOLUTE,
                0,
                TranslateAnimation.RELATIVE_TO_PARENT,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1000);
        return set;
    }

    /**
     * Mirror of the enter set: moves from its own spot to one parent height above while fading
     * from 1 to 0.
     */
    private AnimationSet getExitAnimationSet() {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE,
                0,
                TranslateAnimation.ABSOLUTE,
                0,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_PARENT,
                -1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1000);
        return set;
    }

    /**
     * Replaces everything with a single icon-only entry, null meaning INFO. It cancels queued show
     * requests, including a pending show-time delay, and drops the repeat list. Message 2 is left
     * alone, so a morph in flight still finishes, and its hasPendingRequest path picks up this
     * entry.
     */
    public void showResource(SafeBubbleStyle.Resource resource) {
        if (resource == null) {
            resource = SafeBubbleStyle.Resource.INFO;
        }
        handler.removeMessages(1);
        bubbleQueue.clear();
        repeatList = null;
        BubbleConfig config = new BubbleConfig();
        config.type = SafeBubbleStyle.BubbleKind.ICON_ONLY;
        config.bgType = resource.name;
        bubbleQueue.offer(config);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void handleBubbleMessage(Message msg) {
        if (msg.what == 1) {
            // Cleared first so that only a request blocked by the current morph stays pending.
            hasPendingRequest = false;
            if (animating) {
                hasPendingRequest = true;
                return;
            }
            BubbleConfig data = bubbleQueue.poll();
            if (data == null) {
                requeueRepeatList();
                return;
            }
            showBubble(data);
        } else if (msg.what == 2) {
            // 气泡切入完成
            if (currentSwitchView != null) {
                onBubbleReplaced();
            } else {
                onBubbleDismissed();
            }

            if (hasPendingRequest) {
                hasPendingRequest = false;
                BubbleConfig next = bubbleQueue.poll();
                if (next != null) {
                    showBubble(next);
                    return;
                }
            }

            //气泡停留
            if (currentSwitchView != null) {
                // show is in seconds; show = 5 sends the next request after 5000 ms, and -1 keeps
                // the bubble until a new list or resource arrives.
                BubbleConfig data = currentSwitchView.getData();
                // 永不消失
                if (data.show == -1) {
                    return;
                }
                msg = Message.obtain();
                msg.what = 1;
                handler.sendMessageDelayed(msg, data.show * 1000);
            } else {
                // An icon-only bubble has no show time, so the next entry, if any, starts at once.
                BubbleConfig data = bubbleQueue.poll();
                if (data != null) {
                    showBubble(data);
                }
            }
        }
    }

    /**
     * Null or empty input is ignored, leaving the current sequence running. Otherwise both message
     * kinds are cancelled, so old timers cannot advance the new queue.
     */
    public void showBubbleList(List<BubbleConfig> bubbleList, boolean repeat) {
        if (bubbleList == null || bubbleList.isEmpty()) {
            return;
        }

        handler.removeMessages(1);
        handler.removeMessages(2);
        bubbleQueue.clear();
        for (int i = 0; i < bubbleList.size(); i++) {
            bubbleQueue.offer(bubbleList.get(i));
        }
        if (repeat) {
            repeatList = Collections.unmodifiableList(bubbleList);
        } else {
            repeatList = null;
        }

        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * The listener is registered only while attached, matching the removal in
     * onDetachedFromWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ChatSettings.getInstance().addListener(visibilityListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChatSettings.getInstance().removeListener(visibilityListener);
    }

    /**
     * Recomputes every size that depends on the icon and rebuilds the background as a circle in
     * the starting blue. It also sets contentView and iconView back to an iconSize square; 44dp
     * gives a 22dp radius and a 3dp iconMargin.
     */
    public void setIconBackgroundSize(int width) {
        iconSize = width;
        cornerRadius = width / 2;
        smallMargin = ScreenUtil.dpToPx(20.0F);
        iconMargin = (ScreenUtil.dpToPx(50.0F) - iconSize) / 2;
        horizontalInset = ScreenUtil.dpToPx(28.0F);

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(cornerRadius);
        AssitHookUtil.setColor(backgroundDrawable, 0xff3388ff);
        contentView.setBackground(backgroundDrawable);

        LayoutParams lp1 = (LayoutParams) contentView.getLayoutParams();
        lp1.width = iconSize;
        lp1.height = iconSize;
        contentView.setLayoutParams(lp1);

        LayoutParams lp2 = (LayoutParams) iconView.getLayoutParams();
        lp2.width = iconSize;
        lp2.height = iconSize;
        iconView.setLayoutParams(lp2);
    }

    /**
     * Any caller, including updateVisibility, gets GONE while hidden is true.
     */
    @Override
    public void setVisibility(int visibility) {
        if (hidden) {
            super.setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }
    }

    /**
     * Reads the visibility after setVisibility, so the show event is posted only when the view
     * actually became visible; a request overridden by hidden does not post it.
     */
    protected void updateVisibility(final int visibility) {
        final int oldVisibility = getVisibility();
        setVisibility(visibility);
        if (oldVisibility != VISIBLE && getVisibility() == VISIBLE) {
            postShowEvent();
        }

    }

    /**
     * Posts a new SafeBubbleHomeHolder on the default EventBus.
     */
    private void postShowEvent() {
        EventBus.getDefault().post(new SafeBubbleHomeHolder());
    }

    public void showDefault() {
        showResource(SafeBubbleStyle.Resource.INFO);
    }

    /**
     * Called on a tap with currentBubbleData, which is null until the first morph finishes.
     */
    public void onBubbleClick(BubbleConfig data) {
    }

    /**
     * Called by message 2 when the finished morph left a switch view on screen.
     */
    public void onBubbleReplaced() {

    }

    /**
     * Called by message 2 when the finished morph left the bubble in icon-only form.
     */
    public void onBubbleDismissed() {

    }

    /**
     * Called as the morph starts, with the incoming entry rather than the current one.
     */
    public void onBubbleAnimationStart(BubbleConfig data) {

    }

    /**
     * Registered on each new switch view as its button listener.
     */
    @Override
    public void onButtonClick(BubbleConfig data, int action) {
    }

    public BubbleConfig getCurrentBubbleData() {
        return currentBubbleData;
    }

    @Override
    public void onClick(View v) {
        onBubbleClick(getCurrentBubbleData());
    }

    /**
     * Affects only morphs started later; the morph in flight and any pending show timer keep
     * running.
     */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
