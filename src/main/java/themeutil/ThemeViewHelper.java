package themeutil;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.darkmode.DarkModeManager;

/**
 * Gives a view its day look at once and binds its night look to DarkModeManager: each pair is the
 * day resource, then the night one. The night look shows while night mode is on (the action's
 * apply), the day look comes back when it goes off (deactivate). DarkModeManager keeps one action a
 * view, so the looks given to one view are bound together.
 */
public final class ThemeViewHelper {

    private static final Map<View, List<DarkModeManager.ThemeAction>> ACTIONS = new WeakHashMap<>();

    private ThemeViewHelper() {
    }

    /** A look given to the view that it is handed, so that a bound action keeps no view itself. */
    private interface Look {
        void applyTo(View view);
    }

    public static void setBackgroundColors(View view, @ColorRes int dayColor, @ColorRes int nightColor) {
        Resources res = view.getResources();
        int day = res.getColor(dayColor);
        int night = res.getColor(nightColor);
        view.setBackgroundColor(day);
        bind(view, v -> v.setBackgroundColor(night), v -> v.setBackgroundColor(day));
    }

    public static void setTextColors(TextView view, @ColorRes int dayColor, @ColorRes int nightColor) {
        Resources res = view.getResources();
        int day = res.getColor(dayColor);
        int night = res.getColor(nightColor);
        view.setTextColor(day);
        bind(view, v -> ((TextView) v).setTextColor(night), v -> ((TextView) v).setTextColor(day));
    }

    /** The drawable stands at the start of the text, as its compound drawable. */
    public static void setDrawables(TextView view, @DrawableRes int dayDrawable, @DrawableRes int nightDrawable) {
        Resources res = view.getResources();
        Drawable day = res.getDrawable(dayDrawable);
        Drawable night = res.getDrawable(nightDrawable);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(day, null, null, null);
        bind(view, v -> ((TextView) v).setCompoundDrawablesRelativeWithIntrinsicBounds(night, null, null, null),
                v -> ((TextView) v).setCompoundDrawablesRelativeWithIntrinsicBounds(day, null, null, null));
    }

    private static synchronized void bind(View view, Look nightLook, Look dayLook) {
        WeakReference<View> viewRef = new WeakReference<>(view);
        List<DarkModeManager.ThemeAction> actions = ACTIONS.get(view);
        if (actions == null) {
            actions = new ArrayList<>();
            ACTIONS.put(view, actions);
        }
        actions.add(new DarkModeManager.ThemeAction() {
            @Override
            public void apply() {
                View target = viewRef.get();
                if (target != null) {
                    nightLook.applyTo(target);
                }
            }

            @Override
            public void deactivate() {
                View target = viewRef.get();
                if (target != null) {
                    dayLook.applyTo(target);
                }
            }
        });
        DarkModeManager.INSTANCE.bindView(view, DarkModeManager.combineActions(new ArrayList<>(actions)));
    }
}
