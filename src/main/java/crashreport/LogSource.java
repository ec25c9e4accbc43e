/*
 * Lets a component be given the CrashLog it should write crash text to.
 */
package crashreport;

import org.jetbrains.annotations.NotNull;

public interface LogSource {
    void setLogger(@NotNull CrashLog logger);
}
