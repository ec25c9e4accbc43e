/*
 * Asks for a list of permissions on behalf of a FragmentActivity.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface ListCallback {
    void requestPermissions(FragmentActivity activity, List<String> permissions);
}
