/*
 * Carries the options for one navigation-app list and lets callers close it. Builder gathers
 * settings through chained setters. buildAndShow then copies them into a NavListParams, builds a
 * NavListDialog and a NavListPresenter around it, and asks the presenter to show the routes. The
 * params keep their Builder, which holds the presenter once built, so dismiss and isShowing reach
 * the live presenter through it.
 */
package navlist;

import android.app.Activity;

import androidx.annotation.NonNull;

import reminder.Reminder;
import callback.NavCallback;

public class NavListParams {
    private final Activity activity;
    private final Builder controller;
    private final NavCallback listener;
    private final Reminder tracker;
    private final int style;
    private final boolean cancelable;
    private final boolean overlay;
    private final boolean nightMode;
    private boolean animated = true;
    private final boolean autoDismiss;
    private final boolean hideOnSelect;

    private NavListParams(Builder controller) {
        this.controller = controller;
        this.activity = controller.activity;
        this.cancelable = controller.cancelable;
        this.overlay = controller.overlay;
        this.nightMode = controller.nightMode;
        this.animated = controller.animated;
        this.autoDismiss = controller.autoDismiss;
        this.listener = controller.listener;
        this.hideOnSelect = controller.hideOnSelect;
        this.style = controller.style;
        this.tracker = controller.tracker;
    }

    public int getStyle() {
        return style;
    }

    public NavCallback getListener() {
        return listener;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing until buildAndShow has stored a presenter in the Builder; isShowing likewise
     * returns false until then.
     */
    public void dismiss() {
        controller.hideController();
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isHideOnSelect() {
        return hideOnSelect;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public boolean isShowing() {
        return controller.isControllerShowing();
    }

    public static class Builder {
        private final Activity activity;
        private NavListPresenter controller;
        private boolean cancelable = false;
        private boolean overlay = false;
        private boolean nightMode = false;
        private boolean animated = true;
        private boolean autoDismiss = false;
        private NavCallback listener;
        private boolean hideOnSelect;
        /**
         * Defaults to -1. The presenter and dialog only single out style 3, which sets auto-select
         * from hideOnSelect alone, even for overlays, and stops the save dialog's hide callback
         * from confirming a route on manual picks.
         */
        private int style = -1;
        private Reminder tracker;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        private void hideController() {
            if (controller != null) {
                controller.hide();
            }
        }

        private boolean isControllerShowing() {
            if (controller != null) {
                return controller.isViewShowing();
            }
            return false;
        }

        /**
         * The params are created first because the presenter reads them in its constructor, where
         * it also binds to the dialog and inflates its layout. controller is assigned before
         * showRoutes, so a listener that calls dismiss or isShowing during showRoutes reaches this
         * presenter. Any Throwable from these steps makes the method return null.
         */
        public NavListParams buildAndShow() {
            NavListParams params = createParams();
            NavListDialog dislog = new NavListDialog(activity);
            try {
                NavListPresenter presenter = new NavListPresenter(dislog, params);
                controller = presenter;
                controller.showRoutes();
                return params;
            } catch (Throwable e) { // 新列表展示失败
                return null;
            }
        }

        private NavListParams createParams() {
            return new NavListParams(this);
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setHideOnSelect(boolean hideOnSelect) {
            this.hideOnSelect = hideOnSelect;
            return this;
        }

        public Builder setOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setTracker(Reminder tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setListener(NavCallback listener) {
            this.listener = listener;
            return this;
        }
    }
}
