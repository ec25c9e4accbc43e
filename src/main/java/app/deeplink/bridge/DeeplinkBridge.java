/*
 * Implements HomePageUniCallback by passing every call to one of two singletons. Questions about
 * the home page go to StatusProxy, and the animation-shown records for promoted ids go to
 * RewardCardStatsStore. The bridge keeps no state of its own.
 */
package app.deeplink.bridge;

import app.flutter.homepage.HomePageUniCallback;
import app.proxy.StatusProxy;
import app.tracking2.RewardCardStatsStore;

import org.jetbrains.annotations.Nullable;

public final class DeeplinkBridge implements HomePageUniCallback {

    @Override
    public boolean isHomeAppear() {
        return StatusProxy.getInstance().isHomePageResumed();
    }

    @Override
    public boolean isHomeBrariNorEntryShow() {
        return StatusProxy.getInstance().isTripCenterShown();
    }

    @Override
    public void clearExpired() {
        RewardCardStatsStore.Companion.getInstance().cleanupExpiredEntries();
    }

    @Override
    public void setAnimationShown(@Nullable String promotedId) {
        RewardCardStatsStore.Companion.getInstance().markShown(promotedId);
    }

    @Override
    public boolean didAnimationShown(@Nullable String promotedId) {
        return RewardCardStatsStore.Companion.getInstance().hasShown(promotedId);
    }
}
