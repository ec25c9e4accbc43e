/*
 * Holds the host-supplied IMCommonContext and the application Context in static fields that init
 * sets, and answers app and user queries by delegating to that context. Each getter checks the
 * context for null and returns a fixed fallback when init has not run or after clear has taken
 * effect, such as 0, "ErrorVersion" or "ErrorToken". The audio config and the feed flag are cached
 * on first read, and clear resets neither of them. Extra host features are reached only when the
 * context is an IMContext.
 */
package im.core2;

import android.content.Context;
import android.os.Looper;

import com.didi.beatles.im.access.IMCommonContext;
import com.didi.beatles.im.access.IMContext;
import com.didi.beatles.im.access.IMTraceListener;
import com.didi.beatles.im.access.audio.IMAudioConfig;
import com.didi.beatles.im.access.style.custom.IMCustomResBuilder;
import com.didi.beatles.im.utils.MainThreadExecutor;

public class AppInfoHelper {

    /**
     * Volatile so that the null written by clear, which may be posted to the main thread, is seen
     * by getters running on other threads.
     */
    private static volatile IMCommonContext commonContext;

    private static Context appContext;

    private static IMAudioConfig audioConfig;

    private static boolean feedEnabled;
    private static boolean feedChecked;

    public static void clear() {
        if (commonContext != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                commonContext = null;
            } else {
                // Off the main thread the reset is posted to the main thread, so getters may still
                // see the old context until that runnable runs.
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        commonContext = null;
                    }
                });
            }
        }
    }

    public static int getAppChannel() {
        if (commonContext != null) {
            return commonContext.getAppChannel();
        }
        return 0;
    }

    public static String getVersionName() {
        if (commonContext != null) {
            return commonContext.getVersionName();
        }
        return "ErrorVersion";
    }

    public static IMAudioConfig getAudioConfig() {
        if (audioConfig == null) {
            IMAudioConfig config = null;
            if (commonContext != null) {
                config = commonContext.getAudioConfig();
            }
            // The host config is cached, or a default IMAudioConfig when none is available, and
            // audioConfig is never reset. A call before init therefore keeps the default for the
            // rest of the process.
            audioConfig = config == null ? new IMAudioConfig() : config;
        }
        return audioConfig;
    }

    public static String getToken() {
        if (commonContext != null) {
            return commonContext.getToken();
        }
        return "ErrorToken";
    }

    public static long getUid() {
        if (commonContext != null) {
            return commonContext.getUid();
        }
        return 0;
    }

    public static void init(Context context, IMCommonContext _commonContext) {
        AppInfoHelper.commonContext = _commonContext;
        // commonContext is assigned first, so a null context throws here after commonContext is
        // already set, and appContext is left unchanged. The application context is kept, not the
        // one passed in.
        AppInfoHelper.appContext = context.getApplicationContext();
    }

    /**
     * 是否显示 feed，首次查询后缓存结果
     */
    public static boolean showFeed() {
        if (!feedChecked) {
            // A call before init caches false. Since feedChecked is never cleared, the host's
            // value is then never read.
            feedEnabled = commonContext != null ? commonContext.showFeed() : false;
            feedChecked = true;
        }

        return feedEnabled;
    }

    public static IMTraceListener getTraceListener() {
        return commonContext != null ? commonContext.getTraceListener() : null;
    }

    public static int getClientType() {
        return commonContext != null ? commonContext.getClientType() : 0;
    }

    /** The host's main page, which a chat page opened from a notification goes back to. */
    public static Class<?> getMainActivityClass() {
        // Returns null both before init and when the context is a plain IMCommonContext. The same
        // instanceof check guards getCustomResBuilder and handLink, which returns false in those
        // cases.
        return commonContext instanceof IMContext ? ((IMContext) commonContext).getAppMainClass() : null;
    }

    /** The signed-in user's key for what is kept per user. */
    public static String getUserKey() {
        // Gives "0" when no context is set, because getUid returns 0 then, and isAllowed treats
        // that as no signed-in user.
        return String.valueOf(getUid());
    }

    /** Whether a host has started the chat for a signed-in user. */
    public static boolean isAllowed() {
        return commonContext != null && getUid() != 0;
    }

    /** The host's own resources of the chat; null when the host gave none. */
    public static IMCustomResBuilder getCustomResBuilder() {
        return commonContext instanceof IMContext ? ((IMContext) commonContext).getCustomResBuilder() : null;
    }

    /** A link tapped in a message: true when the host opened it. */
    public static boolean handLink(Context context, String url) {
        return commonContext instanceof IMContext && ((IMContext) commonContext).handLink(context, url);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
