/*
 * Reports fusion mode as available when either the revision helper or the Google fusion helper
 * says so, through one lazily created shared instance.
 */
package app.core.config;

import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;

public class FusionSupportChecker {

    // 检查是否支持 Fusion 模式
    public boolean isFusionAvailable() {
        return HawaiiRevisionHelper.getInstance().isRevision() || GoogleFusionNavHelper.getInstance().isAvailable();
    }

    /**
     * 静态内部类实现线程安全的单例
     */
    public static FusionSupportChecker getInstance() {
        return FusionSupportChecker.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final FusionSupportChecker instance = new FusionSupportChecker();
    }
}
