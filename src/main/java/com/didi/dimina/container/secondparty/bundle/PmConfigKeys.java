/*
 * Holds constant strings for package management: a config key prefix and the directory for managed
 * packages. Both classes are singletons with private constructors and static accessors.
 */
package com.didi.dimina.container.secondparty.bundle;

import org.jetbrains.annotations.NotNull;

public final class PmConfigKeys {

    @NotNull
    public static final PmConfigKeys INSTANCE = new PmConfigKeys();

    private PmConfigKeys() {
    }

    @NotNull
    public static final String getConfigKey() {
        return "key_pck_dm_v2_config_";
    }

    public static final class PkgManagePath {
        @NotNull
        public static final PkgManagePath INSTANCE = new PkgManagePath();

        private PkgManagePath() {
        }

        @NotNull
        public static final String getManageDir() {
            com.didi.dimina.container.util.PathUtils.Companion paths = com.didi.dimina.container.util.PathUtils.Companion;
            // Concatenates the root path, the fixed folder name and the path suffix, and adds no
            // separator of its own.
            return paths.getRootPath() + "pkg-manage.demoapp" + paths.getPathSuffix();
        }
    }
}
