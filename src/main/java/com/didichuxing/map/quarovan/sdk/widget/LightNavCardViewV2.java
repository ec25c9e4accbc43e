/*
 * A floating navigation card that shows the destination name, ETA and distance, plus a navigate
 * button. The shown flag from show and hide combines with the night-mode flag from onChanged:
 * night mode hides the card, otherwise it appears only if shown. setStage sets the stage and order
 * status used by destination length checks and by click tracking, and setOrderInfo supplies the
 * order id for that tracking. onDrawerSlide shrinks margins and the destination text as the drawer
 * progress moves from 0 to 1. Many interface methods simply forward this view to NavViewHelper,
 * NavSkinControllerHelper or CallbackHelper.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didiglobal.R;
import com.global.didi.elvish.DistanceStyle;
import formatter.DistanceFormatter;
import navigation.impl.NavInfoEvent;
import app.navi.track.NavCallTracker;
import app.screen.ScreenHelper;
import session.DriverSession;
import app.sharetrack2.ShareTrackApolloConfig;
import nav.skin.ChangeListener;
import nav.skin.NavSkinControllerHelper;
import app.map.track.EventLogger;
import navcallback.CallbackHelper;
import app.traffic.model2.NavEventInfo;

import java.util.HashMap;
import java.util.Map;

public class LightNavCardViewV2 extends FrameLayout implements NavCard {
    private View navCard;
    private ImageView iconView;
    private TextView destinationView;
    private LinearLayout etaContainer;
    private TextView etaView;
    private TextView edaView;
    private View navButton;
    private boolean shown;
    private boolean nightMode;
    private boolean darkMode;
    /**
     * Destination text size in dp chosen by the last layout pass (18, 20 or 22); onDrawerSlide
     * scales down from it.
     */
    private int destTextSize;
    /**
     * Last drawer progress applied; 1.0 means fully collapsed, and setDestination checks it to
     * skip the size adjustment.
     */
    private float progress;
    private String orderStatus = "";
    private String orderId = "";
    // 0: pickup, 1: waiting, 2: in progress
    private int stage = 0;

    public LightNavCardViewV2(@NonNull Context context) {
        this(context, null);
    }

    public LightNavCardViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavCardViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.sdk_light_nav_card, this);
        this.navCard = findViewById(R.id.nav_card);
        this.iconView = findViewById(R.id.iv_navigate_icon);
        this.destinationView = findViewById(R.id.tv_destination);
        this.etaContainer = findViewById(R.id.ll_eta);
        this.etaView = findViewById(R.id.tv_eta_time);
        this.edaView = findViewById(R.id.tv_eta_distance);
        this.navButton = findViewById(R.id.nav_button);
        // The card starts hidden with shown false, so only a later show call can display it.
        this.navCard.setVisibility(GONE);
        this.shown = false;
        // Only when MapUtils.isJp holds, the shared DistanceFormatter is set up with the session
        // language and country, falling back to en-AU and AU when either is empty.
        if (getContext() != null && MapUtils.isJp(getContext())) {
            String lang = DriverSession.getInstance().getLanguage();
            String country = DriverSession.getInstance().getCountry();
            if (TextUtils.isEmpty(lang)) {
                lang = "en-AU";
            }

            if (TextUtils.isEmpty(country)) {
                country = "AU";
            }

            DistanceFormatter.Companion.getInstance().init(getContext().getApplicationContext(), lang, country, "");
        }

        this.navCard.setOnClickListener(this::onAddressClick);
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        this.darkMode = screenHelper.isFeatureAvailable(context);
        this.nightMode = screenHelper.isEnabled(context);
        // Applies the current screen state at once; since shown is false here, this always leaves
        // the card hidden and only sets the navigate button's visibility.
        this.onChanged(this.darkMode, this.nightMode);
    }

    private void onAddressClick(View view) {
        this.trackEvent("map_gd_mapcard_address_ck");
    }

    /**
     * Tracking fires only when a listener exists, so with a null listener a click does nothing and
     * logs nothing.
     */
    private void dispatchNavClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
            this.trackEvent("map_gd_mapcard_navigate_ck");
        }

    }

    /**
     * orderStatus and orderId are empty strings until setStage and setOrderInfo run, so earlier
     * events carry empty values.
     */
    private void trackEvent(String name) {
        Map<String, Object> map = new HashMap();
        map.put("status", this.orderStatus);
        map.put("order_id", this.orderId);
        EventLogger.sendTrack(name, map, "");
    }

    private void reportDestinationError(String name) {
        // Reporting happens only when the remote config enables it, and only for codes 1 or 2,
        // along with the current stage.
        if (ShareTrackApolloConfig.INSTANCE.isShouldTrack()) {
            int errorCode = this.destinationErrorCode(name);
            if (errorCode >= 0) {
                NavCallTracker.getInstance().reportAbnormalDest(errorCode, this.stage);
            }
        }

    }

    // 1: empty name, 2: name longer than the configured limit, -1: no error
    private int destinationErrorCode(String name) {
        if (TextUtils.isEmpty(name)) {
            return 1;
        } else {
            // Stages other than 0 and 2 keep the limit at Integer.MAX_VALUE, so a non-empty name
            // in stage 1 never yields 2; for example, with a stage 0 limit of 20, a 25-character
            // name returns 2.
            int maxLength = Integer.MAX_VALUE;
            if (this.stage == 0) {
                maxLength = ShareTrackApolloConfig.INSTANCE.getStartNameLen();
            } else if (this.stage == 2) {
                maxLength = ShareTrackApolloConfig.INSTANCE.getEndNameLen();
            }

            return name.length() > maxLength ? 2 : -1;
        }
    }

    private boolean isTextVisible(TextView view) {
        if (view == null) {
            return false;
        } else if (view.getVisibility() != View.VISIBLE) {
            return false;
        } else if (TextUtils.isEmpty(view.getText())) {
            return false;
        } else if (view.getAlpha() == 0.0F) {
            return false;
        } else {
            return view.getTextSize() != 0.0F;
        }
    }

    private void adjustDestinationTextSize() {
        // getLineCount is only meaningful after layout, which is why setDestination runs this
        // through post after raising the limit to 4 lines; 4 lines gives 18dp, 3 gives 20dp, and
        // anything else gives 22dp.
        int lineCount = this.destinationView.getLineCount();
        if (lineCount == 4) {
            this.destinationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            this.destTextSize = 18;
        } else if (lineCount == 3) {
            this.destinationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
            this.destTextSize = 20;
        } else {
            this.destinationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
            this.destTextSize = 22;
        }

        // After the size is chosen the text is capped to 2 lines, so the 4-line limit only serves
        // to measure how long the name is.
        this.destinationView.setMaxLines(2);
    }

    @Override
    public boolean isShowing() {
        if (this.getVisibility() != View.VISIBLE) {
            return true;
        } else {
            return this.navCard != null && this.navCard.getVisibility() == View.VISIBLE ? this.isTextVisible(this.destinationView) : true;
        }
    }

    @Override
    public void setStage(int stage) {
        this.stage = stage;
        // The icon is made visible for every stage, but only stages 0 and 2 change its image, so
        // stage 1 keeps the previous image; unknown stages also leave orderStatus unchanged.
        this.iconView.setVisibility(VISIBLE);
        if (stage == 0) {
            this.iconView.setImageResource(R.drawable.by_drv_top_icon_start);
            this.orderStatus = "pickup";
        } else if (stage == 2) {
            this.iconView.setImageResource(R.drawable.by_drv_top_icon_end);
            this.orderStatus = "proc";
        } else if (stage == 1) {
            this.orderStatus = "wait";
        }
    }

    @Override
    public void collapseCard() {
        NavViewHelper.showNavCard(this);
    }

    @Override
    public boolean isVisibleCard() {
        if (this.getVisibility() != View.VISIBLE) {
            return true;
        } else if (this.navCard != null && this.navCard.getVisibility() == View.VISIBLE) {
            return !this.isTextVisible(this.etaView) ? false : this.isTextVisible(this.edaView);
        } else {
            return true;
        }
    }

    @Override
    public void updateEtaEda(int eta, int eda) {
        CallbackHelper.updateEtaEda(this, eta, eda);
    }

    @Override
    public void updateEda(int distance, int eta) {
        CallbackHelper.updateEda(this, distance, eta);
    }

    @Override
    public void onDrawerSlide(float progress) {
        // Work is skipped when the card is not on screen or progress has not changed since the
        // last call, and progress is recorded only after the layout is updated.
        if (this.navCard.isShown()) {
            if (this.progress != progress) {
                final RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) this.navButton.getLayoutParams();
                final RelativeLayout.LayoutParams etaParams = (RelativeLayout.LayoutParams) this.etaContainer.getLayoutParams();
                // Margins interpolate linearly: at progress 0.5 the button top margin is 18 − 3 =
                // 15dp and the ETA margin is 6 − 1 = 5dp; at 1.0 they are 12dp and 4dp.
                int buttonMargin = (int) MapUtils.dpToPx(this.getContext(), 18.0F - progress * 6.0F);
                int etaMargin = (int) MapUtils.dpToPx(this.getContext(), 6.0F - 2.0F * progress);
                buttonParams.topMargin = buttonMargin;
                etaParams.topMargin = etaMargin;
                int maxLines = this.destinationView.getLineCount();
                // The collapse to one line happens only at exactly 1.0 and only when two lines are
                // laid out, and the two-line limit returns only at exactly 0.0, so values in
                // between keep the current limit.
                if (progress == 1.0F) {
                    if (maxLines == 2) {
                        this.destinationView.setMaxLines(1);
                    }
                } else if (progress == 0.0F) {
                    this.destinationView.setMaxLines(2);
                }

                // The size moves from destTextSize toward 18dp: with destTextSize 22 and progress
                // 0.5 the delta is 4 and the size becomes 20dp; at 18 the delta is 0 and nothing
                // changes.
                int delta = this.destTextSize - 18;
                if (delta > 0) {
                    this.destinationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) this.destTextSize - (float) delta * progress);
                }

                this.navCard.requestLayout();
                this.progress = progress;
            }
        }
    }

    @Override
    public void setNavCardStyle(boolean darkMode) {
        if (darkMode) {
            this.navCard.setBackgroundResource(R.drawable.sdk_light_nav_card_bg_dark);
            this.destinationView.setTextColor(-553648129);
            this.edaView.setTextColor(-553648129);
            this.etaView.setTextColor(-553648129);
        } else {
            this.navCard.setBackgroundResource(R.drawable.sdk_light_nav_card_bg);
            this.destinationView.setTextColor(-1);
            this.edaView.setTextColor(-1);
            this.etaView.setTextColor(-1);
        }

    }

    @Override
    public void setDestination(@NonNull String destination) {
        // Error reporting runs before the empty check, so an empty name is still reported as code
        // 1 even though the view is left unchanged.
        this.reportDestinationError(destination);
        if (!TextUtils.isEmpty(destination) && this.destinationView != null) {
            this.destinationView.setMaxLines(4);
            this.destinationView.setText(destination);
            if (this.progress == 1.0F) {
                this.destinationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
                this.destinationView.setMaxLines(1);
                this.destTextSize = 18;
            } else {
                this.destinationView.post(() -> {
                    this.adjustDestinationTextSize();
                });
            }

        }
    }

    @Override
    public void setEtaText(@NonNull String orderEtaDes) {
        if (!TextUtils.isEmpty(orderEtaDes)) {
            String eta;
            // "carpool" and "wait" show a fixed string and hide the distance view while keeping
            // its space (INVISIBLE).
            if (orderEtaDes.equals("carpool")) {
                eta = this.getResources().getString(R.string.sdk_carpool);
                this.edaView.setVisibility(View.INVISIBLE);
            } else if (orderEtaDes.equals("wait")) {
                eta = this.getResources().getString(R.string.sdk_wait);
                this.edaView.setVisibility(View.INVISIBLE);
            } else {
                // Other input must be "distance,minutes" with two integers, or parseInt or the
                // array index throws; for example, "1500,7" formats 420 seconds as the ETA, and
                // because 1500 is not below 100 the distance uses the KM style with one decimal.
                String[] etaEdaStr = orderEtaDes.split(",");
                int etaTime = Integer.parseInt(etaEdaStr[1]);
                int etaDistance = Integer.parseInt(etaEdaStr[0]);
                DistanceFormatter formatter = DistanceFormatter.Companion.getInstance();
                eta = formatter.formatDuration(etaTime * 60, false);
                String eda;
                // Distances below 100 use the M style with no decimals; for example, 80 is
                // formatted with DistanceStyle.M.
                if (etaDistance < 100) {
                    eda = formatter.formatDistance(etaDistance, DistanceStyle.M, 0, false);
                } else {
                    eda = formatter.formatDistance(etaDistance, DistanceStyle.KM, 1, false);
                }
                this.edaView.setVisibility(View.VISIBLE);
                this.edaView.setText(eda);
            }

            this.etaView.setText(eta);
        } else {
            // Empty input clears the ETA and removes the distance view from layout (GONE), not
            // just hides it.
            this.etaView.setText("");
            this.edaView.setVisibility(View.GONE);
        }

    }

    @Override
    public View getNavCard() {
        return this.navCard;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public void hide() {
        // Only the flag and views change here; a later onChanged re-reads shown to decide
        // visibility.
        this.shown = false;
        MapUtils.hideViews(this, this.navCard);
    }

    @Override
    public void show() {
        this.shown = true;
        // Night mode overrides show, so the card stays hidden while recording that it should
        // appear once night mode ends.
        if (this.nightMode) {
            MapUtils.hideViews(this, this.navCard);
        } else {
            MapUtils.showViews(this, this.navCard);
        }

    }

    @Override
    public void onChanged(boolean isAvailable, boolean isEnabled) {
        this.darkMode = isAvailable;
        this.nightMode = isEnabled;
        // Night mode takes priority; otherwise visibility follows the last show or hide call.
        if (this.nightMode) {
            MapUtils.hideViews(this, this.navCard);
        } else if (this.shown) {
            MapUtils.showViews(this, this.navCard);
        } else {
            MapUtils.hideViews(this, this.navCard);
        }

        if (this.navButton != null) {
            // The navigate button is hidden whenever the feature is available, whatever the night
            // state.
            this.navButton.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * This method and those below, apart from setNavBtnClickListener and setOrderInfo, pass this
     * card to helper classes, so their effects depend on those helpers.
     */
    @Override
    public void setProgressStage(int modeView) {
        NavViewHelper.setTrafficStage(this, modeView);
    }

    @Override
    public void updateIntersection(NavEventInfo info) {
        CallbackHelper.updateIntersection(this, info);
    }

    @Nullable
    @Override
    public ViewGroup getMsgView() {
        return NavViewHelper.getMessageView(this);
    }

    @Override
    public void setExpanded(boolean show) {
        NavViewHelper.setNavCardVisible(this, show);
    }

    @Override
    public void expandCard() {
        NavViewHelper.resetNav(this);
    }

    @Override
    public void setMuteEnabled(boolean isOverview) {
        NavSkinControllerHelper.setTrafficCamera(this, isOverview);
    }

    @Override
    public void setVolumeLevel(int travelStage) {
        NavSkinControllerHelper.setCameraLevel(this, travelStage);
    }

    @Override
    public void setScale(float scale) {
        NavSkinControllerHelper.setCameraScale(this, scale);
    }

    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    @Override
    public void setCameraMode(CameraMode cameraModeNavigation) {
        NavSkinControllerHelper.setCameraModeHelper(this, cameraModeNavigation);
    }

    @Override
    public void setChangeListener(ChangeListener skinChangeListener) {
        NavSkinControllerHelper.setChangeCallback(this, skinChangeListener);
    }

    @Override
    public void setNavBtnClickListener(View.OnClickListener listener) {
        // A fresh wrapper replaces any previous click listener each call, so only the latest
        // listener receives clicks and triggers the navigate tracking event.
        this.navButton.setOnClickListener((view) -> {
            this.dispatchNavClick(listener, view);
        });
    }

    @Override
    public void setOrderInfo(String id) {
        // Stored only for the order_id field of tracking events.
        this.orderId = id;
    }

    @Override
    public void setTrafficEnabled(boolean isVisible) {
        NavSkinControllerHelper.setCameraFlag(this, isVisible);
    }

    @Override
    public void setRouteEnabled(boolean opaque) {
        NavSkinControllerHelper.setCameraLock(this, opaque);
    }

    @Override
    public void setCardListener(NavInfoEvent infoEvent) {
        NavViewHelper.setZoomListener(this, infoEvent);
    }

    @Override
    public void setTitleText(String bottomText) {
        NavViewHelper.setOrderInfoText(this, bottomText);
    }

    @Override
    public void animateCard(long duration, Animator.AnimatorListener listener) {
        NavViewHelper.animateNavCard(this, duration, listener);
    }

    @Override
    public void onNaviStart() {
        NavSkinControllerHelper.startCamera(this);
    }

    @Override
    public void onNaviStop() {
        NavSkinControllerHelper.resetCamera(this);
    }

    @Override
    public void hideNavCard() {
        NavViewHelper.hideNavCard(this);
    }

    @Override
    public void setNavButton(View navButton) {
        NavViewHelper.setNavButtonView(this, navButton);
    }

    @Override
    public View findChildView(View anchorView) {
        return NavViewHelper.findNavView(this, anchorView);
    }
}
