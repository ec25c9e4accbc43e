/*
 * Shows fullscreen web video either in a separate container view or through the base client, and
 * forwards page titles and file-chooser requests to the owning HybridView. Only the two-argument
 * constructor enables container mode. In that mode, onShowCustomView hides the web view, puts the
 * custom view into the container, requests landscape and stores the callback. onHideCustomView and
 * exitFullscreenIfActive undo these steps through exitFullscreen. isFullscreen and
 * customViewCallback are shared between the show and exit paths, so a back press can close the
 * video. Both constructors add the device user-agent suffix to the web view.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.didi.jalvalio.webview.container.FusionWebView;
import com.didiglobal.api.hybrid.HybridView;

import driver.support.DeviceInfo2;

public class HybridChromeClient extends com.didi.onehybrid.container.a_2 {

    private final HybridView host;
    private FusionWebView webView;

    /**
     * Stays MODE_NORMAL unless the container constructor ran; every fullscreen branch below checks
     * it first.
     */
    private int mode = MODE_NORMAL;
    /**
     * True only between a container-mode onShowCustomView and the next exitFullscreen;
     * exitFullscreenIfActive reads it to decide whether a back press is consumed.
     */
    private boolean isFullscreen;
    /**
     * Kept so an app-initiated exit can tell the page its custom view was hidden; cleared on every
     * exit.
     */
    private CustomViewCallback customViewCallback;
    private FullscreenListener fullscreenListener;
    private ViewGroup container;


    private static final int MODE_NORMAL = 0x1;
    // 全屏视频显示在 container 中
    private static final int MODE_FULLSCREEN = 0x2;


    public HybridChromeClient(HybridView host) {
        super(host.getWebView());
        this.isFullscreen = false;
        this.host = host;
        this.webView = host.getWebView();
        applyUserAgent(webView);
    }

    public HybridChromeClient(HybridView host, @NonNull ViewGroup container) {
        super(host.getWebView());
        this.isFullscreen = false;
        this.host = host;
        this.webView = host.getWebView();
        this.mode = MODE_FULLSCREEN;
        this.container = container;
        applyUserAgent(webView);
    }

    /**
     * Reaches the Activity through the container's context. With no container, or a context that
     * is not an Activity, it returns without changing orientation.
     */
    private void setLandscape(boolean isLandscape) {
        final View view = container;
        Context context = view == null ? null : view.getContext();
        final Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity == null) {
            return;
        }

        activity.setRequestedOrientation(isLandscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void applyUserAgent(FusionWebView webView) {
        if (webView != null) {
            // Appends the device suffix only when the current agent string lacks the marker text,
            // so a web view whose agent already carries it is left unchanged.
            String userAgent = webView.getSettings().getUserAgentString();
            if (!userAgent.contains("didigsui")) { // 避免重复设置
                userAgent += DeviceInfo2.getUserAgent(webView.getContext());
                webView.getSettings().setUserAgentString(userAgent);
            }
        }
    }

    /**
     * callbackHidden is false when WebView itself asked to hide the view, so its callback is not
     * called back. It is true when the app closes fullscreen on its own. Outside container mode
     * nothing is undone here.
     */
    private void exitFullscreen(boolean callbackHidden) {
        if (mode != MODE_FULLSCREEN) {
            return;
        }

        setLandscape(false);

        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }

        if (container != null) {
            // Emptying the container leaves it ready for the next onShowCustomView to add a new
            // view.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }

        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }

        if (callbackHidden && customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }

        // The state is reset only after the listener and the page callback have run.
        isFullscreen = false;
        customViewCallback = null;
    }

    @Override
    public void onHideCustomView() {
        // Local teardown runs first, then the base class receives the hide event.
        exitFullscreen(false);
        super.onHideCustomView();
    }

    /**
     * Returns true when a video was closed, so a back handler can consume the press. In normal
     * mode isFullscreen is never set, so this always returns false there.
     */
    public boolean exitFullscreenIfActive() {
        if (isFullscreen) {
            exitFullscreen(true);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // Titles that look like file names are not shown. For example, "index.html" is skipped,
        // while "Trip details" reaches the host's title bar.
        if (!TextUtils.isEmpty(title) && !title.endsWith("htm") && !title.endsWith("html")) {
            host.setRightMenuText(title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mode == MODE_FULLSCREEN) {
            setLandscape(true);
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }

            if (container != null) {
                container.setVisibility(View.VISIBLE);
                container.addView(view);
            }

            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(true);
            }

            customViewCallback = callback;
            isFullscreen = true;
        }

        // The base class receives every show call, in either mode.
        super.onShowCustomView(view, callback);
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the chooser is handled, so the host's handler has to
        // deliver a value, or null, to filePathCallback.
        host.getFileChooser().onShowFileChooser(webView, filePathCallback, fileChooserParams);
        return true;
    }


    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }
}
