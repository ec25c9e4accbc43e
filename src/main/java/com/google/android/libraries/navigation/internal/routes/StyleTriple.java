package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.rendering.LineStyle;

/**
 * A route style set made of exactly three line styles, read by position.
 */
public interface StyleTriple extends RouteStyleSet {

  /** Returns the first style. */
  LineStyle getFirstStyle();

  /** Returns the second style. */
  LineStyle getSecondStyle();

  /** Returns the third style. */
  LineStyle getThirdStyle();
}
