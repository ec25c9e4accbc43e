/*
 * Base V2 delegate adapter that fills the abstract hooks with defaults: no config, no-op error and
 * page-ready handling, a fixed namespace and a HummerLayout root. Components are registered per
 * namespace from the registry. A subclass that overrides getNamespace therefore also changes which
 * component packages are loaded. createLayout builds the layout and stores it in hummerLayout,
 * which getLayout and subclasses read, so it stays null until createLayout runs.
 */
package com.didiglobal.sdk.hummer.delegateV2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import hummer.factory.HummerContext;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.render.component.view.BaseInvoker;
import com.didi.hummer.render.style.HummerLayout;

import app.search.ScreenUtil;
import hummer.core.HummerConfig;
import hummer.engine.HummerEngineConfig;
import app.jsbridge.JsEngine;
import app.slot.SlotProvider;
import registry.HummerRegistry;

import java.util.Set;

public class HummerDelegateAdapterV2 extends AbsHummerDelegateV2 {

    protected HummerLayout hummerLayout;

    public HummerDelegateAdapterV2(ViewGroup container, NavPage data) {
        super(container, data);
    }

    @Override
    protected HummerConfig createConfig() {
        return null;
    }

    private boolean onTouch(View view, MotionEvent event) {
        // Only a touch-down hides the keyboard. Returning false leaves the touch for the layout's normal
        // handling.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            ScreenUtil.hideKeyboard(context, view);
        }
        return false;
    }

    @Override
    protected void onError(@NonNull Exception e) {

    }

    /**
     * 实时去注册组件
     */
    @Override
    protected void registerComponents(HummerContext hummerContext) {
        // A namespace with no registered config, or a config with no packages, registers nothing.
        HummerEngineConfig config = HummerRegistry.getConfig(getNamespace());
        if (config != null && config.packages != null) {
            for (SlotProvider provider : config.packages) {
                Set components = provider.getSlots();
                // Providers that return a null or empty set are skipped.
                if (components != null && !components.isEmpty()) {
                    // Unchecked cast: every element of getSlots() must be a BaseInvoker, or iteration
                    // throws ClassCastException.
                    for (BaseInvoker<?> v : (Set<BaseInvoker<?>>) components) {
                        hummerContext.registerComponent(v);
                    }
                }
                provider.getSlot();
            }
        }
    }

    @Override
    protected void onPageReady(@NonNull HummerContext context, @NonNull JsEngine engine) {
    }

    @Override
    protected String getNamespace() {
        // Used as the registry key for component lookup unless a subclass supplies another
        // namespace.
        return "_HUMMER_SDK_NAMESPACE_DEFAULT_";
    }

    @Override
    protected View createLayout() {
        hummerLayout = new HummerLayout(context);
        // Every touch on the root goes through onTouch, which only hides the keyboard and never
        // consumes the event.
        hummerLayout.setOnTouchListener(this::onTouch);
        return hummerLayout;
    }

    @Override
    protected HummerLayout getLayout() {
        return hummerLayout;
    }
}
