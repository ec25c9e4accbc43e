package app.deeplink.bridge;

import app.flutter.homepage.HomePageUniCallback;
import app.proxy.StatusProxy;
import app.tracking2.RewardCardStatsStore;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards the home page callback to StatusProxy for home state and to RewardCardStatsStore for
 * reward card animation records, keeping no state of its own.
 */
public final class DeeplinkBridge implements HomePageUniCallback {

    @Override
    public boolean isHomeAppear() {
        return StatusProxy.getInstance().isHomeAppear();
    }

    @Override
    public boolean isHomeBrariNorEntryShow() {
        return StatusProxy.getInstance().isHomeBrariNorEntryShow();
    }

    @Override
    public void clearExpired() {
        RewardCardStatsStore.Companion.getInstance().clearExpired();
    }

    @Override
    public void setAnimationShown(@Nullable String promotedId) {
        RewardCardStatsStore.Companion.getInstance().setAnimationShown(promotedId);
    }

    @Override
    public boolean didAnimationShown(@Nullable String promotedId) {
        return RewardCardStatsStore.Companion.getInstance().didAnimationShown(promotedId);
    }
}
