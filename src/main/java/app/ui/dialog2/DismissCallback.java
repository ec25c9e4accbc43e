package app.ui.dialog2;

import androidx.fragment.app.FragmentActivity;

/**
 * Callback that is given the hosting FragmentActivity when a dialog is dismissed, so the receiver
 * can act on that activity directly.
 */
public interface DismissCallback {
    void onDismiss(FragmentActivity activity);
}
