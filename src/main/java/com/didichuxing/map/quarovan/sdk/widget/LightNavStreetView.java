/*
 * A card that shows a cached street-view snapshot during light navigation. It shows the remaining
 * distance as text and as a progress bar counting down, and can show a yes/no inquiry card.
 * Distance updates arrive as HintFlag events on the main thread through EventBus; registration in
 * bindListeners must be paired with destroy. Whether the view is visible depends on showBitmap,
 * which loads the snapshot, and on onChanged, which reports when the view should be hidden.
 * Distances above the configured maximum keep the bar full. Decreasing distances within range are
 * animated by a ProgressAnimator from the last value to the new one.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import app.gesture.ViewGestureCallback;
import app.gesture.ViewGestureHandler;
import app.progress.ProgressAnimator;
import app.progress.ProgressListener;
import app.screen.EngineCallback;
import com.didichuxing.map.quarovan.sdk.R;
import com.didichuxing.map.quarovan.sdk.streetview.IStreetViewStatusManager;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewCallback;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.global.didi.elvish.DistanceStyle;

import cache.BitmapCache;
import map.streetview.HintFlag;
import map.streetview.StreetViewTracker;
import formatter.DistanceFormatter;
import app.device.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 轻导航下的街景界面
 *
 */
public class LightNavStreetView extends CardView implements EngineCallback {

    /**
     * Kept from init; showInquiry returns early while it is null.
     */
    private Context context;

    private ImageView streetViewImage;
    private ImageView closeImage;

    private RelativeLayout streetViewCard;
    private TextView zoomInBtn;
    private TextView zoomOutBtn;
    private TextView inquiryText;

    private TextView etaText;
    private TextView hintText;
    private TextView destinationText;
    private ProgressBar progressBar;

    private String destinationStr = "";

    /**
     * True once showBitmap has found a cached file; hideWithoutAnimation clears it. onChanged
     * shows the view only while this is set.
     */
    private boolean hasBitmap;
    /**
     * Copied from onChanged's second argument; while it is true, showBitmap decodes nothing and
     * keeps the view gone.
     */
    private boolean isHidden;
    private boolean isNightMode;

    private ProgressAnimator progressAnimator;

    /**
     * Default value until init replaces it with MapDriverApolloConfig.getPhotoShowEda(). It is
     * both the bar's max and the threshold above which the bar stays full.
     */
    private int maxProgress = 50;
    /**
     * Last raw value from a HintFlag, before the arrival override sets it to 0; showBitmap replays
     * it.
     */
    private int currentEta = maxProgress;
    private boolean isArrived = false;

    /**
     * Main-thread handler used for the delayed collapse of the inquiry card.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private StreetViewCallback showStreetViewCallback;

    /**
     * -1 means no in-range value has been seen yet. The next distance is then only recorded,
     * because -1 is never greater than a positive distance.
     */
    private int lastEta = -1;

    public LightNavStreetView(@NonNull Context context) {
        this(context, null);
    }

    public LightNavStreetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavStreetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * ui初始化
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.img_layout_simple_street_view, this);
        setRadius(DensityUtil.dpToPx(context, 13.0F));
        bindViews();
        // bindViews must run first because progressBar is null until then, and maxProgress must be
        // read before setMax uses it.
        maxProgress = MapDriverApolloConfig.getPhotoShowEda();
        currentEta = maxProgress;
        progressBar.setMax(maxProgress);
        bindListeners();
    }

    private void bindViews() {
        streetViewImage = findViewById(R.id.street_view_image);
        closeImage = findViewById(R.id.street_view_close);
        streetViewCard = findViewById(R.id.street_view_card);
        zoomInBtn = findViewById(R.id.street_view_zoom_in);
        zoomOutBtn = findViewById(R.id.street_view_zoom_out);
        inquiryText = findViewById(R.id.street_view_inquiry);
        etaText = findViewById(R.id.street_view_eta);
        hintText = findViewById(R.id.street_view_hint);
        destinationText = findViewById(R.id.street_view_destination);
        progressBar = findViewById(R.id.street_view_progress);
    }

    private void bindListeners() {
        closeImage.setOnClickListener(v -> onCloseClick(v));
        zoomInBtn.setOnClickListener(v -> onInquiryYes(v));
        zoomOutBtn.setOnClickListener(v -> onInquiryNo(v));
        // Each gesture on the snapshot reports its own code to the tracker. The handler is
        // attached to streetViewImage and is not kept in a field.
        new ViewGestureHandler<>(streetViewImage, new ViewGestureCallback() {
            @Override
            public void onFling() {
                StreetViewTracker.getInstance().reportSnapshotClick(2);
            }

            @Override
            public void onScaleEnd() {
                StreetViewTracker.getInstance().reportSnapshotClick(3);
            }

            @Override
            public void onSingleTapConfirmed() {
                StreetViewTracker.getInstance().reportSnapshotClick(0);
            }

            @Override
            public void onDoubleTap() {
                StreetViewTracker.getInstance().reportSnapshotClick(1);
            }
        }).attach();
        // Pairs with destroy: until destroy runs, the bus keeps a reference to this view and
        // delivers HintFlag events to updateEda.
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the callback to switch to the small picture, then records trip type and open type
     * before reporting the close.
     */
    private void onCloseClick(View view) {
        if (showStreetViewCallback != null) {
            showStreetViewCallback.onPictureShow(IStreetViewStatusManager.PictureShowType.SMALL);
        }
        StreetViewTracker.getInstance().setTripType(0);
        StreetViewTracker.getInstance().setOpenType(5);
        StreetViewTracker.getInstance().reportCloseClick(0);
    }

    /**
     * Both answers mark the inquiry as shown on the engine, so later showInquiry calls return
     * early, then show the thank-you text. The two differ only in the reported code.
     */
    private void onInquiryYes(View view) {
        StreetViewTracker.getInstance().reportEvaluateClick(0);
        StreetViewEngine.getInstance(getContext()).setInquiryShown(true);
        showInquiryResult();
    }

    private void onInquiryNo(View view) {
        StreetViewTracker.getInstance().reportEvaluateClick(1);
        StreetViewEngine.getInstance(getContext()).setInquiryShown(true);
        showInquiryResult();
    }

    public void hideInquiryCard() {
        if (streetViewCard != null) {
            streetViewCard.setVisibility(GONE);
            StreetViewTracker.getInstance().setShowEvaluate(false);
        }
    }

    // 显示评价结果，1秒后收起评价卡片
    private void showInquiryResult() {
        zoomInBtn.setVisibility(GONE);
        zoomOutBtn.setVisibility(GONE);
        inquiryText.setText(R.string.has_arrived_son_map_street_view_inquiry_result);
        // The result stays visible for 1000 ms before hideInquiryCard runs on the main handler.
        // The buttons stay hidden until showInquiry makes them visible again.
        handler.postDelayed(() -> hideInquiryCard(), 1000L);
    }

    private String getStringRes(@StringRes int id) {
        // Falls back to an empty string when getResources() returns null.
        return getResources() != null ? getResources().getString(id) : "";
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    public void setDestinationText(String destination) {
        this.destinationStr = destination;
    }

    public void setShowStreetViewCallback(StreetViewCallback showStreetViewCallback) {
        this.showStreetViewCallback = showStreetViewCallback;
    }

    /**
     * Clears lastEta and the animator reference so that the next in-range distance starts a fresh
     * sequence; callers release the animator before calling this.
     */
    private void resetProgress() {
        lastEta = -1;
        progressAnimator = null;
    }

    public void hideCard() {
        if (streetViewCard != null) {
            streetViewCard.setVisibility(GONE);
        }
    }

    /**
     * Because hasBitmap is cleared, a later onChanged that is not weak keeps the view hidden until
     * showBitmap succeeds again.
     */
    public void hideWithoutAnimation() {
        hasBitmap = false;
        setVisibility(GONE);
    }

    /**
     * The guards run in this order: no context, inquiry already answered, no street-view arrival
     * status, card already visible. Each guard after the first logs before returning. The buttons
     * and question text are restored because showInquiryResult hid the buttons and replaced the
     * text.
     */
    public void showInquiry() {
        if (context == null) {
            return;
        }
        if (StreetViewEngine.getInstance(context).isInquiryShown()) {
            MapUtils.logDebug("StreetView", " do not show inquiry due to has been shown");
            return;
        }
        if (StreetViewEngine.getInstance(context).getArrivalStatus() == StreetViewEngine.noneValue) {
            MapUtils.logDebug("StreetView", " do not show inquiry due to no street view");
            return;
        }
        if (streetViewCard != null) {
            if (streetViewCard.getVisibility() == VISIBLE) {
                MapUtils.logDebug("StreetView", " do not show inquiry due to already shown");
                return;
            }
            if (zoomInBtn != null) {
                zoomInBtn.setVisibility(VISIBLE);
            }
            if (zoomOutBtn != null) {
                zoomOutBtn.setVisibility(VISIBLE);
            }
            if (inquiryText != null) {
                inquiryText.setText(R.string.has_arrived_son_map_street_view_inquiry);
            }
            streetViewCard.setVisibility(VISIBLE);
            StreetViewTracker.getInstance().setShowEvaluate(true);
            StreetViewTracker.getInstance().reportEvaluateSwitch();
        }
    }

    public void showBitmap(String path) {
        // An empty cached path returns before hasBitmap is set, so visibility is left untouched.
        String bitmapPath = BitmapCache.getCachedPath(path);
        if (TextUtils.isEmpty(bitmapPath)) {
            MapUtils.logDebug("StreetView", "cached bitmap is null");
            return;
        }
        hasBitmap = true;
        // When hidden, the file is not decoded, but hasBitmap is still set so that a later
        // onChanged can show the view.
        if (isHidden) {
            setVisibility(GONE);
        } else {
            MapUtils.logDebug("StreetView", "bitmap path is: " + bitmapPath);
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
            streetViewImage.setImageBitmap(bitmap);
            // Replays the last distance and arrival flag so that the texts and the bar match the
            // current state before the view appears.
            updateEda(new HintFlag(currentEta, isArrived));
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onChanged(boolean isShow, boolean isWeak) {
        isNightMode = isShow;
        isHidden = isWeak;
        if (isHidden) {
            MapUtils.hideViews(this);
        } else if (hasBitmap) {
            MapUtils.showViews(this);
        } else {
            MapUtils.hideViews(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEda(HintFlag hintFlag) {
        if (hintFlag == null) {
            return;
        }
        // currentEta keeps the raw value even when arrival forces leftEda to 0, so showBitmap can
        // replay both the value and the flag.
        int leftEda = hintFlag.value;
        currentEta = leftEda;

        isArrived = hintFlag.enabled;
        if (isArrived) {
            leftEda = 0;
        }
        hintText.setVisibility(VISIBLE);
        destinationText.setText(destinationStr);
        if (leftEda == 0) {
            if (progressAnimator != null) {
                progressAnimator.release();
            }
            progressBar.setProgress(0);
            etaText.setVisibility(GONE);
            hintText.setText(getStringRes(R.string.has_arrived_son_map_street_view_top_text));
            resetProgress();
        } else {
            if (leftEda > maxProgress) {
                if (progressAnimator != null) {
                    progressAnimator.release();
                }
                // The bar is written only when it is not already full.
                if (maxProgress != progressBar.getProgress()) {
                    progressBar.setProgress(maxProgress);
                }
                resetProgress();
            } else {
                if (lastEta > leftEda) {
                    // One animator is built per sequence and reused. If it already exists, it is
                    // stopped before being prepared with the new range.
                    if (progressAnimator == null) {
                        progressAnimator = new ProgressAnimator();
                        progressAnimator.setListener(new ProgressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(int progress) {
                                // Animator values outside 1..maxProgress are logged instead of
                                // being written to the bar.
                                if (progress > 0 && progress <= maxProgress) {
                                    progressBar.setProgress(progress);
                                } else {
                                    MapUtils.logDebug("StreetView", "LightNavStreetView on end leftEda = " + progress);
                                }
                            }

                            @Override
                            public void onDestroy() {

                            }

                            @Override
                            public void onProgress(int progress) {
                                if (progress > 0 && progress <= maxProgress) {
                                    progressBar.setProgress(progress);
                                } else {
                                    MapUtils.logDebug("StreetView", "LightNavStreetView on progress leftEda = " + progress);
                                }
                            }
                        });
                    } else {
                        progressAnimator.stop();
                    }
                    progressAnimator.prepare(lastEta, leftEda);
                    progressAnimator.start();
                }
                lastEta = leftEda;
            }
            // The distance text shows leftEda even above maxProgress, formatted by
            // DistanceFormatter with DistanceStyle.M.
            String curEtaStr = DistanceFormatter.INSTANCE.formatDistance(leftEda, DistanceStyle.M, 0, false);
            etaText.setText(curEtaStr);
            etaText.setVisibility(VISIBLE);
            hintText.setText(getStringRes(R.string.has_arrived_son_map_street_view_common_top_text));
        }
    }
}
