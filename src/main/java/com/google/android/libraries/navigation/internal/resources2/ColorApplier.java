package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.common.Checks;

import java.util.Arrays;
import java.util.Locale;

/** Base class for values backed by an Android resource id. */
public class ColorApplier {
  /** Holds an instance of the cache for animation resources applied via id. */
  private static final LruCache<Integer, AnimationSpec> animationCache =
      new AnimationCache(16 * 1024);

  /** Holds an instance of the cache for color sources applied via id. */
  private static final LruCache<Integer, ColorSource> colorSourceCache =
      new ColorCache(16 * 1024);

  /** Holds an instance of the cache for dimension resources applied via id. */
  private static final LruCache<Integer, DimensionResource> dimensionCache =
      new OffsetCache(16 * 1024);

  static {
    // The instance is not kept.
    new SpareCache(16 * 1024);
  }

  /** Holds an instance of the cache for drawable resources applied via id. */
  private static final LruCache<Integer, ChipIcon> drawableCache =
      new DrawableCache(16 * 1024);

  /** Holds an instance of the cache for string resources applied via id. */
  private static final LruCache<Integer, StringResourceText> textCache =
      new TextCache(16 * 1024);

  /** Holds the resource id. */
  public final int id;

  /** The arguments to apply. */
  public final Object[] args;

  /** Initializes a new instance of the ColorApplier class. The id must not be 0. */
  protected ColorApplier(@AnyRes int id) {
    // An id of 0 fails the argument check. args is always empty here.
    this.id = checkId(id);
    this.args = new Object[] {};
  }

  /**
   * Gets the resource for text within the application via the {@link androidx.annotation.StringRes}
   * to link to underlying code.
   */
  public static TextSpec text(@StringRes int id) {
    // Served from the cache, so repeated lookups of one id share an instance until it is evicted.
    return textCache.get(id);
  }

  /**
   * Gets the resource for color within the application via the {@link androidx.annotation.ColorRes}
   * to link to underlying code.
   */
  public static ColorSource color(@ColorRes int id) {
    return colorSourceCache.get(id);
  }

  /** Creates a color source resolved from the resource id of the given instance. */
  private static ColorSource colorSource(ColorApplier color) {
    return new ColorSource(new Object[] {color}) {
      @Override
      public int resolveColor(Context target) {
        return ContextCompat.getColor(target, color.id);
      }

      @Override
      public ColorStateList resolveColorStateList(Context target) {
        ColorStateList stateList =
            AppCompatResources.getColorStateList(target, color.id);
        // Falls back to Resources when AppCompat resolves no state list.
        if (stateList == null) {
          return target.getResources().getColorStateList(color.id);
        }

        return stateList;
      }
    };
  }

  /** Produces a drawable source resolved from the resource id of the given instance. */
  private static ChipIcon drawableFor(ColorApplier color) {
    return new ChipIcon(new Object[] {color}) {

      @Override
      public Drawable resolveDrawable(Context context) {
        return AppCompatResources.getDrawable(context, color.id);
      }
    };
  }

  /**
   * Equality ignores the runtime class: two subclasses with the same id and args compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof ColorApplier)) {
      return false;
    }

    ColorApplier resourceType = (ColorApplier) obj;
    return resourceType.id == id && Arrays.equals(resourceType.args, args);
  }

  @Override
  public int hashCode() {
    // Built from id and the args hash, so values that are equal under equals hash alike.
    return Arrays.hashCode(new Object[] {id, Arrays.hashCode(args)});
  }

  /**
   * Creates a {@link android.graphics.drawable.Drawable} which is tinted atop.
   *
   * <p>It's a constrained version of {@link #tint(ChipIcon, ColorSource, PorterDuff.Mode)}.
   */
  public static ChipIcon tintAtop(@DrawableRes int id, ColorSource color) {
    // SRC_ATOP paints the color over the drawable's own pixels, keeping its alpha. A translucent
    // tint lets the original show through.
    return atop(drawable(id), color);
  }

  /**
   * Creates an image drawable source that is tinted in Porter-Duff SRC_ATOP operation.
   *
   * <p>It's a constrained version of {@link #tint(ChipIcon, ColorSource, PorterDuff.Mode)}.
   */
  private static ChipIcon atop(ChipIcon resHolder, ColorSource colorSource) {
    return tint(resHolder, colorSource, PorterDuff.Mode.SRC_ATOP);
  }

  /** Creates an image drawable source that is tinted using the given tint mode. */
  private static ChipIcon tint(
      ChipIcon resHolder, ColorSource colorSource, PorterDuff.Mode tintMode) {
    return new TintedDrawable(resHolder, colorSource, tintMode);
  }

  /**
   * Creates an image drawable source that is tinted in Porter-Duff SRC_IN operation.
   *
   * <p>It's a constrained version of {@link #tint(ChipIcon, ColorSource, PorterDuff.Mode)}.
   */
  public static ChipIcon tintSrcIn(@DrawableRes int id, ColorSource colorSource) {
    // SRC_IN keeps only the drawable's alpha and fills it with the tint color, so the drawable's
    // own colors are lost.
    return srcIn(drawable(id), colorSource);
  }

  /**
   * Gets the resource for a {@link android.graphics.drawable.Drawable} within the application via
   * the {@link DrawableRes} to link to underlying code.
   */
  public static ChipIcon drawable(@DrawableRes int id) {
    return drawableCache.get(id);
  }

  /**
   * Gets the resource for dimensions within the application via {@link DimenRes} to link to
   * underlying code.
   */
  public static Dimension dimension(@DimenRes int id) {
    return dimensionCache.get(id);
  }

  /**
   * Creates an image drawable source that is tinted in Porter-Duff SRC_IN operation.
   *
   * <p>It's a constrained version of {@link #tint(ChipIcon, ColorSource, PorterDuff.Mode)}.
   */
  public static ChipIcon srcIn(ChipIcon resHolder, ColorSource colorSource) {
    return tint(resHolder, colorSource, PorterDuff.Mode.SRC_IN);
  }

  /** Gets the {@link FontResource} representing the fontId. */
  public static FontResource font(@FontRes int fontId, Typeface defaultWhileLoading) {
    // Not cached: every call makes a new instance.
    return new FontResource(fontId, defaultWhileLoading);
  }

  /**
   * Gets the dimension resource for float based dimension.
   *
   * <p>It's a shortcut for {@link #dimension}.
   */
  public static FloatSpec floatDimension(@DimenRes int id) {
    // The cast always succeeds, since the dimension cache holds DimensionResource, which
    // implements FloatSpec.
    return (FloatSpec) dimension(id);
  }

  /** Evicts all the contents of any cache in this class. */
  public static void evictAll() {
    // Later lookups build fresh values. Instances already handed out stay usable.
    animationCache.evictAll();
    colorSourceCache.evictAll();
    dimensionCache.evictAll();
    drawableCache.evictAll();
    textCache.evictAll();
  }

  private static int checkId(int id) {
    Checks.checkArgument(
        id != 0,
        "Attempted to create AndroidResource with id == 0, which is an invalid ID. If it happened"
            + " to you, it means that you should fix the code which caused that. Try falling back to"
            + " null, transparent color, empty drawable, empty string, or anything which is"
            + " appropriate in your context.");
    return id;
  }

  @Override
  public String toString() {
    // Locale.US keeps the digits the same in every locale.
    return String.format(Locale.US, "%s(id=%d)", this.getClass().getSimpleName(), id);
  }
}
