package share;

import androidx.fragment.app.FragmentActivity;

/** Told when the share window is shown over its host page and when it goes away. */
public interface ShareDismissListener {

    void onShow(FragmentActivity hostActivity);

    void onDismiss(FragmentActivity hostActivity);
}
