package com.google.android.libraries.navigation.internal.navarrow;

import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry2.RectF2;
import com.google.android.libraries.navigation.internal.navres.TurnPictures;
import com.google.android.libraries.navigation.internal.pictures.DensityUtils;
import com.google.android.libraries.navigation.internal.pictures.JsonUtils;
import com.google.android.libraries.navigation.internal.pictures.PictureOptions;

import java.util.EnumMap;

/**
 * Creates and caches scaled turn arrow drawables.
 */
public class TurnArrowDrawer {
  public final JsonUtils drawableBuilder;
  private final DensityUtils pictureLoader;
  private final int fillColor;
  private final int strokeColor;
  private final float scale;
  /**
   * Entries are never evicted, and the Resources of the first request is kept for each type.
   */
  private final EnumMap<TurnArrowType, TurnDrawable> cache =
      new EnumMap<TurnArrowType, TurnDrawable>(TurnArrowType.class);

  /**
   * Maps from a TurnArrowType to the picture resource for that type.
   */
  public enum TurnArrowType {
    STRAIGHT(TurnPictures.straight, 0.5f),
    STRAIGHT_TALL(TurnPictures.straightTall, 0.5f),

    SLIGHT(TurnPictures.slight, 0.25f),
    SLIGHT_TALL(TurnPictures.slightTall, 0.25f),

    NORMAL(TurnPictures.normal, 0.25f),
    NORMAL_SHORT(TurnPictures.normalShort, 0.25f),

    SHARP(TurnPictures.sharp, 0.25f),
    SHARP_SHORT(TurnPictures.sharpShort, 0.375f),

    UTURN(TurnPictures.uturn, 0.25f),
    UTURN_SHORT(TurnPictures.uturnShort, 0.375f),

    STUB(TurnPictures.stub, 0.5f),

    DOTS(TurnPictures.dots, 0.5f);

    public final int iconResource; // Picture resource.
    /**
     * Multiplied by the scaled picture width to give the arrow width; e.g. 0.25 of a 100px picture
     * gives 25px.
     */
    public final float sizeScale; // Fraction of the scaled picture width.

    private TurnArrowType(int iconResource, float strokeScale) {
      this.iconResource = iconResource;
      this.sizeScale = strokeScale;
    }
  }

  public final static class ArrowPalette {
    public final int primaryColor;
    public final int secondaryColor;
    public final int accentColor;
    public final int lineWidth;
    public final int lineHeight;

    public ArrowPalette(int primaryColor, int secondaryColor, int accentColor, int lineWidth,
        int lineHeight) {
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.accentColor = accentColor;
      this.lineWidth = lineWidth;
      this.lineHeight = lineHeight;
    }

    // The three color arguments are resource ids.
    public static ArrowPalette ofResources(Resources resources, int primary, int secondary,
        int accent, int lineWidth, int lineHeight) {
      return new ArrowPalette(
          resources.getColor(primary),
          resources.getColor(secondary),
          resources.getColor(accent),
          lineWidth,
          lineHeight);
    }
  }

  /**
   * A set of arrow palettes.
   */
  public static class TurnArrowStyle {
    public final int flags;
    private final ArrowPalette leftStyle;
    private final ArrowPalette rightStyle;
    private final ArrowPalette leftStyleAlt;
    private final ArrowPalette rightStyleAlt;
    private final ArrowPalette leftTallStyle;
    private final ArrowPalette rightTallStyle;
    private final ArrowPalette leftShortStyle;
    private final ArrowPalette rightShortStyle;

    /**
     * Creates a style from a set of primary and alternate styles. The flags are always set to 8.
     */
    public TurnArrowStyle(ArrowPalette leftStyle, ArrowPalette rightStyle,
        ArrowPalette leftStyleAlt, ArrowPalette rightStyleAlt, int flags) {
      // The flags argument is dropped and the tall and short palettes are passed as null.
      this(leftStyle, rightStyle, leftStyleAlt, rightStyleAlt, null, null, null, null, 8);
    }

    /**
     * The tall and short palettes are always left unset.
     */
    private TurnArrowStyle(ArrowPalette leftStyle, ArrowPalette rightStyle,
        ArrowPalette leftStyleAlt, ArrowPalette rightStyleAlt, ArrowPalette leftTallStyle,
        ArrowPalette rightTallStyle, ArrowPalette leftShortStyle, ArrowPalette rightShortStyle,
        int flags) {

      this.leftStyle = leftStyle;
      this.rightStyle = rightStyle;
      this.leftStyleAlt = leftStyleAlt;
      this.rightStyleAlt = rightStyleAlt;
      // These four are set to null whatever is passed, so pickStartStyle always returns null.
      this.leftTallStyle = null;
      this.rightTallStyle = null;
      this.leftShortStyle = null;
      this.rightShortStyle = null;
      this.flags = flags;
    }

    /**
     * Picks the tall or short style corresponding to {@code leftMap} and {@code leftTurn}.
     */
    public final ArrowPalette pickStartStyle(boolean leftMap, boolean leftTurn) {
      if (leftMap) {
        return leftTurn ? rightTallStyle : rightShortStyle;
      }
      return leftTurn ? leftTallStyle : leftShortStyle;
    }

    /**
     * Picks the primary or alternate style corresponding to {@code leftMap} and {@code leftTurn}.
     */
    public final ArrowPalette pickEndStyle(boolean leftMap, boolean leftTurn) {
      if (leftMap) {
        return leftTurn ? rightStyle : rightStyleAlt;
      }
      return leftTurn ? leftStyle : leftStyleAlt;
    }
  }

  /**
   * Returns a drawable for the default arrow picture.
   */
  public final Drawable getDrawable(Resources resources) {
    Picture picture = this.pictureLoader.loadPicture(resources, TurnPictures.defaultArrow);
    return drawableBuilder.createDrawable(
        resources,
        picture,
        PictureOptions.builder()
            .setPreserveSize(true)
            .setWidth(fillColor)
            .setHeight(strokeColor)
            .build());
  }

  /**
   * Loads the picture for {@code type} and wraps it in a scaled turn drawable.
   */
  private final TurnDrawable createArrow(Resources resources, TurnArrowType type) {
    Picture picture = this.pictureLoader.loadPicture(resources, type.iconResource);
    // Worked example: a 110px picture with scale 1.5 gives pictureSize 165; at sizeScale 0.25 the
    // arrow is 41.25, arrowWidth 42 and lineOffset 0.75.
    float pictureSize = picture.getWidth() * scale;
    float pictureSpan = picture.getHeight() * scale;
    float arrowSize = type.sizeScale * pictureSize;
    int arrowWidth = (int) Math.ceil(arrowSize);
    // The rounding remainder, from 0 up to under 1; the picture is shifted right by it so the
    // arrow edge lands on a whole pixel.
    float lineOffset = arrowWidth - arrowSize;
    // Widened by lineOffset and rounded up so the shifted picture still fits; height is rounded up
    // and the picture is aligned to the bottom.
    int tileWidth = (int) Math.ceil(pictureSize + lineOffset);
    int tileHeight = (int) Math.ceil(pictureSpan);
    RectF2 adjustedViewport = RectF2.fromLtwh(
            lineOffset, // Left inset
            tileHeight - pictureSpan, // Top inset
            pictureSize,
            pictureSpan
            );
    return new PictureTurnDrawable(this, resources, picture, tileWidth, tileHeight,
        adjustedViewport, arrowWidth);
  }

  /**
   * Returns the turn drawable for the given arrow type, creating and caching it on first use.
   */
  public final TurnDrawable getArrow(Resources resources, TurnArrowType type) {
    // Not synchronized; an EnumMap is not safe for concurrent use, so calls must come from a
    // single thread.
    TurnDrawable turn = cache.get(type);
    if (turn == null) {
      turn = createArrow(resources, type);
      cache.put(type, turn);
    }
    return turn;
  }

  /**
   * Creates a new turn drawable loader that uses the given factories.
   *
   * @param loader Loads the arrow pictures.
   * @param builder Turns pictures into drawables.
   */
  public TurnArrowDrawer(DensityUtils loader, JsonUtils builder, int iconScale,
      int iconFillColor, int iconStrokeColor) {
    this.pictureLoader = loader;
    this.drawableBuilder = builder;
    this.fillColor = iconFillColor;
    this.strokeColor = iconStrokeColor;
    // With the factory's 168.05 length, pixel sizes near 168 give a scale of about 1.53.
    this.scale = iconScale / 110.f;
  }
}
