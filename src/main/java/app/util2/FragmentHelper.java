package app.util2;

import androidx.fragment.app.Fragment;

/**
 * Fragments shown over a collection page.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /** Takes the fragment off its page, when it stands on one. */
    public static void remove(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
