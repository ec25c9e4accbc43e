/*
 * Shows a full-width bottom dialog of safety actions driven by a BubbleButtonState: a
 * share-location toggle, emergency call, hotline, dashcam, cloud recording and trip monitoring.
 * The base dialog hooks set it up: parseBundle takes the model from SafetyToolKitDataStore,
 * findViews and setListener bind the seven clickable views to onClick, initObjects creates the
 * presenter, and initData sizes the dialog and draws it with refreshView, which needs the views
 * from findViews. Later models arrive from the presenter through setCardModel, which redraws the
 * whole card, while onResume refreshes only the recording row and monitor icon. Click branches
 * either hand network work to the presenter or open another screen.
 */
package com.didiglobal.safetyToolkit.sfcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.didi.safetoolkit.fragment.BaseDialogFragment;
import com.didi.safetoolkit.business.toolkit.model.SfViewRecordMenuModel;
import com.didi.velvebex.business.triprecording.TimeListener;
import com.didi.velvebex.business.triprecording.TripRecordingManager;
import com.didichuxing.driver.sdk.mvp.PresenterView;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;
import com.didiglobal.driver.comp.velvebex.emergency.SFEmergencyActivity;
import com.didiglobal.safetyToolkit.model.BubbleButtonState;
import com.didiglobal.safetyToolkit.model.DBubbleButtonData;
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import app.driver.proxy.ActivityRouter;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.VoiceFacade;

import app.ui.util.ScreenUtil;

import safetyalert.SafetyToolKitDataStore;

import driver.support.ActivityStateChecker;

import toolkitmenu.SafetyMenuRouter;

public class SFCardFragment extends BaseDialogFragment implements PresenterView, View.OnClickListener {
    private View mainButton;
    private ImageView statusIcon;
    private TextView statusText;
    private View emergencyCallView;
    private TextView emergencyPhoneText;
    private View shareButton;
    private View monitorButton;
    private View alertView;
    private View trackView;
    private View hotlineButton;
    private View recordMenu;
    private ImageView recordIcon;
    private TextView recordTitle;
    private TextView recordStatusText;
    private View bubbleButton;
    /**
     * Icon inside the trip-monitor bubble, not the header; updateShareIcon sets it from the
     * monitor switch state.
     */
    private ImageView shareStatusIcon;
    private TextView bubbleText;
    private View bubbleBadge;
    /**
     * Created in initObjects and torn down in onDestroy.
     */
    private SFCardPresenter presenter;

    /**
     * Current card state; null until parseBundle or setCardModel provides one, and refreshView,
     * onClick, updateShareIcon and the recording row all treat null as nothing to show or do.
     */
    private BubbleButtonState cardModel = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.dida_safetytoolkit_dialog_sf_card;
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        // The bundle is not read; the model comes from SafetyToolKitDataStore instead.
        cardModel = SafetyToolKitDataStore.createBubbleModel();
    }

    @Override
    protected void findViews() {
        mainButton = findViewById(R.id.main_share_btn);
        statusIcon = findViewById(R.id.share_status_icon);
        statusText = findViewById(R.id.share_status_text);
        emergencyCallView = findViewById(R.id.emergency_call_view);
        emergencyPhoneText = findViewById(R.id.emergency_phone_text);
        shareButton = findViewById(R.id.long_trip_share);
        monitorButton = findViewById(R.id.dashcam_btn);
        alertView = findViewById(R.id.dashcam_alert_view);
        trackView = findViewById(R.id.dashcam_track_view);
        hotlineButton = findViewById(R.id.emergency_hotline_btn);

        recordMenu = findViewById(R.id.record_menu);
        recordIcon = findViewById(R.id.record_icon);
        recordTitle = findViewById(R.id.btn_sf_card_record_menu_title);
        recordStatusText = findViewById(R.id.btn_sf_card_record_menu_text);

        bubbleButton = findViewById(R.id.bubble_btn);
        shareStatusIcon = findViewById(R.id.bubble_icon);
        bubbleText = findViewById(R.id.bubble_text);
        bubbleBadge = findViewById(R.id.bubble_new);
    }

    @Override
    protected void setListener() {
        mainButton.setOnClickListener(this);
        emergencyCallView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        monitorButton.setOnClickListener(this);
        hotlineButton.setOnClickListener(this);

        recordMenu.setOnClickListener(this);
        bubbleButton.setOnClickListener(this);
    }

    @Override
    protected void initObjects() {
        presenter = new SFCardPresenter(getActivity());
        // onCreate registers the presenter on EventBus and starts the bubble request; setView then
        // lets its onDataChange reach setCardModel here.
        presenter.onCreate(getArguments());
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        // Full width, anchored to the bottom edge.
        setDialogSizePercent(1.0f);
        setDialogGravity(Gravity.BOTTOM);
        refreshView();
    }

    /**
     * Redraws every section from cardModel, setting each one both ways (visible or GONE, one text
     * or another), so calling it again with a new model replaces all earlier state rather than
     * layering on it.
     */
    @SuppressLint("StringFormatInvalid")
    private void refreshView() {
        if (cardModel == null) {
            return;
        }
        // 页面 header
        if (cardModel.isShareEnabled()) {
            statusIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_ic_sf_card_share_close);
            statusText.setText(R.string.didacarlife_safetytoolkit_sfcard_open_share_location);
        } else {
            statusIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_ic_sf_card_share);
            statusText.setText(R.string.didacarlife_safetytoolkit_sfcard_share_location);
        }

        monitorButton.setVisibility(cardModel.isDashcamDisplayed() ? View.VISIBLE : View.GONE);
        alertView.setVisibility(cardModel.isDashcamInstallRequired() ? View.VISIBLE : View.GONE);
        trackView.setVisibility(cardModel.isDashcamRecordingButton() ? View.VISIBLE : View.GONE);

        // Checked after the share-state branch so that a default share channel overrides the
        // header text chosen above; the icon stays as that branch set it.
        if (cardModel.isShareChannelDefault()) {
            statusText.setText(getString(R.string.didacarlife_safetytoolkit_sfcard_no_share_location));
        }

        if (cardModel.isEmergencyCallEnabled()) {
            emergencyCallView.setVisibility(View.VISIBLE);
            // The phone is formatted into the text with no null check, so an enabled emergency
            // call requires getData() and its emergencyCall to be present.
            emergencyPhoneText.setText(getString(R.string.didacarlife_safetytoolkit_sfcard_one_click_call_police_, cardModel.getData().emergencyCall.phone));

            // While the call view is shown the header text is pinned to 149dp; the else branch
            // restores WRAP_CONTENT, so switching models never leaves a stale width.
            ViewGroup.LayoutParams layoutParams = statusText.getLayoutParams();
            layoutParams.width = ScreenUtil.dpToPx(149.0f);
            statusText.setLayoutParams(layoutParams);
            // Posted so the size copy runs after the width change above has been processed by the
            // view.
            statusText.post(SFCardFragment.this::syncEmergencyTextSize);
        } else {
            emergencyCallView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = statusText.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            statusText.setLayoutParams(layoutParams);
        }

        if (cardModel.isEmergencyHotlineEnabled()) {
            hotlineButton.setVisibility(View.VISIBLE);
        } else {
            hotlineButton.setVisibility(View.GONE);
        }

        if (cardModel.isMonitorDisplayed()) {
            bubbleButton.setVisibility(View.VISIBLE);
            if (cardModel.isMonitorNew()) {
                bubbleBadge.setVisibility(View.VISIBLE);
            } else {
                bubbleBadge.setVisibility(View.GONE);
            }
            //行程监控
            String emergencyModeText = getString(R.string.didacarlife_safetytoolkit_trip_monitor);
            // The unformatted string is kept as a fallback: if formatting with the trip-monitor
            // label throws, the bubble shows the raw text.
            String text = getString(R.string.didacarlife_safetytoolkit_sfcard_monitor_click_);
            try {
                text = getString(R.string.didacarlife_safetytoolkit_sfcard_monitor_click_, emergencyModeText);
            } catch (Exception e) {
                // 格式化失败时使用无参文案
            }
            bubbleText.setText(text);
        } else {
            bubbleButton.setVisibility(View.GONE);
        }

        //云录音
        updateRecordingState();
        // These two helpers are also called from onResume, so their sections refresh on return to
        // this screen without a new model.
        updateShareIcon();
    }

    /**
     * 登录确认
     */
    private boolean ensureLoggedIn() {
        // Returns true at once when logged in; otherwise shows a login popup on the top activity
        // and returns false, so callers skip their action and the user has to tap again after
        // logging in.
        boolean isLogin = VoiceFacade.getInstance().isLoggedIn();
        if (isLogin) {
            return true;
        }
        Activity activity = ActivityRouter.getInstance().getTopActivity();
        GlobalBottomPopupWindow window = new GlobalBottomPopupWindow(activity);
        window.setTitle(R.string.didacarlife_safetytoolkit_login_hint_title);
        GlobalButtonGroup buttonGroup = new GlobalButtonGroup.Builder(activity).button1(getString(R.string.didacarlife_safetytoolkit_login_hint_positive_button), v -> {
            loginAndDismiss(window, v);
        }).button2(getString(R.string.DiDiOrder_BackButton_Title_Quit), v -> {
            dismissPopupWindow(window, v);
        }).build();
        window.setButtonGroup(buttonGroup);
        window.show();
        return false;
    }

    /**
     * Second-button handler: only closes the popup, leaving the user logged out.
     */
    private static void dismissPopupWindow(final GlobalBottomPopupWindow window, View v) {
        window.dismiss();
    }

    /**
     * First-button handler: login state is checked again at tap time, so an already completed
     * login is not restarted; the popup closes either way.
     */
    private static void loginAndDismiss(final GlobalBottomPopupWindow window, View v) {
        if (!VoiceFacade.getInstance().isLoggedIn()) {
            VoiceFacade.getInstance().login();
        }
        window.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every branch except the monitor bubble reports a
        // fixed code through reportDriverRecord: share 3, call 4, record 5, long share 6, dashcam
        // 7, hotline 8.
        if (cardModel == null) {
            return;
        }
        // Three cases in order: a default share channel goes to the setup guide, sharing off
        // starts it, sharing on stops it; code 3 is reported after any of them, even when login
        // was refused.
        if (v.getId() == R.id.main_share_btn) {
            // 一键分享
            if (cardModel.isShareChannelDefault()) {
                // 无通道分享
                dismissAllowingStateLoss();
                if (ensureLoggedIn()) {
                    Intent intent = new Intent(getActivity(), SFSetUpGuideActivity.class);
                    startActivity(intent);
                }
            } else if (!cardModel.isShareEnabled()) {
                // 开始分享位置
                if (ensureLoggedIn()) {
                    SafetyToolkitTracker.trackShareStatusClick(1);
                    presenter.startShareLocation();
                } else {
                    // Without login the card closes and only the popup remains; on the login path
                    // the card stays open, and the presenter closes it only when the start request
                    // returns errno 0.
                    dismissAllowingStateLoss();
                }
            } else {
                // 停止分享位置
                if (cardModel.isShareEnabled()) {
                }
                // Tracked with 0 here and 1 when starting.
                SafetyToolkitTracker.trackShareStatusClick(0);
                presenter.stopShareLocation();
            }
            VelveBexApi.reportDriverRecord("", "", 3);
        } else if (v.getId() == R.id.emergency_call_view) {
            //立即报警
            if (getActivity() == null) {
                return;
            }
            // The activity starts even without emergency-call data; the phone extra is added only
            // when that data exists.
            Intent intent = new Intent(getActivity(), SFEmergencyActivity.class);
            if (cardModel.getData() != null && cardModel.getData().emergencyCall != null) {
                intent.putExtra("emergency_phone", cardModel.getData().emergencyCall.phone);
            }
            startActivity(intent);
            SafetyToolkitTracker.trackCallPolice();
            VelveBexApi.reportDriverRecord("", "", 4);
        } else if (v.getId() == R.id.long_trip_share) {
            if (getActivity() != null) {
                SafetyMenuRouter.getInstance().openShareSetup(getActivity());
            }
            VelveBexApi.reportDriverRecord("", "", 6);
        } else if (v.getId() == R.id.dashcam_btn) {
            ActivityRouter.getInstance().openUrl(getActivity(), cardModel.getDashcamUrl());
            VelveBexApi.reportDriverRecord("", "", 7);
        } else if (v.getId() == R.id.emergency_hotline_btn) {
            // Dialing needs an attached activity and hotline data, but tracking and code 8 run
            // regardless.
            if (getActivity() != null && cardModel.getData() != null && cardModel.getData().emergencyHotline != null) {
                ActivityStateChecker.callPhone(getActivity(), cardModel.getData().emergencyHotline.phone);
            }
            SafetyToolkitTracker.trackCallHotline();
            VelveBexApi.reportDriverRecord("", "", 8);
        } else if (v.getId() == R.id.record_menu) {
            //打开云录音页面
            boolean isRecordAllowed = true;
            // The flag only shapes the record menu, which opens either way: true when the model
            // accepts the current car type.
            if (cardModel == null || !cardModel.isOrderStatusAllowed(OrderFacade.getInstance().getCarType())) {
                isRecordAllowed = false;
            }
            String orderId = OrderFacade.getInstance().getEndAddress();
            SfViewRecordMenuModel recordMenuModel = new SfViewRecordMenuModel();
            recordMenuModel.canRecord = isRecordAllowed;
            SafetyMenuRouter.getInstance().openRecordMenu(getContext(), orderId, recordMenuModel);
            SafetyToolkitTracker.trackRecordButtonClick();
            VelveBexApi.reportDriverRecord("", "", 5);
        } else if (v.getId() == R.id.bubble_btn) {
            //打开行程监控页面
            DBubbleButtonData data = cardModel.getData();
            // Missing data or monitor bean skips opening the page, yet the click is still tracked.
            DBubbleButtonData.MonitorBean monitorBean = data == null ? null : data.monitorBean;
            if (monitorBean != null) {
                presenter.openMonitorPage(monitorBean.pageBean);
            }
            SafetyToolkitTracker.trackTripMonitoring();
        }
    }

    @Override
    public void onResume() {
        // Refreshes only the recording row and monitor icon, picking up changes made while another
        // screen was on top; the rest of the card waits for setCardModel.
        super.onResume();
        updateRecordingState();
        updateShareIcon();
    }

    public void setCardModel(BubbleButtonState cardModel) {
        this.cardModel = cardModel;
        // Called for every model the presenter receives. Any exception from the redraw is caught
        // and dropped, so a redraw that fails midway leaves the views as far as it got.
        try {
            refreshView();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter unregisters from EventBus here, so no further models reach this fragment.
        presenter.onDestroy();
    }


    private void syncEmergencyTextSize() {
        // getTextSize returns pixels, so the unit must be COMPLEX_UNIT_PX; passing the same number
        // as sp would scale it a second time.
        emergencyPhoneText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusText.getTextSize());
    }

    private void updateShareIcon() {
        // Does nothing when the bubble is hidden, leaving the icon as it was.
        if (cardModel != null && cardModel.isMonitorDisplayed()) {
            if (cardModel.isMonitorSwitchOn()) {
                shareStatusIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_share_check);
            } else {
                shareStatusIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_share_default);
            }
        }
    }

    public void updateRecordingState() {
        // Hidden when there is no model or the model hides voice recording; otherwise shows either
        // the live recording state with a timer or the idle state.
        if (cardModel == null || !cardModel.isRecordVoiceDisplayed()) {
            recordMenu.setVisibility(View.GONE);
            return;
        }
        recordMenu.setVisibility(View.VISIBLE);
        boolean isRecording = TripRecordingManager.Companion.getInstance().isRecording();
        if (isRecording) {
            recordIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_rec_anim);
            recordTitle.setText(getString(R.string.didacarlife_safetytoolkit_voice_record_in_progress));
            recordStatusText.setVisibility(View.VISIBLE);
            // Each elapsed-time string from the manager goes straight into the status text.
            TripRecordingManager.Companion.getInstance().addTimeListener(new TimeListener() {
                @Override
                public void onTimeChanged(String time) {
                    recordStatusText.setText(time);
                }
            });
        } else {
            // The idle title uses the same car-type check as the record-menu flag in onClick, so
            // title and canRecord agree.
            boolean isLegalService = false;
            if (cardModel != null) {
                isLegalService = cardModel.isOrderStatusAllowed(OrderFacade.getInstance().getCarType());
            }
            if (isLegalService) {
                recordTitle.setText(R.string.didacarlife_safetytoolkit_voice_record_start_title_acc);
            } else {
                recordTitle.setText(R.string.didacarlife_safetytoolkit_voice_record_start_title);
            }
            recordIcon.setImageResource(R.drawable.didacarlife_safetytoolkit_rec_static);
            recordStatusText.setVisibility(View.GONE);
        }
    }
}
