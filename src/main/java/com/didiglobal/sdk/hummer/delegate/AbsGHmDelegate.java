/*
 * Passes the Hummer delegate's load and render events on to an optional HummerLoadListener, and
 * does nothing for an event when no listener is set. The bundle from onLoadSuccess is kept so that
 * the later render hooks A and B can report it with the outcome. URLs sent to the listener come
 * from navPage rather than from the callback arguments. addCallback calls b1.j() without a null
 * check, so it only works once that context exists.
 */
package com.didiglobal.sdk.hummer.delegate;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.delegate.HummerDelegateAdapter;
import com.didi.hummer.render.style.HummerLayout;
import com.didi.mait.sdk.bean.BundleResult;

import hummer.factory.HummerContext;
import hummer.core.AppInfo2;
import app.jsbridge.JsEngine;
import script.bridge.JsFunction;

import app.hummer.load.Invokable;
import app.hummer.load.HummerLoadListener;

public abstract class AbsGHmDelegate extends HummerDelegateAdapter
        implements IGHmDelegate, HummerLoadListener {
    /**
     * Receiver of the forwarded events; while it is null every forwarding method is a no-op.
     */
    private HummerLoadListener listener;
    /**
     * Bundle from the last onLoadSuccess; it is null until then and is reported by A and B.
     */
    private BundleResult bundleResult;

    public AbsGHmDelegate(FragmentActivity activity, NavPage page) {
        super(activity, page);
    }

    public AbsGHmDelegate(Fragment fragment, NavPage page) {
        super(fragment, page);
    }

    /**
     * Reports the failure together with the stored bundle, which is null if no load has succeeded
     * yet.
     */
    @Override
    protected void A(@NonNull Exception e) {
        onRenderFailed(e, bundleResult);
    }

    /**
     * The context and engine are ignored; only the stored bundle is reported as the render result.
     */
    @Override
    protected void B(@NonNull HummerContext hummerContext, @NonNull JsEngine jsEngine) {
        onRenderSuccess(bundleResult);
    }

    @Override
    protected String p() {
        return AppInfo2.getNameSpace();
    }

    @Override
    public void setListener(HummerLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadStart(String url, boolean isCache) {
        // The listener always receives navPage.url, never the url argument.
        if (listener != null) {
            listener.onLoadStart(navPage.url, isCache);
        }
    }

    @Override
    public void onLoadSuccess(BundleResult bundleResult) {
        if (listener != null) {
            listener.onLoadSuccess(bundleResult);
        }
        // Stored even when no listener is set, so that A and B still have the bundle to report.
        this.bundleResult = bundleResult;
    }

    @Override
    public void onRenderStart(String url) {
        if (listener != null) {
            listener.onRenderStart(navPage.url);
        }
    }

    @Override
    public void onRenderSuccess(BundleResult result) {
        if (listener != null) {
            listener.onRenderSuccess(result);
        }
    }

    @Override
    public void onRenderFailed(@NonNull Exception e, BundleResult result) {
        if (listener != null) {
            listener.onRenderFailed(e, result);
        }
    }

    @Override
    public void onLayoutCreated(HummerLayout rootView, HummerContext hmContext) {
        if (listener != null) {
            listener.onLayoutCreated(rootView, hmContext);
        }
    }

    @Override
    public void onLoadFailed(String url, Exception e) {
        // Without a listener nothing happens here, not even the layout notification, because
        // onLayoutCreated itself only forwards.
        if (listener != null) {
            if (f1 != null && b1 != null && b1.j() != null) {
                // 出错前先通知已创建的布局
                onLayoutCreated(f1, b1.j());
            }

            listener.onLoadFailed(navPage.url, e);
        }
    }

    /**
     * JS和Native通信相关实现
     */
    @Override
    public void addCallback(final String name, final Invokable callback) {
        // Each JS call runs callback.call with the JS arguments and returns its result to JS; a
        // null callback still registers a function that returns null.
        b1.j().registerJsFunction(name, new JsFunction() {
            @Override
            public Object call(Object... obj) {
                if (callback != null) {
                    return callback.call(obj);
                }
                return null;
            }
        });
    }
}
