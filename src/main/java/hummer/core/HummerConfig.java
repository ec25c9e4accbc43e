/*
 * Immutable settings bundle for AppInfo2.init, assembled through the nested Builder, which copies
 * its fields into a new instance on build. isValid checks only appId, appVersion and nameSpace.
 * debug defaults to false, and the other references stay null unless set.
 */
package hummer.core;

import android.text.TextUtils;

import app.hummer.load.FontLogger;
import app.slot.SlotProvider;
import bundle.cache.MemoryCacheManager;

import java.util.List;

/**
 * Hummer 配置类
 */
public class HummerConfig {
    private boolean debug;
    private String appId;
    private String appVersion;
    private MemoryCacheManager logger;
    private List<SlotProvider> packages;
    private FontLogger dataProvider;
    private String nameSpace;

    private HummerConfig(Builder builder) {
        debug = builder.debug;
        appId = builder.appId;
        appVersion = builder.appVersion;
        nameSpace = builder.nameSpace;
        logger = builder.logger;
        packages = builder.packages;
        dataProvider = builder.dataProvider;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<SlotProvider> getPackages() {
        return packages;
    }

    public FontLogger getDataProvider() {
        return dataProvider;
    }

    public MemoryCacheManager getLogger() {
        return logger;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so each of the three strings needs at
     * least one character; whitespace-only values pass.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(nameSpace);
    }

    /**
     * Each setter returns the same builder for chaining. build may be called more than once, and
     * each call yields a separate config that shares the same list and logger references.
     */
    public static class Builder {
        private boolean debug;
        private String appId;
        private String appVersion;
        private MemoryCacheManager logger;
        private List<SlotProvider> packages;
        private FontLogger dataProvider;
        private String nameSpace;

        public HummerConfig build() {
            return new HummerConfig(this);
        }

        /**
         * Debug mode makes AppInfo2.getEnvType return 2 instead of 1.
         */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * AppInfo2 uses this as its log sink; when left null, it is replaced by a no-op handler.
         */
        public Builder dataProvider(FontLogger dataProvider) {
            this.dataProvider = dataProvider;
            return this;
        }

        public Builder logger(MemoryCacheManager logger) {
            this.logger = logger;
            return this;
        }

        public Builder nameSpace(String nameSpace) {
            this.nameSpace = nameSpace;
            return this;
        }
    }
}
