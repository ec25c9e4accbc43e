package trace.log;

import androidx.annotation.RestrictTo;

/**
 * Restricted to the library scope; callers outside it should not implement this interface.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LogProgressListener {
    /**
     * 进度回调
     *
     * @param traceName 追踪名称
     * @param progress 进度
     */
    void onProgress(String traceName, int progress);
}
