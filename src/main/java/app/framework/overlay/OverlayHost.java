/*
 * Provides the currently resumed activity to the framework and carries overlay views from one
 * resumed activity to the next. getActivity returns null before the first resume and between a
 * pause and the next resume.
 */
package app.framework.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Map;

import org.osgi.framework.launch.Framework;

import app.framework.api.ActivityProvider;

class OverlayHost implements ActivityProvider {

    private final Application application;
    private final Framework framework;
    private final Handler handler;
    private Activity activity;
    private final OverlayViews overlayViews;

    OverlayHost(Application application, Framework framework) {
        this.application = application;
        this.framework = framework;
        handler = new Handler(Looper.getMainLooper());
        // Overlay views are added through the window manager first; on each resume they are moved
        // into the activity as content views.
        overlayViews = new OverlayViews((WindowManager) application.getSystemService("window"));

        // Registered for the whole application, so any activity's resume or pause moves the
        // overlays; the other callbacks do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity,
                    Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                OverlayHost.this.activity = activity;
                for (Map.Entry<View, ViewGroup.LayoutParams> entry : overlayViews) {
                    View view = entry.getKey();
                    // A view attached through the window manager has a window root as parent, not
                    // a ViewGroup. It must be removed first, because addContentView fails for a
                    // view that already has a parent.
                    if (view.getParent() != null && !(view.getParent() instanceof ViewGroup)) {
                        ((WindowManager) application.getSystemService("window"))
                                .removeViewImmediate(view);
                    }
                    // Each view gets the layout params last recorded for it by OverlayViews.
                    activity.addContentView(view, entry.getValue());
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (Map.Entry<View, ViewGroup.LayoutParams> entry : overlayViews) {
                    View view = entry.getKey();
                    // Relies on the resume step having placed each view in the activity's content,
                    // so its parent is a ViewGroup here.
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    viewGroup.removeView(view);
                }
                OverlayHost.this.activity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                    Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
