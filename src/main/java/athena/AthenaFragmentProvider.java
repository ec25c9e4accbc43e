package athena;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Gives the page of the in-trip assistant that a trigger panel belongs to: one fragment for each
 * panel, which the panel checks before it expands, collapses or shows (a detached one shows
 * nothing). Without a host activity there is none.
 */
public final class AthenaFragmentProvider {

    private static final AthenaFragmentProvider INSTANCE = new AthenaFragmentProvider();

    private AthenaFragmentProvider() {
    }

    public static AthenaFragmentProvider getInstance() {
        return INSTANCE;
    }

    public Fragment createFragment(FragmentActivity activity) {
        if (activity == null) {
            return null;
        }
        return new Fragment();
    }
}
