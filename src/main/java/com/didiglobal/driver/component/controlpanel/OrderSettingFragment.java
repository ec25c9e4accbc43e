/*
 * Implements a full-screen dialog panel that edits a working copy of the driver's listen settings.
 * The panel is built from OrderSettings and ListenModeManager, and its switches change fields on
 * that copy (cybeNo). On confirm, the copy is compared with a fresh copy from the same source. If
 * nothing changed, the panel just slides out; otherwise it is sent through ListenModeManager with
 * a loading indicator. Destination picking goes either through a search activity result or through
 * an in-search bottom sheet that writes the pick and triggers the same confirm path. Creating and
 * detaching the fragment switch the listen manager and the pending-order status on and off as a
 * pair.
 */
package com.didiglobal.driver.component.controlpanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.listen.ListenModeManager;
import app.listen.OrderSettings;

import app.core.log.DriverLogger;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.VoiceFacade;
import app.net.BffClient;
import app.omega.DriverStatusManager;
import app.omega.OnlineStatusManager;
import app.order.filter.PendingOrderFilter;
import app.order.phoneprotect.DriverTracker;
import app.push.core.PushManager;
import app.ui.util.ScreenUtil;
import app.ui.util.ToastUtil;
import melbeza.DriverPreferences;
import slideswitch.SlideSwitchListener;
import config.ConfigManager;
import dialog.ui.MessageDialog;
import driver.support.LoadingManager;
import driver.support.TimeUtils;
import experiment.ExperimentManager;
import app.collect.CollectManager;
import app.mapdialog.ConfirmDialog;
import app.mapdialog.DialogCallback;
import tech.alsanix.adapter.GsonHolder;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.map.sug.business.data.SugResult;
import com.didi.map.sug.business.view.SugSearchActivity;
import com.didi.sdk.util.ResourceUtils;
import com.didi.sdk.util.SystemUtil;
import com.didi.ui.DidiButton;
import com.didi.ui.DidiTextView;
import com.didichuxing.driver.model.LocationPoint;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.component.teltevex.TelteVexManager;
import com.didiglobal.driver.core.support.util.BitmapUtils;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.R;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.didiglobal.driver.listen.ListenSettings;
import com.didiglobal.driver.listen.NListenModeResponse;
import com.didiglobal.driver.nmodel.NSugDialogBottomResponse;
import com.didiglobal.driver.ui.slider.SlideSwitch2State;
import com.didiglobal.driver.util.DriverInfoConverter;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.CutInType;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButton;
import com.didiglobal.ui.widget.GlobalButtonGroup;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

/**
 * Dialog panel for editing the driver's listen settings: grab mode, destination, auto grab,
 * carpool, the 1900 token, female mode, car levels and the destination restriction. All edits go
 * into cybeNo and reach ListenModeManager only on confirm.
 */
public class OrderSettingFragment extends DialogFragment {

    /**
     * Each call builds a new fragment; the panel reads everything it shows from shared singletons
     * in initView, so it needs no arguments.
     */
    public static synchronized OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    private ImageView ruleTipImage;
    private ImageView infoImage;
    /**
     * Working copy of the listen settings, created in initView and edited in place by every
     * switch; null until onCreateView has run.
     */
    private ListenSettings cybeNo;
    /**
     * Passed to DriverTracker in onCreate to mark that this panel was opened.
     */
    private String logTag = "OrderSettingFragment";

    private DidiButton tipsSwitchButton;
    private DidiButton modeSwitchButton;
    private DidiButton optionSwitchButton;
    private DidiButton hotlineSwitchButton;
    private View containerView;
    private View modeSection;
    private TextView modeDescText;
    private View carpoolSection;
    private ViewGroup carLevelContainer;

    private SlideSwitch2State modeSlideSwitch;
    private TextView linkText;
    private DidiTextView modeTitleText;
    private View clearButton;
    private View slideSwitchLayout;

    private View promptLayout, ruleLayout;
    private DidiTextView promptText;
    private DidiTextView destinationText;

    private TextView ruleTipText;
    private ImageView closeImage;

    /**
     * Holds the car-level list returned by OrderSettings once the rows are built; the rows change
     * each item's mSwitch in place, and submitOrderSetting serializes this list into cybeNo. It
     * stays null when no car levels are shown, and then no car-level JSON is written.
     */
    private NListenModeResponse.StrangeArrayList<NListenModeResponse.CarLevelModeItem> carLevelItems;
    private View optionLayout;
    private View destinationButton;
    private TextView countText;
    private TextView sugEntryText;

    /**
     * SUG优市点选择开始的时间戳，用于计算点选页面操作总耗时
     */
    private long requestStartTime = 0;

    /**
     * 关闭面板
     */
    private View.OnClickListener closeClickListener = v -> {
            // Closing discards cybeNo without saving; only the panel state at the moment of
            // closing is logged for tracking.
            if (cybeNo != null) {
                OmegaUtil.trackPanelClose(cybeNo.grabMode, cybeNo.listenMode, cybeNo.bookStime,
                        cybeNo.bookEtime, cybeNo.maxDestNum + "", cybeNo.tipText, cybeNo.carpoolFlag);
            }
            // The panel really closes at the end of this animation, in hide().
            playCloseAnimation();
        };

    /**
     * 点击确定，保存面板中所有的设置，并关闭面板
     */
    private View.OnClickListener confirmClickListener = v -> {
        // compareListenMode runs before the null check on cybeNo, so it is also called when
        // the panel closes before initView has built the model.
        ListenModeManager.getInstance().compareListenMode(cybeNo);

        // The tracking calls read cybeNo fields, so they are skipped when the model was never
        // built.
        if (cybeNo != null) {
            OmegaUtil.trackPanelConfirm(cybeNo.grabMode, cybeNo.listenMode, cybeNo.bookStime,
                    cybeNo.bookEtime, cybeNo.maxDestNum + "", cybeNo.tipText, cybeNo.carpoolFlag);

            OmegaUtil.trackListenModeSave(cybeNo.grabMode, cybeNo.listenMode, cybeNo.dstRegion,
                    cybeNo.bookStime, cybeNo.bookEtime, cybeNo.autoGrabFlag);
        }
        // Submission may end with only the close animation when nothing changed; see
        // submitOrderSetting.
        submitOrderSetting();
    };

    private DidiButton restrictSwitchButton;

    private DidiTextView restrictTitleText;

    private DidiTextView restrictSwitchTextView;

    private DidiTextView restrictHelpText;

    private View restrictLayout;


    /**
     * Kept as a field so a second search result cannot stack another sheet while one is still
     * showing, and so the sheet's buttons can dismiss it.
     */
    private GlobalBottomPopupWindow sugPopupWindow;

    /**
     * The slide switch's positions map inversely onto grabMode: position 0 sets grabMode 1 and
     * position 1 sets grabMode 0, matching the setPosition call in initView.
     */
    private SlideSwitchListener slideSwitchListener = new SlideSwitchListener() {

        @Override
        public void onPositionChanged(int position) {
            if (position == 0) {
                cybeNo.grabMode = 1;
                OmegaUtil.trackSlideLeftSelect();
            } else if (position == 1) {
                cybeNo.grabMode = 0;
                OmegaUtil.trackSlideRightSelect();
            }

            // Destination visibility depends on grabMode, so it has to be recomputed after every
            // switch move.
            updateDestinationVisibility();
        }
    };

    /**
     * Checks the remaining number of destination picks, then opens the search, showing a one-time
     * introduction dialog first when the server marks destinations as counted.
     */
    private void checkAndOpenSugSearch() {
        // A count of zero or below blocks the search entirely and only shows a toast.
        if (OrderSettings.getInstance().getDestRemainingNum() <= 0) {
            ToastUtil.showAlertRes(R.string.set_dest_noc);
            return;
        }
        // Nothing is shown if the host activity is gone or closing, so a late tap after the panel
        // starts finishing does nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The "already shown" flag is keyed by the IMEI concatenated with the account phone
            // number, so the introduction appears once per device and account pair.
            if (OrderSettings.getInstance().getDestTimesFlag() == 1
                    && !OrderSettings.getInstance().isFlagSet(SystemUtil.getIMEI() + UserSession.getInstance().getPhone())) {
                try {
                    DialogDriver.Builder builder = new DialogDriver.Builder(getActivity());
                    DialogDriver dialog = builder.setContent(ResourceUtils.getString(getActivity(), R.string.set_times_dest_tip))
                            .setThirdButtonText(ResourceUtils.getString(getActivity(), R.string.set_times_dest_ins))
                            .setMessageGravity(3)
                            .setContentGravity(3)
                            .setFirstButtonText(ResourceUtils.getString(getActivity(), R.string.set_times_dest_btn))
                            .setIcon(BitmapUtils.roundCorners(BitmapFactory.decodeResource(getResources(), R.drawable.img_dialog_rp_home), ScreenUtil.dpToPx(4), true))
                            .setListener(new DialogDriver.DialogListener() {

                                @Override
                                public void onNeutralClick(DialogController controller, View view) {
                                    super.onNeutralClick(controller, view);
                                    if (controller != null) {
                                        controller.close();
                                    }
                                    openSugSearch();
                                }
                            })
                            .create();

                    // In this branch the search opens only from the dialog's neutral button, not
                    // directly.
                    dialog.setCancelable(false);
                    // The flag is written right after the dialog is built, before the driver
                    // answers, so closing the app at that point still counts as having seen it.
                    OrderSettings.getInstance().setFlag(SystemUtil.getIMEI() + UserSession.getInstance().getPhone());
                } catch (Throwable e) {
                    // If building the introduction dialog throws, the driver goes straight to the
                    // search so the pick is not blocked.
                    openSugSearch();
                }
            } else {
                openSugSearch();
            }
        }

    }

    /**
     * Launches the destination search with request code 118, which onActivityResult checks; the
     * start time is recorded for the duration metric.
     */
    private void openSugSearch() {
        // Using the fragment after it has been detached would fail on the launch and resource
        // calls below.
        if (isDetached()) {
            return;
        }


        getString(R.string.gu_city);
        SugDriverInfo sugDriverInfo = DriverInfoConverter.getInstance().buildSugDriverInfo(null);
        // When the config flag is on, a pick inside the search is also routed to handleSugResult,
        // which shows the bottom sheet; otherwise any previously set listener is cleared so a
        // stale one is not called.
        if (ConfigManager.getInstance().isSugDialogEnabled()) {
            SugSearchActivity.setOnPoiPickedListener(result -> handleSugResult(result));
        } else {
            SugSearchActivity.setOnPoiPickedListener(null);
        }
        SugSearchActivity.launch(this, sugDriverInfo, false, 118);
        // Taken after the launch call; onActivityResult passes this value to trackSugDuration.
        requestStartTime = TimeUtils.currentTime();
        OmegaUtil.trackDestinationPickClick();
        OmegaUtil.trackSugPageOpen();
    }

    /**
     * Shows a message with a single confirm button whose only action is to dismiss the message;
     * the panel itself stays open.
     */
    private void showCancelConfirmDialog(View view) {
        MessageDialog messageDialogView = new MessageDialog(getContext());
        messageDialogView.showTitle(getResources().getString(R.string.order_setting_cancel_title));
        messageDialogView.showMessage(getResources().getString(R.string.order_setting_cancel_message));
        messageDialogView.showButton(getResources().getString(R.string.setting_dialog_confirm),
                v -> dismissDialog(messageDialogView, v));

        messageDialogView.show();
    }

    /**
     * Opens the server-supplied help link; skipped when the fragment has no context.
     */
    private void openRestrictHelp(NListenModeResponse.RestrictSwitch restrictSwitch, View ignored) {
        Context context = getContext();
        if (context != null) {
            OmegaUtil.trackRestrictHelpClick();
            WebUtils.openWebView(context, restrictSwitch.help_link, false);
        }
    }

    /**
     * Flips listenDestFlag between 0 and 1 (any value other than 1 is treated as off and becomes
     * 1) and updates the icon to match.
     */
    private void toggleRestrictSwitch(NListenModeResponse.RestrictSwitch restrictSwitch, View view) {
        if (cybeNo.listenDestFlag == 1) {
            cybeNo.listenDestFlag = 0;
            restrictSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);
        } else {
            cybeNo.listenDestFlag = 1;
            restrictSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
        }
        OmegaUtil.trackRestrictSwitch(cybeNo.listenDestFlag);

        // The explanation popup is chosen by the new state, so turning the switch on shows the
        // "on" texts.
        boolean switchState = cybeNo.listenDestFlag == 1;
        showRestrictPopup(switchState, restrictSwitch);
    }

    /**
     * 提交订单设置
     */
    private void submitOrderSetting() {
        // Guards against a confirm tap arriving after the fragment has been removed, when
        // resources and the activity are no longer available.
        if (!isAdded()) {
            return;
        }

        // Car-level toggles live only in carLevelItems, so they must be copied into cybeNo before
        // the comparison below sees them.
        if (carLevelItems != null) {
            cybeNo.carLevelJson = GsonHolder.getGson().toJson(carLevelItems);
            OmegaUtil.trackCarLevelSettings(cybeNo.carLevelJson);
        }

        // A fresh copy from the same source as cybeNo gives the baseline; with no edits,
        // isDifferent is expected to be false and no request is made.
        ListenSettings currSettings = ListenModeManager.getInstance().createListenModeFromSettings();
        if (!cybeNo.isDifferent(currSettings)) {
            playCloseAnimation();
            return;
        }

        // Saving may wait for an end-off request before submitting; see saveSettingWithCheck.
        saveSettingWithCheck();
        // The loading indicator is shown after the save starts and is dismissed by either
        // submitSetting callback.
        if (getActivity() != null) {
            LoadingManager.getInstance().showForResource(getActivity(), false, 0);
        }
    }

    /**
     * Only 0 and 1 are toggled; any other mSwitch value is left unchanged and the icon keeps its
     * layout default.
     */
    private void toggleCarLevelSwitch(NListenModeResponse.CarLevelModeItem item, DidiButton mSwitch) {
        if (item.mSwitch == 0) {
            item.mSwitch = 1;
            mSwitch.setBackgroundResource(R.drawable.icon_switch_on_new);
        } else if (item.mSwitch == 1) {
            item.mSwitch = 0;
            mSwitch.setBackgroundResource(R.drawable.icon_switch_off_new);
        }
    }

    /**
     * Shared click handler for the rule icon, the destination buttons and all flag switches,
     * dispatched by view id; each switch flips one field on cybeNo and sets the matching on or off
     * icon.
     */
    private View.OnClickListener actionClickListener = v -> {
            switch (v.getId()) {
                case R.id.info_iv:
                    // Opening the rules hides the first-time tip and its icon for good, because
                    // the preference set below stops init from showing them again.
                    if (ruleTipText.getVisibility() == View.VISIBLE) {
                        ruleTipText.setVisibility(View.GONE);
                    }
                    if (ruleTipImage.getVisibility() == View.VISIBLE) {
                        ruleTipImage.setVisibility(View.GONE);
                    }
                    OmegaUtil.trackRuleInfoClick();
                    // The flag "showruledtips" is the same key init checks when deciding whether
                    // to show the tip.
                    DriverPreferences.getInstance2().setFlag("showruledtips", true);
                    if (getActivity() == null) {
                        return;
                    }

                    try {
                        // The rule text depends on whether destinations are counted (flag 1) or
                        // not; any error while building the dialog is swallowed so a tap never
                        // crashes the panel.
                        if (OrderSettings.getInstance().getDestTimesFlag() == 1) {
                            showTipDialog(ResourceUtils.getString(getActivity(), R.string.rule_tip), ResourceUtils.getString(getActivity(), R.string.rule_tip_message_t));
                        } else {
                            showTipDialog(ResourceUtils.getString(getActivity(), R.string.rule_tip), ResourceUtils.getString(getActivity(), R.string.rule_tip_message_s));
                        }
                    } catch (Throwable e) {
                    }
                    break;
                case R.id.pick_destination_tv:
                    // With staying-area fences present, the driver must first confirm in
                    // showTelteVexStopDialog, which clears the selection before opening the
                    // search.
                    if (TelteVexManager.getInstance().hasFences()) {
                        showTelteVexStopDialog();
                    } else {
                        checkAndOpenSugSearch();
                    }
                    break;
                case R.id.clear_cover_iv:
                    // Clearing zeroes both coordinates and empties the route id and region name,
                    // which makes refreshDestinationView show the empty state with the location
                    // icon.
                    cybeNo.destLng = 0.0;
                    cybeNo.destLat = 0.0;
                    cybeNo.routeId = "";
                    cybeNo.dstRegion = "";
                    refreshDestinationView(cybeNo);
                    break;
                // Listener for this switch is attached only when the auto-grab section is shown;
                // see initView.
                case R.id.autostk_sv:
                    // 优订-自动抢单标签开关
                    if (cybeNo.autoGrabFlag == 1) {
                        cybeNo.autoGrabFlag = 0;
                        tipsSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);

                        OmegaUtil.trackAutoGrabSwitch("off");
                    } else {
                        cybeNo.autoGrabFlag = 1;
                        tipsSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
                        OmegaUtil.trackAutoGrabSwitch("on");
                    }
                    break;
                // This switch edits carpoolFlag; its section is shown or hidden by
                // updateOptionSection.
                case R.id.order_option_sw_iv:
                    // 订单选项开关
                    if (cybeNo.carpoolFlag == 1) {
                        cybeNo.carpoolFlag = 0;
                        optionSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);
                        OmegaUtil.trackCarpoolOff();
                    } else {
                        cybeNo.carpoolFlag = 1;
                        optionSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
                        OmegaUtil.trackCarpoolOn();
                    }
                    break;
                case R.id.special_dm_switch_iv:
                    // The 1900 token in cybeNo is the only state for this switch.
                    // isHotlineEnabled reads the same token.
                    if (isHotlineEnabled()) {
                        cybeNo.removeToken("1900");
                        hotlineSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);
                    } else {
                        cybeNo.addToken("1900");
                        hotlineSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
                    }
                    break;
                // This switch edits dmFlag; turning it on can delay saving until an end-off
                // request completes, see saveSettingWithCheck.
                case R.id.order_female_mode_sw_iv:
                    // 同性接单开关
                    if (cybeNo.dmFlag == 1) {
                        cybeNo.dmFlag = 0;
                        modeSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);
                        OmegaUtil.trackFemaleModeOff();
                    } else {
                        cybeNo.dmFlag = 1;
                        modeSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
                        OmegaUtil.trackFemaleModeOn();
                    }
                    break;
            }
        };

    /**
     * Handles the result of the destination search started with request code 118 and writes the
     * picked place into cybeNo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DriverLogger.getInstance().logPush("Sug finish with result code: " + resultCode);
        // Cancelled searches and results for other requests are ignored, leaving the current
        // destination unchanged.
        if (resultCode != Activity.RESULT_OK || requestCode != 118) {
            return;
        }

        if (data == null) {
            DriverLogger.getInstance().logPush("Result data is null");
            return;
        }

        // The duration is recorded only for successful picks that carry data.
        OmegaUtil.trackSugDuration(requestStartTime);

        // The POI arrives under the extra key "params_poi". A failed conversion leaves cybeNo
        // untouched.
        POI poi = data.getParcelableExtra("params_poi");
        LocationPoint point = DriverInfoConverter.getInstance().toDriverPoi(poi);
        if (point == null) {
            DriverLogger.getInstance().logPush("POI is null");
            return;
        }

        // The same four fields are written by the bottom sheet's confirm path, so both pick routes
        // leave cybeNo in the same shape.
        cybeNo.dstRegion = point.getName();
        cybeNo.routeId = point.getTag();
        cybeNo.destLng = point.getLongitude();
        cybeNo.destLat = point.getLatitude();

        DriverLogger.getInstance().logPush("POI dest name: " + cybeNo.dstRegion);

        // 刷新目的地
        refreshDestinationView(cybeNo);
    }

    /**
     * Marks the panel as active before any view exists, and may warn the driver that USB debugging
     * is on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a transparent dialog theme so the panel's own layout and slide animation make up
        // the whole visible window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Transparent_Dialog);

        // Paired with resetDriverStatus in onDetach, which sets the manager back to false and
        // pendingStatus to 2.
        ListenModeManager.getInstance().setEnabled(true);
        DriverTracker.track(logTag);
        PendingOrderFilter.pendingStatus = 1;
        CollectManager.getInstance().reportCurrentStatus();

        Activity activity = getActivity();
        // The warning shows unless the experiment toggle named "global_driver_adb_detect_off" is
        // enabled, and only when the system setting adb_enabled is above 0, which defaults to 0 if
        // unreadable.
        if (!ExperimentManager.getToggle("global_driver_adb_detect_off", false).isEnabled() && activity != null
                && Settings.Secure.getInt(activity.getContentResolver(), "adb_enabled", 0) > 0) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(activity);
            builder.setTitle(getString(R.string.global_adb_dialog_title))
                   .setContent(getString(R.string.global_adb_dialog_content))
                   .setConfirmText(getString(R.string.global_adb_dialog_action_text))
                   .setCallback(new DialogCallback() {
                       @Override
                       public void onConfirm() {
                           builder.dismiss();
                           final Intent developerSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                                // Developer settings are preferred; if no activity can handle that
                                // intent, the general settings screen is opened instead, and a
                                // launch failure is ignored.
                                final boolean exist = developerSettingsIntent.resolveActivityInfo(activity.getPackageManager(), 0) != null;
                                if (!exist) {
                                    final Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                                    if (settingsIntent.resolveActivityInfo(activity.getPackageManager(), 0) != null) {
                                        try {
                                            startActivity(settingsIntent);
                                        } catch (Exception ignored) {
                                            // no activity found for this intent
                                        }
                                    }
                                } else {
                                    try {
                                        startActivity(developerSettingsIntent);
                                    } catch (Exception ignored) {
                                        // no activity found for this intent
                                    }
                                }
                       }

                       @Override
                       public void cancel() {
                           builder.dismiss();
                       }
                   }).show();
        }
    }

    /**
     * Views must be looked up in init before initView fills them, because initView relies on every
     * field init assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_grab_settings, container, false);
        init(view);
        initView(view);

        // The window flags are optional; any failure while applying them is ignored so the panel
        // still opens.
        try {
            applySecureWindowFlag();
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Undoes the state set in onCreate whenever the fragment leaves its activity, whether it was
     * closed by confirm, by close or by the activity finishing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        resetDriverStatus();
    }

    /**
     * Sets the listen manager off and pendingStatus to 2, then reports the new status so other
     * parts of the app see the panel as closed.
     */
    private void resetDriverStatus() {
        ListenModeManager.getInstance().setEnabled(false);
        PendingOrderFilter.pendingStatus = 2;
        CollectManager.getInstance().reportCurrentStatus();
    }

    /**
     * Reapplies the lock-screen window flags when the panel pauses, with the same guards as in
     * onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            applySecureWindowFlag();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows the destination-restriction row only when the server supplies a RestrictSwitch; the
     * row's texts, help link and popups all come from that object.
     */
    private void bindRestrictSwitch(OrderSettings orderSettings, View view) {
        NListenModeResponse.RestrictSwitch restrictSwitch = orderSettings.getRestrictSwitch();
        // With no switch data, the row is hidden and listenDestFlag keeps whatever value cybeNo
        // was created with.
        if (restrictSwitch == null) {
            restrictLayout.setVisibility(View.GONE);
            return;
        }

        restrictLayout.setVisibility(View.VISIBLE);
        restrictTitleText.setText(restrictSwitch.switch_title);
        restrictSwitchTextView.setText(restrictSwitch.switch_name);
        restrictHelpText.setText(restrictSwitch.help_text);
        // Only 0 means off here; any other value shows the switch as on.
        if (cybeNo.listenDestFlag == 0) {
            restrictSwitchButton.setBackgroundResource(R.drawable.icon_switch_off_new);
        } else {
            restrictSwitchButton.setBackgroundResource(R.drawable.icon_switch_on_new);
        }

        // bind event listeners.
        View helpLink = view.findViewById(R.id.switch_help_link_layout);
        helpLink.setOnClickListener(v -> openRestrictHelp(restrictSwitch, v));

        restrictSwitchButton.setOnClickListener(v -> toggleRestrictSwitch(restrictSwitch, v));
    }

    /**
     * Runs at the end of the close animation; it ends the hosting activity, so the panel leaves
     * together with it.
     */
    private void hide() {
        containerView.setVisibility(View.GONE);
        getActivity().finish();
    }

    /**
     * Looks up every view and attaches the listeners that do not depend on server settings; switch
     * listeners for optional sections are attached in initView instead.
     */
    private void init(View view) {
        ruleTipText = view.findViewById(R.id.sw_tips_tv);
        ruleTipImage = view.findViewById(R.id.sw_close_iv);
        // The rule tip starts hidden in the layout and is shown only until the driver first opens
        // the rules.
        if (!DriverPreferences.getInstance2().isFlagSet("showruledtips")) {
            ruleTipText.setVisibility(View.VISIBLE);
            ruleTipImage.setVisibility(View.VISIBLE);
        }
        infoImage = view.findViewById(R.id.info_iv);
        infoImage.setOnClickListener(actionClickListener);
        countText = view.findViewById(R.id.dest_limit_count_tv);
        sugEntryText = view.findViewById(R.id.submit_tv);
        // The view with id submit_tv is the confirm action; showSugBottomDialog also triggers it
        // with performClick.
        sugEntryText.setOnClickListener(confirmClickListener);
        containerView = view.findViewById(R.id.slide_layout);
        slideSwitchLayout = view.findViewById(R.id.slide_switch_layout);
        modeSlideSwitch = view.findViewById(R.id.slide_switch);
        modeSlideSwitch.setOnSwitchListener(slideSwitchListener);

        optionLayout = view.findViewById(R.id.order_option_layout);
        optionSwitchButton = view.findViewById(R.id.order_option_sw_iv);
        ruleLayout = view.findViewById(R.id.rule_layout);
        destinationText = view.findViewById(R.id.addr_tv);
        clearButton = view.findViewById(R.id.clear_cover_iv);
        destinationButton = view.findViewById(R.id.pick_destination_tv);
        destinationButton.setOnClickListener(actionClickListener);
        clearButton.setOnClickListener(actionClickListener);

        closeImage = view.findViewById(R.id.close_iv);
        closeImage.setOnClickListener(closeClickListener);
        promptLayout = view.findViewById(R.id.autostk_layout);
        promptText = view.findViewById(R.id.autostk_tips_tv);
        tipsSwitchButton = view.findViewById(R.id.autostk_sv);
        linkText = view.findViewById(R.id.autostk_link_tv);

        modeSection = view.findViewById(R.id.mode_layout);
        modeTitleText = view.findViewById(R.id.order_female_mode_title_tv);
        modeSwitchButton = view.findViewById(R.id.order_female_mode_sw_iv);
        modeDescText = view.findViewById(R.id.order_female_mode_guide_link_tv);

        carpoolSection = view.findViewById(R.id.special_dm_switch_layout);
        hotlineSwitchButton = view.findViewById(R.id.special_dm_switch_iv);
        carLevelContainer = view.findViewById(R.id.car_mode_ly);
        // Car-level rows start hidden; populateCarLevelItems makes the container visible when the
        // server sends any items.
        carLevelContainer.setVisibility(View.GONE);

        restrictLayout = view.findViewById(R.id.switch_restrict_dest_layout);
        restrictTitleText = view.findViewById(R.id.restrict_dest_title_tv);
        restrictSwitchTextView = view.findViewById(R.id.restrict_dest_title_text);
        restrictSwitchButton = view.findViewById(R.id.switch_restrict_dest_btn);
        restrictHelpText = view.findViewById(R.id.restrict_dest_guide_tv);
        // add a click event
        view.findViewById(R.id.title_cancel).setOnClickListener(v -> showCancelConfirmDialog(v));
    }

    /**
     * Fills the panel from cybeNo and the OrderSettings flags, deciding section by section what is
     * shown and which switches get listeners.
     */
    private void initView(View view) {
        final OrderSettings settings = OrderSettings.getInstance();
        // cybeNo is a working copy. It is compared against a new copy from the same source on
        // submit.
        cybeNo = ListenModeManager.getInstance().createListenModeFromSettings();

        // The slide switch is hidden in the australia region or when the server does not ask for
        // assignment mode, but its position is still set below.
        updateSlideSwitchVisibility();
        // Example: grabMode 0 gives position 1, and grabMode 1 or any other value gives position
        // 0.
        modeSlideSwitch.setPosition(cybeNo.grabMode == 0 ? 1 : 0, false);

        // Shows the remaining pick count; at zero or below, the destination button gets another
        // background and checkAndOpenSugSearch will refuse to open the search.
        countText.setText(getResources().getString(R.string.rest_dest_num, OrderSettings.getInstance().getDestRemainingNum()));
        if (OrderSettings.getInstance().getDestRemainingNum() <= 0) {
            destinationButton.setBackgroundResource(R.drawable.rect_solid_cd_radius4);
        }
        // 显示目的地
        updateDestinationVisibility();

        // The auto-grab row is driven by the server flag isOrderSetShowSp; when it is hidden, its
        // switch never receives a click listener.
        if (!settings.isOrderSetShowSp()) {
            promptLayout.setVisibility(View.GONE);
        } else {
            promptLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(settings.getOrderSetCarpoolText())) {
                promptText.setVisibility(View.VISIBLE);
                promptText.setText(settings.getOrderSetCarpoolText());
            } else {
                promptText.setVisibility(View.GONE);
            }
            tipsSwitchButton.setOnClickListener(actionClickListener);
            int res = cybeNo.autoGrabFlag == 1 ? R.drawable.icon_switch_on_new : R.drawable.icon_switch_off_new;
            tipsSwitchButton.setBackgroundResource(res);
        }

        // The guide link appears only when the server sends its text; the URL is read at click
        // time, not here.
        if (TextUtils.isEmpty(settings.getOrderSetCarpoolGuideTip())) {
            linkText.setVisibility(View.GONE);
        } else {
            linkText.setVisibility(View.VISIBLE);
            linkText.setText(settings.getOrderSetCarpoolGuideTip());
            linkText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WebUtils.openWebView(getContext(), settings.getOrderSetCarpoolGuideUrl(), false);
                }
            });
        }

        // The listener is set even when updateCarpoolSection hides the section, so it only becomes
        // reachable when the section is visible.
        hotlineSwitchButton.setOnClickListener(actionClickListener);
        updateCarpoolSection();

        optionSwitchButton.setOnClickListener(actionClickListener);
        updateOptionSection();

        // Car-level rows are built only for a non-empty list, so carLevelItems stays null
        // otherwise.
        if (settings.getCarLevelModeList() != null && settings.getCarLevelModeList().size() > 0) {
            populateCarLevelItems(settings);
        }
        // The view is passed so the help link inside the restriction row can be found.
        bindRestrictSwitch(settings, view);
        //同性接单
        if (settings.getFemaleCarLabelSwitch() != 1) {
            // Female mode is shown only when the server switch equals exactly 1.
            modeSection.setVisibility(View.GONE);
        } else {
            modeSection.setVisibility(View.VISIBLE);
            modeTitleText.setText(R.string.title_order_female_mode);
            int res = cybeNo.dmFlag == 1 ? R.drawable.icon_switch_on_new : R.drawable.icon_switch_off_new;
            modeSwitchButton.setBackgroundResource(res);
            modeSwitchButton.setOnClickListener(actionClickListener);
            modeDescText.setText(R.string.title_order_female_mode_desc);
        }
    }

    /**
     * 面板移出关闭动画
     */
    private void playCloseAnimation() {
        // Without an activity the animation cannot be loaded, and the panel is left as it is.
        if (getActivity() == null) {
            return;
        }
        // The panel is removed only in onAnimationEnd, so hide() runs after the slide-out
        // finishes.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translation_right_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerView.startAnimation(animation);
    }

    /**
     * Lets the panel show over the lock screen and dismiss the keyguard, but only while the push
     * connection is up and a dialog window exists.
     */
    private void applySecureWindowFlag() {
        if (!PushManager.getInstance().isConnected()) {
            return;
        }

        if (getDialog() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    /**
     * 根据抢-竞单的展示和是否展示目的地来控制显示
     */
    private void updateDestinationVisibility() {
        // Example: grabMode 1 shows the destination row only if isOrderShowDest is true; grabMode
        // 0 needs isOrderCompetShowDest; any other grabMode hides it.
        boolean isShowDest = cybeNo.grabMode == 1 && OrderSettings.getInstance().isOrderShowDest()
                || cybeNo.grabMode == 0 && OrderSettings.getInstance().isOrderCompetShowDest();
        if (isShowDest) {
            ruleLayout.setVisibility(View.VISIBLE);
            refreshDestinationView(cybeNo);
        } else {
            ruleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The section's visibility comes from isSpecialDmEnabled, and its icon reflects whether cybeNo
     * holds the token.
     */
    private void updateCarpoolSection() {
        boolean visibility = OrderSettings.getInstance().isSpecialDmEnabled();
        if (visibility) {
            int res = isHotlineEnabled() ? R.drawable.icon_switch_on_new : R.drawable.icon_switch_off_new;
            hotlineSwitchButton.setBackgroundResource(res);
            carpoolSection.setVisibility(View.VISIBLE);
        } else {
            carpoolSection.setVisibility(View.GONE);
        }
    }

    /**
     * The option row needs all three conditions: not in the australia region, showAutoGrab equal
     * to 1 and listenMode not equal to 2.
     */
    private void updateOptionSection() {
        boolean visibility = !RegionChecker.isRegion("australia")
                && cybeNo.showAutoGrab == 1
                && cybeNo.listenMode != 2;
        if (visibility) {
            optionLayout.setVisibility(View.VISIBLE);
            int res = cybeNo.carpoolFlag == 1 ? R.drawable.icon_switch_on_new : R.drawable.icon_switch_off_new;
            optionSwitchButton.setBackgroundResource(res);
        } else {
            optionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per car-level item into car_container, each with a 30 dp top margin, a
     * title built from the item's description and a switch bound to that item.
     */
    private void populateCarLevelItems(OrderSettings orderSettings) {
        carLevelContainer.setVisibility(View.VISIBLE);
        NListenModeResponse.StrangeArrayList<NListenModeResponse.CarLevelModeItem> items = orderSettings.getCarLevelModeList();
        // The rows edit these item objects directly, which is how the toggles reach
        // submitOrderSetting.
        carLevelItems = items;
        for (final NListenModeResponse.CarLevelModeItem item : items) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_seat_level, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dpToPx(30), 0, 0);
            view.setLayoutParams(params);

            //设置title
            TextView title = view.findViewById(R.id.order_title_tv);
            title.setText(getResources().getString(R.string.car_mode_title, item.mCarDesc));

            TextView cont = view.findViewById(R.id.order_cont_tv);
            if (TextUtils.isEmpty(item.mSwitchDesc)) {
                cont.setVisibility(View.GONE);
            } else {
                cont.setVisibility(View.VISIBLE);
                cont.setText(item.mSwitchDesc);
            }

            //设置开关
            DidiButton mSwitch = view.findViewById(R.id.order_sw_iv);
            // Only values 0 and 1 get an icon; other values keep the layout default, and
            // toggleCarLevelSwitch ignores them too.
            if (item.mSwitch == 1) {
                mSwitch.setBackgroundResource(R.drawable.icon_switch_on_new);
            } else if (item.mSwitch == 0) {
                mSwitch.setBackgroundResource(R.drawable.icon_switch_off_new);
            }
            mSwitch.setOnClickListener(v -> onCarLevelClick(item, mSwitch, v));

            // Rows go into the inner car_container, not directly into carLevelContainer, which
            // holds the whole section.
            ViewGroup container = carLevelContainer.findViewById(R.id.car_container);
            container.addView(view);
        }
    }

    private void onCarLevelClick(NListenModeResponse.CarLevelModeItem item, DidiButton view, View v) {
        toggleCarLevelSwitch(item, view);
    }

    /**
     * Called from the search activity's pick listener; a null result is ignored so no sheet and no
     * request are made.
     */
    private void handleSugResult(SugResult result) {
        if (result != null) {
            showSugBottomDialog(result);
        }
    }

    /**
     * The second parameter is not used; the dialog is only dismissed.
     */
    private static void dismissDialog(MessageDialog dialog, View resId) {
        dialog.dismiss();
    }

    /**
     * The on state of this switch is whether cybeNo currently holds the token "1900"; nothing else
     * stores it.
     */
    private boolean isHotlineEnabled() {
        return cybeNo.hasToken("1900");
    }

    /**
     * Sends cybeNo through ListenModeManager and reacts to its outcome.
     */
    private void submitSetting() {
        ListenModeManager.getInstance().updateListenModeWithCallback(
                cybeNo,
                new ListenModeManager.ListenModeCallback() {
                    @Override
                    public void onSuccess() {
                        // Loading is dismissed only while an activity is still attached.
                        if (getActivity() != null) {
                            LoadingManager.getInstance().dismiss();
                        }
                        // Only a successful save closes the panel.
                        playCloseAnimation();
                    }

                    @Override
                    public void onFailure() {
                        // On failure the panel stays open with the driver's edits intact, so
                        // confirm can be tapped again.
                        if (getActivity() != null) {
                            LoadingManager.getInstance().dismiss();
                        }
                    }
                }
        );
    }

    /**
     * Builds a non-cancellable rule dialog whose neutral button just closes it; any error while
     * building is swallowed.
     */
    private void showTipDialog(String title, String message) {
        if (getActivity() == null) {
            return;
        }

        try {
            DialogDriver.Builder builder = new DialogDriver.Builder(getActivity());
            DialogDriver dialog = builder.setTitle(title)
                    .setThirdButtonText(message)
                    .setMessageGravity(3)
                    .setFirstButtonText(ResourceUtils.getString(getActivity(), R.string.setting_dialog_confirm))
                    .setListener(new DialogDriver.DialogListener() {

                        @Override
                        public void onNeutralClick(DialogController controller, View view) {
                            super.onNeutralClick(controller, view);
                            if (controller != null) {
                                controller.close();
                            }
                        }
                    })
                    .create();

            // Not cancellable, so the driver has to use the dialog's own button to leave it.
            dialog.setCancelable(false);
        } catch (Throwable e) {
        }
    }

    /**
     * Picks the title, description and button text for the new switch state from the server
     * object; each action of the popup only dismisses it.
     */
    private void showRestrictPopup(boolean switchState, NListenModeResponse.RestrictSwitch restrictSwitch) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Example: switchState true uses the three "when_switch_on" texts, false uses the three
        // "when_switch_off" texts.
        String titleText = switchState ? restrictSwitch.pop_window_title_when_switch_on
                : restrictSwitch.pop_window_title_when_switch_off;
        String explainText = switchState ? restrictSwitch.pop_window_desc_when_switch_on
                : restrictSwitch.pop_window_desc_when_switch_off;
        String buttonText = switchState ? restrictSwitch.pop_window_button_when_switch_on
                : restrictSwitch.pop_window_button_when_switch_off;

        // Needs a non-null context, which is checked above, since the dialog is built from it.
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentWithLeftButton(titleText, explainText, buttonText, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onLeftButtonClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCloseClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

        });
    }

    /**
     * Asks the driver to confirm before picking a destination while staying-area fences exist; the
     * popup cannot be cancelled by tapping outside, so one of the two buttons has to be used.
     */
    private void showTelteVexStopDialog() {
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }
        // Logged as an exposure event each time the popup is built.
        OmegaUtil.trackShowEvent("ibt_gd_teltevex_stoparea_open_sw", "biz_card");
        GlobalBottomPopupWindow popupWindow = new GlobalBottomPopupWindow(context);
        popupWindow.setTitleText(true, getString(R.string.stay_1_hour_tips), false);
        TextView contentTv = new GlobalTextView(context);
        contentTv.setText(R.string.post_stoparea_available_tip);
        contentTv.setTextColor(getResources().getColor(R.color.bts_g5_black));
        contentTv.setTextSize(16);
        contentTv.setPadding(ScreenUtil.dpToPx(16), 0, ScreenUtil.dpToPx(16), 0);
        popupWindow.setContentView(contentTv);

        // Two buttons side by side: cancel (button1) and the confirming, primary button2.
        GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(context);
        builder.button2(getString(R.string.stay_1_hour_to_pick), v -> {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_stoparea_open_confirm_ck", "confirm_icon");
            // Runs before the search opens, so the pick starts from the state this query sets up.
            OrderSettingRepository.Companion.getInstance().queryTelteVex(null, null, null);
            popupWindow.dismiss();
            // Confirming still goes through the remaining-count check and the one-time
            // introduction in checkAndOpenSugSearch.
            checkAndOpenSugSearch();
        });
        // Cancelling only dismisses the popup and keeps the current destination.
        builder.button1(getString(R.string.stay_1_hour_cancel), v -> {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_stoparea_open_cancel_ck", "cancel_icon");
            popupWindow.dismiss();
        });
        builder.unionStyle(1);
        popupWindow.setButtonGroup(builder.build());

        popupWindow.setCancelable(false);
        popupWindow.show();
    }

    /**
     * Fetches the sheet's texts from the server and, on success, shows a bottom sheet on top of
     * the still-open search activity so the driver can confirm the pick there.
     */
    private void showSugBottomDialog(SugResult sugResult) {
        requestBottomDialog(new ResponseCallback<NSugDialogBottomResponse>() {
            @Override
            public void onSuccess(String url, NSugDialogBottomResponse response) {
                // A null response or any errno other than 0 shows the positioning warning and no
                // sheet.
                if (response == null || response.getErrno() != 0) {
                    ToastUtil.showWarningRes(R.string.the_driver_cannot_be_current_positioning);
                    return;
                }

                // The sheet must attach to the search activity from the result; without it there
                // is no window to show it in.
                Activity activity = sugResult.activity;
                if (activity == null) {
                    ToastUtil.showWarningRes(R.string.the_driver_cannot_be_current_positioning);
                    DriverLogger.getInstance().infoDefault("showSugDialog attach sugActivity is null");
                    return;
                }

                // A sheet that is still showing blocks a new one, so repeated results do not
                // stack.
                if (sugPopupWindow != null && sugPopupWindow.isShowing()) {
                    return;
                }

                sugPopupWindow = new GlobalBottomPopupWindow(activity);
                sugPopupWindow.setCutInType(CutInType.SMOOTH_ALPHA);
                sugPopupWindow.setCancelable(false);
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_sug_bottom,null, false);
                sugPopupWindow.setContentView(contentView);
                GlobalTextView titleTv = (GlobalTextView) contentView.findViewById(R.id.title_tv);
                // The title falls back to the layout default when the POI or its display name is
                // missing.
                if (sugResult.poi != null && sugResult.poi.displayName != null) {
                    titleTv.setText(sugResult.poi.displayName);
                }
                GlobalTextView contentTv = (GlobalTextView) contentView.findViewById(R.id.msg_tv);
                GlobalButton confirmBtn = (GlobalButton) contentView.findViewById(R.id.dialog_one_end);
                confirmBtn.setButtonStyle(0);
                // The confirm button finishes the search activity and saves the pick; the cancel
                // button only dismisses the sheet and leaves the search open.
                confirmBtn.setOnClickListener(v -> onConfirmClick(activity, sugResult, v));
                GlobalButton cancelBtn = (GlobalButton) contentView.findViewById(R.id.dialog_one_start);
                cancelBtn.setButtonStyle(1);
                cancelBtn.setOnClickListener(v -> onCancelClick(v));

                // Each text that is blank hides its view; with no data at all, the layout defaults
                // stay.
                NSugDialogBottomResponse.DialogContent data = response.data;
                if (data != null) {
                    if (!ViewTextUtils.isBlank(data.mCommonText)) {
                        contentTv.setText(response.data.mCommonText);
                    } else {
                        contentTv.setVisibility(View.GONE);
                    }

                    if (!ViewTextUtils.isBlank(response.data.mConfirmTitle)) {
                        confirmBtn.setText(response.data.mConfirmTitle);
                    } else {
                        confirmBtn.setVisibility(View.GONE);
                    }

                    if (!ViewTextUtils.isBlank(response.data.mCancelTitle)) {
                        cancelBtn.setText(response.data.mCancelTitle);
                    } else {
                        cancelBtn.setVisibility(View.GONE);
                    }

                }

                DriverLogger.getInstance().infoDefault("showSugDialog activity=" + activity.getLocalClassName());
                // A failure to show the sheet is printed and otherwise ignored.
                try {
                sugPopupWindow.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Dismisses the sheet, closes the search activity, writes the POI into cybeNo and then
            // submits the whole panel.
            private void onConfirmClick(Activity context, SugResult sugResult, View v) {
                sugPopupWindow.dismiss();
                // If the search activity is already finishing, nothing is written and nothing is
                // submitted.
                if (context.isFinishing()) {
                    return;
                }

                context.finish();
                // With no POI, nothing is written but the panel is still submitted below.
                if (sugResult.poi != null) {
                    LocationPoint point = DriverInfoConverter.getInstance().toDriverPoi(sugResult.poi);
                    // A POI that converts to null ends here, before submission, so cybeNo and the
                    // panel are left as they were.
                    if (point == null) {
                        DriverLogger.getInstance().logPush("POI is null");
                        return;
                    }

                    cybeNo.dstRegion = point.getName();
                    cybeNo.routeId = point.getTag();
                    cybeNo.destLng = point.getLongitude();
                    cybeNo.destLat = point.getLatitude();

                    DriverLogger.getInstance().logPush("POI dest name: " + cybeNo.dstRegion);

                    // 刷新目的地
                    refreshDestinationView(cybeNo);
                }

                // Clicking submit_tv runs confirmClickListener, so this pick saves every pending
                // edit on the panel, not just the destination.
                sugEntryText.performClick();
            }

            // Leaves the search activity open so the driver can pick again.
            private void onCancelClick(View v) {
                sugPopupWindow.dismiss();
            }

            // A failed request shows the same warning as an error response and leaves the search
            // open.
            @Override
            public void onFailure(String url, NBaseResponse response) {
                ToastUtil.showWarningRes(R.string.the_driver_cannot_be_current_positioning);
            }
        });
    }

    /**
     * Calls the BFF endpoint "driver-api/dDestOrderManage"; the callback carries the sheet's
     * texts.
     */
    private void requestBottomDialog(ResponseCallback<NSugDialogBottomResponse> callback) {
        BffClient bffClient = BffClient.getInstance();
        bffClient.callVarargs("driver-api/dDestOrderManage", callback);
    }

    /**
     * The parameter is always the cybeNo field in the code here; a non-blank region name shows the
     * name and the clear button.
     */
    private void refreshDestinationView(ListenSettings cybeNo) {
        // Blank means empty or whitespace-only per ViewTextUtils, so a cleared region shows the
        // empty state.
        if (!ViewTextUtils.isBlank(cybeNo.dstRegion)) {
            destinationText.setText(cybeNo.dstRegion);
            destinationText.setCompoundDrawablesRelative(null, null, null, null);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            destinationText.setText(null);
            clearButton.setVisibility(View.GONE);
            // The location icon sits at the end side, and it is bounded to its minimum size so it
            // has a visible size when drawn.
            Drawable drawable = SystemUtil2.getDrawableById(R.drawable.address_location);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            destinationText.setCompoundDrawablesRelative(null, null, drawable, null);
        }
    }

    /**
     * Saves directly unless the driver is online, has turned female mode on, and the server's
     * only-female-passenger value is not 1; in that case an end-off request runs first and saving
     * waits for a pause change.
     */
    private void saveSettingWithCheck() {
        if (DriverStatusManager.getInstance().isOnline() && cybeNo.dmFlag == 1
                && OrderSettings.getInstance().getOnlyFemalePassenger() != 1) {
            VoiceFacade.getInstance().addListener(new VoiceApi.Listener() {

                @Override
                public void onPauseChanged(boolean suspend) {
                    OnlineStatusManager.getInstance().unregisterListener(this);
                    // Only a pause change reporting suspended leads to submitting; otherwise the
                    // save is not sent, and the loading shown by submitOrderSetting stays up.
                    if (suspend) {
                        submitSetting();
                    }
                }

                @Override
                public void onMuteChanged(boolean mute) {
                }
            });
            // Sent after the listener is registered, so a change caused by this request can be
            // observed.
            OnlineStatusManager.getInstance().requestEndOff(0);
        } else {
            submitSetting();
        }
    }

    /**
     * Shows or hides the slide switch together with its layout; grabMode in cybeNo is unaffected.
     */
    private void updateSlideSwitchVisibility() {
        boolean orderShowAssign = OrderSettings.getInstance().isOrderShowAssign();
        boolean visibility = !RegionChecker.isRegion("australia");
        // Example: with assignment enabled but the region australia, both views are hidden.
        boolean isShowSlideSwitch = visibility && orderShowAssign;
        if (isShowSlideSwitch) {
            slideSwitchLayout.setVisibility(View.VISIBLE);
            modeSlideSwitch.setVisibility(View.VISIBLE);
        } else {
            slideSwitchLayout.setVisibility(View.GONE);
            modeSlideSwitch.setVisibility(View.GONE);
        }
    }

}
