package utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment helpers of the capture screens' cards.
 */
public final class EventParamsFactory {

    private EventParamsFactory() {
    }

    /** Removes a card from the manager that holds it; a card that is not added is left alone. */
    public static void removeFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
