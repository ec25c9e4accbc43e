/*
 * A map navigation card that inflates a layout with three panels: destination, turn guidance and
 * waiting. It shows exactly one of them, chosen from a set of boolean flags. Callbacks such as
 * setStage, setExpanded, setCardListener, setTrafficEnabled, setMuteEnabled and onDrawerSlide
 * change those flags and then call updateStatus. updateStatus picks a Status, and refreshPanels
 * applies it to the three panels. Whether the whole card is visible is decided separately: show
 * and hide record a request, and the second flag of onChanged hides the card whatever was
 * requested. Many interface methods simply forward to helper classes with this view as the target.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.global.didi.elvish.DistanceStyle;
import formatter.DistanceFormatter;
import app.navi.track.LightNavPackHelper;
import navcallback.CallbackHelper;
import app.traffic.model2.NavEventInfo;
import nav.skin.ChangeListener;
import nav.skin.NavSkinControllerHelper;
import navigation.impl.NavInfoEvent;
import app.screen.ScreenHelper;

public class LightNavCardViewV3 extends FrameLayout implements NavCard {

    /**
     * Each value maps, in refreshPanels, to one panel made VISIBLE while the other two are set
     * GONE.
     */
    private enum Status {
        DEST, NAVI, WAITING
    }

    private View navCard;
    private FrameLayout navButtonContainer; // 导航按钮容器
    private AppCompatTextView destinationView; // 车去哪

    private View tripStepView; // 开始导航/立即下单

    private View destPanel; // 搜索文本框
    private View naviPanel; // 导航中
    private View waitingPanel; // 等待下单

    private TextView distanceText; //多少米
    private ImageView roadIconView; // 转弯提示图标
    private AppCompatTextView roadNameText; // 转弯提示文字

    private String routeMode = "all_route";
    /**
     * Last value passed to setStage; setCardListener only processes events while this is 0 or 2.
     */
    private int tripStep = 0;
    private View navButton; // 外部自定义的导航按钮
    /**
     * Set true only by setMuteEnabled(false); cleared by setStage, setExpanded and
     * setTrafficEnabled(false). While true, updateStatus yields WAITING, or DEST when the drawer
     * is open.
     */
    private boolean navPaused = false;
    private boolean drawerOpen = false;
    private boolean hasRoadInfo = false;
    private boolean roadHighlighted = false;
    private boolean navEnabled = true;
    /**
     * Set by show and cleared by hide; onChanged reads it to decide whether the card reappears
     * once the hide flag is false.
     */
    private boolean cardRequested;
    private boolean nightMode;
    private boolean fullScreen;
    /**
     * Last offset seen by onDrawerSlide. Its default is 0, so a first call with 0 returns early
     * without touching drawerOpen.
     */
    private float slideOffset;
    /**
     * Starts empty, so collapseCard and onChanged skip re-applying text until setDestination
     * stores a value.
     */
    private String destinationText = "";

    /**
     * The constructor never calls refreshPanels, so the layout's own panel visibility holds until
     * the first updateStatus.
     */
    private Status status = Status.DEST;

    public LightNavCardViewV3(@NonNull Context context) {
        this(context, null);
    }

    public LightNavCardViewV3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightNavCardViewV3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Adds the layout's views as children of this view, so the findViewById calls below search
        // inside it.
        inflate(context, R.layout.car_layout_card_nav_v3, this);
        navCard = findViewById(R.id.new_nav_card);
        navButtonContainer = findViewById(R.id.nav_btn_container);
        destinationView = findViewById(R.id.destination);
        tripStepView = findViewById(R.id.trip_step_view);
        destPanel = findViewById(R.id.nav_panel_dest);
        naviPanel = findViewById(R.id.nav_panel_navi);
        waitingPanel = findViewById(R.id.nav_panel_waiting);
        distanceText = findViewById(R.id.distance_text);
        roadIconView = findViewById(R.id.road_icon);
        roadNameText = findViewById(R.id.title_road_name);
        // With cardRequested false, the onChanged call below hides the card on either branch, so
        // the card starts hidden until show is called.
        cardRequested = false;
        ScreenHelper screenHelper = ScreenHelper.INSTANCE;
        fullScreen = screenHelper.isFeatureAvailable(context);
        nightMode = screenHelper.isEnabled(context);
        onChanged(fullScreen, nightMode);
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        NavSkinControllerHelper.setChangeCallback(this, listener);
    }

    @Override
    public void setVolumeLevel(int index) {
        NavSkinControllerHelper.setCameraLevel(this, index);
    }

    public int getNavTravelStage() {
        return NavSkinControllerHelper.getCameraIndex(this);
    }

    @Override
    public void setRouteEnabled(boolean visible) {
        NavSkinControllerHelper.setCameraLock(this, visible);
    }

    @Override
    public void updateEda(int arrivePoiTime, int arriveDest) {
        CallbackHelper.updateEda(this, arrivePoiTime, arriveDest);
    }

    @Override
    public void updateEtaEda(int arriveDest, int arrivePoiTime) {
        CallbackHelper.updateEtaEda(this, arriveDest, arrivePoiTime);
    }

    @Override
    public void expandCard() {
        NavViewHelper.resetNav(this);
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        NavSkinControllerHelper.setCameraModeHelper(this, mode);
    }

    @Override
    public void animateCard(long duration, final Animator.AnimatorListener listener) {
        NavViewHelper.animateNavCard(this, duration, listener);
    }

    @Override
    public boolean isExpanded() {
        return true;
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
    public View findChildView(View childView) {
        return NavViewHelper.findNavView(this, childView);
    }

    @Override
    public void hideNavCard() {
        NavViewHelper.hideNavCard(this);
    }

    @Override
    public View getNavCard() {
        return navCard;
    }

    @Override
    public void setEtaText(String etaText) {
    }

    @Override
    public void setProgressStage(int stepNum) {
        NavViewHelper.setTrafficStage(this, stepNum);
    }

    /**
     * 设置导航按钮容器的点击监听
     */
    @Override
    public void setNavBtnClickListener(OnClickListener listener) {
        // The listener is captured as given; dispatchNavClick checks it for null on each click, so
        // a null listener makes the tap a no-op.
        navButtonContainer.setOnClickListener(view -> dispatchNavClick(listener, view));
    }

    @Override
    public void updateIntersection(NavEventInfo event) {
        CallbackHelper.updateIntersection(this, event);
    }

    /**
     * 设置目的地
     */
    @Override
    public void setDestination(String destination) {
        destinationText = destination;
        destinationView.setText(destinationText);
    }

    @Override
    public void collapseCard() {
        // A null or empty stored destination leaves the view untouched; otherwise the stored text
        // is written back into destinationView.
        if (TextUtils.isEmpty(destinationText)) {
            return;
        }
        setDestination(destinationText);
    }

    @Override
    public void setOrderInfo(String orderId) {
        NavViewHelper.setOrderInfo(this, orderId);
    }

    /**
     * 返回消息视图的容器
     */
    @Override
    @Nullable
    public ViewGroup getMsgView() {
        return NavViewHelper.getMessageView(this);
    }

    @Override
    public void setNavCardStyle(boolean isLines) {
        // no implementation
    }

    @Override
    public void setNavButton(View button) {
        this.navButton = button;
    }

    private static void dispatchNavClick(OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    private void refreshPanels() {
        switch (status) {
            case DEST:
                destPanel.setVisibility(VISIBLE);
                naviPanel.setVisibility(GONE);
                waitingPanel.setVisibility(GONE);
                break;
            case NAVI:
                destPanel.setVisibility(GONE);
                naviPanel.setVisibility(VISIBLE);
                waitingPanel.setVisibility(GONE);
                break;
            case WAITING:
                destPanel.setVisibility(GONE);
                naviPanel.setVisibility(GONE);
                waitingPanel.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in priority order and the first match wins. Example: paused with the drawer
     * closed gives WAITING even when road info is present. NAVI is reached only when the button
     * tag is not "nav", nav is not paused, nav is enabled, the shared pack helper is not in multi
     * status, road info exists, the drawer is closed and the maneuver is not highlighted. A null
     * tag becomes the string "null" through String.valueOf, so it does not match.
     */
    private void updateStatus() {
        if (navButton != null && "nav".equals(String.valueOf(navButton.getTag()))) {
            status = Status.DEST;
            refreshPanels();
            return;
        }
        if (navPaused) {
            status = drawerOpen ? Status.DEST : Status.WAITING;
            refreshPanels();
            return;
        }
        if (!navEnabled) {
            status = Status.DEST;
            refreshPanels();
            return;
        }
        LightNavPackHelper pack = LightNavPackHelper.getInstance();
        if (pack.isMultiSctxStatus()) {
            status = Status.DEST;
            refreshPanels();
            return;
        }
        if (hasRoadInfo) {
            if (drawerOpen) {
                status = Status.DEST;
            } else {
                status = roadHighlighted ? Status.DEST : Status.NAVI;
            }
        } else {
            status = Status.DEST;
        }
        refreshPanels();
    }

    @Override
    public void setScale(float scale) {
        NavSkinControllerHelper.setCameraScale(this, scale);
    }

    @Override
    public void onDrawerSlide(float slideOffset) {
        // Repeated identical offsets are ignored. Intermediate values such as 0.5 are only
        // recorded, and only exact 1 (open) or 0 (closed) changes drawerOpen.
        if (this.slideOffset == slideOffset) {
            return;
        }
        if (slideOffset == 1) {
            MapUtils.logDebug("LightNavCardViewV3 ", "onDrawerSlide opened");
            drawerOpen = true;
            updateStatus();
            if (navCard != null) {
                // The panel swap can change the card's size, so a new layout pass is requested.
                navCard.requestLayout();
            }
        } else if (slideOffset == 0) {
            MapUtils.logDebug("LightNavCardViewV3 ", "onDrawerSlide closed");
            drawerOpen = false;
            updateStatus();
            if (navCard != null) {
                navCard.requestLayout();
            }
        }
        this.slideOffset = slideOffset;
    }

    @Override
    public void setStage(int step) {
        MapUtils.logDebug("LightNavCardViewV3 ", "tripStepChange: " + step);
        // Resetting every flag keeps state from the previous trip step out of the new one;
        // updateStatus then lands on DEST because hasRoadInfo is false.
        tripStep = step;
        navPaused = false;
        drawerOpen = false;
        hasRoadInfo = false;
        navEnabled = true;
        updateStatus();
        // Steps other than 0 and 2 keep whatever background was set before, but the view is still
        // made visible.
        if (step == 0) {
            tripStepView.setBackgroundResource(R.drawable.icon_nav_v4_begin);
        } else if (step == 2) {
            tripStepView.setBackgroundResource(R.drawable.icon_nav_v4_end);
        }
        tripStepView.setVisibility(VISIBLE);
    }

    @Override
    public void setExpanded(boolean enable) {
        navPaused = false;
        navEnabled = enable;
        // The multi flag on the shared singleton is cleared before recomputing, so that check
        // cannot force DEST here.
        LightNavPackHelper.getInstance().updateMultiSctxStatus(false);
        updateStatus();
    }

    @Override
    public void setCardListener(NavInfoEvent event) {
        // Road info is cleared first. For trip steps other than 0 and 2, and for events without a
        // maneuver, the method returns without calling updateStatus, so the panels keep their last
        // state although the flags are cleared.
        hasRoadInfo = false;
        roadHighlighted = false;
        if (tripStep != 0 && tripStep != 2) {
            return;
        }
        if (navPaused) {
            updateStatus();
            return;
        }
        if (event == null) {
            updateStatus();
            return;
        }
        if (!event.hasManeuver()) {
            return;
        }
        hasRoadInfo = true;
        // Distances under 1000 use the M style with 0 fraction digits; anything from 1000 up uses
        // the KM style with 1 digit. For example, 850 takes the first branch and 1234 the second.
        String distanceStr = event.getRoadEda() < 1000
                ? DistanceFormatter.Companion.getInstance().formatDistance(event.getRoadEda(), DistanceStyle.M, 0, false)
                : DistanceFormatter.Companion.getInstance().formatDistance(event.getRoadEda(), DistanceStyle.KM, 1, false);
        distanceText.setText(distanceStr);
        // The road name may carry HTML markup, which Html.fromHtml renders. If parsing throws, the
        // raw string is shown instead. An empty name is replaced by a string resource.
        try {
            if (TextUtils.isEmpty(event.getRoadName())) {
                roadNameText.setText(getContext().getResources().getString(R.string.car_reaout_no_roadname));
            } else {
                roadNameText.setText(Html.fromHtml(event.getRoadName()));
            }
        } catch (Exception ex) {
            roadNameText.setText(event.getRoadName());
            MapUtils.logDebug("LightNavCardViewV3 ", "setRoadName parse: " + ex.getMessage());
        }
        roadIconView.setImageDrawable(event.getManeuverDrawable());
        // A highlighted maneuver keeps the DEST panel even though road info is present.
        roadHighlighted = event.isHighlighted();
        updateStatus();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        // Only false has an effect: it clears pause and disables nav, so updateStatus yields DEST.
        // True is a no-op.
        if (!enabled) {
            navPaused = false;
            navEnabled = false;
            updateStatus();
        }
    }

    @Override
    public void setMuteEnabled(boolean isPause) {
        // A true argument returns at once. False marks nav paused and disabled, which gives
        // WAITING unless the drawer is open.
        if (isPause) {
            return;
        }
        navPaused = true;
        navEnabled = false;
        updateStatus();
    }

    @Override
    public void onChanged(boolean dayMode, boolean isHidden) {
        // The first flag is stored in fullScreen and hides the nav button container when true. The
        // second flag is stored in nightMode and hides the card whatever show was called with.
        fullScreen = dayMode;
        nightMode = isHidden;
        if (isHidden) {
            MapUtils.hideViews(this, navCard);
        } else if (cardRequested) {
            MapUtils.showViews(this, navCard);
        } else {
            MapUtils.hideViews(this, navCard);
        }
        if (destinationView != null && !TextUtils.isEmpty(destinationText)) {
            destinationView.setText(destinationText);
        }
        if (navButtonContainer != null) {
            navButtonContainer.setVisibility(dayMode ? GONE : VISIBLE);
        }
    }

    @Override
    public void show() {
        cardRequested = true;
        // The request is recorded even when the card stays hidden, so a later onChanged with the
        // second flag false reveals it.
        if (nightMode) {
            MapUtils.hideViews(this, navCard);
        } else {
            MapUtils.showViews(this, navCard);
        }
    }

    @Override
    public void hide() {
        cardRequested = false;
        MapUtils.hideViews(this, navCard);
    }

    @Override
    public boolean isVisibleCard() {
        return true;
    }

    @Override
    public void setTitleText(String routeMode) {
        this.routeMode = routeMode;
        updateStatus();
    }

    @Override
    public boolean isShowing() {
        // 导航卡片本身未显示时不校验其内容
        if (navCard == null || navCard.getVisibility() != VISIBLE) {
            return true;
        }
        // Each status checks that its own panel is visible and that its content is present. For
        // NAVI this means an icon drawable plus non-empty distance and road-name text.
        if (status == Status.DEST) {
            if (destPanel == null || destPanel.getVisibility() != VISIBLE) {
                return false;
            }
            return isTextShown(destinationView);
        } else if (status == Status.NAVI) {
            if (naviPanel == null || naviPanel.getVisibility() != VISIBLE) {
                return false;
            }
            if (roadIconView == null || roadIconView.getVisibility() != VISIBLE) {
                return false;
            }
            if (roadIconView.getDrawable() == null) {
                return false;
            }
            if (!isTextShown(distanceText)) {
                return false;
            }
            return isTextShown(roadNameText);
        } else if (status == Status.WAITING) {
            if (waitingPanel == null || waitingPanel.getVisibility() != VISIBLE) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Text counts as shown only when the view is non-null, VISIBLE, has non-empty text, alpha not
     * exactly 0 and a non-zero text size. Parent visibility is not checked here.
     */
    private boolean isTextShown(TextView textView) {
        if (textView == null) {
            return false;
        }
        if (textView.getVisibility() != VISIBLE) {
            return false;
        }
        if (TextUtils.isEmpty(textView.getText())) {
            return false;
        }
        if (textView.getAlpha() == 0f) {
            return false;
        }
        return textView.getTextSize() != 0;
    }
}
