/*
 * Contract for a dialog shown on a FragmentActivity and later cancelled.
 */
package ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public interface DialogController {
    void cancel();

    void show(@NonNull FragmentActivity fragmentActivity);
}
