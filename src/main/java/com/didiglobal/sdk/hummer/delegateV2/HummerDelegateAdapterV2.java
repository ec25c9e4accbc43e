package com.didiglobal.sdk.hummer.delegateV2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import hummer.factory.HummerContext;

import com.didi.hummer.adapter.navigator.NavPage;
import com.didi.hummer.component.input.c_2;
import com.didi.hummer.render.component.view.q_2;
import com.didi.hummer.render.style.HummerLayout;

import config.HummerConfig;
import app.jsbridge.JsEngine;
import slot.SlotConfig;
import app.slot.SlotProvider;
import slot.SlotRegistry;

import java.util.Set;

/**
 * Adapter that gives default no-op hooks, a HummerLayout as the root view, and component
 * registration from the slot registry.
 */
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
        // Only a touch-down calls c_2.c. Returning false leaves the touch for the layout's normal
        // handling.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            c_2.c(context);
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
        // Components are looked up by getNamespace(), so a subclass that changes the namespace
        // also changes which slots get registered.
        SlotConfig config = SlotRegistry.get(getNamespace());
        if (config != null && config.getProviders() != null) {
            for (SlotProvider provider : config.getProviders()) {
                Set components = provider.getSlots();
                if (components != null && !components.isEmpty()) {
                    // Unchecked cast: every element of getSlots() must be a q_2, or iteration
                    // throws ClassCastException.
                    for (q_2 v : (Set<q_2>) components) {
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
        // Default namespace. Subclasses override it so their own slot config is used.
        return "_HUMMER_SDK_NAMESPACE_DEFAULT_";
    }

    @Override
    protected View createLayout() {
        hummerLayout = new HummerLayout(context);
        hummerLayout.setOnTouchListener(this::onTouch);
        return hummerLayout;
    }

    @Override
    protected HummerLayout getLayout() {
        return hummerLayout;
    }
}
