/*
 * Holds three line styles and builds them asynchronously: combine turns each style into a future,
 * waits for all three together, and completes its own future either with a new triple or with the
 * failure passed to onFailure. Once built, the triple does not change; it exposes the styles
 * through getters, adds all three to a StyleRegistry in first, second, third order, and lets a
 * RouteVisitor choose the layer provider for it.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.rendering.LineStyle;
import com.google.android.libraries.navigation.internal.rendering.StyleRegistry;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;

import java.util.List;

public final class StyleTripleImpl implements StyleTriple {
  private final LineStyle firstStyle;
  private final LineStyle secondStyle;
  private final LineStyle thirdStyle;
  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/dv/cj");

  /**
   * Package-private, so code outside this package gets instances through combine.
   */
  StyleTripleImpl(
      LineStyle firstStyle,
      LineStyle secondStyle,
      LineStyle thirdStyle) {
    this.firstStyle = firstStyle;
    this.secondStyle = secondStyle;
    this.thirdStyle = thirdStyle;
  }

  @Override
  public final RouteLayerProvider accept(RouteVisitor visitor) {
    // Double dispatch: the visitor's overload for this type decides which RouteLayerProvider is
    // returned.
    return visitor.visit(this);
  }

  @Override
  public final LineStyle getFirstStyle() {
    return firstStyle;
  }

  /**
   * Combines three styles into a future that completes once all three of them are available.
   */
  public static ListenableFuture<StyleTriple> combine(
          LineStyle firstStyle,
          LineStyle secondStyle,
          LineStyle thirdStyle) {
    ListenableFuture<LineStyle> firstStyleFuture = StyleFutures.forStyle(firstStyle);
    ListenableFuture<LineStyle> secondStyleFuture = StyleFutures.forStyle(secondStyle);
    ListenableFuture<LineStyle> thirdStyleFuture = StyleFutures.forStyle(thirdStyle);

    SettableFuture<StyleTriple> result = new SettableFuture<>();
    // The callback is run on DirectExecutor, so it executes on whichever thread completes the
    // combined future, with no handoff to another thread.
    TracedFutures.addCallback(
        FutureUtils.allAsList(firstStyleFuture, secondStyleFuture, thirdStyleFuture),
        new FutureCallback<List<LineStyle>>() {
          @Override
          public void onSuccess(List<LineStyle> styles) {
            createTriple(styles);
          }

          // If any style future fails, the returned future fails with the same error.
          @Override
          public void onFailure(Throwable thrown) {
            // Failures are passed on to the result.
            result.setException(thrown);
          }

          // The list is read by position, so indexes 0, 1 and 2 must line up with the first,
          // second and third futures passed to allAsList.
          private final void createTriple(List<LineStyle> styles) {
            result.set(
                new StyleTripleImpl(
                    /* firstStyle= */ styles.get(0),
                    /* secondStyle= */ styles.get(1),
                    /* thirdStyle= */ styles.get(2)));
          }
        },
        DirectExecutor.INSTANCE);
    // Returned before the styles are ready; callers must wait on this future to get the triple.
    return result;
  }

  @Override
  public final void addStylesTo(StyleRegistry builder) {
    builder.add(firstStyle);
    builder.add(secondStyle);
    builder.add(thirdStyle);
  }

  @Override
  public final LineStyle getSecondStyle() {
    return secondStyle;
  }

  @Override
  public final LineStyle getThirdStyle() {
    return thirdStyle;
  }
}
