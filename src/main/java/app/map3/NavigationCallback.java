package app.map3;

import org.jetbrains.annotations.Nullable;

import app.traffic.model2.MatchPoint;
import app.traffic.model2.PassPointItem;

public interface NavigationCallback extends NavigatorCallback {
    /**
     * Every object parameter here may be null, so implementations must handle a null value.
     */
    void onEventUpdate(@Nullable MatchPoint enlargedEventUpdate);

    void onTimeout(@Nullable Long id);

    void onItemChanged(@Nullable PassPointItem res, boolean isNextNaviPath);

    void onVisibilityChanged(boolean show);

    void onSizeChanged(int width, int height);
}
