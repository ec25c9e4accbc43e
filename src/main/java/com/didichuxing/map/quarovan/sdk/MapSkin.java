package com.didichuxing.map.quarovan.sdk;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.nav.flags.NavFlags;
import app.screen.EngineCallback;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.widget.LightNavStreetView;
import com.didichuxing.map.quarovan.sdk.widget.NavCard;
import com.didichuxing.map.quarovan.sdk.widget.ZoomButton;
import mapcard.anim.CardAnimationManager;
import mapmodel.MarginInfo;

/**
 * The map skin. A skin that has no start or end icon, no map lock, no bottom card and no key
 * handling of its own keeps the defaults: no icons, map edges at 0, the card fully opaque.
 */
public interface MapSkin extends NavFlags, EngineCallback {

    default boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    void dismissCard();

    void setGuidanceVisible(boolean visible);

    void setVisibility(int visibility);

    void setOrderInfo(@Nullable OrderInfo orderInfo);

    void bindRouteInfo(MarginInfo marginInfo, Context context);

    /**
     * A null group is allowed here, as it is in detachContainer.
     */
    void attachContainer(@Nullable ViewGroup viewGroup);

    @Nullable
    LightNavStreetView getStreetView();

    boolean isCardShown();

    boolean isNavShowing();

    void setBottomInset(int height);

    void setMapPadding(int height);

    void setRightBottom(int height);

    default void setLeftBottom(int height) {
    }

    /** The skin's traffic layer, whose labels a scene may turn off; a skin without one gives null. */
    default TrafficLayer getTrafficLayer() {
        return null;
    }

    /** The skin's traffic card, hidden with the navigation card; a skin without one gives null. */
    default TrafficCard getTrafficCardView() {
        return null;
    }

    /** The skin's ETA view, refreshed with the card's ETA; a skin without one gives null. */
    default EtaView getEtaView() {
        return null;
    }

    /** The skin's tip on the way to a stop or the destination; a skin without one gives null. */
    default TipView getTipView() {
        return null;
    }

    interface TipView {
        /** Styles the tip for the map's day or night look, towards a stop or the destination. */
        void setStyle(boolean nightMode, boolean destination);

        void show();
    }

    interface TrafficCard {
        void hide();
    }

    interface EtaView {
        void refresh();
    }

    interface TrafficLayer {
        /** A null provider shows no labels. */
        void setLabelProvider(LabelProvider provider);

        interface LabelProvider {
        }
    }

    void showTip(String text, boolean important);

    void updateNavState(boolean isNightMode, boolean isNavigating, boolean isShowHeatMap);

    int getCardHeight();

    @Nullable
    NavCard getNavCardView();

    @Nullable
    View getCardView();

    @Nullable
    View getContentView();

    @Nullable
    default ImageView getStartIcon() {
        return null;
    }

    @Nullable
    default ImageView getEndIcon() {
        return null;
    }

    @Nullable
    ZoomButton getZoomButton();

    @Nullable
    CardAnimationManager getRouteModel();

    /**
     * The two flags are passed in together, so callers supply both on every call.
     */
    void setCardExpanded(boolean hasYaw, boolean hasAlternativeRoutes);

    default void setBottomCardVisible(boolean bottom, boolean illegituate) {
    }

    @Nullable
    MarginInfo getRouteInfo();

    void detachContainer(@Nullable ViewGroup viewGroup);

    @Nullable
    Object getNavData();

    void solteTixStateChange(boolean isNewOrder, int zoomFactor);

    void setCardClickListener(View.OnClickListener listener);

    @Nullable
    MarginInfo getCurrentRouteInfo();

    void showMessage(String text, int level);

    void onLayout(boolean changed, int l, int t, int r, int b);

    default void setMapLocked(boolean locked) {
    }

    default int getMapTop() {
        return 0;
    }

    default int getMapBottom() {
        return 0;
    }

    /**
     * Null is allowed, so callers may pass null to clear the listener.
     */
    void setRouteListener(@Nullable RouteChangeListener listener);

    int getBottomOffset();

    /**
     * Both getCardAlpha and setCardAlpha use a float alpha.
     */
    void setCardAlpha(float alpha);

    default float getCardAlpha() {
        return 1f;
    }

}
