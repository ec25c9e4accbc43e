package com.didichuxing.omega.tracker;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports a view's exposure: once at least the data's visible ratio of the view has stayed on
 * screen for its minimum duration, the event is sent with the data's params (through
 * OmegaSDKAdapter), once per visible period. With policy 1 the tracker follows the view on screen
 * (checked before each draw); with policy 2 it follows only what the caller sets with setVisible.
 * The listener hears each exposure before the event is sent, and may add params to it, and hears
 * how long each visible period lasted when it ends (the view hidden or detached). Nothing is
 * tracked while the tracker is not enabled.
 */
public final class ExposureTracker {

    /** Params read when the event is sent. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    public interface ExposureListener {
        void onExposure(View view, Map<String, Object> params);

        default void onHidden(View view, long visibleMillis) {
        }
    }

    public static final class ExposureData {
        final String eventName;
        final Map<String, Object> params;
        final ExposureListener listener;
        final float visibleRatio;
        final long minDuration;
        final int policy;

        ExposureData(Builder builder) {
            this.eventName = builder.eventName;
            this.params = builder.params;
            this.listener = builder.listener;
            this.visibleRatio = builder.visibleRatio;
            this.minDuration = builder.minDuration;
            this.policy = builder.policy;
        }

        public static final class Builder {
            private final String eventName;
            private Map<String, Object> params;
            private ExposureListener listener;
            private float visibleRatio = 0.5f;
            private long minDuration;
            private int policy = 1;

            /** A null event name sends no event; the listener is still told. */
            public Builder(String eventName) {
                this.eventName = eventName;
            }

            public Builder setParams(Map<String, Object> params) {
                this.params = params;
                return this;
            }

            public Builder setListener(ExposureListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setVisibleRatio(float visibleRatio) {
                this.visibleRatio = visibleRatio;
                return this;
            }

            public Builder setMinDuration(long minDuration) {
                this.minDuration = minDuration;
                return this;
            }

            public Builder setPolicy(int policy) {
                this.policy = policy;
                return this;
            }

            public ExposureData build() {
                return new ExposureData(this);
            }
        }
    }

    private static volatile boolean enabled;
    private static final Map<View, WeakReference<Tracked>> TRACKED = new WeakHashMap<>();

    private ExposureTracker() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    private static Tracked get(View view) {
        WeakReference<Tracked> ref = TRACKED.get(view);
        return ref != null ? ref.get() : null;
    }

    /** Tracks the view with the data, in place of what it was tracked with before. */
    public static void register(View view, ExposureData data) {
        if (!enabled || view == null || data == null) {
            return;
        }
        Tracked old = get(view);
        TRACKED.remove(view);
        if (old != null) {
            old.release();
        }
        Tracked tracked = new Tracked(view, data);
        TRACKED.put(view, new WeakReference<>(tracked));
        tracked.start();
    }

    /** Counts a tracked view's exposure afresh, as if it had just come on screen. */
    public static void resetExposure(View view) {
        Tracked tracked = get(view);
        if (tracked != null) {
            tracked.end();
            tracked.update();
        }
    }

    /** For a view tracked with policy 2: whether it is now visible. */
    public static void setVisible(View view, boolean visible) {
        Tracked tracked = get(view);
        if (tracked != null && tracked.data.policy == 2) {
            tracked.manualVisible = visible;
            tracked.update();
        }
    }

    private static final class Tracked implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        final View view;
        final ExposureData data;
        boolean manualVisible;
        long visibleSince = -1;
        boolean exposed;
        private final Runnable check = this::check;
        private final Rect rect = new Rect();

        Tracked(View view, ExposureData data) {
            this.view = view;
            this.data = data;
        }

        void start() {
            view.addOnAttachStateChangeListener(this);
            if (data.policy == 1 && view.isAttachedToWindow()) {
                view.getViewTreeObserver().addOnPreDrawListener(this);
            }
            update();
        }

        void release() {
            end();
            view.removeOnAttachStateChangeListener(this);
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        @Override
        public boolean onPreDraw() {
            update();
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (data.policy == 1) {
                view.getViewTreeObserver().addOnPreDrawListener(this);
            }
            update();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            end();
        }

        void update() {
            boolean visible = view.isAttachedToWindow()
                    && (data.policy == 2 ? manualVisible : isOnScreen());
            if (visible && visibleSince < 0) {
                visibleSince = SystemClock.uptimeMillis();
                exposed = false;
                view.removeCallbacks(check);
                view.postDelayed(check, data.minDuration);
            } else if (!visible) {
                end();
            }
        }

        private boolean isOnScreen() {
            long area = (long) view.getWidth() * view.getHeight();
            if (!view.isShown() || area == 0 || !view.getGlobalVisibleRect(rect)) {
                return false;
            }
            return (long) rect.width() * rect.height() >= data.visibleRatio * area;
        }

        private void check() {
            if (!enabled || visibleSince < 0 || exposed || SystemClock.uptimeMillis() - visibleSince < data.minDuration) {
                return;
            }
            exposed = true;
            Map<String, Object> params = data.params != null ? new HashMap<>(data.params) : new HashMap<>();
            if (data.listener != null) {
                data.listener.onExposure(view, params);
            }
            if (data.eventName != null) {
                OmegaSDKAdapter.trackEvent(data.eventName, params);
            }
        }

        private void end() {
            view.removeCallbacks(check);
            if (visibleSince >= 0) {
                long visibleMillis = SystemClock.uptimeMillis() - visibleSince;
                visibleSince = -1;
                if (data.listener != null) {
                    data.listener.onHidden(view, visibleMillis);
                }
            }
        }
    }
}
