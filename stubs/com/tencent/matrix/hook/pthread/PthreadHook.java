/*
 * Stand-in for Tencent Matrix's pthread hook (com.tencent.matrix:matrix-hooks, not served by the
 * registry reachable here). A native hook: it keeps the thread stack shrink config it is given and
 * installs nothing; see HookManager. Called members only.
 */
package com.tencent.matrix.hook.pthread;

import com.tencent.matrix.hook.AbsHook;

import java.util.ArrayList;
import java.util.List;

public final class PthreadHook extends AbsHook {

    public static final PthreadHook INSTANCE = new PthreadHook();

    private ThreadStackShrinkConfig threadStackShrinkConfig;

    private PthreadHook() {
    }

    public PthreadHook setThreadStackShrinkConfig(ThreadStackShrinkConfig config) {
        this.threadStackShrinkConfig = config;
        return this;
    }

    public ThreadStackShrinkConfig getThreadStackShrinkConfig() {
        return threadStackShrinkConfig;
    }

    /** Which threads get a smaller stack: all but those created by the ignored libraries. */
    public static final class ThreadStackShrinkConfig {

        private boolean enabled;
        private final List<String> ignoreCreatorSoPatterns = new ArrayList<>();

        public ThreadStackShrinkConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ThreadStackShrinkConfig addIgnoreCreatorSoPatterns(String pattern) {
            ignoreCreatorSoPatterns.add(pattern);
            return this;
        }

        public List<String> getIgnoreCreatorSoPatterns() {
            return ignoreCreatorSoPatterns;
        }
    }
}
