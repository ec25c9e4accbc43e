/*
 * Coordinates PopupDisplay tasks, taking them through priority or normal add methods, and also
 * serves as the dismiss listener that BasePopup.init attaches to each popup.
 */
package app.popup2;

import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;

public interface PopupController extends PopupWindow.OnDismissListener {
    void addPriorityTask(@NotNull PopupDisplay task);
    void addNormalTask(@NotNull PopupDisplay task);
    void show();
    void start();
    boolean isHidden();
    void setHidden(boolean isHidden);
    void refresh();
    void dismiss();
    void hideContent();
    void showContent();
    void onDestroy();
}
