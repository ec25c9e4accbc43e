/*
 * A camera capture guide screen for card recognition. attach looks up every widget in the layout
 * and registers this class as the click listener, so onClick can forward each tap to the
 * GuideActions held by the base class; the other methods are setters the controller calls to
 * change text, images, colors, visibility and the scan line. All of them read fields that attach
 * fills in, so attach must run first. viewColor from setViewColor is read later by the torch and
 * switch highlight methods, and compactMode from setAudioEnabled changes resetState and
 * setAvatarBitmap. scanAnimator holds the running scan line animation: the start methods act only
 * while it is null, and stopScanLine clears it.
 */
package com.didichuxing.security.globalOcr.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.ui.HollowEffectView;

import detect2.OneSdkManager;

import app.ui.util.ScreenUtil;

import util.HawaiiYawHandler;
import app.util2.DrawableUtils;

import app.guide.GuideViewBase;
import app.guide.GuideActions;

import imageloader.ImageLoader;

/**
 * Implements OnClickListener so that one onClick method can route taps from every view registered
 * in attach.
 */
public class GlobalOcrPage extends GuideViewBase implements View.OnClickListener {

    private GLSurfaceView cameraSurface;
    private View touchArea;
    private FrameLayout contentContainer;
    private ImageView frontCardImage;
    private ImageView backThumbView;
    private ImageView topImage;
    private ImageView imagePreview;
    private ImageView extraImage;
    private ImageView scanLineView;
    private TextView hintText;
    private View infoPanel;
    private TextView infoTitle;
    private TextView infoMessage;
    private TextView primaryButton;
    private TextView secondaryButton;
    private View resultPanel;
    private TextView headerTitle;
    private TextView headerSubtitle;
    private TextView statusText;
    private View retryButton;
    private BubbleView bubbleView;
    private TextView titleText;
    private ImageView previewImage;
    private View thumbnailPanel;
    private View secondaryDivider;
    private Placeholder contentPlaceholder;
    private ImageView switchButton;
    private ImageView captureButton;
    private ImageView torchButton;
    private ImageView cursorImage;
    private ImageView guideIcon;
    private View overlayView;
    /**
     * The last text written to titleText. attach seeds it from the inflated layout, and
     * setInputText compares against it to skip setText calls that would change nothing.
     */
    private String currentText;
    /**
     * Non-null only between a start call that created it and stopScanLine. It also guards against
     * stacking a second animation on the first.
     */
    private AnimatorSet scanAnimator;

    /**
     * Stays null until setViewColor runs. setPrimarySelected(true) and setActionSelected(true)
     * dereference it.
     */
    private GuideResponseResult.ViewColor viewColor;
    private ConstraintLayout rootLayout;
    private ImageLoader imageLoader;
    private Activity activity2;

    /**
     * The translation given to cursorImage by the last touch-down in touchArea; dragOffsetY is the
     * vertical part.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Written only by setAudioEnabled. resetState reads it to pick the secondary button text, and
     * setAvatarBitmap reads it to pick the scale type.
     */
    private boolean compactMode;

    @Override
    public int getViewId() {
        return R.id.root_view;
    }

    @Override
    public int getLayout() {
        return R.layout.ocr_debug;
    }

    @Override
    public void attach(FragmentActivity fragmentActivity, GuideActions actions) {
        // The base class is attached before any findView lookup or actions call below.
        super.attach(fragmentActivity, actions);
        activity2 = fragmentActivity;
        imageLoader = ImageLoader.with(fragmentActivity);
        rootLayout = (ConstraintLayout) findView(R.id.root_view);
        cameraSurface = (GLSurfaceView) findView(R.id.surface_view);
        infoPanel = findView(R.id.info_layout);
        infoTitle = infoPanel.findViewById(R.id.info_title);
        infoMessage = infoPanel.findViewById(R.id.info_message);
        findView(R.id.info_close).setOnClickListener(this);
        imagePreview = (ImageView) findView(R.id.image_view);
        thumbnailPanel = findView(R.id.iv_image_constraint);
        thumbnailPanel.findViewById(R.id.iv_close).setOnClickListener(this);
        previewImage = thumbnailPanel.findViewById(R.id.iv_preview);
        guideIcon = (ImageView) findView(R.id.btn_back);
        guideIcon.setOnClickListener(this);
        bubbleView = (BubbleView) findView(R.id.tip_bubble);
        titleText = (TextView) findView(R.id.tv_input_text);
        // Seeding from the layout text means a first setInputText with the same value does not
        // rewrite the view. The field is null when the TextView returns no text.
        currentText = titleText.getText() != null ? titleText.getText().toString() : null;
        primaryButton = infoPanel.findViewById(R.id.primary_button);
        primaryButton.setOnClickListener(this);
        secondaryButton = infoPanel.findViewById(R.id.secondary_button);
        secondaryButton.setOnClickListener(this);
        secondaryDivider = infoPanel.findViewById(R.id.dv_line);
        cursorImage = (ImageView) findView(R.id.cursor_ocr);
        resultPanel = findView(R.id.result_layout);
        hintText = (TextView) findView(R.id.tv_hint);
        hintText.setVisibility(View.VISIBLE);
        contentContainer = (FrameLayout) findView(R.id.fl_content);
        topImage = (ImageView) findView(R.id.upper_thumb);
        frontCardImage = (ImageView) findView(R.id.front_card_view);
        extraImage = (ImageView) findView(R.id.lower_thumb);
        backThumbView = (ImageView) findView(R.id.back_card_view);
        headerTitle = resultPanel.findViewById(R.id.title);
        headerSubtitle = resultPanel.findViewById(R.id.subtitle);
        statusText = resultPanel.findViewById(R.id.status);
        retryButton = resultPanel.findViewById(R.id.close);
        retryButton.setOnClickListener(this);
        touchArea = findView(R.id.guide_view);
        touchArea.setOnClickListener(this);
        // On touch-down the cursor image jumps so that its centre sits under the finger, provided
        // both views share a coordinate origin. Example: cursor at left 100, top 200, size 40x40,
        // touched at (300, 500). Then x = 280 and y = 480, giving offsets 180 and 280, so the
        // cursor's top-left moves to (280, 480) and its centre to (300, 500).
        touchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int currentLeft = cursorImage.getLeft();
                    int currentTop = cursorImage.getTop();
                    int viewWidth = cursorImage.getWidth();
                    int viewHeight = cursorImage.getHeight();

                    final float x = event.getX() - viewWidth / 2f;
                    final float y = event.getY() - viewHeight / 2f;

                    // 初始化拖拽偏移（相对于View当前位置）
                    dragOffsetX = x - currentLeft;
                    dragOffsetY = y - currentTop;

                    cursorImage.setTranslationX(dragOffsetX);
                    cursorImage.setTranslationY(dragOffsetY);
                }
                // Returning false leaves the event unconsumed, so the click listener on touchArea
                // still fires onGuideAreaClick.
                return false;
            }
        });
        findView(R.id.info_layout_ball).setOnClickListener(this);
        captureButton = (ImageView) findView(R.id.capture_button_inner);
        captureButton.setOnClickListener(this);
        captureButton.setImageResource(R.drawable.ocr_capture_button);
        torchButton = (ImageView) findView(R.id.iv_action);
        torchButton.setOnClickListener(this);
        contentPlaceholder = (Placeholder) findView(R.id.ph_button);
        switchButton = (ImageView) findView(R.id.iv_switch);
        switchButton.setOnClickListener(this);
        HollowEffectView hollowEffectView = (HollowEffectView) findView(R.id.hollow_effect_view);
        touchArea = findView(R.id.guide_view);
        scanLineView = (ImageView) findView(R.id.scanline);
        hollowEffectView.setTargetView(touchArea, true);

    }

    /**
     * contentContainer keeps at most one child. The method returns the child it removed, or null
     * if the container was empty, so the caller can put it back later. Passing null just empties
     * the container.
     */
    public View swapContent(View view) {
        View previousView = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        contentContainer.removeAllViews();
        if (view != null) {
            contentContainer.addView(view);
        }
        return previousView;
    }

    /**
     * The stacked, non-compact layout is always restored whatever compactMode holds; compactMode
     * picks only the secondary button text. The method ends by putting captureButton back in the
     * container, so isCaptureButtonDetached returns false afterwards.
     */
    public void resetState() {
        setCompactLayout(false);
        setInfoMessage(activity2.getString(R.string.ocr_need_front));
        setSecondaryButtonVisible(true);
        setPrimaryButtonText(activity2.getString(R.string.ocr_start_detect));
        if (compactMode) {
            setSecondaryButtonText(activity2.getString(R.string.ocr_audio_off_button));
        } else {
            setSecondaryButtonText(activity2.getString(R.string.ocr_know));
        }
        swapContent(captureButton);
    }

    /**
     * clone copies the container's current constraints, so only the connections changed here are
     * altered, and applyTo commits them. When compact, the two buttons are chained side by side
     * with a 5 dp gap and their bottoms aligned. Otherwise each button is pinned to its own parent
     * edge and the primary button sits on top of the dv_line divider.
     */
    public void setCompactLayout(boolean compact) {
        infoMessage.setTypeface(Typeface.defaultFromStyle(compact ? Typeface.NORMAL : Typeface.BOLD));
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(R.id.primary_button_container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        if (compact) {
            int margin = ScreenUtil.dpToPx(5.0F);
            constraintSet.connect(secondaryButton.getId(), ConstraintSet.RIGHT, primaryButton.getId(), ConstraintSet.LEFT, margin);
            constraintSet.connect(primaryButton.getId(), ConstraintSet.LEFT, secondaryButton.getId(), ConstraintSet.RIGHT, margin);
            constraintSet.connect(primaryButton.getId(), ConstraintSet.BOTTOM, secondaryButton.getId(), ConstraintSet.BOTTOM);
        } else {
            constraintSet.connect(secondaryButton.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            constraintSet.connect(primaryButton.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
            constraintSet.connect(primaryButton.getId(), ConstraintSet.BOTTOM, R.id.dv_line, ConstraintSet.TOP);
        }
        constraintSet.applyTo(constraintLayout);
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;
        primaryButton.setBackground(DrawableUtils.gradientFromColors(viewColor.gradientStartColor, viewColor.gradientEndColor));
        // 0xffff7e33 is the default handed to parseColorOrDefault with the theme color. SRC_ATOP
        // keeps the icon's alpha shape and repaints its pixels in that color.
        int i = DrawableUtils.parseColorOrDefault(viewColor.themeColor, 0xffff7e33);
        Drawable aDrawable = activity2.getResources().getDrawable(R.drawable.ocr_back_icon);
        aDrawable.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
        guideIcon.setImageDrawable(aDrawable);
    }

    @Override
    public void setIconUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(activity2).loadUrl(imageUrl).into(frontCardImage);
        }
    }

    @Override
    public void setPrimarySelected(boolean show) {
        // Returns silently when called before attach has looked up switchButton.
        if (switchButton == null) {
            return;
        }
        if (show) {
            // The selected state draws a circle in the theme color, so setViewColor must have run
            // before this branch.
            switchButton.setBackground(DrawableUtils.circleDrawableFromString(viewColor.themeColor));
            switchButton.setImageResource(R.drawable.ocr_torch_selected);
        } else {
            switchButton.setBackground(DrawableUtils.circleDrawable(0xffffffff));
            switchButton.setImageResource(R.drawable.ocr_torch_normal);
        }
    }

    @Override
    public void setVideoUri(Uri videoUri) {
        ImageLoader.with(activity2).loadUri(videoUri).into(frontCardImage);
    }

    @Override
    public void setTitle(String title) {
        headerTitle.setText(title);
    }

    @Override
    public void showSwitchButton(boolean show) {
        // Only a true argument does anything; false leaves the switch as it is. Content id -1
        // clears the Placeholder so it no longer displays a button.
        if (show) {
            contentPlaceholder.setContentId(-1);
            switchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCardVisible(boolean visible) {
        // The front card is made visible on every call; only the back thumbnail toggles. INVISIBLE
        // keeps its space so the layout does not shift.
        frontCardImage.setVisibility(View.VISIBLE);
        if (visible) {
            backThumbView.setVisibility(View.VISIBLE);
        } else {
            backThumbView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setPanelVisible(boolean show) {
        resultPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setPrimaryButtonText(String text) {
        primaryButton.setText(text);
    }

    /**
     * Measured sizes are 0 until the surface has gone through a layout pass; the same holds for
     * the height and for the touch area sizes.
     */
    @Override
    public int getPreviewWidth() {
        return cameraSurface.getMeasuredWidth();
    }

    @Override
    public int getPreviewHeight() {
        return cameraSurface.getMeasuredHeight();
    }

    /**
     * coords needs at least two ints; it receives the surface's x and y in window coordinates.
     */
    @Override
    public void getPreviewLocation(int[] coords) {
        cameraSurface.getLocationInWindow(coords);
    }

    @Override
    public void setActionSelected(boolean selected) {
        if (torchButton == null) {
            return;
        }
        if (selected) {
            // The torch icon gets the same theme tint as the back icon, so this branch also needs
            // viewColor to be set.
            int i = DrawableUtils.parseColorOrDefault(viewColor.themeColor, 0xffff7e33);
            Drawable aDrawable = activity2.getResources().getDrawable(R.drawable.ocr_torch_open_new);
            aDrawable.setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
            torchButton.setImageDrawable(aDrawable);
        } else {
            torchButton.setImageResource(R.drawable.ocr_torch_close_new);
        }
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return cameraSurface;
    }

    @Override
    public void setActionVisible(boolean show) {
        torchButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * True once captureButton is not found inside contentContainer or its descendants, for example
     * after swapContent has put another view in its place.
     */
    public boolean isCaptureButtonDetached() {
        return captureButton != contentContainer.findViewById(captureButton.getId());
    }

    @Override
    public void setFaceUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(activity2).loadUrl(imageUrl).into(extraImage);
        }
    }

    @Override
    public void setHintText(String text) {
        hintText.setText(text);
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        thumbnailPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAvatarBitmap(Bitmap bitmap) {
        // In compact mode CENTER_INSIDE keeps the bitmap's aspect ratio and never scales it up;
        // otherwise FIT_XY stretches it to fill the view.
        if (compactMode) {
            imagePreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            imagePreview.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imagePreview.setImageBitmap(bitmap);
    }

    @Override
    public boolean isResultShown() {
        // This checks infoPanel, not resultPanel. setResultVisible(false) makes infoPanel
        // INVISIBLE, so it then counts as not shown.
        return infoPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        this.compactMode = enabled;
    }

    @Override
    public boolean isGuideIdle() {
        // Idle only while neither infoPanel nor resultPanel is VISIBLE.
        return !isResultShown() && !isResultPanelVisible();
    }

    @Override
    public void setLabel(String label) {
        setSecondaryButtonText(label);
    }

    @Override
    public int getTargetWidth() {
        return touchArea.getMeasuredWidth();
    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    @Override
    public void setGuideImageVisible(boolean visible) {
        cursorImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        guideIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Each time the back button is shown, the bubble gets the localized hint text and is asked
        // to appear anchored to guideIcon within rootLayout for 3000 ms.
        if (guideIcon.getVisibility() == View.VISIBLE && bubbleView != null) {
            bubbleView.setText(OneSdkManager.getLocalizedString(R.string.ocr_req_fail_vague_image));
            bubbleView.showTemporarily(rootLayout, guideIcon, 3000);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through and are ignored. Each branch calls exactly one
        // GuideActions method.
        int viewId = view.getId();
        if (R.id.info_layout_ball == viewId) {
            actions.onFloatingBallClick();
        } else if (R.id.capture_button_inner == viewId) {
            actions.onCaptureClick();
        } else if (R.id.iv_action == viewId) {
            actions.onTorchClick();
        } else if (R.id.iv_switch == viewId) {
            actions.onSwitchClick();
        } else if (R.id.guide_view == viewId) {
            actions.onGuideAreaClick();
        } else if (R.id.close == viewId) {
            actions.onResultCloseClick();
        } else if (R.id.info_close == viewId) {
            actions.onInfoCloseClick();
        } else if (R.id.iv_close == viewId) {
            actions.onPreviewCloseClick();
        } else if (R.id.primary_button == viewId) {
            actions.onPrimaryButtonClick();
        } else if (R.id.secondary_button == viewId) {
            actions.onSecondaryButtonClick();
        } else if (R.id.btn_back == viewId) {
            actions.onBackClick();
        }
    }

    @Override
    public void setInputText(String text) {
        // The text counts as changed whenever the two values differ, nulls included: null vs null
        // is false, "a" vs "a" is false, and null vs "a" is true through the second clause.
        boolean textChanged = ((currentText != null) && (!currentText.equals(text))) || ((text != null) && (!text.equals(currentText)));

        if (textChanged) {
            currentText = text;
            titleText.setText(text);
        }

        // Visibility is updated on every call, even when the text did not change, so null or empty
        // text always hides titleText.
        if (!TextUtils.isEmpty(text)) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCardUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(activity2).loadUrl(imageUrl).into(backThumbView);
        }
    }

    @Override
    public void setLogoUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(activity2).loadUrl(imageUrl).into(topImage);
        }
    }

    @Override
    public int getTargetHeight() {
        return touchArea.getMeasuredHeight();
    }

    @Override
    public View getTargetView() {
        return touchArea;
    }

    @Override
    public void getTargetLocation(int[] coords) {
        touchArea.getLocationInWindow(coords);
    }

    @Override
    public void startScanLine(int delta) {
        scanLineView.setVisibility(View.VISIBLE);
        scanLineView.setElevation(5);
        // delta is the duration in milliseconds. The line slides from one touch-area height above
        // its place down to its place; for a height of 600 it animates translationY from -600 to
        // 0, and it runs once.
        int translationY = -touchArea.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(scanLineView, "translationY", translationY, 0).setDuration(delta);
        // If an animation is already running, the new animator is built but never started, so
        // repeated calls do not restart or stack.
        if (scanAnimator == null) {
            scanAnimator = new AnimatorSet();
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.play(animator);
            scanAnimator.start();
        }
    }

    @Override
    public void startScanAnimation(int delta, Animator.AnimatorListener animatorListener) {
        // Unlike startScanLine, this first shows the loading text and the loading card image.
        setInputText(OneSdkManager.getLocalizedString(R.string.ocr_loading));
        frontCardImage.setImageDrawable(OneSdkManager.getAppContext().getDrawable(R.drawable.ocr_card_loading));
        scanLineView.setVisibility(View.VISIBLE);
        scanLineView.setElevation(5);
        int translationY = -touchArea.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(scanLineView, "translationY", translationY, 0).setDuration(delta);
        if (scanAnimator == null) {
            scanAnimator = new AnimatorSet();
            scanAnimator.setInterpolator(new LinearInterpolator());
            // The listener is attached only when a new set is created; a listener passed while a
            // scan is still running is never registered.
            scanAnimator.addListener(animatorListener);
            scanAnimator.play(animator);
            scanAnimator.start();
        }
    }

    public boolean isResultPanelVisible() {
        return resultPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setResultVisible(boolean show) {
        if (show) {
            // overlayView is null-checked because nothing in this class assigns it.
            if (overlayView != null) overlayView.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            torchButton.setVisibility(View.GONE);
            // Showing the result hides the hint, torch and capture controls and reveals infoPanel.
            // Hiding it reverses this but leaves infoPanel INVISIBLE rather than GONE.
            infoPanel.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.GONE);
        } else {
            if (overlayView != null) overlayView.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            torchButton.setVisibility(View.VISIBLE);
            infoPanel.setVisibility(View.INVISIBLE);
            captureButton.setVisibility(View.VISIBLE);
        }
    }

    public void setInfoMessage(CharSequence text) {
        infoMessage.setText(text);
    }

    @Override
    public void stopScanLine() {
        if (scanAnimator != null) {
            scanLineView.setVisibility(View.INVISIBLE);
            // The set is cancelled and then dropped, so the next start call builds a fresh one.
            // Without a running animation the method does nothing and leaves the line's visibility
            // unchanged.
            scanAnimator.cancel();
            scanAnimator = null;

        }
    }

    public void setSecondaryButtonVisible(boolean visible) {
        secondaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider follows the secondary button so that no stray line stays behind when the
        // button is hidden.
        secondaryDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setInfoTitle(String preparePhotoHeader) {
        infoTitle.setText(preparePhotoHeader);
    }

    @Override
    public void setSubtitle(String text) {
        headerSubtitle.setText(text);
    }

    public void setSecondaryButtonText(String text) {
        secondaryButton.setText(text);
    }

    @Override
    public void setTip(String tip) {
        // The tip is passed through unescapeLineBreaks before it is displayed.
        statusText.setText(HawaiiYawHandler.unescapeLineBreaks(tip));
    }
}
