/*
 * Hosts a web page inside a fragment. onCreate builds the HybridModel from the arguments and
 * starts the offline-bundle loader. onViewCreated finds the title bar and HookedResourceWebView in
 * the view, attaches the web and chrome clients, and loads the URL. onDestroy pauses media and
 * destroys the web view. The fragment also acts as the page's HybridView and UI handler, so
 * clients and JS modules call back into it to change the title bar, go immersive, share and pick
 * files. Activity and permission results are routed by request code to the pending file-chooser
 * callback or to module instances held by the web view. This class does not override onCreateView,
 * so the view has to come from a subclass.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.onehybrid.FusionEngine;
import com.didi.jalvalio.webview.container.FusionWebView;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didichuxing.driver.sdk.widget.titlebar.WebTitleLeftView;
import com.didichuxing.driver.sdk.widget.titlebar.WebTitleRightView;
import com.didiglobal.api.hybrid.ChooserLauncher;
import com.didiglobal.api.hybrid.FileChooserAction;
import com.didiglobal.api.hybrid.FileChooserHandler;
import com.didiglobal.api.hybrid.HybridModel;
import com.didiglobal.api.hybrid.HybridView;
import com.didiglobal.api.share.ShareModel;
import com.didiglobal.driver.core.sdk.hybrid.module.FileModule;
import com.didiglobal.driver.core.sdk.hybrid.module.ImageModule;
import com.didiglobal.driver.core.sdk.hybrid.module.InfoModule;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.driver.core.support.util.ViewFinder2;
import com.didiglobal.driver.util.UrlUtils;

import org.json.JSONObject;

import driver.support.DeviceInfo2;
import driver.support.StatusBarUtil;
import unipay.UniPayApiProxy;
import app.ui.util.ToastUtil;
import app.share2.ShareServiceProxy;
import app.tracking2.TitleBarHelper;
import app.jsbridge2.JsCallback;

public class HybridFragment extends Fragment implements
        ChooserLauncher, HybridView, com.didi.onehybrid.container.UpdateUIHandler {

    /**
     * Built in onCreate; the click listeners, onViewCreated and the title-bar methods read it, so
     * none of them work before onCreate.
     */
    private HybridModel hybridModel;
    private ShareModel shareModel;
    private HybridView.BackPressedListener shareCallback;

    private WebTitleLeftView leftTitleView;
    private WebTitleRightView rightTitleView;
    private TitleBar titleBar;

    protected HookedResourceWebView webView;

    /**
     * Pending chooser callback set by launch; it is set to null after it receives a value, so a
     * later result with code 150 is ignored.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private FileChooserAction fileChooserHandler;
    /**
     * Created and started in onCreate, then passed to the web view client and shown in
     * onViewCreated, which therefore depends on onCreate having run.
     */
    private PickUpTipsHandler offlineBundleLoader;

    /**
     * Navigates back in web history while there is any; on the first page it finishes the host
     * activity instead.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebView webView = getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    /**
     * Attached only by setRightMenuText, and only when the model has both right-menu text and a
     * right-menu link.
     */
    private final View.OnClickListener openInBrowserListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebUtils.openWebView(getActivity(), hybridModel.getRightMenuLink(), false);
        }
    };

    /**
     * When true, onViewCreated still sets up the web view but neither shows the loader nor loads
     * the URL; it must be set before onViewCreated runs.
     */
    protected boolean skipInitialLoad = false;

    @Override
    public void reloadPage() {
        // 隐藏右上角按钮
        View rightBtn = getRightTitleView();
        if (rightBtn != null) {
            rightBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecked cast of whatever instance the web view holds for that class; returns null while no
     * web view has been found.
     */
    protected final <T extends com.didi.onehybrid.BaseHybridModule> T getJsModule(Class<T> jsModuleClass) {
        com.didi.jalvalio.webview.container.FusionWebView webView = getWebView();
        if (webView != null) {
            return (T) webView.getModuleInstance(jsModuleClass);
        }
        return null;
    }

    /**
     * 页面进入or退出沉浸式
     *
     * @param isImmersive true 页面进入沉浸式；false 页面退出沉浸式
     */
    public void setImmersive(boolean isImmersive) {
        // The title bar is hidden while immersive. The status bar gets colour 0, which is
        // transparent, when immersive, and dark grey tied to the title bar otherwise.
        setTitleBarVisible(!isImmersive);
        if (isImmersive) {
            StatusBarUtil.setStatusBar(getActivity(), null, true, 0, null);
            return;
        }
        StatusBarUtil.setStatusBar(getActivity(), null, true, Color.DKGRAY, getTitleBar());
    }

    public void setTitleBarVisible(boolean visible) {
        TitleBar titleBar = this.titleBar;
        if (titleBar == null) {
            return;
        }
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment proxy sees every result first, whatever its code or outcome.
        UniPayApiProxy.getInstance().handleActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are dispatched by code. For any other outcome, only the file
        // chooser reacts: it receives null, so the page's pending file input is released.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Code 1 reloads the current page.
                    getWebView().reload();
                    break;
                case 150:
                    if (fileChooserCallback != null) {
                        Uri[] uris;
                        // Without an action object, the static parser reads the URIs. Otherwise
                        // the action that built the chooser intent in launch parses its own
                        // result.
                        if (fileChooserHandler == null) {
                            uris = FileChooserAction.parseResult(resultCode, data);
                        } else {
                            uris = fileChooserHandler.getResult(resultCode, data);
                        }
                        fileChooserCallback.onReceiveValue(uris);
                        fileChooserCallback = null;
                    }
                    break;
                case 124:
                    // Code 124 goes to the info module; each call looks the module up again from
                    // the web view.
                    if (getJsModule(InfoModule.class) != null) {
                        getJsModule(InfoModule.class).onReadPhoneContactResult(data);
                    }
                    break;
                case 101:
                case 103:
                case 104:
                case 105:
                case 106:
                case 110:
                    if (getJsModule(ImageModule.class) != null) {
                        getJsModule(ImageModule.class).handleActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case 130:
                case 131:
                    getJsModule(ImageModule.class).handleActivityResult(requestCode, resultCode, data);
                    break;
                case 1000:
                    getJsModule(FileModule.class).handleActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            if (requestCode == 150) {
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle is parsed each time onCreate runs, including after the fragment is
        // recreated.
        hybridModel = new HybridModel.Builder(getArguments()).build();

        // The loader receives the page's base URL and the engine's intercept decision for the full
        // URL. It is started before any view exists, and onViewCreated later calls show() on it.
        offlineBundleLoader = new PickUpTipsHandler(UrlUtils.getBaseUrl(hybridModel.getUrl()),
                FusionEngine.c().shouldIntercept(getContext(), hybridModel.getUrl()));
        offlineBundleLoader.start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView = getWebView();
        if (webView != null) {
            // Injected JavaScript pauses every audio and video element before teardown. Each pause
            // runs inside its own try, so one failing element does not stop the rest.
            webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();");
            webView.clearFocus();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only codes 120 and 130 are forwarded to the image module, and this happens before the
        // base class handles the result.
        if ((requestCode == 120 || requestCode == 130) && getJsModule(ImageModule.class) != null) {
            getJsModule(ImageModule.class).handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewFinder2 viewFinder = new ViewFinder2(view);
        // Without a title bar in the model, titleBar and both title views stay null, and every
        // title-bar method below returns early.
        if (hybridModel.hasTitleBar()) {
            this.titleBar = viewFinder.findViewByClass(TitleBar.class);
            if (this.titleBar != null) {
                this.titleBar.setVisibility(View.VISIBLE);
            }
            this.leftTitleView = new WebTitleLeftView(getActivity());
            this.rightTitleView = new WebTitleRightView(getActivity());
        }
        // Any exception during the lookup or setup shows a load-error toast and finishes the host
        // activity.
        try {
            this.webView = viewFinder.findViewByClass(HookedResourceWebView.class);
            if (webView != null) {
                webView.setUpdateUIHandler(this);

                WebSettings settings = webView.getSettings();
                // Appends the device suffix to the default agent; the chrome client's constructor
                // then checks for its marker before appending again.
                settings.setUserAgentString(
                        settings.getUserAgentString() + DeviceInfo2.getUserAgent(getContext()));
                // With NEVER_ALLOW, an https page cannot load http subresources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                // Both clients are attached before loadUrl, so the first page's callbacks reach
                // them.
                webView.setWebViewClient(new HybridWebViewClient(this, offlineBundleLoader));
                webView.setWebChromeClient(new HybridChromeClient(this));

                String url = hybridModel.getUrl();
                // Only http and https URLs are loaded; any other scheme leaves the web view blank.
                if (URLUtil.isNetworkUrl(url)) {
                    if (!skipInitialLoad)
                    {
                        offlineBundleLoader.show();
                        webView.loadUrl(url);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.showAlertRes(R.string.common_webview_load_error);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

    @Override
    public void launch(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserAction acceptTypes) {
        // Stores the callback and the action that onActivityResult uses when request 150 returns.
        fileChooserCallback = uploadMsg;
        fileChooserHandler = acceptTypes;
        startActivityForResult(acceptTypes.createIntent(), 150);
    }

    @Override
    public void loadUrl2(String url) {

    }

    @Override
    public void setPageTitle(String title) {
    }

    @Override
    public void showShareEntrance() {
        // The model is copied to a local variable, so the click listener shares the model present
        // now even if setShareModel replaces it later.
        final ShareModel model = shareModel;
        if (model == null) {
            return;
        }

        TitleBar titleBar = getTitleBar();
        View rightBtn = getRightTitleView();
        // The entrance is added only when the title bar, the right view and the model's channel
        // list all exist.
        if (titleBar != null && rightBtn != null && model.channelModels != null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareServiceProxy.getInstance().share(getActivity(), model);
                }
            });
            titleBar.setRightView(rightBtn);
        }
    }

    @Override
    public void updateUI(String action, Object... args) {
        // An empty action is ignored; unknown actions fall through the switch without doing
        // anything.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case "UI_SHOW_ERROR_PAGE":
                ToastUtil.showWarningRes(R.string.common_page_load_error);
                break;

            case "com.didiglobal.component.intent.action.SET_TITLE_BAR_RIGHT":
                TitleBar titleBar = getTitleBar();
                if (titleBar == null) {
                    return;
                }

                // args[0] is the button label and args[1] an optional dotted JavaScript function
                // path.
                if (args == null || args.length <= 0) {
                    return;
                }

                final String actionName = String.valueOf(args[0]);
                if (TextUtils.isEmpty(actionName)) {
                    return;
                }

                final String function = args.length < 2 ? null : String.valueOf(args[1]);

                // 设置标题栏右边的按钮
                final String title = TextUtils.isEmpty(hybridModel.getTitle()) ? getString(R.string.default_hybrid_title) : hybridModel.getTitle();
                final View.OnClickListener backClick = backClickListener;
                // With fewer than two arguments, or an empty path, the right button gets no click
                // handler.
                final View.OnClickListener rightClick = TextUtils.isEmpty(function)
                        ? null
                        : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FusionWebView webView = getWebView();
                        if (webView != null) {
                            // Walks the dotted path from window and calls the function with its
                            // parent object as this. For example, "app.onShare" resolves
                            // window.app.onShare and calls it with this set to window.app; if a
                            // segment is missing, f becomes null and nothing runs.
                            // JSONObject.quote turns the path into a JavaScript string literal.
                            webView.evaluateJavascript("(function(n){var o=window,f=window;"
                                    + "n.split('.').forEach(function(k){o=f;f=f==null?f:f[k];});"
                                    + "if(typeof f==='function'){f.call(o);}})("
                                    + JSONObject.quote(function) + ");", null);
                        }
                    }
                };
                titleBar.setTitle(title, null, backClick, actionName, null, rightClick);
                break;

            case "UI_SET_IMMERSE":
                if (getTitleBar() == null) {
                    return;
                }
                if (args == null || args.length <= 0) {
                    return;
                }

                // args[0] is cast directly to boolean, so the caller must pass a Boolean.
                final boolean isImmersive = (boolean) args[0];
                setImmersive(isImmersive);
                break;

            case "ACTION_SET_NAVIGATION_BAR_STYLE":
                if (getTitleBar() == null) {
                    return;
                }
                // Needs at least five values: colour type, colour, style, transparency and the
                // fullscreen flag. An optional sixth value of 1 hides the left button.
                if (args == null || args.length < 5) {
                    return;
                }

                final String TYPE_COLOR = (String) args[0];
                final String color = (String) args[1];
                final int style = (int) args[2];
                final int transparent = (int) args[3];
                final int isFullScreen = (int) args[4];
                // A flag of 1 hides the title bar and skips styling; any other value shows the bar
                // and styles it.
                if (isFullScreen == 1) {
                    setTitleBarVisible(false);
                } else {
                    setTitleBarVisible(true);
                    TitleBarHelper.configureTitleBar(getActivity(), this.titleBar, TYPE_COLOR, color, style);
                    if (args.length >= 6) {
                        int hideLeftBtn = (int) args[5];
                        if (this.titleBar != null) {
                            this.titleBar.setLeftVisible(hideLeftBtn != 1);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void callJsFunction(JSONObject jsonObject, JsCallback callback) {

    }

    @Override
    public boolean isExternalUrl(String uri) {
        return false;
    }

    @Override
    public void closePage() {

    }

    @Override
    public void sendJsEvent(JSONObject jsonObject) {

    }

    @Override
    public void setHybridParams(JSONObject params) {

    }

    @Override
    public void notifyJs(String funName, int resumeCallbackId, String params) {

    }

    @Override
    public void setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
    }

    @Override
    public void setRightMenuText(String title) {
        if (getTitleBar() == null || TextUtils.isEmpty(title)) {
            return;
        }

        final TitleBar titleBar = getTitleBar();

        // 决定是否需要显示返回按钮
        final WebView webView = getWebView();
        // The back button is shown only when the web view has history to go back to.
        final boolean hasBackButton = webView != null && webView.canGoBack();

        // 决定是否需要显示右侧菜单
        final boolean hasRightTitle = !TextUtils.isEmpty(hybridModel.getRightMenu())
                && !TextUtils.isEmpty(hybridModel.getRightMenuLink());
        if (hasRightTitle) {
            titleBar.setTitle(
                    title,
                    null,
                    hasBackButton ? backClickListener : null,
                    hybridModel.getRightMenu(),
                    null,
                    openInBrowserListener);
        } else {
            titleBar.setTitleHasBack(title, hasBackButton ? backClickListener : null);
        }
    }

    @Override
    public final com.didi.onehybrid.container.UpdateUIHandler getUpdateUIHandler() {
        // Final so subclasses cannot swap the handler; the fragment itself always receives UI
        // actions.
        return this;
    }

    @Override
    public FusionWebView getWebView() {
        return webView;
    }

    @Override
    public FileChooserHandler getFileChooser() {
        // A new handler is built on every call, with this fragment as the launcher, so its launch
        // and onActivityResult complete the chooser flow.
        return new FileChooserHandler(getWebView(), this);
    }


    @Override
    public void share(ShareModel shareModel, JsCallback jsCallback) {
        ShareServiceProxy.getInstance().shareWithListener(getActivity(), shareModel, jsCallback);
    }

    public TitleBar getTitleBar() {
        return this.titleBar;
    }

    public WebTitleRightView getRightTitleView() {
        return rightTitleView;
    }

    @Override
    public void setBackPressedListener(HybridView.BackPressedListener listener) {
        this.shareCallback = listener;
    }
}
