package com.didiglobal.sdk.hummer.delegateV2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.hummer.HummerRender;
import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.delegate.IHummerDelegagte;
import com.didi.hummer.render.style.HummerLayout;

import app.jsbridge.JsEngine;
import hummer.core.HummerConfig;
import hummer.factory.HummerContext;

/**
 * A Hummer page delegate that renders into a given container: prepare() makes the page's layout
 * and its renderer, registers the page's components, binds the page and dispatches its url. The
 * renderer reports a failed render to onError; a ready page goes to onPageReady.
 */
public abstract class AbsHummerDelegateV2 implements IHummerDelegagte {
    protected final Context context;
    protected NavPage page;
    protected HummerRender hummerRender;

    public AbsHummerDelegateV2(ViewGroup container, NavPage page) {
        this.context = container.getContext();
        this.page = page;
    }

    @Override
    public void prepare() {
        createLayout();
        hummerRender = new HummerRender(getLayout(), this::onError);
        HummerContext hummerContext = hummerRender.j();
        onContextCreated(hummerContext);
        registerComponents(hummerContext);
        bindPage(page);
        dispatchUrl();
    }

    @Override
    public View getView() {
        return getLayout();
    }

    /** Binds the page that this delegate renders. */
    protected void bindPage(NavPage data) {
        this.page = data;
    }

    /** Drops the renderer: the page's context is handed out no more. */
    protected void destroy() {
        hummerRender = null;
    }

    protected void onContextCreated(HummerContext hummerContext) {
    }

    /** The engine settings of this page; null keeps the name space's own. */
    protected abstract HummerConfig createConfig();

    protected abstract void onError(@NonNull Exception e);

    protected abstract void registerComponents(HummerContext hummerContext);

    protected abstract void onPageReady(@NonNull HummerContext context, @NonNull JsEngine engine);

    protected abstract String getNamespace();

    protected abstract View createLayout();

    protected abstract HummerLayout getLayout();

    /** Renders the page's url through the renderer; by default nothing is rendered. */
    protected void dispatchUrl() {
    }
}
