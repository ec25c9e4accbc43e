/*
 * Wraps a Window.Callback and forwards every call to a delegate, while letting subclasses
 * intercept back-key releases and touch events. With a null delegate, boolean methods return
 * false, methods returning a view or action mode return null, and void methods do nothing. The two
 * intercept hooks throw in this class, so a subclass must override them before the wrapper
 * receives input.
 */
package ui.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.RequiresApi;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Target of all forwarding; it may be null, and every method checks it before use.
     */
    private Window.Callback delegate;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // The pattern used throughout reads the delegate once into a local and short-circuits to
        // false when it is null.
        Window.Callback callback = this.delegate;
        return callback != null && callback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the back key's release
        // reaches the hook, while its press goes to the delegate unchanged.
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == 4 && keyEvent.getAction() == 1) {
            // The hook runs first, even with no delegate; returning true consumes the release so
            // the delegate never sees it.
            return onBackKeyIntercepted() || (this.delegate != null && this.delegate.dispatchKeyEvent(keyEvent));
        } else {
            // All other keys are forwarded as is, and false means unhandled.
            if (this.delegate != null && this.delegate.dispatchKeyEvent(keyEvent)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Window.Callback callback = this.delegate;
        // Unlike the back key, a null delegate returns false before onTouchIntercepted runs; when
        // the hook returns true, the delegate gets no touch.
        return callback != null && (onTouchIntercepted(motionEvent) || callback.dispatchTouchEvent(motionEvent));
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        // Void callbacks are dropped silently when no delegate is set.
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onContentChanged();
        }
    }

    /**
     * With no delegate this returns false, so the window shows no panel menu.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        Window.Callback callback = this.delegate;
        if (callback == null) {
            return null;
        }
        return callback.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Window.Callback callback = this.delegate;
        if (callback != null) {
            callback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // The local is named callback2 because the parameter already uses the name callback.
        Window.Callback callback2 = this.delegate;
        if (callback2 == null) {
            return null;
        }
        return callback2.onWindowStartingActionMode(callback);
    }

    /**
     * This overload and the two-argument onWindowStartingActionMode exist only from API 23, so
     * older platforms never call them.
     */
    @Override
    @RequiresApi(api = 23)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Window.Callback callback = this.delegate;
        return callback != null && callback.onSearchRequested(searchEvent);
    }

    @Override
    @RequiresApi(api = 23)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        Window.Callback callback2 = this.delegate;
        if (callback2 == null) {
            return null;
        }
        return callback2.onWindowStartingActionMode(callback, type);
    }

    // Must be overridden; the base implementation throws.
    public boolean onBackKeyIntercepted() {
        // throw null raises a NullPointerException, so without an override the first back-key
        // release fails inside dispatchKeyEvent.
        throw null;
    }

    // Must be overridden; the base implementation throws.
    public boolean onTouchIntercepted(MotionEvent motionEvent) {
        // The same NullPointerException is raised here, on the first touch whenever a delegate is
        // set.
        throw null;
    }
}
