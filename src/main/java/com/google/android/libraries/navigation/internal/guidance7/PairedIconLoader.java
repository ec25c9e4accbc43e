package com.google.android.libraries.navigation.internal.guidance7;

import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.routestyle.IconRenderer;
import com.google.android.libraries.navigation.internal.az.StylePairs;
import com.google.android.libraries.navigation.internal.imagecache.ImageOptions;

/**
 * A helper class that loads (asynchronously) two icons; when both are available, returns an icon
 * made of the two.
 */
public final class PairedIconLoader {

  /** The result callback. */
  private final IconRenderer.ResultCallback onComplete;

  /**
   * Field initializers run before the constructor body, so both callbacks exist by the time
   * loadIcon is called with them.
   */
  private final IconRenderer.ResultCallback aCallback = new ACallback(this);
  /**
   * Stores the second icon in iconB and then publishes the pair.
   */
  private final IconRenderer.ResultCallback bCallback = new IconCallback(this);
  public ChipIcon iconA;
  public ChipIcon iconB;

  /**
   * Starts loading {@code iconA} and {@code iconB}. Each callback stores its result and passes the
   * combined icon, once available, to {@code onComplete}.
   */
  private PairedIconLoader(
      String iconA, String iconB, IconRenderer iconManager, IconRenderer.ResultCallback onComplete)
  {
    this.onComplete = onComplete;
    // Whatever loadIcon returns is assigned after the call, replacing any value a callback stored
    // while the call was still running.
    this.iconA = iconManager.loadIcon(iconA, ImageOptions.DEFAULT, aCallback);
    this.iconB = iconManager.loadIcon(iconB, ImageOptions.DEFAULT, bCallback);
  }

  public static ChipIcon loadPair(String iconA,
                                  String iconB,
                                  IconRenderer iconManager,
                                  IconRenderer.ResultCallback onComplete) {
    if (iconA == null) {
      // If iconA is null then return null.
      return null;
    }

    if (iconB == null) {
      // If iconB is null then display iconA by itself and nothing else.
      return iconManager.loadIcon(iconA, ImageOptions.DEFAULT, onComplete);
    }

    PairedIconLoader loader = new PairedIconLoader(iconA, iconB, iconManager, onComplete);
    // Returns the combined icon if both icons are already loaded, iconA alone if only it is, or
    // null; icons that arrive later reach onComplete through publish().
    return loader.combinedIcon();
  }

  private ChipIcon combinedIcon() {
    if (iconA == null) {
      return null;
    }
    return iconB == null
        ? iconA
        : StylePairs.themedDrawableOf(iconA, iconB);
  }

  /**
   * Reports only once iconA is present; with iconB still missing it reports iconA alone, so
   * onComplete can be called again later with the combined icon.
   */
  void publish() {
    ChipIcon r = combinedIcon();
    if (r != null) {
      onComplete.onTileReady(r);
    }
  }
}
