/*
 * Keeps one shared FloatingViewController in static state and forwards message, view, item, badge,
 * attach, show and dismiss calls to it; each returns silently while the controller is null. init
 * stores the Application, prepares ClosedStateStore and registers the lifecycle listener before it
 * builds the controller. That listener hides and releases the view when an activity pauses. On
 * resume it refreshes the view, or hides it for an excluded activity. destroy clears the static
 * fields so init can run again.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class FloatingViewFacade {

    private static Application application;
    private static FloatingViewController controller;
    private static ActivityLifecycleListener lifecycleListener;

    public static void showMessage(String message) {
        if (controller == null) {
            return;
        }

        controller.showMessage(message);
    }

    public static void addView(View view, FrameLayout.LayoutParams params) {
        if (controller == null) {
            return;
        }
        controller.addView(view, params);
    }

    public static void addItem(Drawable icon, String name, ActionClickListener listener) {
        if (controller == null) {
            return;
        }

        controller.addItem(icon, name, 0, listener);
    }

    @TargetApi(14)
    public static void init(Application app) {
        // Setup runs only when both fields are null, so repeat calls are ignored until destroy. If
        // the FloatingViewController constructor throws, application and the listener stay set, so
        // later init calls return here and destroy returns before unregistering.
        if (controller != null || application != null) {
            return;
        }

        application = app;
        ClosedStateStore.init(app);
        app.registerActivityLifecycleCallbacks(lifecycleListener = new ActivityLifecycleListener());

        try {
            controller = new FloatingViewController(app);
        } catch (Throwable throwable) {
            controller = null;
            return;
        }
    }

    @TargetApi(14)
    public static void initForActivity(Application app, Activity act) {
        init(app);
        // Attaches only when no activity is attached yet; a later call with another activity keeps
        // the first one attached.
        if (controller != null && controller.getAttachedActivity() == null) {
            controller.attach(act);
        }
    }

    public static void show() {
        if (controller == null) {
            return;
        }

        controller.show();
    }

    public static void dismiss(String name) {
        if (controller == null) {
            return;
        }

        controller.dismiss(name);

        // Dismissing the last item hides and releases the view, but controller stays non-null and
        // keeps taking calls.
        if (controller.getItemCount() == 0) {
            controller.hide();
            controller.release();
        }
    }

    public static void attach(Activity activity) {
        if (controller == null) {
            return;
        }

        controller.attach(activity);
    }

    public static void setBadge(String name, int badge) {
        if (controller == null) {
            return;
        }

        // Java's remainder drops whole hundreds and keeps the sign: 123 gives 23, 100 gives 0 and
        // -105 gives -5.
        controller.setBadge(name, badge % 100);
    }

    public static void refresh(Activity activity) {
        if (controller == null) {
            return;
        }
        controller.refresh(activity);
    }

    @TargetApi(14)
    public static void destroy() {
        if (application == null || lifecycleListener == null) {
            return;
        }

        if (controller == null) {
            return;
        }

        controller.release();
        controller.hide();
        application.unregisterActivityLifecycleCallbacks(lifecycleListener);

        application = null;
        lifecycleListener = null;
        controller = null;
    }


    /**
     * Call this after init, because ClosedStateStore creates its store only there.
     */
    public static boolean isUserClosed() {
        return ClosedStateStore.isClosed();
    }

    @TargetApi(14)
    static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (controller == null || activity == null) {
                return;
            }

            // Each resume decides anew: an excluded activity only gets hide, and any other
            // activity gets refresh with itself.
            if(controller.isExcludedActivity(activity)) {
                controller.hide();
                return;
            }

            controller.refresh(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (controller != null) {
                controller.hide();
                controller.release();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Replaces the global provider held in UiTextConfig; passing null clears it.
     */
    public static void setTextProvider(UiTextConfig.UiTextProvider textProvider) {
        UiTextConfig.textProvider = textProvider;
    }

}
