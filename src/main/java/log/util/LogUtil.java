/*
 * Routes every log call through one private print method. It drops priorities below minLevel,
 * splits long messages into chunks of 2048 characters, and writes the rest to android.util.Log
 * according to priority. The public methods differ only in the priority they pass and whether a
 * throwable is attached.
 */
package log.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtil {
    // 高于所有日志级别，默认不输出任何日志
    private static int minLevel = 8;

    /**
     * Trace is priority 1, below VERBOSE; like verbose and debug it never reaches logcat.
     */
    public static void trace(@NonNull String tag, @NonNull String message) {
        print(1, tag, message, null);
    }

    public static void info(@NonNull String tag, @NonNull String message) {
        print(Log.INFO, tag, message, null);
    }

    public static void debug(@NonNull String tag, @NonNull String message) {
        print(Log.DEBUG, tag, message, null);
    }

    public static void verbose(@NonNull String tag, @NonNull String message) {
        print(Log.VERBOSE, tag, message, null);
    }

    public static void warn(@NonNull String tag, @NonNull String message) {
        print(Log.WARN, tag, message, null);
    }

    public static void error(@NonNull String tag, @NonNull String message) {
        print(Log.ERROR, tag, message, null);
    }

    public static void errorWithThrowable(
            @NonNull String tag, @NonNull String message, @NonNull Throwable throwable) {
        print(Log.ERROR, tag, message, throwable);
    }

    private static void print(
            int priority,
            @NonNull String tag,
            @NonNull String msg,
            @Nullable Throwable throwable) {
        // Priorities compare as plain ints, from VERBOSE at 2 to ASSERT at 7, so while minLevel
        // stays at 8 every call returns here.
        if (minLevel > priority) {
            return;
        }

        if (msg.length() > 2048) {
            // Example: a 5000-character message gives n = 2 and chunks at 0–2047, 2048–4095 and
            // 4096–4999, logged under the tags tag-0, tag-1 and tag-2.
            int n = msg.length() / 2048;

            for (int i = 0; i <= n; ++i) {
                String part;
                if (i == n) {
                    part = msg.substring(i * 2048);
                } else {
                    part = msg.substring(i * 2048, (i + 1) * 2048);
                }

                // Each chunk holds at most 2048 characters, so the recursive call always takes the
                // single-message branch. The same throwable is attached to every chunk.
                print(priority, tag + "-" + i, part, throwable);
            }
        } else {
            switch (priority) {
                case Log.VERBOSE:
                case Log.DEBUG:
                    // 不输出
                    break;
                case Log.INFO:
                    if (throwable == null) {
                        Log.i(tag, msg);
                    } else {
                        Log.i(tag, msg, throwable);
                    }
                    break;
                case Log.WARN:
                    if (throwable == null) {
                        Log.w(tag, msg);
                    } else {
                        Log.w(tag, msg, throwable);
                    }
                    break;
                case Log.ERROR:
                    if (throwable == null) {
                        Log.e(tag, msg);
                    } else {
                        Log.e(tag, msg, throwable);
                    }
                    break;
                case -1:
                    if (throwable == null) {
                        Log.wtf(tag, msg);
                    } else {
                        Log.wtf(tag, msg, throwable);
                    }
                    break;
                // Unlisted priorities, such as trace's 1 and ASSERT's 7, end here and are not
                // written.
                default:
            }
        }
    }
}
