package com.didi.hummer.delegate;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.hummer.HummerRender;
import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.render.style.HummerLayout;

import app.jsbridge.JsEngine;
import hummer.factory.HummerContext;

/**
 * Stand-in for the Hummer JavaScript engine's page delegate (the engine is not rebuilt here).
 * prepare() makes an empty container and a renderer over it, then asks the subclass to render
 * (C()); the renderer runs no script and reports the failure to A().
 */
public abstract class HummerDelegateAdapter implements IHummerDelegagte {
    protected NavPage navPage;
    protected HummerRender b1;
    protected HummerLayout f1;
    private final Context context;

    public HummerDelegateAdapter(FragmentActivity activity, NavPage page) {
        this.context = activity;
        this.navPage = page;
    }

    public HummerDelegateAdapter(Fragment fragment, NavPage page) {
        this.context = fragment.requireContext();
        this.navPage = page;
    }

    @Override
    public void prepare() {
        w(navPage);
        f1 = new HummerLayout(context);
        b1 = new HummerRender(f1, this::A);
        onContextCreated(b1.j());
        C();
    }

    @Override
    public View getView() {
        return f1;
    }

    /** Called with the page before the container is made. */
    protected void w(NavPage page) {
    }

    protected void onContextCreated(HummerContext hummerContext) {
    }

    /** Renders the page into b1. */
    protected abstract void C();

    /** Render failure. */
    protected void A(@NonNull Exception e) {
    }

    /** Render success; this stand-in runs no script, so it never calls it. */
    protected void B(@NonNull HummerContext hummerContext, @NonNull JsEngine jsEngine) {
    }

    /** The page's name space. */
    protected String p() {
        return null;
    }
}
