package homefragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Finds the home page's fragments: the one shown last (the current scene's page), and the home
 * fragment that the home scene adds under the tag "/main/homePage".
 */
public final class HomeFragmentFinder {

    private static final String HOME_TAG = "/main/homePage";

    private HomeFragmentFinder() {
    }

    /** The fragment added last that is still added and not hidden, or null when there is none. */
    public static Fragment findCurrentFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    public static boolean hasNoHomeFragment(FragmentActivity activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HOME_TAG);
        return home == null || !home.isAdded();
    }

    /** The home fragment; call only when hasNoHomeFragment is false. */
    public static HomeFragment getHomeFragment(FragmentActivity activity) {
        return new HomeFragment(activity.getSupportFragmentManager().findFragmentByTag(HOME_TAG));
    }

    /** The home fragment as the back key sees it. */
    public static final class HomeFragment {

        private final Fragment fragment;

        HomeFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Pops the page the home fragment has stacked over itself; false when it has none. */
        public boolean handleBackPressed() {
            if (fragment == null || !fragment.isAdded()) {
                return false;
            }
            FragmentManager children = fragment.getChildFragmentManager();
            if (children.getBackStackEntryCount() > 0 && !children.isStateSaved()) {
                children.popBackStack();
                return true;
            }
            return false;
        }
    }
}
