/*
 * Turns the base delegate's lifecycle hooks into HummerLoadListener events and relays each load
 * and render event to the one listener given to setListener. The class is itself a
 * HummerLoadListener. Load events arrive here and are forwarded, and the bundle result from
 * onLoadSuccess is kept. The onPageReady and onError hooks later report render success or failure
 * with that stored result. With no listener set, events are dropped; if rendering ends before
 * onLoadSuccess, the reported result is null.
 */
package com.didiglobal.sdk.hummer.delegateV2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import hummer.factory.HummerContext;

import script.bridge.JsFunction;
import app.jsbridge.JsEngine;
import hummer.core.AppInfo2;
import app.hummer.load.HummerLoadListener;
import app.hummer.load.Invokable;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.render.style.HummerLayout;
import com.didi.mait.sdk.bean.BundleResult;
import com.didiglobal.sdk.hummer.delegate.IGHmDelegate;

public abstract class AbsGHmDelegateV2 extends HummerDelegateAdapterV2 implements IGHmDelegate, HummerLoadListener {

    /**
     * The only downstream listener. Each setListener call replaces it rather than adding one, and
     * null means nothing is forwarded.
     */
    private HummerLoadListener renderCallback;
    private BundleResult bundleResult;

    public AbsGHmDelegateV2(ViewGroup container, NavPage page) {
        super(container, page);
    }

    @Override
    protected void onError(@NonNull Exception e) {
        onRenderFailed(e,bundleResult);
    }

    @Override
    protected void onPageReady(@NonNull HummerContext context, @NonNull JsEngine engine) {
        onRenderSuccess(bundleResult);
    }

    /**
     * 记录 delegateV2 对应的 namespace 不要留空
     */
    @Override
    protected String getNamespace() {
        return AppInfo2.getNameSpace();
    }

    /***
     * delegateV2 透传 render 生命周期
     */
    @Override
    public void setListener(HummerLoadListener callback) {
        renderCallback = callback;
    }

    @Override
    public void onLoadStart(String url, boolean downloadBySelf) {
        if(renderCallback!= null) {
            // Reports page.url rather than the url argument, so start events always name the bound
            // page.
            renderCallback.onLoadStart(page.url, downloadBySelf);
        }
    }

    @Override
    public void onLoadSuccess(BundleResult result) {
        if(renderCallback!= null) {
            renderCallback.onLoadSuccess(result);
        }
        // Saved after forwarding so that a later render success or failure can carry the same
        // result.
        this.bundleResult = result;
    }

    @Override
    public void onRenderFailed(@NonNull Exception e, BundleResult result) {
        if(renderCallback!= null) {
            renderCallback.onRenderFailed(e,result);
        }

    }

    @Override
    public void onRenderSuccess(BundleResult result) {
        if(renderCallback!= null) {
            renderCallback.onRenderSuccess(result);
        }

    }

    @Override
    public void onRenderStart(String url) {
        if(renderCallback!= null) {
            renderCallback.onRenderStart(page.url);
        }

    }
    @Override
    public void onLayoutCreated(HummerLayout layout, HummerContext context) {
        if(renderCallback!= null) {
            renderCallback.onLayoutCreated(layout, context);
        }

    }

    @Override
    public void onLoadFailed(String url, Exception e) {
        if(renderCallback!= null) {
            // When a layout exists and hummerRender.j() gives a non-null value, the listener first
            // gets onLayoutCreated, so it still receives the layout although loading failed.
            if(hummerLayout!= null && hummerRender != null && hummerRender.j() != null) {
                onLayoutCreated(hummerLayout, hummerRender.j());
            }
            renderCallback.onLoadFailed(page.url, e);
        }
    }


    @Override
    public void addCallback(String s, Invokable invokable) {
        // Without a render, or while j() gives null, the callback is dropped without error, so
        // this must be called once the render is set up.
        if(hummerRender == null){
            return;
        }
        HummerContext hummerContext = hummerRender.j();
        if (hummerContext != null) {
            hummerContext.registerJsFunction(s, new JsFunction() {
                @Override
                public Object call(Object... objects) {
                    // A null invokable still registers the name; calls from script then return
                    // null.
                    if (invokable != null) {
                        return invokable.call(objects);
                    }
                    return null;
                }
            });
        }
    }
}
