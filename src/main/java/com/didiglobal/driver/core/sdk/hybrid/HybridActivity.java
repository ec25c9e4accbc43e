/*
 * Hosts one hybrid web page in an activity. onCreate builds a HybridModel from the launching
 * intent and creates a full-screen web view with a hidden placeholder layer on top. The overridden
 * setContentView then runs initWebView, which wires the title bar, the web clients and the first
 * load. Page-facing hooks such as updateUI, setHybridParams, sendJsEvent, callJsFunction and
 * launch store page-driven state in fields, and the title bar, back handling and result handling
 * read that state later. Back presses pass through onBackClicked, an optional leave dialog and
 * handleBackPressed, while activity and permission results are routed by request code to modules
 * taken from the web view.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.onehybrid.FusionEngine;
import com.didi.jalvalio.webview.container.FusionWebView;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didichuxing.driver.sdk.widget.titlebar.WebTitleLeftView;
import com.didichuxing.driver.sdk.widget.titlebar.WebTitleRightView;
import com.didichuxing.driver.sdk.widget.titlebarLight.TitleBarLight;
import com.didichuxing.driver.sdk.widget.titlebarLight.WebLightTitleLeftView;
import com.didichuxing.driver.sdk.widget.titlebarLight.WebLightTitleRightView;
import com.didiglobal.api.hybrid.ChooserLauncher;
import com.didiglobal.api.hybrid.FileChooserAction;
import com.didiglobal.api.hybrid.FileChooserHandler;
import com.didiglobal.api.hybrid.HybridModel;
import com.didiglobal.api.hybrid.HybridServiceProxy;
import com.didiglobal.api.hybrid.HybridView;
import com.didiglobal.api.share.ShareModel;
import com.didiglobal.driver.core.sdk.hybrid.module.FileModule;
import com.didiglobal.driver.core.sdk.hybrid.module.ImageModule;
import com.didiglobal.driver.core.sdk.hybrid.module.InfoModule;
import com.didiglobal.driver.core.sdk.hybrid.module.RunningStateModule;
import com.didiglobal.driver.core.sdk.hybrid.util.AppBehaviorLifecycleObserver;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.support.util.ViewFinder2;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.ui.popup.GlobalDialog;
import com.didiglobal.ui.popup.GlobalDialogAction;

import activity.FilterAwareActivity;
import config.LeaveConfirmConfig;
import app.darkmode.DarkModeManager;
import app.mapdialog.DialogCallback;
import experiment.ExperimentManager;
import app.jsbridge2.JsCallback;
import app.core.log.DriverLogger;
import app.permission2.PermissionCallback2;
import app.permission2.PermissionChecker2;
import app.driver.proxy.ActivityRouter;
import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserInfoFacade;
import app.share2.ShareServiceProxy;
import driver.support.DeviceInfo2;
import support.LoginInfo;
import driver.support.StatusBarUtil;
import app.tracking2.TitleBarHelper;
import app.ui.util.ToastUtil;
import app.hybrid.track.WebViewTracker;
import unipay.UniPayApiProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own container, UI-update handler, chooser launcher and permission callback, so the
 * web view's modules reach all of these through this one instance. That is why getActivity and
 * getUpdateUIHandler simply return this.
 */
public class HybridActivity extends BaseRawActivity implements ChooserLauncher, com.didi.onehybrid.container.HybridContainer, HybridView,
        FilterAwareActivity, com.didi.onehybrid.container.UpdateUIHandler, PermissionCallback2 {
    /**
     * Sends the page an object with one key, {"action_type": "action_app_enter_background"}. This
     * uses the callback captured by callJsFunction when the page subscribed to that action.
     */
    private static void reportBackgroundEvent(JsCallback callback) {
        Map<String, String> data = new HashMap<>();
        data.put("action_type", "action_app_enter_background");
        callback.callback(new JSONObject(data));
    }

    /**
     * Root container holding the web view and, stacked above it, the placeholder layer. Its
     * fitsSystemWindows flag keeps content out from under the system bars.
     */
    protected FrameLayout rootLayout;
    /**
     * Starts hidden (GONE) and is handed to HybridChromeClient, which owns what is shown in it.
     */
    protected FrameLayout placeholderLayout;
    /**
     * Created in onCreate before setContentView. initWebView looks it up in the view tree only
     * when it is still null, so normally the instance from onCreate is the one configured.
     */
    protected HookedResourceWebView webView;
    protected HybridChromeClient chromeClient;
    /**
     * Created lazily by the first launch call. Until then, permission results other than the image
     * codes fall through to super.
     */
    private PermissionChecker2 permissionHelper;
    private AppBehaviorLifecycleObserver appBehaviorObserver;

    /**
     * Built once from the intent in onCreate. onNewIntent does not rebuild it, so it keeps
     * describing the first URL.
     */
    private HybridModel model;
    /**
     * Created and started in onCreate before the views exist, because initWebView hands it to the
     * web view client and calls show() right before the first loadUrl.
     */
    private PickUpTipsHandler pageLoader;
    private TitleBar titleBar;
    /**
     * Arguments from the last SET_TITLE_BAR_RIGHT update: [0] is the menu text, [1] is a page
     * function name and [2] is an optional color string. isExternalUrl clears it, so a newly
     * opened URL falls back to the model's right menu.
     */
    private Object[] titleArgs;
    private WebTitleLeftView leftTitleView;
    private WebTitleRightView rightTitleView;
    private ShareModel shareModel;

    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClicked();
        }
    };

    /**
     * Default right-menu action: opens the model's right menu link, titled with the right menu
     * text, through the hybrid service proxy. It does nothing when there is no model.
     */
    private final View.OnClickListener externalOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final HybridModel model = HybridActivity.this.model;
            if (model == null) {
                return;
            }
            final HybridServiceProxy proxy = HybridServiceProxy.getInstance();
            proxy.openWebViewWithParams(HybridActivity.this, model.getRightMenuLink(), model.getRightMenu());
        }
    };
    /**
     * While true, shouldFinishOnBack returns false, so handleBackPressed consumes every back press
     * without acting.
     */
    private boolean backDisabled = false;
    /**
     * Set by notifyJs after a failed load and cleared by loadUrl2. While set, back handling
     * proceeds even for pages that would otherwise ignore back.
     */
    private boolean loadError = false;
    private HybridView.BackPressedListener backPressedListener;
    /**
     * Kept separately from the listener reference. handleBackPressed tests this flag, and loadUrl2
     * can clear it without dropping the listener object.
     */
    private boolean hasNativeBackListener = false;
    /**
     * Starts true, and finish reports RESULT_OK to the caller only while it is true. closePage and
     * the reload broadcast set it to true, and setReloadOnResume can set it either way.
     */
    private boolean pageReloaded = true;
    private LeaveConfirmConfig leaveConfirmConfig;
    /**
     * Stored by sendJsEvent and cleared by loadUrl2 and onNewIntent. When the title bar's close
     * button is tapped, it gets the first chance to handle the tap.
     */
    private dialog2.JsCallback navConfig;
    /**
     * Pending answer for the web view's file chooser. onActivityResult answers it once for request
     * code 150 and then nulls it, so a later result cannot deliver twice.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private FileChooserAction fileChooserParams;


    /**
     * Registered on the local broadcast manager in onCreate and unregistered in onDestroy. It
     * ignores null contexts, null intents and actions without a name, and it only marks
     * pageReloaded, so the next finish reports RESULT_OK.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null || intent.getAction() == null) {
                return;
            }
            if ("ACTION_WEB_VIEW_RELOAD".equals(intent.getAction())) {
                DriverLogger.getInstance().logWithDefaultTag("onReceive ACTION_WEB_VIEW_RELOAD");
                pageReloaded = true;
            }

        }
    };

    /**
     * Walks the back/forward list from the newest entry toward the oldest and stops at the first
     * entry that is not the local error page. If that entry is at index i > 0, it returns i -
     * size, which is always negative. It returns null when that entry is the first one or when the
     * view cannot go back. Example: the list [A, B, connect_error] skips index 2 and stops at B (i
     * = 1), giving 1 - 3 = -2, which handleBackPressed passes to goBackOrForward. For a plain [A,
     * B], the result is -1.
     */
    private Integer getBackStepOffset() {
        WebView webView = getWebView();
        if (webView != null && getWebView().canGoBack()) {
            WebBackForwardList listS = webView.copyBackForwardList();
            for (int i = listS.getSize() - 1; i >= 0; i--) {
                if (!"file:///android_asset/connect_error.html".equals(listS.getItemAtIndex(i).getUrl())) {
                    if (i != 0) {
                        int step = i - listS.getSize();
                        return step < 0 ? step : null;
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A null offset means there is no usable history entry, so the activity finishes instead of
     * navigating.
     */
    private boolean canGoBackInWebView() {
        return getBackStepOffset() != null;
    }

    public HybridModel getModel() {
        return model;
    }

    @Override
    public void closePage() {
        pageReloaded = true;
    }

    public final TitleBar getTitleBar() {
        return titleBar;
    }


    public WebTitleLeftView getLeftTitleView() {
        return leftTitleView;
    }

    public WebTitleRightView getRightTitleView() {
        return rightTitleView;
    }

    /**
     * Unchecked cast of whatever the web view holds for the class. The result is null when there
     * is no web view or the module is not registered.
     */
    protected final <T extends com.didi.onehybrid.BaseHybridModule> T getModule(
            Class<T> clazz) {
        return (T) findWebComponent(clazz);
    }


    /**
     * Reached through setContentView, so it runs only after onCreate has set model and pageLoader.
     * The title bar variant depends on the same experiment as useLightTitleBar, and the light
     * variant gets the matching light left and right views. Any exception here shows a toast, logs
     * and finishes the activity.
     */
    protected void initWebView(View view, Bundle savedInstanceState) {
        ViewFinder2 finder = new ViewFinder2(view.getRootView());
        final HybridModel model = this.model;
        // Pages without a title bar leave titleBar, leftTitleView and rightTitleView null. Every
        // later title-bar call checks for that.
        if (model != null && model.hasTitleBar()) {
            if (useLightTitleBar()) {
                titleBar = finder.findViewByClass(TitleBarLight.class);
                leftTitleView = new WebLightTitleLeftView(this);
                rightTitleView = new WebLightTitleRightView(this);
            } else {
                titleBar = finder.findViewByClass(TitleBar.class);
                leftTitleView = new WebTitleLeftView(this);
                rightTitleView = new WebTitleRightView(this);
            }
            applyDefaultTitleStyle();
            if (!TextUtils.isEmpty(model.getTitle())) {
                setRightMenuText(model.getTitle());
            }
        }

        try {
            if (webView == null) {
                webView = finder.findViewByClass(HookedResourceWebView.class);
            }
            if (webView != null) {
                WebSettings settings = webView.getSettings();
                // append custom stuff to user agent string
                settings.setUserAgentString(settings.getUserAgentString() + DeviceInfo2.getUserAgent(this));
                // Blocks HTTP subresources on HTTPS pages.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                webView.setWebViewClient(new HybridWebViewClient(this, pageLoader));
                chromeClient = new HybridChromeClient(this, placeholderLayout);
                // The title bar is hidden while web content is fullscreen and shown again when
                // fullscreen ends.
                chromeClient.setFullscreenListener(new HybridChromeClient.FullscreenListener() {
                    @Override
                    public void onFullscreenChanged(boolean fullscreen) {
                        if (titleBar != null) {
                            titleBar.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                webView.setWebChromeClient(chromeClient);
                if (model != null && !TextUtils.isEmpty(model.getUrl())) {
                    // The loading indicator is shown before loadUrl so it covers the first
                    // request. The tracker logs the URL returned by getPureUrl rather than the raw
                    // one.
                    pageLoader.show();
                    webView.loadUrl(model.getUrl());
                    WebViewTracker.logHybridTrack("loadUrl", model.getPureUrl());
                }
            }
        } catch (Exception e) {
            ToastUtil.showAlertRes(R.string.tag_page_create_error);
            WebViewTracker.logHybridTrack("create error" + e, null);
            finish();
        }
    }

    /**
     * Passes no callback, so a share started from the title bar reports nothing back to the page.
     */
    public void shareFromTitleBar(ShareModel shareModel) {
        share(shareModel, null);
    }

    /**
     * Common entry for the title bar back button and the close flow. A pending leave confirmation
     * takes precedence over normal back handling.
     */
    public void onBackClicked() {
        if (maybeShowLeaveDialog()) {
            return;
        }
        handleBackPressed();
    }

    /**
     * Shows the confirmation only when the config is enabled and the current URL contains its
     * keyword. For example, the keyword "pay" matches any URL containing "pay". It returns true
     * when the dialog is shown, so the caller skips its own back handling.
     */
    private boolean maybeShowLeaveDialog() {
        LeaveConfirmConfig config = leaveConfirmConfig;
        if (config != null && config.enabled) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(config.urlKeyword) && url.contains(config.urlKeyword)) {
                GlobalDialog dialog = new GlobalDialog(this);
                dialog.setTitle(config.title);
                GlobalDialogAction rightBtn = new GlobalDialogAction(getString(R.string.tag_confirm_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Double taps are ignored so back is not handled twice.
                        if (SystemUtil2.isFastClick()) {
                            return;
                        }
                        handleBackPressed();
                        // Clearing the config after leaving means a later back press on this page
                        // will not prompt again.
                        leaveConfirmConfig = null;
                    }
                });
                GlobalDialogAction leftBtn = new GlobalDialogAction(getString(R.string.tag_cancel_btn));
                dialog.setActions(new GlobalDialogAction[]{rightBtn, leftBtn});
                dialog.show();
                return true;
            }


        }
        return false;
    }

    @Override
    public FileChooserHandler getFileChooser() {
        return new FileChooserHandler(getWebView(), this);
    }

    @Override
    public boolean isFullScreenMode() {
        return true;
    }

    /**
     * Wraps the page's parameters as the handler consulted by the title bar close button. See the
     * close listener in setRightMenuText.
     */
    @Override
    public void sendJsEvent(JSONObject param) {
        navConfig = new dialog2.JsCallback(param);
    }

    /**
     * 是否退出页面开关
     * false:不退出页面
     * true:退出页面
     */
    private boolean shouldFinishOnBack() {
        if (backDisabled) {
            return false;
        } else {
            final HybridModel model = this.model;
            // When back is allowed, it proceeds for a null model, a model that allows going back,
            // a logged-out user, or after a load error. For a logged-in user on a loaded page
            // whose model disallows going back, handleBackPressed does nothing.
            return model == null || model.hasGoBack() || !LoginInfo.isLoggedIn(this) || loadError;
        }
    }

    /**
     * Logs this page's creation or end with its url; the log is no page event, so it adds no
     * tracking of its own.
     */
    private boolean reportPageLifecycle() {
        // Called only when allowOrder() is true. Because it returns false, the page-enter event in
        // onCreate fires only when allowOrder() is false.
        final HybridModel model = this.model;
        DriverLogger.getInstance().logWithDefaultTag(simpleName + (isFinishing() ? " ends " : " starts ")
                + (model == null ? null : model.getPureUrl()));
        return false;
    }

    public void setReloadOnResume(boolean reload) {
        pageReloaded = reload;
    }

    @Override
    public boolean allowOrder() {
        boolean result = true;
        final HybridModel model = this.model;
        if (model != null && model.getUrl() != null) {
            final String birthday = UserInfoFacade.getInstance().getBirthday();
            result = !(model.getUrl().equals(birthday) && !model.hasGoBack());
        }
        return result;
    }

    @Override
    public void setShareModel(ShareModel model) {
        shareModel = model;
    }


    @Override
    public void showShareEntrance() {
        // The share entrance appears only after setShareModel has stored a model with channel
        // models, and only on pages with a title bar and a right view.
        final ShareModel shareModel = this.shareModel;
        if (shareModel == null) {
            return;
        }

        final TitleBar titleBar = getTitleBar();
        final View view = getRightTitleView();
        if (titleBar != null && view != null && shareModel.channelModels != null) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareFromTitleBar(shareModel);
                }
            });
            titleBar.setRightView(view);
        }
    }

    @Override
    public void onShowRationale(int requestCodeWithJs) {
        // Request code 160 is the one launch uses for the camera permission. For that code, the
        // dialog offers to open the app's settings page, with the general settings screen as a
        // fallback.
        if (requestCodeWithJs == 160) {
            final CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setMessage(getString(R.string.tag_open_permission_in_settings))
                    .setCallback(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } catch (Exception e) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                } catch (Exception e1) {
                                    DriverLogger.getInstance().errorWithThrowable(simpleName,
                                            "Jump to settings failed", e);
                                }
                            }
                            // Dismissed on both paths, whether or not a settings screen could be
                            // opened.
                            builder.dismiss();
                        }

                        @Override
                        public void cancel() {
                            builder.dismiss();
                        }
                    }).show();
        }
    }


    /**
     * The flag mirrors whether a listener is present, and it is what makes handleBackPressed hand
     * back presses to the page.
     */
    @Override
    public void setBackPressedListener(BackPressedListener listener) {
        backPressedListener = listener;
        hasNativeBackListener = listener != null;
    }

    @Override
    protected boolean handleBackPressed() {
        if (!shouldFinishOnBack()) {
            return true;
        }
        final HybridChromeClient client = chromeClient;
        if (client != null && client.exitFullscreenIfActive()) {
            return true;
        }
        if (hasNativeBackListener) {
            final BackPressedListener listener = backPressedListener;
            if (listener != null) {
                listener.onBackPressed();
            }
            return true;
        }

        WebView webView = getWebView();
        if (webView != null
                && !TextUtils.isEmpty(webView.getUrl())
                && webView.getUrl().contains("close_target=toMainPage")) {
            // The URL marker replaces the whole stack entry with the main page instead of
            // returning to the caller.
            Intent intent = ActivityRouter.getInstance().buildMainPageIntent(getActivity());
            startActivity(intent);
            finish();
            return true;
        } else {
            final HybridModel model = this.model;
            final Intent target = model != null ? model.getTarget() : null;
            if (target != null) {
                // A target flagged with target_login_activity returns to login through the login
                // facade and does not finish here. Any other target is started and this page
                // closes.
                final boolean targetLogin = target.getBooleanExtra("target_login_activity", false);
                if (targetLogin) {
                    LoginFacade.getInstance().returnToLogin();
                } else {
                    startActivity(target);
                    finish();
                }
            } else if (webView != null && canGoBackInWebView()) {
                webView.goBackOrForward(getBackStepOffset());
            } else {
                finish();
            }
        }

        return true;
    }

    @Override
    public void updateUI(String method, Object... args) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        if ("com.didiglobal.component.intent.action.SET_TITLE_BAR_RIGHT".equals(method)) {
            // Stored before the null checks, so arguments sent before the title bar exists still
            // apply on the next setRightMenuText call.
            titleArgs = args;
            final TitleBar titleBar = getTitleBar();
            if (titleBar == null) {
                return;
            }
            if (args == null || args.length <= 0) {
                return;
            }
            setRightMenuText(titleBar.getTitle());
        } else if ("ACTION_SET_NAVIGATION_BAR_STYLE".equals(method)) {
            // The navigation style needs at least five arguments: bar color, status text color,
            // hide-status flag, text alpha and hide-bar flag. An optional sixth argument hides the
            // left button when it equals 1.
            if (args == null || args.length < 5) {
                return;
            }
            String navigationBarColor = (String) args[0];
            String statusBarTextColor = (String) args[1];
            int hideStatusBar = (Integer) args[2];
            int statusBarTextColorAlpha = (Integer) args[3];
            int hideNaviBar = (Integer) args[4];
            int hideLeft = -1;
            if (args.length >= 6) {
                hideLeft = (Integer) args[5];
                TitleBar titleBar = getTitleBar();
                if (titleBar != null) {
                    titleBar.setLeftVisible(hideLeft != 1);
                }
            }
            // A hideNaviBar value of 1 hides the bar, and any other value shows it.
            setTitleBarVisible(hideNaviBar != 1);
            applyTitleBarStyle(navigationBarColor, statusBarTextColor, hideStatusBar, statusBarTextColorAlpha);
        } else if ("UI_SET_IMMERSE".equals(method)) {
            if (getTitleBar() == null) {
                return;
            }
            if (args == null || args.length <= 0) {
                return;
            }
            boolean immersive = (boolean) args[0];
            boolean darkText = (boolean) args[1];
            setImmersiveMode(immersive, darkText);
        }
    }

    /**
     * Immersive mode hides the title bar and sets the status bar through StatusBarUtil with the
     * third argument false. Non-immersive mode shows the bar and passes true with a fixed color
     * value. The text flag is inverted before it is passed on.
     */
    public void setImmersiveMode(boolean immersive, boolean lightText) {
        setTitleBarVisible(!immersive);
        if (immersive) {
            StatusBarUtil.setStatusBar(getActivity(), !lightText, false, 0,
                    getTitleBar());
        } else {
            StatusBarUtil.setStatusBar(getActivity(), !lightText, true, -12303292, getTitleBar());
        }
    }

    public void setTitleBarVisible(boolean visible) {
        TitleBarHelper.setTitleBarVisible(this, titleBar, visible);
    }

    /**
     * Forwards the color strings and hide flag to TitleBarHelper for the current title bar.
     */
    public void applyTitleBarStyle(String navigationBarColor, String statusBarTextColor, int hideStatusBar,
                                   int statusBarTextColorAlpha) {
        TitleBarHelper.configureTitleBar(this, titleBar, navigationBarColor, statusBarTextColor, hideStatusBar);
    }

    @Override
    public void finish() {
        if (pageReloaded) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void notifyJs(String failingUrl, int errorCode, String description) {
        // show the local error page instead of the failed page
        getWebView().loadUrl("file:///android_asset/connect_error.html");
        loadError = true;
        WebViewTracker.logHybridTrack("onReceiveError", failingUrl);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result is first given to the payment proxy. The first switch then routes image and
        // contact codes to their modules whatever the result code is.
        super.onActivityResult(requestCode, resultCode, data);

        UniPayApiProxy.getInstance().handleActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
            case 110:
                getModule(ImageModule.class).handleActivityResult(requestCode, resultCode, data);
                break;
            case 125:
                getModule(InfoModule.class).handleContactsResult(resultCode, data);
                break;
            default:
        }

        // The remaining codes act only on RESULT_OK. Code 1 reloads the page, and 150 answers the
        // file chooser.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getWebView().reload();
                    break;
                case 150:
                    if (fileChooserCallback != null) {
                        Uri[] results;
                        // Without stored chooser parameters, the static parser reads the picked
                        // URIs from the result intent.
                        if (fileChooserParams == null) {
                            results = FileChooserAction.parseResult(resultCode, data);
                        } else {
                            results = fileChooserParams.getResult(resultCode, data);
                        }
                        fileChooserCallback.onReceiveValue(results);
                        fileChooserCallback = null;
                    }
                    break;
                case 1000:
                    getModule(FileModule.class).handleActivityResult(requestCode, resultCode, data);
                    break;
                case 124:
                    getModule(InfoModule.class).onReadPhoneContactResult(data);
                    break;
                case 130:
                case 131:
                    getModule(ImageModule.class).handleActivityResult(requestCode, resultCode, data);
                    break;
                default:
            }
        } else {
            // On cancel or failure, only the file chooser needs an answer. Other codes have
            // nothing to report.
            switch (requestCode) {
                case 150:
                    if (fileChooserCallback != null) {
                        // the pending file chooser callback is always answered, with null when nothing was picked
                        fileChooserCallback.onReceiveValue(null);
                        fileChooserCallback = null;
                    }
                    break;
                default:
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        model = new HybridModel.Builder(getIntent()).build();
        final String url = model.getUrl();

        WebViewTracker.trackWebView(this, model.getPureUrl());

        // Only network URLs (http or https) and bundled asset URLs are opened. Anything else
        // finishes at once, after the view was tracked.
        if (!URLUtil.isNetworkUrl(url) && !URLUtil.isAssetUrl(url)) {
            finish();
            return;
        }

        // The loader gets the bare URL and whether the fusion engine intercepts this URL.
        pageLoader = new PickUpTipsHandler(model.getPureUrl(), FusionEngine.c().shouldIntercept(this, model.getUrl()));
        pageLoader.start();

        hasTitleBar = model.hasTitleBar();
        // The custom slide transition is used only when the page has neither a title bar nor
        // go-back.
        if (!model.hasTitleBar() && !model.hasGoBack()) {
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        }

        try {
            rootLayout = new FrameLayout(this);
            rootLayout.setFitsSystemWindows(true);

            webView = new HookedResourceWebView(this);
            // Under the experiment, the page background follows dark mode so no light flash
            // appears before content paints.
            if (ExperimentManager.getExperiment("global_driver_dark_h5_background_enabled").isEnabled()) {
                webView.setBackgroundColor(Color.parseColor(DarkModeManager.instance.isDarkActive() ? "#141414" : "#F5F5F7"));
            }
            rootLayout.addView(webView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Added after the web view, so when made visible it draws over the page.
            placeholderLayout = new FrameLayout(this);
            placeholderLayout.setVisibility(View.GONE);
            rootLayout.addView(placeholderLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // Goes through this class's override, which also runs initWebView and starts the first
            // load.
            setContentView(rootLayout);
        } catch (Exception e) {
            ToastUtil.showAlertRes(R.string.tag_page_create_error);
            WebViewTracker.logHybridTrack("create error" + e, null);
            finish();
            return;
        }

        // Each new page starts without a leave confirmation until the page sends one through
        // setHybridParams.
        leaveConfirmConfig = null;

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_WEB_VIEW_RELOAD");
        LocalBroadcastManager.getInstance(getApplicationContext()).
                registerReceiver(reloadReceiver, filter);
        // Because of short-circuit evaluation, the lifecycle log runs only when allowOrder() is
        // true, and the untracked page-enter event fires only when it is false.
        if (!allowOrder() || reportPageLifecycle()) {
            EventTracker2.trackUnbroadcastPageEnter("HybridActivity " + model.getUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getApplicationContext()).
                unregisterReceiver(reloadReceiver);
        final FusionWebView webView = getWebView();
        if (webView != null) {
            // Pauses every audio and video element before the view is destroyed, so media does not
            // keep playing. Each pause is wrapped in a try so one failing element does not stop
            // the rest.
            final String script = "javascript:(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio'))" +
                    ".concat(Array.prototype.slice.call(document.getElementsByTagName('video')))" +
                    ".forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});" +
                    "})();";
            webView.loadUrl(script);
            webView.clearFocus();
            webView.removeAllViews();
            webView.destroy();
        }
        if (allowOrder()) {
            reportPageLifecycle();
        }
        // Removes the background observer that callJsFunction may have added, so it does not
        // outlive the page.
        if (appBehaviorObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(appBehaviorObserver);
        }
    }

    @Override
    public void loadUrl2(String url) {
        hasNativeBackListener = false;
        navConfig = null;
        loadError = false;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final HybridModel model = this.model;
        // The new intent replaces getIntent() only when the current model URL contains dRecommend.
        // The model itself is not rebuilt.
        if (model != null && !TextUtils.isEmpty(model.getUrl()) && model.getUrl().contains("dRecommend")) {
            setIntent(intent);
        }
        leaveConfirmConfig = null;
        navConfig = null;
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Background and foreground are reported to the running-state module on each pause and
        // resume, if the module is registered.
        RunningStateModule runningStateModule = getModule(RunningStateModule.class);

        if (runningStateModule != null) {
            runningStateModule.onRunningInBackground();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 120, 121 and 130 belong to the image module. Every other code goes to the
        // permission checker once it exists, otherwise to the base class.
        switch (requestCode) {
            case 120:
            case 121:
            case 130: {
                ImageModule imageModule = getModule(ImageModule.class);
                if (imageModule != null) {
                    imageModule.handleRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            }
            default:
                if (permissionHelper != null) {
                    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        RunningStateModule runningStateModule = getModule(RunningStateModule.class);

        if (runningStateModule != null) {
            runningStateModule.onRunningInForeground();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        final FusionWebView webView = this.webView;
        if (webView != null) {
            // Forwards the start and stop lifecycle calls to the web view.
            webView.onActivityStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        final FusionWebView webView = this.webView;
        if (webView != null) {
            webView.onActivityStop();
        }
    }

    /**
     * Regions bus, fleet and brfleet force a white bar with black status text. It is called at
     * setup and after every right menu update.
     */
    private void applyDefaultTitleStyle() {
        if (RegionChecker.isRegion("bus")
                || RegionChecker.isRegion("fleet")
                || RegionChecker.isRegion("brfleet")) {
            applyTitleBarStyle("#ffffff", "#000000", 0, 1);
        }
    }

    @Override
    public boolean isExternalUrl(String url) {
        titleArgs = null;
        if (PassPointConverter.isValidUrl(url)) {
            getWebView().loadUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public void callJsFunction(JSONObject data, JsCallback callback) {
        JSONArray actions = data.optJSONArray("action_type");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                switch (actions.optString(i)) {
                    case "action_app_enter_background":
                        if (appBehaviorObserver != null) {
                            ProcessLifecycleOwner.get().getLifecycle().removeObserver(appBehaviorObserver);
                        }
                        appBehaviorObserver = new AppBehaviorLifecycleObserver(() -> reportBackgroundEvent(callback));
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(appBehaviorObserver);
                        break;
                    default:
                }
            }
        }
    }

    @Override
    public void setPageTitle(String title) {
        //ignore
    }

    /**
     * Whether the light title bar is used.
     */
    @Override
    protected boolean useLightTitleBar() {
        return ExperimentManager.getExperimentWithDefault("global_driver_new_nav_v1",
                false).isEnabled();
    }

    @Override
    public void share(ShareModel shareModel, JsCallback callback) {
        ShareServiceProxy.getInstance().shareWithListener(this, shareModel, callback);
    }


    @Override
    public void launch(WebView webView, ValueCallback<Uri[]> callback, FileChooserAction params) {
        this.fileChooserCallback = callback;
        this.fileChooserParams = params;
        if (permissionHelper == null) {
            permissionHelper = new PermissionChecker2(this, this);
        }

        if (permissionHelper.requestPermission(Manifest.permission.CAMERA, 160)) {
            launchFileChooser();
        }
    }

    @Override
    public void setContentView(View view) {
        try {
            super.setContentView(view);
            initWebView(view, null);
        } catch (Exception e) {
            DriverLogger.getInstance().logLocation("HybridActivity Exception" + e.getMessage());
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        try {
            super.setContentView(view, params);
            initWebView(view, null);
        } catch (Exception e) {
            DriverLogger.getInstance().logLocation("HybridActivity Exception" + e.getMessage());
        }
    }

    @Override
    public void setRightMenuText(String text) {
        final HybridModel model = this.model;
        if (model == null) {
            return;
        }
        final TitleBar titleBar = getTitleBar();
        if (titleBar == null || TextUtils.isEmpty(text)) {
            return;
        }
        final FusionWebView webView = getWebView();
        String menuText = model.getRightMenu();
        View.OnClickListener externalOpenListener = this.externalOpenListener;
        Integer textColor = null;
        if (titleArgs != null && titleArgs.length > 0) {
            menuText = String.valueOf(titleArgs[0]);
            final String jsFunction = titleArgs.length < 2 ? null : String.valueOf(titleArgs[1]);
            externalOpenListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView != null) {
                        webView.loadUrl("javascript:" + jsFunction + "();");
                    }
                }
            };
            try {
                // A missing third argument (null) or a malformed color makes parseColor throw,
                // which leaves textColor null.
                textColor = Color.parseColor(titleArgs.length < 3 ? null : String.valueOf(titleArgs[2]));
            } catch (Exception e) {
                // no valid color given, keep the default text color
            }
        }

        // Empty menu text gets no click listener, so tapping it does nothing.
        if (TextUtils.isEmpty(menuText)) {
            externalOpenListener = null;
        }

        titleBar.setTitle(text, null, backClickListener, menuText, textColor, externalOpenListener);
        WebTitleLeftView leftTitleView = getLeftTitleView();
        if (leftTitleView != null) {
            // Back and close buttons are attached only when there is history and the error page is
            // not showing. The close button lets navConfig handle the tap first, and finishes the
            // activity only when that returns false or is absent.
            if (webView != null && webView.canGoBack() && !"file:///android_asset/connect_error.html".equals(this.webView.getUrl())) {
                leftTitleView.setBackListener(backClickListener);
                leftTitleView.setCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (navConfig != null && navConfig.invokeCallback(webView)) {
                            return;
                        }
                        HybridActivity.this.getActivity().finish();
                    }
                });
                titleBar.setLeftView(leftTitleView);
            }
        }
        applyDefaultTitleStyle();
    }

    /**
     * Module lookup goes through the web view, so it returns null when the view is missing.
     */
    public final Object findWebComponent(Class clazz) {
        final FusionWebView webView = getWebView();
        return webView != null ? webView.getModuleInstance(clazz) : null;
    }

    @Override
    public void reloadPage() {
        // Hides the right title view, which hides the share entrance until showShareEntrance runs
        // again.
        View view = getRightTitleView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void launchFileChooser() {
        // Without parameters there is no intent to start, and the stored callback stays pending.
        if (fileChooserParams != null) {
            final Intent intent = fileChooserParams.createIntent();
            startActivityForResult(intent, 150);
        }

    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final com.didi.onehybrid.container.UpdateUIHandler getUpdateUIHandler() {
        return this;
    }

    @Override
    public FusionWebView getWebView() {
        return webView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setHybridParams(JSONObject json) {
        leaveConfirmConfig = new LeaveConfirmConfig(json);
        final String callbackName = leaveConfirmConfig.callbackName;
        FusionWebView fusionWebView = getWebView();
        if (!TextUtils.isEmpty(leaveConfirmConfig.callbackName)) {
            setBackPressedListener(new BackPressedListener() {
                @Override
                public void onBackPressed() {
                    if (fusionWebView != null) {
                        fusionWebView.loadUrl("javascript:" + callbackName + "();");
                    }
                }
            });
        } else {
            setBackPressedListener(null);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Code 160 is the camera request from launch. Once it is granted, the pending chooser
        // opens.
        if (requestCode == 160) {
            launchFileChooser();
        }
    }
}
