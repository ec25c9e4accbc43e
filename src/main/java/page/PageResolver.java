package page;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import im.OrderFragmentUtils;

/**
 * The page an activity shows: its top fragment, or null when it holds none.
 */
public final class PageResolver {

    private PageResolver() {
    }

    public static Fragment resolve(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return OrderFragmentUtils.getTopFragment(((FragmentActivity) activity).getSupportFragmentManager());
    }
}
