package builder;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ui.dialog.DialogController;

/**
 * The set-up of one popup scene: the popup types to fetch for it, then show, which fetches them
 * and shows the first that makes a dialog over the activity.
 */
public interface DialogBuilder {

    DialogBuilder addTypes(String... types);

    DialogController show(@NonNull FragmentActivity activity);
}
