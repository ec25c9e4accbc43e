/*
 * Base for popups that subclasses build through createPopup and tear down through onRelease. init
 * must run before the other operations have any effect, since until then the popup is null and
 * hide, hideContent and showContent do nothing. In init the optional controller is attached as the
 * popup's dismiss listener, so a dismissal reaches it. destroy calls onRelease before clearing the
 * controller, anchor and container, so subclasses can still read them while releasing.
 */
package app.popup2;

import android.view.View;
import android.widget.PopupWindow;

import org.jetbrains.annotations.Nullable;


public abstract class BasePopup implements PopupDisplay {
    @Nullable
    private PopupController listener;
    @Nullable
    private View anchorView;
    @Nullable
    private View containerView;
    @Nullable
    private PopupWindow popup;

    @Nullable
    public abstract PopupWindow createPopup();
    public abstract void onRelease();

    public BasePopup(@Nullable PopupController listener, @Nullable View anchorView, @Nullable View containerView) {
        this.listener = listener;
        this.anchorView = anchorView;
        this.containerView = containerView;
    }

    @Override
    public void hideContent() {
        // Only changes the content view's visibility: the window keeps showing, and a popup that
        // is not showing is left alone.
        if (popup != null && popup.isShowing()) {
            popup.getContentView().setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (popup != null && popup.isShowing()) {
            popup.getContentView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void init() {
        this.popup = createPopup();
        if (this.listener != null && this.popup != null) {
            this.popup.setOnDismissListener(this.listener);
        }
    }

    @Override
    public final void destroy() {
        onRelease();
        this.listener = null;
        this.anchorView = null;
        this.containerView = null;
    }

    @Override
    public void hide() {
        PopupWindow popupWindow = this.popup;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Nullable
    public final View getContainerView() {
        return containerView;
    }

    @Nullable
    public final PopupController getListener() {
        return listener;
    }

    @Nullable
    protected final PopupWindow getPopup() {
        return popup;
    }

    @Nullable
    public final View getAnchorView() {
        return anchorView;
    }
}
