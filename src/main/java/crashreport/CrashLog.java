/*
 * Callback that receives a crash's full stack-trace text as one string.
 */
package crashreport;

import org.jetbrains.annotations.NotNull;

public interface CrashLog {
    void log(@NotNull String info);
}
