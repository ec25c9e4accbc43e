/*
 * A rounded card that shows a crossroad image with a per-second countdown. show loads the image
 * and starts a Runnable on a main-looper Handler. Each second the Runnable displays and decrements
 * the remaining seconds, and at zero it hides the card and sends a tracking event with reason 2.
 * Tapping the close area stops the chain early and reports reason 3 with the elapsed count.
 * isShowing remembers whether the card should reappear after onChanged lifts its hide flag.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.screen.EngineCallback;
import app.screen.ScreenHelper;

import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import image.ImageHelper;
import tracking.TrackingHelper;

public class LightNavCrossRoadView extends CardView implements EngineCallback {

    private TextView countdownText;
    private RatioImageView crossImage;
    private RelativeLayout clickArea;

    /**
     * Bound to the main looper, so countdownTask updates views on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * The starting count is kept apart from the live count so the close event can report elapsed
     * seconds.
     */
    private int totalCountdown;
    private int countdown;
    private boolean isShowing;
    private boolean isDayMode;
    private boolean isHiddenByNav;

    public LightNavCrossRoadView(@NonNull Context context) {
        this(context, null);
    }

    public LightNavCrossRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavCrossRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.car_layout_cross_road, this);
        countdownText = findViewById(R.id.nav_cross_clock_text);
        crossImage = findViewById(R.id.cross_image);
        clickArea = findViewById(R.id.nav_cross_clock_area);
        crossImage.setRatio(0.625f);
        setRadius(MapUtils.dpToPx(context, 13f));
        bindClick();
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        isDayMode = screenHelper.isFeatureAvailable(context);
        // A true value here makes show keep the card GONE while still running the countdown.
        isHiddenByNav = screenHelper.isEnabled(context);
    }

    private void bindClick() {
        clickArea.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(countdownTask);
        }
        isShowing = false;
        setVisibility(GONE);
        // Elapsed equals total minus remaining. Example: show with 5, then three ticks leave
        // countdown at 2, so 3 is reported against 5.
        TrackingHelper.trackEvent(context, "map_crossing_img_close_ck", 3, totalCountdown - countdown, totalCountdown);
    }

    public void dismiss() {
        isShowing = false;
        // Unlike the other close paths, this sends no tracking event.
        countdown = 0;
        if (uiHandler != null) {
            uiHandler.removeCallbacks(countdownTask);
        }
        setVisibility(GONE);
    }

    /**
     * Removing pending callbacks before posting means a repeated show restarts one countdown chain
     * instead of running two. A count of 0 or less hides the card on the first run.
     */
    public void show(String imageUrl, int countdown) {
        this.totalCountdown = countdown;
        this.countdown = countdown;
        isShowing = true;
        if (isHiddenByNav) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        ImageHelper.loadImage(getContext(), crossImage, imageUrl);
        if (uiHandler != null) {
            uiHandler.removeCallbacks(countdownTask);
            uiHandler.post(countdownTask);
        }
    }

    @Override
    public void onChanged(boolean isDayMode, boolean isHidden) {
        this.isDayMode = isDayMode;
        this.isHiddenByNav = isHidden;
        if (isHidden) {
            setVisibility(GONE);
        } else if (isShowing) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private Runnable countdownTask = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // Trace for show with 3: the text reads 3s, 2s and 1s at roughly 0, 1 and 2 seconds;
            // at 3 seconds the count is 0 and the card hides.
            if (countdown <= 0) {
                isShowing = false;
                setVisibility(GONE);
                TrackingHelper.trackEvent(context, "map_crossing_img_close_ck", 2, totalCountdown, totalCountdown);
            } else {
                countdownText.setText(String.format("%ds", countdown));
                countdown--;
                if (uiHandler != null) {
                    uiHandler.postDelayed(countdownTask, 1000L);
                }
            }
        }
    };
}
