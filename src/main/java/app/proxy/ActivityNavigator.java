/*
 * Contract for opening a page from a FragmentActivity and passing activity results on.
 */
package app.proxy;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface ActivityNavigator {
    void onActivityResult(int code, Intent intent);

    void openPage(FragmentActivity activity, boolean firstFlag, boolean secondFlag);
}
