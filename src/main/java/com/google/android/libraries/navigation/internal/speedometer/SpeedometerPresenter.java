/*
 * Holds the state behind a speedometer card and exposes it to the view through CardStateImpl.
 * Speed-provider callbacks (SpeedListener), feature-store changes (ToggleListener) and color calls
 * on colorCallbacks write fields through package-level static accessors. They set one of three
 * dirty flags and call notifyChanged on colorAnimator, which wraps cardState. The view then reads
 * getters on cardState, and getStyle turns the first set dirty flag into a CardAnimator request.
 * AttachStateListener, reached through getAttachListener, connects the listeners only while the
 * view is attached.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.view.View;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.card.CardAnimator;
import com.google.android.libraries.navigation.internal.card.CardState;
import com.google.android.libraries.navigation.internal.card.CardView2;
import com.google.android.libraries.navigation.internal.card.DistanceModel;
import com.google.android.libraries.navigation.internal.cards.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.clientsettings.ClientSettings;
import com.google.android.libraries.navigation.internal.clientsettings.ConfigKeys;
import com.google.android.libraries.navigation.internal.clock.ClockSource;
import com.google.android.libraries.navigation.internal.navstate.DirectionsProto.ToggleSettings;
import com.google.android.libraries.navigation.internal.distance.DistanceDisplay;
import com.google.android.libraries.navigation.internal.routemodel.DistanceOptions;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.resources.ToastManager;
import com.google.android.libraries.navigation.internal.strings.UnitStrings;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;

import java.util.concurrent.Executor;

public class SpeedometerPresenter {
    /**
     * Null until onTravelModeChanged runs; isShowingSecond requires one of four travel modes, so
     * null reads as false.
     */
    private TravelMode2 vehicleType;
    /**
     * Client settings store: it supplies the seen flag at construction and receives
     * SPEEDOMETER_SEEN and SPEEDOMETER_TOGGLE writes.
     */
    private final ClientSettings eventBus;
    /**
     * Asked in updateVisibility whether the speedometer is allowed at all.
     */
    private final NavState settings;
    private final GenericNaviController speedProvider;
    /**
     * Built by create over the same ClientSettings; it is attached with toggleListener while the
     * view is in a window.
     */
    private final PreferenceState featureStore;
    /**
     * create passes ProtoFieldKeys.speedometerKey here; getLeadingIcon uses it as the element of
     * the accessibility info.
     */
    private final SerializableIdentifiable clock;
    /**
     * Last result of updateVisibility, compared there to skip repeated work; read by isCollapsible
     * and isHighlighted.
     */
    private boolean isVisible;
    /**
     * Feature enabled state from ToggleListener; it is required for visibility and for the leading
     * icon.
     */
    private boolean isActive;
    /**
     * NORTH_AMERICA turns on the renderer's region flag and makes isFocusable true; any other
     * value does neither.
     */
    private GenericNaviController.Region region = GenericNaviController.Region.UNKNOWN;
    /**
     * Replaced by updateRenderer; getDistanceModel hands out whichever instance is current.
     */
    private DistanceModel renderer;
    /**
     * Picks the speed conversion factor, the unit label values and the tolerance used by
     * isOverSpeedLimit.
     */
    private DistanceSettings.DistanceUnit distanceUnit = DistanceSettings.DistanceUnit.KILOMETERS;
    /**
     * Animator over cardState. State changes usually end with notifyChanged on it, bracketed by
     * beginUpdate and endUpdate when several steps belong together.
     */
    private final TimeFormatter colorAnimator;
    /**
     * Second animator, over colorCallbacks, used only when visibility flips.
     */
    private final TimeFormatter colorAnimatorAlt;
    /**
     * Request that getStyle returns until its animated field is true; only then is a new one built
     * from the dirty flags.
     */
    private CardAnimator pendingRequest;
    /**
     * Set from onSpeedLimitChanged. -1, or any negative value, means none: the card is hidden, the
     * leading icon is dropped and the renderer gets a null speed.
     */
    private int currentSpeed = -1;
    /**
     * Set from onSpeedChanged as the truncated converted speed and reset to -1 by
     * onSpeedUnavailable. -1 shows "--", and values of 100 or more make isDismissible true.
     */
    private int speedLimit = -1;
    /**
     * getStyle consumes the dirty flags one per new request, in the order speed, color, camera. A
     * flag set while a request is still unanimated waits.
     */
    private boolean speedDirty = false;
    private boolean colorDirty = false;
    private boolean cameraDirty = false;
    /**
     * Set through colorCallbacks.setEnabled; together with isVisible it forms isCollapsible.
     */
    private boolean isEnabled = false;
    /**
     * Set through colorCallbacks.setTogglingEnabled; isShowingSecond requires it.
     */
    private boolean isToggling = false;
    /**
     * Starts true and is only read, by isHighlighted.
     */
    private boolean isNightMode = true;
    /**
     * Secondary toggle from ToggleListener; when the card is expanded, getLayoutState persists its
     * negation.
     */
    private boolean isToggleOn;
    /**
     * Assigned false in the constructor, so isAnimateOnShow is true and updateRenderer passes
     * false to DistanceDisplay.
     */
    private final boolean hasSpeedCameras;
    /**
     * Loaded from SPEEDOMETER_SEEN; once it is true, updateVisibility stops writing that setting.
     */
    private boolean hasShownOnce;
    /**
     * Receives raw speed updates and resets, and decides the over-limit and at-limit comparisons
     * that the card reports.
     */
    public final SpeedometerPresenter.SpeedCallbacks callbacks;
    /**
     * The three listeners capture this during field initialization and use it only when they are
     * later called back.
     */
    private final View.OnAttachStateChangeListener attachListener = new AttachStateListener(this);
    private final GenericNaviController.Listener speedListener = new SpeedListener(this);
    private final PreferenceListener toggleListener = new ToggleListener(this);
    /**
     * View-facing color and mode setters. Color values go to cardState, where each setter also
     * marks speedDirty, while the two boolean setters change presenter flags and notify the
     * animator themselves.
     */
    public final CardView2 colorCallbacks = new CardView2() {
        @Override
        public CardState getCardState() {
            return SpeedometerPresenter.getCardState(SpeedometerPresenter.this);
        }

        @Override
        public void setEndColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setEndColor(color);
        }

        @Override
        public void setStartColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setStartColor(color);
        }

        // Changes an input of isShowingSecond and marks speedDirty, so the next new style request
        // is of the COLOR kind.
        @Override
        public void setTogglingEnabled(boolean enabled) {
            SpeedometerPresenter.setToggling(SpeedometerPresenter.this, enabled);
            SpeedometerPresenter.setSpeedDirty(SpeedometerPresenter.this, true);
            SpeedometerPresenter.getColorAnimator(SpeedometerPresenter.this).notifyChanged();
        }

        // Changes an input of isCollapsible, and flags colorDirty rather than speedDirty.
        @Override
        public void setEnabled(boolean enabled) {
            SpeedometerPresenter.setEnabled(SpeedometerPresenter.this, enabled);
            SpeedometerPresenter.setColorDirty(SpeedometerPresenter.this, true);
            SpeedometerPresenter.getColorAnimator(SpeedometerPresenter.this).notifyChanged();
        }

        @Override
        public void setBorderColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setBorderColor(color);
        }

        @Override
        public void setIconTint(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setIconTint(color);
        }

        @Override
        public void setStrokeColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setStrokeColor(color);
        }

        @Override
        public void setShadowColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setShadowColor(color);
        }

        @Override
        public void setRippleColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setRippleColor(color);
        }

        @Override
        public void setOverlayColor(@ColorInt int color) {
            SpeedometerPresenter.getCardState(SpeedometerPresenter.this).setOverlayColor(color);
        }
    };
    /**
     * Instance field initializers run before the constructor body, so cardState exists when the
     * constructor builds colorAnimator from it; colorCallbacks reaches it only through calls made
     * later.
     */
    private final CardState cardState = new CardStateImpl(this);

    static {
        new NoOpSpeedCallbacks();
    }

    /**
     * Hooks for speed events plus the two limit comparisons the card delegates to; create requires
     * a non-null implementation.
     */
    public interface SpeedCallbacks {
        boolean isAtOrAboveSpeedLimit(int speed, int limit, DistanceSettings.DistanceUnit distanceUnit);

        boolean isOverSpeedLimit(int speed, int limit, DistanceSettings.DistanceUnit distanceUnit);

        void onLocationChanged(float f, float g, double d);

        void onReset();

        void onSpeedChanged(float speed, int limit);

        void onUpdate();
    }

    /**
     * Builds the provider from the bus, the clock source and the executor, plus a PreferenceState
     * over the same settings store; the camera flag is passed as false.
     */
    public static SpeedometerPresenter create(EventBus2 eventBus, Executor eventExecutor, ClientSettings constraintsCache, NavState navSettings, SpeedCallbacks callbacks, ClockSource watch) {
        return new SpeedometerPresenter(constraintsCache, navSettings, new GenericNaviController(eventBus, watch, eventExecutor), new PreferenceState(constraintsCache), ProtoFieldKeys.speedometerKey, callbacks, false);
    }

    /**
     * Every reference argument is null-checked. The renderer starts with default options until
     * updateRenderer first runs.
     */
    private SpeedometerPresenter(ClientSettings constraintsCache, NavState navSettings, GenericNaviController speedProvider, PreferenceState featureStore, SerializableIdentifiable watch, SpeedCallbacks speedCallbacks, boolean hasSpeedCameras) {
        this.eventBus = Checks.checkNotNull(constraintsCache);
        this.settings = Checks.checkNotNull(navSettings);
        this.speedProvider = Checks.checkNotNull(speedProvider);
        this.featureStore = Checks.checkNotNull(featureStore);
        this.clock = Checks.checkNotNull(watch);
        this.callbacks = Checks.checkNotNull(speedCallbacks);
        this.hasSpeedCameras = false;
        this.renderer = new DistanceDisplay(DistanceOptions.DEFAULT, false, false);
        this.colorAnimator = new TimeFormatter(cardState);
        this.colorAnimatorAlt = new TimeFormatter(colorCallbacks);
        this.hasShownOnce = constraintsCache.getBoolean(ConfigKeys.SPEEDOMETER_SEEN, false);
    }

    /**
     * Pass-through to the provider; AttachStateListener calls the provider directly instead.
     */
    public final void removeListener(GenericNaviController.Listener listener) {
        this.speedProvider.removeListener(listener);
    }

    /**
     * Visible only when currentSpeed is at least 0, isActive is true and the navigation settings
     * allow it. For example, currentSpeed 42 with the feature active and allowed gives true, while
     * currentSpeed -1 gives false. An unchanged result returns before any flag or animator work.
     */
    final void updateVisibility() {
        boolean isVisible = this.currentSpeed >= 0 && this.isActive && this.settings.getInfo().isSpeedometerAllowed();
        if (isVisible == this.isVisible) {
            return;
        }
        this.isVisible = isVisible;
        // A flip sets colorDirty, so the next new style request is of the SPEED kind.
        this.colorDirty = true;
        this.colorAnimatorAlt.beginUpdate();
        // Remember the first time the speedometer became visible.
        if (this.isVisible && !this.hasShownOnce) {
            this.hasShownOnce = true;
            // Both the in-memory flag and the stored setting are set, so later presenters read it
            // at construction.
            this.eventBus.putBoolean(ConfigKeys.SPEEDOMETER_SEEN, true);
        }
        this.colorAnimatorAlt.notifyChanged();
        this.colorAnimatorAlt.endUpdate();
        // cardState's animator is notified after the alternate animator's update has been closed.
        this.colorAnimator.notifyChanged();
    }

    public final void addListener(GenericNaviController.Listener listener) {
        this.speedProvider.addListener(listener);
    }

    /**
     * Example: currentSpeed 50, MILES and NORTH_AMERICA give options (50, MILES, true);
     * currentSpeed -1 passes null as the speed.
     */
    final void updateRenderer() {
        DistanceOptions options = new DistanceOptions(this.currentSpeed >= 0 ? Integer.valueOf(this.currentSpeed) : null, this.distanceUnit, this.region == GenericNaviController.Region.NORTH_AMERICA);
        this.renderer = new DistanceDisplay(options, this.hasSpeedCameras, false);
    }

    /**
     * These static accessors give SpeedListener, ToggleListener, AttachStateListener and
     * CardStateImpl access to private state. The setters only assign; they neither notify nor flag
     * anything.
     */
    static boolean isActiveOf(SpeedometerPresenter presenter) {
        return presenter.isActive;
    }

    static boolean isVisibleOf(SpeedometerPresenter presenter) {
        return presenter.isVisible;
    }

    static boolean isToggleOnOf(SpeedometerPresenter presenter) {
        return presenter.isToggleOn;
    }

    static int getSpeedLimit(SpeedometerPresenter presenter) {
        return presenter.speedLimit;
    }

    static void setSpeedLimit(SpeedometerPresenter presenter, int speedLimit) {
        presenter.speedLimit = speedLimit;
    }

    static void setDistanceUnit(SpeedometerPresenter presenter, DistanceSettings.DistanceUnit distanceUnit) {
        presenter.distanceUnit = distanceUnit;
    }

    static void setVehicleType(SpeedometerPresenter presenter, TravelMode2 vehicleType) {
        presenter.vehicleType = vehicleType;
    }

    static void setRegion(SpeedometerPresenter presenter, GenericNaviController.Region region) {
        presenter.region = region;
    }

    static void setPendingRequest(SpeedometerPresenter presenter, CardAnimator pendingRequest) {
        presenter.pendingRequest = pendingRequest;
    }

    static void setColorDirty(SpeedometerPresenter presenter, boolean colorDirty) {
        presenter.colorDirty = colorDirty;
    }

    static int getCurrentSpeed(SpeedometerPresenter presenter) {
        return presenter.currentSpeed;
    }

    static void setCurrentSpeed(SpeedometerPresenter presenter, int currentSpeed) {
        presenter.currentSpeed = currentSpeed;
    }

    static void setCameraDirty(SpeedometerPresenter presenter, boolean cameraDirty) {
        presenter.cameraDirty = cameraDirty;
    }

    static View.OnAttachStateChangeListener getAttachListener(SpeedometerPresenter presenter) {
        return presenter.attachListener;
    }

    static void setSpeedDirty(SpeedometerPresenter presenter, boolean speedDirty) {
        presenter.speedDirty = speedDirty;
    }

    static ClientSettings getEventBus(SpeedometerPresenter presenter) {
        return presenter.eventBus;
    }

    static void setEnabled(SpeedometerPresenter presenter, boolean isEnabled) {
        presenter.isEnabled = isEnabled;
    }

    static TimeFormatter getColorAnimator(SpeedometerPresenter presenter) {
        return presenter.colorAnimator;
    }

    static void setToggling(SpeedometerPresenter presenter, boolean isToggling) {
        presenter.isToggling = isToggling;
    }

    static GenericNaviController.Listener getSpeedListener(SpeedometerPresenter presenter) {
        return presenter.speedListener;
    }

    static void setActive(SpeedometerPresenter presenter, boolean isActive) {
        presenter.isActive = isActive;
    }

    static GenericNaviController.Region getRegion(SpeedometerPresenter presenter) {
        return presenter.region;
    }

    static void setToggleOn(SpeedometerPresenter presenter, boolean isToggleOn) {
        presenter.isToggleOn = isToggleOn;
    }

    static GenericNaviController getSpeedProvider(SpeedometerPresenter presenter) {
        return presenter.speedProvider;
    }

    static SpeedCallbacks getCallbacks(SpeedometerPresenter presenter) {
        return presenter.callbacks;
    }

    static PreferenceListener getToggleListener(SpeedometerPresenter presenter) {
        return presenter.toggleListener;
    }

    static PreferenceState getFeatureStore(SpeedometerPresenter presenter) {
        return presenter.featureStore;
    }

    static CardAnimator getPendingRequest(SpeedometerPresenter presenter) {
        return presenter.pendingRequest;
    }

    static DistanceModel getRenderer(SpeedometerPresenter presenter) {
        return presenter.renderer;
    }

    static CardState getCardState(SpeedometerPresenter presenter) {
        return presenter.cardState;
    }

    static SerializableIdentifiable getClock(SpeedometerPresenter presenter) {
        return presenter.clock;
    }

    static DistanceSettings.DistanceUnit getDistanceUnit(SpeedometerPresenter presenter) {
        return presenter.distanceUnit;
    }

    static TravelMode2 getVehicleType(SpeedometerPresenter presenter) {
        return presenter.vehicleType;
    }

    static boolean hasColorDirty(SpeedometerPresenter presenter) {
        return presenter.colorDirty;
    }

    static boolean hasCameraDirty(SpeedometerPresenter presenter) {
        return presenter.cameraDirty;
    }

    static boolean hasSpeedDirty(SpeedometerPresenter presenter) {
        return presenter.speedDirty;
    }

    static boolean isNightModeOf(SpeedometerPresenter presenter) {
        return presenter.isNightMode;
    }

    static boolean hasSpeedCamerasOf(SpeedometerPresenter presenter) {
        return presenter.hasSpeedCameras;
    }

    static boolean isEnabledOf(SpeedometerPresenter presenter) {
        return presenter.isEnabled;
    }

    static boolean isTogglingOf(SpeedometerPresenter presenter) {
        return presenter.isToggling;
    }

    /**
     * Read side of the presenter for the card view. Getters derive text, icons, flags and colors
     * from presenter state, and each color setter stores the value, sets speedDirty and notifies
     * colorAnimator.
     */
    final class CardStateImpl implements CardState {
        private final SpeedometerPresenter presenter;
        private int strokeColor;
        private int shadowColor;
        private int rippleColor;
        private int overlayColor;
        private int startColor;
        private int endColor;
        private int borderColor;
        private int iconTint;

        CardStateImpl(SpeedometerPresenter presenter) {
            this.presenter = presenter;
            // Initial color values, kept until colorCallbacks or the view sets them.
            strokeColor = 16777215;
            shadowColor = 0;
            rippleColor = 14233637;
            overlayColor = 14233637;
            startColor = 14233637;
            endColor = 14233637;
            borderColor = 16777215;
            iconTint = 16777215;
        }

        /**
         * Returns an Integer from UnitStrings. MILES gives the abbreviation while isAnimateOnShow
         * is true and the full name otherwise; KILOMETERS always gives the full name.
         */
        @Override
        public final Integer getMaxWidth() {
            if (SpeedometerPresenter.getDistanceUnit(presenter) == DistanceSettings.DistanceUnit.MILES) {
                return this.isAnimateOnShow() ? UnitStrings.MILES_ABBREV : UnitStrings.MILES_NAME;
            }
            return UnitStrings.KILOMETERS_NAME;
        }

        /**
         * Returns the speedLimit field boxed, -1 included.
         */
        @Override
        public final Integer getTextAppearance() {
            return SpeedometerPresenter.getSpeedLimit(presenter);
        }

        @Override
        public final String getTitle() {
            // -1 is shown as a placeholder instead of a number.
            if (SpeedometerPresenter.getSpeedLimit(presenter) == -1) {
                return "--";
            }
            return Integer.toString(SpeedometerPresenter.getSpeedLimit(presenter));
        }

        @Override
        public final View.OnAttachStateChangeListener getAttachListener() {
            return SpeedometerPresenter.getAttachListener(presenter);
        }

        /**
         * Returns null until a current speed exists and the feature is active. Otherwise it
         * reports the secondary toggle state with the clock element, and marks the visibility
         * repressed when the card is not collapsible.
         */
        @Override
        public final ChipAccessibilityInfo getLeadingIcon() {
            if (SpeedometerPresenter.getCurrentSpeed(presenter) < 0 || !SpeedometerPresenter.isActiveOf(presenter)) {
                return null;
            }
            ChipAccessibilityInfo.Builder builder = ChipAccessibilityInfo.builder();
            ProtoMessage.Builder createBuilder = (ToggleSettings.Builder) ToggleSettings.defaultInstance.createBuilder();
            ToggleSettings.Toggle value = SpeedometerPresenter.isToggleOnOf(presenter) ? ToggleSettings.Toggle.TOGGLE_ON : ToggleSettings.Toggle.TOGGLE_OFF;
            // When the builder's instance is not mutable, it is copied before writing, so the
            // shared default instance is left untouched.
            if (!createBuilder.instance.isMutable()) {
                createBuilder.copyOnWrite();
            }
            ToggleSettings toggleSettings = (ToggleSettings) createBuilder.instance;
            toggleSettings.toggle = value.number;
            // Records that the toggle field was set.
            toggleSettings.bitField0 |= 1;
            ProtoMessage message = (ProtoMessage) createBuilder.build();
            builder.settings = (ToggleSettings) message;
            builder.element = SpeedometerPresenter.getClock(presenter);
            if (!isCollapsible()) {
                builder.setVisibility(RoutingOuterClass.VisibilityState.Visibility.VISIBILITY_REPRESSED_COUNTERFACTUAL);
            }
            return builder.build();
        }

        /**
         * Returns null unless the secondary toggle is on. The toggle value reported here reflects
         * isCollapsible, not the toggle itself.
         */
        @Override
        public final ChipAccessibilityInfo getTrailingIcon() {
            if (!SpeedometerPresenter.isToggleOnOf(presenter)) {
                return null;
            }
            ChipAccessibilityInfo.Builder builder = ChipAccessibilityInfo.builder();
            ProtoMessage.Builder createBuilder = (ToggleSettings.Builder) ToggleSettings.defaultInstance.createBuilder();
            ToggleSettings.Toggle value = isCollapsible().booleanValue() ? ToggleSettings.Toggle.TOGGLE_ON : ToggleSettings.Toggle.TOGGLE_OFF;
            if (!createBuilder.instance.isMutable()) {
                createBuilder.copyOnWrite();
            }
            ToggleSettings toggleSettings = (ToggleSettings) createBuilder.instance;
            toggleSettings.toggle = value.number;
            toggleSettings.bitField0 |= 1;
            ProtoMessage message = (ProtoMessage) createBuilder.build();
            builder.settings = (ToggleSettings) message;
            builder.element = ProtoFieldKeys.speedometerToggleKey;
            return builder.build();
        }

        @Override
        public final ViewAttribute.ViewPredicate getStyle() {
            // An unanimated pending request is handed back unchanged, so repeated calls before it
            // animates cannot consume further dirty flags.
            if (SpeedometerPresenter.getPendingRequest(presenter) != null && !SpeedometerPresenter.getPendingRequest(presenter).animated) {
                return Checks.checkNotNull(SpeedometerPresenter.getPendingRequest(presenter));
            }
            // The first pending dirty flag decides the kind of the new request and is cleared.
            int yawHandler = HawaiiYawHandler.NONE;
            // Example: with speedDirty and cameraDirty both set, this call builds a COLOR request
            // and clears speedDirty. cameraDirty waits for a later call after that request has
            // animated. With no flag set, the kind is NONE.
            if (SpeedometerPresenter.hasSpeedDirty(presenter)) {
                SpeedometerPresenter.setSpeedDirty(presenter, false);
                yawHandler = HawaiiYawHandler.COLOR;
            } else if (SpeedometerPresenter.hasColorDirty(presenter)) {
                SpeedometerPresenter.setColorDirty(presenter, false);
                yawHandler = HawaiiYawHandler.SPEED;
            } else if (SpeedometerPresenter.hasCameraDirty(presenter)) {
                SpeedometerPresenter.setCameraDirty(presenter, false);
                yawHandler = HawaiiYawHandler.CAMERA;
            }
            SpeedometerPresenter.setPendingRequest(presenter, new CardAnimator(yawHandler, this));
            return Checks.checkNotNull(SpeedometerPresenter.getPendingRequest(presenter));
        }

        /**
         * When the card is expanded, writes the negation of isToggleOn to SPEEDOMETER_TOGGLE; the
         * click is reported as handled either way.
         */
        @Override
        public final ChipItem.Action getLayoutState() {
            if (this.isAnimateOnShow() && this.isCollapsible().booleanValue()) {
                SpeedometerPresenter.getEventBus(presenter).putBoolean(ConfigKeys.SPEEDOMETER_TOGGLE, !SpeedometerPresenter.isToggleOnOf(presenter));
            }
            return ChipItem.Action.HANDLED;
        }

        @Override
        public final DistanceModel getDistanceModel() {
            return SpeedometerPresenter.getRenderer(presenter);
        }

        /**
         * True whenever hasSpeedCameras is false, which the constructor makes the case.
         */
        @Override
        public final Boolean isAnimateOnShow() {
            return !SpeedometerPresenter.hasSpeedCamerasOf(presenter);
        }

        /**
         * False unless collapsible. Otherwise it passes the speedLimit field as the first argument
         * and currentSpeed second. For example, with the no-op callbacks in KILOMETERS, 60 and 50
         * give true, since 60 >= 50 + 10.
         */
        @Override
        public final Boolean isClickable() {
            if (!this.isCollapsible().booleanValue()) {
                return Boolean.FALSE;
            }
            return Boolean.valueOf(SpeedometerPresenter.getCallbacks(presenter).isOverSpeedLimit(SpeedometerPresenter.getSpeedLimit(presenter), SpeedometerPresenter.getCurrentSpeed(presenter), SpeedometerPresenter.getDistanceUnit(presenter)));
        }

        /**
         * Same argument order; with the no-op callbacks, 50 and 50 give true.
         */
        @Override
        public final Boolean isAtSpeedLimit() {
            if (!this.isCollapsible().booleanValue()) {
                return Boolean.FALSE;
            }
            return Boolean.valueOf(SpeedometerPresenter.getCallbacks(presenter).isAtOrAboveSpeedLimit(SpeedometerPresenter.getSpeedLimit(presenter), SpeedometerPresenter.getCurrentSpeed(presenter), SpeedometerPresenter.getDistanceUnit(presenter)));
        }

        /**
         * The 100 threshold matches the crossings for which SpeedListener sets cameraDirty.
         */
        @Override
        public final Boolean isDismissible() {
            return Boolean.valueOf(SpeedometerPresenter.getSpeedLimit(presenter) >= 100);
        }

        /**
         * The same condition that lets getLayoutState write the toggle.
         */
        @Override
        public final Boolean isExpanded() {
            return Boolean.valueOf(this.isAnimateOnShow() && this.isCollapsible().booleanValue());
        }

        /**
         * Used by isClickable, isAtSpeedLimit, isExpanded, isSelectable, both icons,
         * getLayoutState and SpeedListener's camera checks.
         */
        @Override
        public final Boolean isCollapsible() {
            return Boolean.valueOf(SpeedometerPresenter.isEnabledOf(presenter) && SpeedometerPresenter.isVisibleOf(presenter));
        }

        @Override
        public final Boolean isSelectable() {
            if (this.isCollapsible().booleanValue()) {
                return Boolean.TRUE;
            }
            return Boolean.valueOf(this.isShowingSecond().booleanValue());
        }

        /**
         * Requires isAnimateOnShow, toggling enabled, the toggle on and one of four travel modes;
         * a null travel mode gives false.
         */
        @Override
        public final Boolean isShowingSecond() {
            return Boolean.valueOf(this.isAnimateOnShow() && SpeedometerPresenter.isTogglingOf(presenter) && SpeedometerPresenter.isToggleOnOf(presenter) && (SpeedometerPresenter.getVehicleType(presenter) == TravelMode2.TWO_WHEELER || SpeedometerPresenter.getVehicleType(presenter) == TravelMode2.DRIVE || SpeedometerPresenter.getVehicleType(presenter) == TravelMode2.TAXICAB || SpeedometerPresenter.getVehicleType(presenter) == TravelMode2.BICYCLE));
        }

        /**
         * Depends only on the region; it uses the same condition as the renderer's region flag.
         */
        @Override
        public final Boolean isFocusable() {
            return Boolean.valueOf(SpeedometerPresenter.getRegion(presenter) == GenericNaviController.Region.NORTH_AMERICA);
        }

        /**
         * With hasSpeedCameras false and isNightMode true, this reduces to isVisible.
         */
        @Override
        public final Boolean isHighlighted() {
            return Boolean.valueOf(!SpeedometerPresenter.hasSpeedCamerasOf(presenter) && SpeedometerPresenter.isNightModeOf(presenter) && SpeedometerPresenter.isVisibleOf(presenter));
        }

        /**
         * The dimension-named getters return stored colors: width gives start, height gives end,
         * the margins give border and icon tint, the paddings give stroke and shadow, elevation
         * gives ripple and gravity gives overlay.
         */
        @Override
        public final Integer getWidth() {
            return startColor;
        }

        @Override
        public final Integer getHeight() {
            return endColor;
        }

        @Override
        public final Integer getMarginStart() {
            return borderColor;
        }

        @Override
        public final Integer getMarginEnd() {
            return iconTint;
        }

        @Override
        public final Integer getPaddingTop() {
            return strokeColor;
        }

        @Override
        public final Integer getPaddingBottom() {
            return shadowColor;
        }

        @Override
        public final Integer getElevation() {
            return rippleColor;
        }

        @Override
        public final Integer getGravity() {
            return overlayColor;
        }

        /**
         * Returns a label value from ToastManager chosen by unit: MILES or KILOMETERS.
         */
        @Override
        public final Integer getOrientation() {
            if (SpeedometerPresenter.getDistanceUnit(presenter) == DistanceSettings.DistanceUnit.MILES) {
                return ToastManager.MILES_LABEL;
            }
            return ToastManager.KILOMETERS_LABEL;
        }

        /**
         * Every color setter follows this pattern: store, set speedDirty, notify colorAnimator.
         * There is no check for an unchanged color, so equal values still flag a new request.
         */
        @Override
        public final void setBorderColor(@ColorInt int color) {
            borderColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setEndColor(@ColorInt int color) {
            endColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setIconTint(@ColorInt int color) {
            iconTint = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setOverlayColor(@ColorInt int color) {
            overlayColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setRippleColor(@ColorInt int color) {
            rippleColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setShadowColor(@ColorInt int color) {
            shadowColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setStartColor(@ColorInt int color) {
            startColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }

        @Override
        public final void setStrokeColor(@ColorInt int color) {
            strokeColor = color;
            SpeedometerPresenter.setSpeedDirty(presenter, true);
            SpeedometerPresenter.getColorAnimator(presenter).notifyChanged();
        }
    }
}
