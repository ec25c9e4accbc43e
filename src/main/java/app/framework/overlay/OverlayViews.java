/*
 * ViewManager that forwards each call to the window manager and records every view with its latest
 * params. OverlayHost iterates over these records to re-add the views to each resumed activity.
 */
package app.framework.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class OverlayViews implements ViewManager, Iterable<Map.Entry<View, ViewGroup.LayoutParams>> {

    private final Map<View, ViewGroup.LayoutParams> viewMap;
    private final ViewManager windowManager;

    public OverlayViews(ViewManager windowManager) {
        // Insertion order is kept, so views are re-added in the order they were first added.
        this.viewMap = Collections.synchronizedMap(new LinkedHashMap<>());
        this.windowManager = windowManager;
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        // If the window manager call throws, the view is not recorded.
        synchronized(viewMap) {
            windowManager.addView(view, params);
            viewMap.put(view, params);
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
        // Records the new params, so the next resume uses them.
        viewMap.put(view, params);
    }

    @Override
    public void removeView(View view) {
        synchronized(viewMap) {
            windowManager.removeView(view);
            viewMap.remove(view);
        }
    }

    @Override
    public Iterator<Map.Entry<View, ViewGroup.LayoutParams>> iterator() {
        return viewMap.entrySet().iterator();
    }
}
