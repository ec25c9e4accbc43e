/*
 * Intercepts a share request, given the activity and share info, returning a boolean.
 */
package app.share;

import androidx.fragment.app.FragmentActivity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

public interface ShareInterceptor {
    boolean share(FragmentActivity activity, OneKeyShareInfo oneKeyShareInfo);
}
