/*
 * Creates threads named NR_<from>-1, NR_<from>-2 and so on, per factory instance, in the security
 * manager's group or else the caller's group. The AtomicInteger keeps numbers unique across
 * concurrent callers, and each thread is forced non-daemon at priority 5 (Thread.NORM_PRIORITY).
 */
package app.meter.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    final AtomicInteger threadNumber = new AtomicInteger(1);
    final ThreadGroup threadGroup;
    final String namePrefix;

    public NamedThreadFactory(String from) {
        SecurityManager s = System.getSecurityManager();
        this.threadGroup = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "NR_" + from + "-";
    }

    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.threadGroup, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status and priority from the creating thread, so both are
        // reset here.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        if (t.getPriority() != 5) {
            t.setPriority(5);
        }

        return t;
    }
}
