package com.didi.drouter.router;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment without a view that starts an activity route for a result on behalf of its caller and
 * hands the result to the caller's ActivityCallback, then removes itself.
 */
public final class ActivityResultFragment extends Fragment {

    private static final String TAG = "DRouter_activity_result";

    private RouterCallback.ActivityCallback callback;
    private int requestCode;

    static void start(FragmentActivity activity, Intent intent, int requestCode,
                      RouterCallback.ActivityCallback callback) {
        ActivityResultFragment fragment = new ActivityResultFragment();
        fragment.callback = callback;
        fragment.requestCode = requestCode;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        RouterCallback.ActivityCallback target = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        target.onActivityResult(resultCode, data);
    }
}
