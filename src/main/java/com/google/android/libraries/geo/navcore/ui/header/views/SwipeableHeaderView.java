package com.google.android.libraries.geo.navcore.ui.header.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.apps.gmm.base.views.viewpager.ArrowViewPager;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.components.ChipAdapter;
import com.google.android.libraries.navigation.internal.components.ChipAttribute;
import com.google.android.libraries.navigation.internal.components.ChipComponent;
import com.google.android.libraries.navigation.internal.components.ChipElement;
import com.google.android.libraries.navigation.internal.params.ParamKey;

/**
 * An {@link ArrowViewPager} that, while showing its first page, can be dragged or flung
 * horizontally towards the end of the screen. When released it settles either back in place or
 * fully translated off screen.
 */
public final class SwipeableHeaderView extends ArrowViewPager {
  /**
   * Whether swiping is enabled. If {@code false}, touch events are passed on without being
   * handled by this view.
   */
  public boolean snapEnabled = false;

  /** Duration of a settle animation over the full screen width, in milliseconds. */
  public long animationDuration;

  /** The context in which this view is being used. */
  private final Context context;

  /** The interface responsible for handling the fling detection. */
  private final GestureDetector.OnGestureListener gestureListener;

  /** The gesture detector being used to handle gesture detection. */
  private final GestureDetector gestureDetector;

  /** The current settle animation, if any. */
  private Animator settleAnimator;

  /** The minimum touch distance for a swipe to be instigated. */
  private int touchSlop;

  /** The width of the screen. */
  private int screenWidth;

  /** The location of the start of a touch event. */
  private float touchStartX;

  /** {@code true} if a valid swipe has been determined by the code. */
  private boolean dragging;

  /**
   * The ID of the pointer being tracked, or {@link MotionEvent#INVALID_POINTER_ID} if there is
   * none.
   */
  private int activePointerId = MotionEvent.INVALID_POINTER_ID;

  /** Destination identifier for a pending swipe operation. */
  private int pendingState = SwipeState.STATE_IDLE;

  /** Default handler for the duration binding. */
  private static final AttributeHandler defaultDurationSetting = new DurationAttributeHandler();

  /** Identifier values for supported swipe transition destinations. */
  private static final class SwipeState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_CLOSED = 2;
    public static final int STATE_OPEN = 3;

    private static final int[] allStates = {STATE_IDLE, STATE_CLOSED, STATE_OPEN};
  }

  /**
   * Records the settle target of a horizontal fling in {@link #pendingState}. It never consumes
   * the gesture.
   */
  private final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float localVx, float localVy) {
      // A fling whose horizontal speed does not exceed its vertical speed leaves pendingState
      // unchanged.
      if (Math.abs(localVx) <= Math.abs(localVy)) {
        // Ignore any vertical flings.
        return false;
      }
      // A fling towards the end edge opens the view and one towards the start closes it, with the
      // sign flipped in right-to-left layouts.
      if (isRtl()) {
        pendingState = localVx > 0 ? SwipeState.STATE_CLOSED : SwipeState.STATE_OPEN;
      } else {
        pendingState = localVx < 0 ? SwipeState.STATE_CLOSED : SwipeState.STATE_OPEN;
      }

      // Returning false lets the same events continue through dispatchTouchEvent for dragging.
      return false;
    }

  }

  public SwipeableHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    gestureListener = new FlingListener();
    // The handler on the main looper ties the detector's internal timing messages to the UI
    // thread.
    gestureDetector = new GestureDetector(context, gestureListener, createMainHandler());
    initSlopAndWidth(context);
  }

  public SwipeableHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    gestureListener = new FlingListener();
    gestureDetector = new GestureDetector(context, gestureListener, createMainHandler());
    initSlopAndWidth(context);
  }

  /** Returns a component for this view class with the given attributes. */
  @SafeVarargs
  public static <T extends ChipItem>
      ChipComponent<T> createAdapter(ChipAttribute<T>... attrs) {
    return new ChipAdapter<>(SwipeableHeaderView.class, attrs);
  }

  /**
   * Returns a binding of the animation duration, using the default duration handler.
   *
   * @param duration the duration of the animation
   */
  public static <T extends ChipItem> ChipElement<T> createDurationSetting(Long duration) {
    return BindingFactory.bindValueWithDefault(ParamKey.DURATION, duration, defaultDurationSetting);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent envelope) {
    // Swipe handling applies only on the first page, when the pager is not swipe-locked and
    // snapping is enabled; otherwise events go straight to the pager.
    if (!(viewPager.getCurrentItem() == 0 && !swipeLocked && snapEnabled)) {
      return super.dispatchTouchEvent(envelope);
    }

    // Translation towards the start edge is never produced by a drag here, so it is cleared and
    // the event is handled normally.
    if (isTranslatedPastEdge()) {
      // If the view has been moved towards the start of the screen, reset it and allow the usual
      // event handling to take place without intercepting its motion.
      dragging = false;
      setTranslationX(0f);
      return super.dispatchTouchEvent(envelope);
    }

    // Compensate for the current translation of this view.
    envelope.offsetLocation(getTranslationX(), getTranslationY());

    // Feed all events to the gesture detector for fling detection.
    gestureDetector.onTouchEvent(envelope);

    // Ignore all events generated by a pointer other than the tracked one.
    int pointerId = envelope.getPointerId(envelope.getActionIndex());
    // While a pointer is tracked, events from other pointers are consumed so they neither move the
    // view nor reach the pager.
    if (activePointerId != MotionEvent.INVALID_POINTER_ID && pointerId != activePointerId) {
      return true;
    }

    float localX = envelope.getX(envelope.findPointerIndex(pointerId));

    switch (envelope.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
        // Capture pointer delta from the point the first touch event is detected.
        activePointerId = pointerId;
        pendingState = SwipeState.STATE_IDLE;
        touchStartX = localX;
        dragging = false;

        // Retain translation if interrupting an existing animation.
        if (settleAnimator != null) {
          // Cancelling the running settle leaves the view at its current offset; shifting
          // touchStartX by that offset lets the drag continue from there without a jump.
          settleAnimator.cancel();
          // Continue the drag from the current translation.
          touchStartX -= getTranslationX();
          dragging = true;
          return true;
        }
        break;

      case MotionEvent.ACTION_MOVE:
        // A drag begins only after movement towards the end edge passes the paging slop, so small
        // or backward moves still reach the pager.
        if (!dragging && exceedsTouchSlop(localX)) {
          dragging = true;
          activePointerId = pointerId;
        }

        if (dragging) {
          // Update translation of view as the user is dragging.
          setTranslationX(localX - touchStartX);
          return true;
        }
        break;

      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (dragging) {
          dragging = false;
          activePointerId = MotionEvent.INVALID_POINTER_ID;
          // Fraction of the screen width travelled towards the end edge, for example 324px on a
          // 1080px-wide screen gives 0.3.
          float adjustedVal = getNormalizedDelta(localX, touchStartX);

          // A horizontal fling seen by the gesture detector during this gesture decides the
          // target; otherwise the release position decides it.
          if (pendingState != SwipeState.STATE_IDLE) {
            settleTo(adjustedVal, pendingState);
          } else {
            int targetState = resolveTargetState(adjustedVal);
            animateToState(adjustedVal, targetState);
          }

          return true;
        }
        break;

      default:
        break;
    }

    return super.dispatchTouchEvent(envelope);
  }

  @Override
  protected void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);

    // Resolve touch bounds.
    touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();

    // The screen width may have changed with the configuration.
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  @Override
  protected void onVisibilityChanged(View v, int visibility) {
    // Only this view becoming visible resets it; visibility changes of ancestors are ignored.
    if (v != this || visibility != VISIBLE) {
      return;
    }

    // Close the view when it becomes visible.
    dragging = false;
    activePointerId = MotionEvent.INVALID_POINTER_ID;
    // Current offset as a fraction of screen width, measured from zero, so the close animation
    // starts where the view is now.
    float startPercent = getNormalizedDelta(getTranslationX(), 0);
    animateToState(startPercent, SwipeState.STATE_CLOSED);
  }

  private Animator createSettleAnimator(float origin, int target, Interpolator interpolator) {
    // No animation for the idle state.
    if (target == SwipeState.STATE_IDLE) {
      // A value animator without values changes nothing, so settling to idle leaves the
      // translation as it is.
      return ValueAnimator.ofFloat();
    }

    float destPercent = target == SwipeState.STATE_CLOSED ? 0f : 1f;
    ValueAnimator animate = ValueAnimator.ofFloat(origin, destPercent);
    animate.setInterpolator(interpolator);

    // Duration should be proportional to the ratio of travel.
    animate.setDuration((long) (Math.abs(destPercent - origin) * animationDuration));

    // Positive fractions move the view towards the end edge: right in left-to-right layouts, left
    // in right-to-left ones.
    final float direction = isRtl() ? -screenWidth : screenWidth;

    // At any point in the animation, the translation value should represent
    // 'direction * ratio'.
    animate.addUpdateListener(
        valueAnim -> setTranslationX(((float) valueAnim.getAnimatedValue()) * direction));
    if (snapEnabled) {
      // This listener is attached only when snapping is enabled at creation time.
      animate.addListener(new IoUtils(this, destPercent, direction));
    }

    return animate;
  }

  /**
   * @param xCoord the location of the X-axis coordinate
   * @return {@code true} if the distance from the touch start towards the end of the screen
   *     exceeds the touch slop
   */
  private boolean exceedsTouchSlop(float xCoord) {
    // Only movement towards the end edge counts; movement towards the start never begins a drag.
    return isRtl() ? touchStartX - xCoord > touchSlop : xCoord - touchStartX > touchSlop;
  }

  private boolean isTranslatedPastEdge() {
    return isRtl() ? getTranslationX() > 0 : getTranslationX() < 0;
  }

  private boolean isRtl() {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  private static int resolveTargetState(float pos) {
    // Releases past 30% of the screen width open the view; any shorter travel, including
    // backwards, closes it.
    float threshold = 0.3f;
    return pos > threshold ? SwipeState.STATE_OPEN : SwipeState.STATE_CLOSED;
  }

  private void settleTo(float adjustedVal, int targetState) {
    // Fling settles use different easing from position-based settles in animateToState.
    Interpolator interpolator;
    if (targetState == SwipeState.STATE_CLOSED) {
      interpolator = new LinearOutSlowInInterpolator();
    } else {
      interpolator = new LinearInterpolator();
    }

    Animator animate = createSettleAnimator(adjustedVal, targetState, interpolator);
    animate.start();

  }

  private float getNormalizedDelta(float localX, float origin) {
    // Sign is flipped in right-to-left layouts so a positive result always means travel towards
    // the end edge.
    float adjustedVal = isRtl() ? origin - localX : localX - origin;
    // Dividing by a screenWidth of zero would give an infinite or NaN fraction.
    return adjustedVal / screenWidth;
  }

  private void initSlopAndWidth(Context context) {
    // Resolve the slop from the device.
    touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();

    // Obtain screen width.
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }

  private void animateToState(float startPercent, int state) {
    Interpolator interpolator;
    if (state == SwipeState.STATE_CLOSED) {
      interpolator = new FastOutSlowInInterpolator();
    } else {
      interpolator = new FastOutLinearInInterpolator();
    }
    Animator animate = createSettleAnimator(startPercent, state, interpolator);

    animate.start();
  }

  /** Sets the pending swipe destination of the given view. */
  static void setPendingState(SwipeableHeaderView view, int state) {
    // Static access lets other classes in this package set the pending state without exposing the
    // field.
    view.pendingState = state;
  }

  /** Sets the current settle animation of the given view. */
  static void setSettleAnimator(SwipeableHeaderView view, Animator animator) {
    view.settleAnimator = animator;
  }

  private static Handler createMainHandler() {
    return new Handler(Looper.getMainLooper());
  }
}
