/*
 * Builds the bottom control panel. init inflates a layout into this RelativeLayout, caches its
 * child views, wires click handlers, binds a theme callback and adds a voice mute and pause
 * listener. A presenter then drives the overlay, ripple, start button, menu button and background
 * color through the public methods. Two popups share nullable fields: a TipWindow on the left
 * button and a BubblePopup on the menu or left button. dismissPopups closes and clears both
 * whenever the view detaches or stops being visible. Online changes reported through
 * VisibilityListener go to the shared ControlPanelStateManager.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.router.Request;
import com.didi.sdk.util.HandlerUtils;
import com.didi.sdk.util.ResourceUtils;
import com.didiglobal.R;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.home.HomeOmegaUtil;
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;
import com.didiglobal.driver.util.OmegaUtil;

import app.darkmode.DarkModeManager;
import app.darkmode.DarkModeManager.ThemeAction;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.core.log.DriverLogger;
import app.router.RouterFacade;
import app.tracking2.SharedPrefs;
import app.orientation.VisibilityListener;
import map.settings.VisibilityState;
import pay.ViewFactoryProxy;

import org.greenrobot.eventbus.EventBus;

import mvp.MvpView;

import bubble.BubblePopup;

public class ControlPanelView extends RelativeLayout implements MvpView<ControlPanelView>,
        VisibilityListener {

    private RippleSurfaceViewNewV2 rippleView;
    private ImageButton leftButton;
    private ImageButton menuButton;
    private ViewGroup panelContainer;
    private View overlayView;
    private ViewGroup brariNorContainer;
    private BubblePopup bubblePopup;
    /**
     * Router path for onBrariNorClick, empty until setBrariNorSource is called.
     */
    private String brariNorSource = "";

    /**
     * Built lazily by showTipWindow and then reused; dismissPopups nulls it, so the next show
     * builds a new one.
     */
    @Nullable
    private TipWindow tipWindow;
    /**
     * SharedPrefs key in the app_visit_info store for the once-only type 0 bubble; it is static,
     * so all instances share it.
     */
    static String brariNorTipsKey = "trip_picker_tips_shown";
    private final Context context;
    private ControlPanelStartBtn startButton;

    public ControlPanelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Each callback sets the bar background and swaps the background drawables of both side
     * buttons. It reads leftButton and menuButton, so init binds it only after they are found.
     */
    private ThemeAction themeListener = new ThemeAction() {

        @Override
        public void deactivate() {
            setBgColor(ResourceUtils.getColor(context, 2131101980));
            leftButton.setBackground(ResourceUtils.getDrawable(context, 2131230960));
            menuButton.setBackground(ResourceUtils.getDrawable(context, 2131230965));
        }

        @Override
        public void apply() {
            setBgColor(ResourceUtils.getColor(context, 2131100417));
            leftButton.setBackground(ResourceUtils.getDrawable(context, 2131230961));
            menuButton.setBackground(ResourceUtils.getDrawable(context, 2131230966));
        }
    };

    /**
     * Logs whether the overlay was visible at click time, then posts VisibilityState(true) on the
     * default EventBus.
     */
    private void onContainerClick(View v) {
        OmegaUtil.trackSidebarUnfoldClick(isOverlayVisible());
        EventBus.getDefault().post(new VisibilityState(true));
    }

    /**
     * Does nothing while no source has been set; the empty default means a click before
     * setBrariNorSource is ignored.
     */
    private void onBrariNorClick(View v) {
        OmegaUtil.trackBrariNorQuickEntry();
        if (!TextUtils.isEmpty(brariNorSource)) {
            Request router = RouterFacade.getRouter(brariNorSource);
            // Passes source_trip_picker = 1 to the routed target and starts it from this view's
            // context.
            router.putExtra("source_trip_picker", 1).start(getContext());
        }
    }

    /**
     * Nulling the fields makes showPopup and showTipWindow build fresh instances the next time
     * they run.
     */
    public void dismissPopups() {
        if (tipWindow != null) {
            tipWindow.dismiss();
            tipWindow = null;
        }
        if (bubblePopup != null) {
            bubblePopup.dismiss();
            bubblePopup = null;
        }
    }

    public boolean isOverlayVisible() {
        return overlayView != null && overlayView.getVisibility() == View.VISIBLE;
    }

    /**
     * Type 0 shows at most once per install, guarded by a stored flag; type 1 shows every time.
     * Any other type shows nothing. This bubble is held in the field, so dismissPopups can close it
     * before the 5000 ms timer does.
     */
    private void showBubble(@NonNull String text, int type) {
        if ((type == 0 && !isTipShown()) || type == 1) {
            final BubblePopup bubblePopup = new BubblePopup(getContext());
            this.bubblePopup = bubblePopup;
            bubblePopup.setLayoutRes(2131100192);
            bubblePopup.setTouchListener(view -> onTipClick(view), true);
            bubblePopup.setText(text);
            bubblePopup.setOutsideTouchable(false);
            // The runnable captures the local bubble, not the field, so it closes this exact
            // bubble even if the field has since been replaced or cleared.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bubblePopup.dismiss();
                }
            }, 5000);
            bubblePopup.showAnchored(menuButton, 0, 0);
            if (type == 0) {
                markTipShown();
            }
        }
    }

    public void updateMenuButton(int visibility, NIndexSettingInfoV2.MenuItem item) {
        menuButton.setVisibility(visibility);
        // All three conditions are needed; for example, GONE with text present only hides the
        // button. Short-circuiting means item is read only when the button is VISIBLE.
        if (visibility == View.VISIBLE && item.menuBubbleShow && !TextUtils.isEmpty(item.menuBubbleText)) {
            showBubble(item.menuBubbleText, item.menuBubbleTextType);
        }
        // Runs on every call, whatever the visibility.
        ControlPanelStateManager.Companion.getInstance().refresh();
    }

    private void init() {
        // Full width, height wrapping content, pinned to the bottom of a RelativeLayout parent.
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        setLayoutParams(lp);

        ViewFactoryProxy.getInstance().createViewNoAttach(context, this, 2131493600);
        // The lookups below need the inflated children, so inflation must come first.
        rippleView = findViewById(R.id.csv_ripple);

        panelContainer = findViewById(R.id.layout_container);
        panelContainer.setOnClickListener(this::onContainerClick);

        leftButton = findViewById(R.id.ib_left);

        brariNorContainer = findViewById(R.id.container_trip_picker);
        brariNorContainer.setOnClickListener(this::onBrariNorClick);

        menuButton = findViewById(R.id.ib_right);

        startButton = findViewById(R.id.switch_button);
        // The supplier reads leftButton when it is called, not when it is set.
        startButton.setViewRoot(() -> getLeftButton());

        overlayView = findViewById(R.id.views_overlay);

        DarkModeManager.INSTANCE.bindView(this, themeListener);

        // Mute selects the menu button and pause deselects it; unmute and unpause leave it as it
        // is.
        VoiceFacade.getInstance().addListener(new VoiceApi.Listener() {
            @Override
            public void onMuteChanged(boolean mute) {
                if (mute) {
                    menuButton.setSelected(true);
                }
            }

            @Override
            public void onPauseChanged(boolean pause) {
                if (pause) {
                    menuButton.setSelected(false);
                }
            }
        });

    }

    public void clickStartButton(){
        startButton.performClick();
    }

    public void setBrariNorSource(String source) {
        brariNorSource = source;
    }

    /**
     * Any showing bubble is dismissed first so the tip does not appear over it, and show is
     * skipped when the tip is already visible.
     */
    public void showTipWindow() {
        if (tipWindow == null) {
            tipWindow = new TipWindow(leftButton, context);
        }
        if (bubblePopup != null && bubblePopup.isShowing()) {
            bubblePopup.dismiss();
        }
        if (!tipWindow.isShowing()) {
            tipWindow.show();
        }
    }

    /**
     * Anchors at the left button, unlike showBubble, which uses the menu button, and reuses one
     * bubble. If that bubble is already showing, the call returns without logging again or
     * re-arming the timer. The timer reads the field, so once dismissPopups clears it the runnable
     * does nothing.
     */
    public void showPopup(String text) {
        if (bubblePopup == null) {
            bubblePopup = new BubblePopup(context);
        }
        if (bubblePopup.isShowing()) {
            return;
        }
        bubblePopup.setLayoutRes(2131100192);
        bubblePopup.setTouchListener(null, true);
        bubblePopup.setText(text);
        bubblePopup.setOutsideTouchable(false);
        bubblePopup.showAnchoredAt(leftButton, 0, 0);

        HomeOmegaUtil.trackBubbleShown("preference");
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bubblePopup != null) {
                    bubblePopup.dismiss();
                }
            }
        }, 5000);
    }

    private static void onTipClick(View view){

    }

    private boolean isTipShown() {
        // Defaults to false when the key was never written, so a fresh install shows the type 0
        // bubble once.
        return SharedPrefs.getBoolean("app_visit_info", brariNorTipsKey, false);
    }

    private void markTipShown() {
        SharedPrefs.putBoolean("app_visit_info", brariNorTipsKey, true);
    }

    public void setOverlayVisible(boolean visible) {
        if (overlayView != null) {
            // INVISIBLE keeps the overlay's layout space, unlike GONE.
            overlayView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void hideOverlay() {
        overlayView.setVisibility(View.INVISIBLE);
    }

    public void showRipple() {
        // Only a GONE ripple is made visible; startRipple runs on every call.
        if (rippleView.getVisibility() == View.GONE) {
            rippleView.setVisibility(View.VISIBLE);
        }
        rippleView.startRipple();
    }

    public void hideRipple() {
        // Stops first; only a VISIBLE ripple becomes GONE, so an INVISIBLE one stays INVISIBLE.
        rippleView.stopRipple();
        if (rippleView.getVisibility() == View.VISIBLE) {
            rippleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissPopups();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Reads changedView's current visibility, not the argument. changedView can be this view
        // or an ancestor, so hiding any ancestor closes the popups.
        if (changedView.getVisibility() != View.VISIBLE) {
            dismissPopups();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    private View getLeftButton(){
        return leftButton;
    }

    @Override
    public ControlPanelView getView() {
        return this;
    }

    public void setBannedStatus(boolean isBanned) {
        startButton.setBanned(isBanned);
    }

    public void setOnStartOnlineListener(OnClickListener listener) {
        startButton.setOnClickListener(listener);
    }

    @Override
    public void onVisibilityChanged(boolean online) {
        ControlPanelStateManager.Companion.getInstance().updateStartOff(online);
    }

    public void setBgColor(int color){
        // A zero color is logged but still applied. A GradientDrawable background is recolored in
        // place through AssitHookUtil and set back, keeping its shape. Any other background is
        // replaced with a plain color.
        if (color == 0) {
            DriverLogger.getInstance().debugMessage("ControlPanelView set Color: color " + color);
        }
        Drawable drawable = findViewById(R.id.sv_home_bar_bg).getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) drawable;
            AssitHookUtil.setColor(gd, color);
            findViewById(R.id.sv_home_bar_bg).setBackground(gd);
        } else {
            findViewById(R.id.sv_home_bar_bg).setBackgroundColor(color);
        }
    }
}
