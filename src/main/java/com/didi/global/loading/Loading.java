package com.didi.global.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A loading indicator over an anchor view: {@link #make} builds it, {@link #show} lays a spinning
 * indicator over the anchor (a view group holds it itself, another view's parent holds it), which
 * takes the anchor's touches when it covers; {@link #hide(View)} takes it away again, {@link #hide()}
 * takes away every one shown.
 */
public final class Loading {

    /** The overlay shown over each anchor; neither is kept alive here once its page is gone. */
    private static final Map<View, WeakReference<View>> SHOWN = new WeakHashMap<>();

    private final Context context;
    private final LoadingRenderType type;
    private final View anchor;
    private final boolean cover;

    private Loading(Context context, LoadingRenderType type, View anchor, boolean cover) {
        this.context = context;
        this.type = type;
        this.anchor = anchor;
        this.cover = cover;
    }

    public static Loading make(Context context, LoadingRenderType type, View anchor, boolean cover) {
        return new Loading(context, type, anchor, cover);
    }

    public void show() {
        hide(anchor);
        ViewGroup host = anchor instanceof ViewGroup ? (ViewGroup) anchor
                : anchor.getParent() instanceof ViewGroup ? (ViewGroup) anchor.getParent() : null;
        if (host == null) {
            return;
        }
        FrameLayout overlay = new FrameLayout(context);
        overlay.setClickable(cover);
        if (type == LoadingRenderType.ANIMATION) {
            overlay.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        host.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SHOWN.put(anchor, new WeakReference<>(overlay));
    }

    public static void hide(View anchor) {
        WeakReference<View> shown = SHOWN.remove(anchor);
        View overlay = shown == null ? null : shown.get();
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public static void hide() {
        for (View anchor : new ArrayList<>(SHOWN.keySet())) {
            hide(anchor);
        }
    }
}
