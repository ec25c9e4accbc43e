/*
 * Groups the share callback interfaces under one parent type, so any of them can be held as a
 * ShareCallbacks. ShareErrorListener and RefreshListener both extend ShareResultListener. They add
 * an error-code variant of onError and a refresh callback respectively.
 */
package share;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

public interface ShareCallbacks {

    /**
     * 页面的点击回调
     */
    interface PlatformClickListener extends ShareCallbacks {
        void onClickPlatform(OneKeyShareInfo shareInfo);
    }

    /**
     * 分享过程结果回调
     */
    interface ShareResultListener extends ShareCallbacks {
        void onComplete(SharePlatform platform);

        @Deprecated
        void onError(SharePlatform platform);

        void onCancel(SharePlatform platform);

    }

    interface ShareErrorListener extends ShareResultListener {
        void onError(SharePlatform platform, int errorCode);
    }

    /**
     * 页面刷新回调
     */
    interface RefreshListener extends ShareResultListener {
        void onRefresh();
    }
}
