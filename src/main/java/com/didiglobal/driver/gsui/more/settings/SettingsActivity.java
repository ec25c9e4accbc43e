/*
 * Shows the driver settings screen: onCreate inflates the layout, records itself in a static soft
 * reference, attaches a RefreshSettingHandler presenter and binds the floating-window switch,
 * while the presenter calls back through the SettingsView methods to show loading, messages and
 * the menu rows. renderSettings turns each server menu item into a clickable row, and clicks go
 * through handleMenuClick, which tracks the entrance and then opens either a tool launch or a web
 * view. The switch state is kept in AppStateUtil and checked against the overlay permission both
 * when it is bound and when a permission request returns. Logout clears stored driver info, hands
 * a sign-off reason to LoginFacade and finishes the screen.
 */
package com.didiglobal.driver.gsui.more.settings;

import launcher.SafeToolLauncher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.didi.drouter.annotation.Router;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.DriverInfoPreferences;
import com.didiglobal.driver.core.support.manager.RedDotDismissManager;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.gsui.more.settings.model.SettingsResponse;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.SettingsRouterInterceptor;
import com.didiglobal.driver.util.OmegaUtil;
import com.didiglobal.ui.text.GlobalTextView;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.LoginFacade;
import app.proxy.OrderStateManager;

import app.mapdialog.DialogCallback;
import floatwindow.DriverFloatViewManager;
import app.floating.AppStateUtil;
import page.ActivityStateHelper;
import melbeza.DriverPreferences;
import app.ui.util.ToastUtil;
import trace.TraceLogger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import presenter.RefreshSettingHandler;
import presenter.SettingsView;

import io.reactivex.disposables.Disposable;

/**
 * 设置页面
 */
@Router(
        uri = "unidriver://setting",
        interceptor = SettingsRouterInterceptor.class
)
public class SettingsActivity extends RawActivity implements SettingsView {

    /**
     * Attached in onCreate and detached in onDestroy; bindSwitchState also reads and clears its
     * ready flag.
     */
    private RefreshSettingHandler presenter;
    private View logoutView;
    private LinearLayout settingsContainer;
    /**
     * Stays null when the device has no floating-window support, so every switch step checks it
     * first.
     */
    private SwitchCompat toggleSwitch;
    /**
     * Matched against a menu item's pageType; "1" sends a click to SafeToolLauncher instead of a
     * web view.
     */
    private final String linkPageType = "1";
    /**
     * Matched against a menu item's type; rows with "3" are never added.
     */
    private final String hiddenPageType = "3";
    private final String webPageType = "1";
    /**
     * Holds the red-dot subscriptions made in renderSettings; each is disposed and removed in
     * onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Static, so it outlives a single screen and points to the most recently created one; a later
     * screen's onCreate replaces it, and onDestroy only clears it while it still points at itself.
     */
    private static SoftReference<SettingsActivity> instanceRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceLogger.logBegin("com.didiglobal.driver.gsui.more.settings.SettingsActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        instanceRef = new SoftReference<>(this);
        presenter = new RefreshSettingHandler();
        presenter.attach(this);
        // initView runs before bindSwitchState because the switch is only looked up there; in the
        // other order bindSwitchState would see a null switch and skip the binding.
        initView();
        OmegaUtil.trackSettingView();
        bindSwitchState();
        TraceLogger.logEnd("com.didiglobal.driver.gsui.more.settings.SettingsActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared first, when it still points at this screen, so a permission result that arrives
        // after destruction finds no active instance.
        if (instanceRef != null && instanceRef.get() == this) {
            instanceRef = null;
        }
        presenter.detach();
        // Removing through the iterator empties the list while disposing, so no subscription is
        // kept after destruction.
        Iterator<Disposable> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
            iterator.remove();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from pages opened by the menu rows, so this event
        // can be counted more than once per screen.
        OmegaUtil.trackPeCenSetClick();
    }

    /**
     * Returns at once unless a presenter exists and reports ready; it then clears the flag, so a
     * second call skips binding until the flag is set again elsewhere.
     */
    private void bindSwitchState() {
        if (presenter == null || !presenter.isReady()) {
            return;
        }
        presenter.setReady(false);
        ActivityStateHelper.update(this, true);
        if (toggleSwitch != null) {
            boolean isOn = AppStateUtil.getInstance().isFloatingEnabled();
            // A stored "on" state is not trusted unless the overlay permission is held;
            // otherwise it is switched off and saved that way, so the switch never shows on
            // without it.
            if (isOn && !AppStateUtil.hasOverlayPermission()) {
                AppStateUtil.getInstance().setFloatingEnabled(false);
                isOn = false;
            }
            toggleSwitch.setChecked(isOn);
            toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // With permission, every change is saved, announced by a toast and tracked.
                    // Without it, turning on opens the permission dialog and resets the switch to
                    // off; that reset calls this listener again with false, which then does
                    // nothing because neither branch applies.
                    if (AppStateUtil.hasOverlayPermission()) {
                        String msg = isChecked ? getString(R.string.order_setting_floatwindow_tips_on) : getString(R.string.order_setting_floatwindow_tips_off);
                        ToastHelper.showToast(BaseApplication.getApplication(), msg);
                        AppStateUtil.getInstance().setFloatingEnabled(isChecked);
                        OmegaUtil.trackFloatWindowSwitchClick(isChecked);
                    } else if (isChecked) {
                        // getActiveInstance can return null here if the soft reference has been
                        // cleared.
                        AppStateUtil.getInstance().showOverlayPermissionDialog(SettingsActivity.this.getActiveInstance(), null);
                        buttonView.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * Only tracks the tap; logging out waits for the dialog's confirm button.
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OmegaUtil.trackSettingExitButtonClick();
            showLogoutDialog();
        }
    };

    private void showLogoutDialog() {
        // Confirm dismisses the dialog and then logs out; cancel only dismisses it.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(getString(R.string.gs_common_loding_exit))
                .setContent(getString(R.string.gs_common_loding_exit_confirm_content))
                .setConfirmText(getString(R.string.gs_common_loding_exit_confirm_text))
                .setCallback(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        builder.dismiss();
                        logout();
                    }

                    @Override
                    public void cancel() {
                        builder.dismiss();
                    }
                })
                .show();
    }

    /**
     * May return null after onDestroy. It also returns null when instanceRef itself has already
     * been set to null.
     */
    private SettingsActivity getActiveInstance() {
        if (instanceRef != null && instanceRef.get() != null) {
            return instanceRef.get();
        }
        return null;
    }

    private void handleMenuClick(SettingsResponse.MenuItem2 menuItem, View dotView) {
        // Only these three entrance types record a tracking event; any other value goes straight
        // on to opening the page.
        switch (menuItem.entranceType) {
            case "payment_methods":
                OmegaUtil.trackSettingPaymentButtonClick();
                break;
            case "voice":
                OmegaUtil.trackVoiceSettingButtonClick();
                break;
            case "navigation":
                OmegaUtil.trackSettingNavigationButtonClick();
                //记录红点点击
                RedDotDismissManager.instance.publish(dotView);
                // Marking the guide as shown makes later renderSettings calls hide the navigation
                // red dot, since that dot is shown only while this flag is unset.
                DriverPreferences.getInstance2().markDriverSettingGuideShown();
                break;
            default:
                break;
        }
        // Example: pageType "1" launches menuItem.url through SafeToolLauncher and returns; any
        // other value, including null, opens a web view with the item's content and url.
        if (linkPageType.equals(menuItem.pageType)) {
            SafeToolLauncher.launch(this, menuItem.url, null);
            return;
        }
        WebUtils.openWebView(this, menuItem.content, menuItem.url, false);
    }

    private void logout() {
        // Only for country code "JP", compared without case, the order state is reset to 0 before
        // sign-out.
        if ("JP".equalsIgnoreCase(CountryInfo.getInstance().getCountryCode())) {//日本要加上开关重置
            OrderStateManager.getInstance().setState(0);
        }
        // Driver info is cleared before LoginFacade receives the bundle whose "login_out_reason"
        // is "userActiveSignOff", and the screen finishes last.
        DriverInfoPreferences.getInstance().clearDriverInfo();
        Bundle out = new Bundle();
        out.putString("login_out_reason", "userActiveSignOff");
        LoginFacade.getInstance().onSaveState(out);
        finish();
    }

    private void initView() {
        settingsContainer = findViewById(R.id.setting_option_container);
        logoutView = findViewById(R.id.ll_exit);
        logoutView.setOnClickListener(logoutClickListener);

        titleBar.setTitleHasBack(getString(R.string.gs_common_maintab_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When floating windows are unsupported the container is hidden and toggleSwitch is never
        // assigned.
        if (DriverFloatViewManager.isFloatSupported()) {
            findViewById(R.id.order_floatwindow_switch_container).setVisibility(View.VISIBLE);
            toggleSwitch = findViewById(R.id.order_floatwindow_switch);
        } else {
            findViewById(R.id.order_floatwindow_switch_container).setVisibility(View.GONE);
        }

    }

    @Override
    public void renderSettings(SettingsResponse response) {
        // Clears earlier rows so a repeated render replaces the list instead of appending to it.
        settingsContainer.removeAllViews();
        for (SettingsResponse.MenuItem2 menuItem : response.settingsData.formDataList) {
            // Rows with a null type are skipped, as are rows whose type is "3".
            if (menuItem.type == null) {
                continue;
            }
            if (hiddenPageType.equals(menuItem.type)) {
                continue;
            }
            View recyclerView;
            // Inflated with no parent; the row is attached by addView at the end of the loop.
            recyclerView = LayoutInflater.from(this).inflate(R.layout.fragment_settings_item_v2, null);
            View ivRedMark = recyclerView.findViewById(R.id.iv_red_mark);
            TextView recyclerTv = recyclerView.findViewById(R.id.tv_settings_content_v2);
            GlobalTextView recyclerRightTv = recyclerView.findViewById(R.id.tv_settings_right_text_v2);

            // Null content or null right text leaves the inflated layout's own text in place.
            if (menuItem.content != null) {
                recyclerTv.setText(menuItem.content);
            }
            if (menuItem.menuRightText != null) {
                recyclerRightTv.setText(menuItem.menuRightText);
            }

            // A dot shows only when redFlag is "1", the navigation guide is not yet marked shown
            // and the entrance type is "navigation"; for example, redFlag "1" on a "voice" item
            // still hides it.
            if ("1".equals(menuItem.redFlag) && !DriverPreferences.getInstance2().isDriverSettingGuideShown()) {
                if (menuItem.entranceType.equals("navigation")) {
                    ivRedMark.setTag("SETTING_OPTION_NAVIGATION_CLICKED_ACTION");
                    ivRedMark.setVisibility(View.VISIBLE);
                    // The returned subscription is kept in disposables so that onDestroy can
                    // dispose it.
                    disposables.add(RedDotDismissManager.instance.subscribeView(ivRedMark));
                } else {
                    ivRedMark.setVisibility(View.GONE);
                }
            } else {
                ivRedMark.setVisibility(View.GONE);
            }

            // The red-dot view travels with the item so that a navigation click can publish it to
            // RedDotDismissManager.
            setMenuClickListener(recyclerView, menuItem, ivRedMark);
            settingsContainer.addView(recyclerView);
        }
    }

    private void setMenuClickListener(View itemView, final SettingsResponse.MenuItem2 menuItem, View view) {
        itemView.setOnClickListener(v -> {
            onMenuItemClicked(menuItem, view, v);
        });
    }

    private void onMenuItemClicked(SettingsResponse.MenuItem2 item, View dotView, View itemView) {
        handleMenuClick(item, dotView);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showWarning(message);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the floating window permission request
        if (requestCode == 4096) {
            // Needs both the permission and a still-recorded instance; otherwise the switch is
            // turned off and the disabled state is saved.
            if (AppStateUtil.hasOverlayPermission() && getActiveInstance() != null) {
                if (toggleSwitch != null) {
                    // If the switch was off and its listener is bound, this change also runs the
                    // listener, which, with permission granted, shows a toast, saves and tracks as
                    // well.
                    toggleSwitch.setChecked(true);
                    AppStateUtil.getInstance().setFloatingEnabled(true);
                    OmegaUtil.trackFloatWindowPermissionResult(true, getClass().getSimpleName());
                }
            } else {
                if (toggleSwitch != null) {
                    toggleSwitch.setChecked(false);
                    AppStateUtil.getInstance().setFloatingEnabled(false);
                    OmegaUtil.trackFloatWindowPermissionResult(false, getClass().getSimpleName());
                }
            }
        }
    }
}
