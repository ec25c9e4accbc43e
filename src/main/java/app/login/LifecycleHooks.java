/*
 * Base hooks that a FragmentActivity can forward its lifecycle steps to, and LoginHub holds the
 * instance in use. onStart, onPause and onResume do nothing here, so a subclass overrides only the
 * steps it needs.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class LifecycleHooks {

    public void onStart(FragmentActivity activity) {
    }

    public Context createContext(Context sc, FragmentActivity activity) {
        throw null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState, FragmentActivity activity) {
        throw null;
    }

    public void onPause(FragmentActivity activity) {
    }

    public void onResume(FragmentActivity activity) {
    }
}
