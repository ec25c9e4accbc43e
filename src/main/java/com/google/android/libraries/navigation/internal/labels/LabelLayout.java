package com.google.android.libraries.navigation.internal.labels;

import android.content.res.Resources;
import android.graphics.RectF;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.ScaleUnits;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.geo.mapcore.renderer.AtlasEntry;
import com.google.android.libraries.geo.mapcore.renderer.AtlasEntryList;
import com.google.android.libraries.geo.mapcore.renderer.LabelData;
import com.google.android.libraries.geo.mapcore.renderer.LabelLayer;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.elements.Backdrop;
import com.google.android.libraries.navigation.internal.elements.Extent;
import com.google.android.libraries.navigation.internal.elements.IconElement;
import com.google.android.libraries.navigation.internal.elements.LayoutFactory;
import com.google.android.libraries.navigation.internal.elements.Spacer;
import com.google.android.libraries.navigation.internal.elements.StyleResolver;
import com.google.android.libraries.navigation.internal.elements.TextElement;
import com.google.android.libraries.navigation.internal.se.AffineTransform;
import com.google.android.libraries.navigation.internal.legend.Anchor;
import com.google.android.libraries.navigation.internal.legend.AnimationClass;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.Keyframe;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.PinLayers;
import com.google.android.libraries.navigation.internal.legend.PinOffset;
import com.google.android.libraries.navigation.internal.legend.PinStyle;
import com.google.android.libraries.navigation.internal.legend.StrokeStyle;
import com.google.android.libraries.navigation.internal.legend.StyleGroup;
import com.google.android.libraries.navigation.internal.legend.StyleRuleList;
import com.google.android.libraries.navigation.internal.legend.TileInfo;
import com.google.android.libraries.navigation.internal.log.Logs;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.overlay.OverlayStyle;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.render.Easing;
import com.google.android.libraries.navigation.internal.render.HitTester;
import com.google.android.libraries.navigation.internal.resources.ResourceProvider;
import com.google.android.libraries.navigation.internal.resources.TextureCache;
import com.google.android.libraries.navigation.internal.spatialindex.FillStyle;
import com.google.android.libraries.navigation.internal.style.HaloStyle;
import com.google.android.libraries.navigation.internal.spatialindex.LabelAnchor;
import com.google.android.libraries.navigation.internal.style.SizeExtensions;
import com.google.android.libraries.navigation.internal.style.StyleLookup;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.texture.Textures;
import com.google.android.libraries.navigation.internal.touch.TouchState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class LabelLayout {

  private static final Logger logger = Logger.forClassName("com/google/android/libraries/navigation/internal/qo/an");

  /**
   * Anchor given to every spacer and to any text or icon element created with a null anchor.
   */
  public static final Anchor defaultAnchor = Anchor.DEFAULT_INSTANCE;
  /**
   * Tile info of the shared ElementState.empty placeholder.
   */
  public static final TileInfo emptyImage = TileInfo.DEFAULT_INSTANCE;
  /**
   * Zero-width spacer used as the extent of ElementState.empty and in place of a null extent
   * passed to ElementState.create().
   */
  public static final Extent zeroSize = new Spacer(0.0f);
  // Placeholder used for elements whose alternate state has no images, so that the alternate list
  // stays in sync with the main image list.
  private static final AtlasEntryList emptyImageList = new AtlasEntryList(new ArrayList<>());

  /**
   * Direction (1, 0) that draw() passes as the rotation vector, so Vec2.rotate leaves element
   * offsets as they are.
   */
  private static final Vec2 unitOffset = new Vec2(1.0f, 0.0f);
  // Default animation values: alpha, rotation (in turns), scale x/y, translation x/y, pivot x/y.
  private static final float[] defaultTexCoords = {
          1.0f, 0.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          0.5f, 0.5f
  };

  /**
   * Starts true so the first updateState() builds a state; cleared only after a successful build
   * or when there are no rows, and set again by setJustification() and by inheritStates() when a
   * transition carries image bits.
   */
  private boolean needsUpdate = true;

  /**
   * When false, getDuration() returns 0 for every type and maxAnimationTime() returns 0 without
   * scanning.
   */
  private final boolean animated;

  // The elements of this label, arranged so elements[k] contains the list of all elements in the
  // k'th row.
  public final ArrayList<ArrayList<LabelElement>> elements;

  // The current images and offsets of the label; replaced states release their images.
  private final AtomicReference<LabelState> state;

  /**
   * Read by computeOffsets() for every row; CENTER_JUSTIFY and RIGHT_JUSTIFY shift a row inside
   * the widest row, and any other value starts the row at the left edge. Change it through
   * setJustification() so the offsets are rebuilt.
   */
  public Annotation2.Justification justification;

  /**
   * DECAL when the context is flat and BILLBOARDED otherwise; isDecalOnly() is the only reader.
   */
  private final Orientation orientation;

  /**
   * Copied into every LabelState built from this layout; the public create() with anchors passes
   * true and the short create() passes false.
   */
  private final boolean mirrored;

  // The width of the widest row
  private final float width;
  // The height of the entire text block.
  private final float height;
  // The offset from the top of the block to the center of the first row
  private final float topInset;
  // The left expansion of the first line
  public final float leftInset;
  // The right expansion of the first line
  public final float rightInset;
  // An optional backing area.
  private final Backdrop background;

  // Populated by inheritStates(), one entry per element, to carry animation state across styles.
  private ArrayList<List<ElementState>> elementStates;

  // The total number of elements.
  private final int elementCount;

  /**
   * Set by inheritStates() when at least one inherited state is animated, and reset to false by
   * the constructor; gates maxAnimationTime() and the STATE branch of getDuration().
   */
  public boolean hasAnimatedElements;

  /**
   * Takes ownership of the row lists from create() and derives every size once: width is the
   * widest row's summed element widths, height is the sum of each row's tallest layout height plus
   * the overhangs that reach past the first and last rows, and the insets depend on align. All
   * sizes are final, so a layout never re-measures; clear() empties the rows but leaves the sizes
   * as they were.
   */
  private LabelLayout(ArrayList<ArrayList<LabelElement>> elements,
                      LayoutFactory layoutFactory, Annotation2.Justification justification, int align,
                      Orientation orientation, boolean mirrored, boolean isAnimated) {
    animated = isAnimated;
    this.elements = elements;
    this.state = new AtomicReference<>(new LabelState());
    this.justification = justification;
    this.orientation = orientation;
    this.mirrored = mirrored;
    float lw;
    float th;
    float rw;
    float h;
    float w;
    if (!elements.isEmpty()) {
      w = 0.0f;
      float rowsHeight = 0.0f;
      for (List<LabelElement> row : elements) {
        float wid = 0.0f;
        float hi = 0.0f;
        // Row width adds every element, spacers included; row height is the tallest layout height
        // in the row, so a row of a 20-high text and a 32-high icon is 32 high.
        for (int j = 0, count = row.size(); j < count; j++) {
          Extent elementSize = row.get(j).extent();
          wid += elementSize.width;
          hi = Math.max(hi, elementSize.layoutHeight());
        }
        w = Math.max(w, wid);
        rowsHeight += hi;
      }

      // Use the first and last elements of the first row for the side insets.
      List<LabelElement> firstRow = elements.get(0);
      // Side insets are nonzero only when create() picked an alignment, which happens only for a
      // single-row label on a pill fill with an icon at that end; each inset is then the width of
      // that end element.
      if (!firstRow.isEmpty()) {
        // align is always one of the Alignment constants here, never 0, so hasLeft() and
        // hasRight() do not throw.
        lw = Alignment.hasLeft(align) ? firstRow.get(0).extent().width : 0.0f;
        rw = Alignment.hasRight(align) ? Iterables.getLast(firstRow).extent().width : 0.0f;
      } else {
        rw = 0.0f;
        lw = 0.0f;
      }

      List<LabelElement> topRow = elements.get(0);
      List<LabelElement> lastRow = Iterables.getLast(elements);

      // Finds the maximum extent above the row center for the first row.
      float baseline = 0.0f;
      float top = 0.0f;
      // baseline is half of the tallest layout height in the first row, and top is the highest
      // point any element reaches once its top overhang is added; only the part of top above
      // baseline counts as inset.
      for (int j = 0, count = topRow.size(); j < count; j++) {
        Extent s = topRow.get(j).extent();
        float o = s.layoutHeight() / 2.0f;
        baseline = Math.max(baseline, o);
        top = Math.max(top, o + s.topOverhang());
      }
      // For a first row holding one element of layout height 20 with a top overhang of 4, baseline
      // is 10 and top is 14, so topInset is 4; with an overhang of 0 the inset is 0.
      if (top > baseline) {
        th = top - baseline;
      } else {
        th = 0.0f;
      }

      // Finds the maximum extent below the row center for the last row.
      float lastBaseline = 0.0f;
      float bottom = 0.0f;
      for (int j = 0, count = lastRow.size(); j < count; j++) {
        Extent s = lastRow.get(j).extent();
        float o = s.layoutHeight() / 2.0f;
        lastBaseline = Math.max(lastBaseline, o);
        bottom = Math.max(bottom, o + s.bottomOverhang());
      }
      // Height is the row heights plus topInset plus the last row's excess below its half height;
      // e.g. rows 20 and 30 high, topInset 4 and a last-row element 30 high with bottom overhang 2
      // give 2 + 50 + 4 = 56.
      h = (bottom > lastBaseline ? bottom - lastBaseline : 0.0f) + (rowsHeight + th);
    } else {
      // With no rows every size is 0, so the label measures 0 by 0 and any backdrop is created for
      // a zero-sized block.
      h = 0.0f;
      w = 0.0f;
      lw = 0.0f;
      rw = 0.0f;
      th = 0.0f;
    }
    width = w;
    height = h;
    topInset = th;
    leftInset = lw;
    rightInset = rw;

    // The backdrop is sized from the measured block and side insets; once present, getWidth() and
    // getHeight() report its size instead of the block's.
    if (layoutFactory != null) {
      background = layoutFactory.create(width, height, leftInset, rightInset);
    } else {
      background = null;
    }

    // Seeds one ElementState.empty per element, matching the row shape, so updateState() can index
    // elementStates by row and column even if inheritStates() is never called; nCopies gives fixed
    // lists that inheritStates() replaces rather than edits. elementCount sizes the flat lists in
    // updateState().
    int rows = elements.size();
    elementStates = Lists.newArrayListWithCapacity(rows);
    int n = 0;
    for (int r = 0; r < rows; r++) {
      List<LabelElement> row = elements.get(r);
      elementStates.add(Collections.nCopies(row.size(), ElementState.empty));
      n += row.size();
    }
    elementCount = n;
    hasAnimatedElements = false;
  }

  // Returns the maximum state animation duration of any animated element of this label.
  private long maxAnimationTime() {
    // Longest duration over the tile animations of the animated element states; 0 when the label
    // is not animated or has no animated elements.
    long t = 0;
    if (animated && hasAnimatedElements) {
      for (List<ElementState> row : elementStates) {
        for (ElementState state : row) {
          if (state.isAnimated()) {
            StyleGroup styles = state.tileInfo().animations;
            if (styles == null) {
              styles = StyleGroup.DEFAULT_INSTANCE;
            }
            // Primary and secondary rules are walked in one loop up to the longer list, each index
            // checked against its own list; e.g. rules of 200 and 400 ms with one secondary rule
            // of 600 ms give 600.
            final int ruleCount = styles.rules.size();
            final int secondaryCount = styles.secondaryRules.size();
            final int numItems = Math.max(ruleCount, secondaryCount);
            if (numItems != 0) {
              List<StrokeStyle> rules = styles.rules;
              List<StrokeStyle> secondary = styles.secondaryRules;
              for (int j = 0; j < numItems; j++) {
                if (j < ruleCount) {
                  t = Math.max(t, rules.get(j).durationMs);
                }
                if (j < secondaryCount) {
                  t = Math.max(t, secondary.get(j).durationMs);
                }
              }
            }
          }
        }
      }
    }
    return t;
  }

  /**
   * Unscaled height; a new LabelState records this value as its label height, so bounds use the
   * backdrop size too.
   */
  public final float getHeight() {
    // Use the backdrop's height if we have one.
    return (background != null) ? background.height : height;
  }

  /**
   * Reads the origin of whichever state is current; each state built by updateState() or clear()
   * brings its own new origin, so a rebuild drops the position set earlier.
   */
  final float getOriginY() {
    return state.get().origin.y;
  }

  public final float getWidth() {
    // Use the backdrop's width if we have one.
    return (background != null) ? background.width : width;
  }

  /**
   * The returned snapshot's images are released once updateState() or clear() replaces it.
   */
  public final LabelState getState() {
    checkReady();
    return state.get();
  }

  // Clears out the current state, freeing any existing atlas entries.
  public final void clear() {
    // getAndSet installs the empty state before the old one is released, so the reference no
    // longer points at released images; the rows are emptied too, so a later updateState() returns
    // true and keeps the empty state.
    state.getAndSet(new LabelState()).release();
    elements.clear();
  }

  // (Re)assemble the arrays of atlas entries. Returns true if all the images are loaded, false if
  // not.
  final boolean updateState() {
    checkInit();
    // If we don't need to update, we're done.
    if (!needsUpdate) {
      return true;
    }
    // With no rows the current state is kept and counted as ready.
    if (elements.isEmpty()) {
      needsUpdate = false;
      return true;
    }

    // table, labelList, stateList and altTable grow in step, one entry per non-spacer element in
    // row-major order, so index i in each list refers to the same element.
    ArrayList<AtlasEntryList> table = Lists.newArrayListWithCapacity(elements.size());
    ArrayList<AtlasEntryList> altTable = Lists.newArrayListWithCapacity(elements.size());
    ArrayList<LabelElement> labelList = Lists.newArrayListWithCapacity(elementCount);
    ArrayList<ElementState> stateList = Lists.newArrayListWithCapacity(elementCount);
    for (int i = 0; i < elements.size(); i++) {
      List<LabelElement> elementList = elements.get(i);
      List<ElementState> states = elementStates.get(i);
      for (int j = 0, count = elementList.size(); j < count; j++) {
        final LabelElement element = elementList.get(j);
        final ElementState state = states.get(j);
        // Spacers get no images; computeOffsets() skips Spacer extents the same way, which keeps
        // the offsets in step with these lists.
        if (element.type() != ElementType.BLANK) {
          AtlasEntryList atlas = element.extent().getAtlasEntries();
          // The entries gathered so far are released and the current state is kept; needsUpdate
          // stays set so a later call retries the whole build.
          if (atlas == null) {
            // At least one image wasn't loaded.
            releaseImageList(table);
            releaseImageList(altTable);
            needsUpdate = true;
            return false;
          }
          table.add(atlas);
          labelList.add(element);
          stateList.add(state);
          // The alternate images come from the inherited state's extent, which is the old
          // element's extent, or the zero spacer for ElementState.empty.
          AtlasEntryList altAtlas = state.extent().getAtlasEntries();
          if (altAtlas == null) {
            altAtlas = emptyImageList;
          }
          altTable.add(altAtlas);
        }
      }
    }

    // computeOffsets() appends one centered offset per non-spacer element, in the same row-major
    // order as table.
    ArrayList<Vec2> origins = Lists.newArrayListWithCapacity(elements.size());
    computeOffsets(origins);
    // The new state is built and swapped in first, then the previous state's images are released.
    state.getAndSet(new LabelState(this, table, labelList, stateList,
            altTable, origins)).release();
    needsUpdate = false;
    return true;
  }

  private static void releaseImageList(List<AtlasEntryList> images) {
    for (int i = 0, size = images.size(); i < size; i++) {
      images.get(i).release();
    }
  }

  // Get the duration of the current state for this label.
  public final long getDuration(int animationType) {
    // The STATE type takes the longest state-transition duration when there is one; otherwise, and
    // for every other type, the result is the longest per-element duration from
    // LabelElement.getDuration(), widened from int.
    if (!animated) {
      return 0L;
    }
    if (hasAnimatedElements && animationType == AnimationMode.STATE) {
      long t = maxAnimationTime();
      if (t > 0L) {
        return t;
      }
      // Otherwise fall back to the element animations.
    }
    int duration = 0;
    for (int i = 0; i < elements.size(); i++) {
      List<LabelElement> row = elements.get(i);
      for (int j = 0; j < row.size(); j++) {
        duration = Math.max(duration, row.get(j).getDuration(animationType));
      }
    }
    return duration;
  }

  /**
   * Tests each element's image rectangle, placed at the state origin plus the element offset and
   * turned by the rotation last stored on the state, against the hit tester; the first hit returns
   * true.
   */
  public final boolean intersects(HitTester hitTester) {
    final LabelState state = this.state.get();
    // An empty state, or one whose offsets and images differ in length, never hits.
    if (!state.hasElements()) {
      return false;
    }
    for (int i = 0, count = state.offsets.size(); i < count; i++) {
      Vec2 textOffset = state.offsets.get(i);
      AtlasEntryList atlas = state.images.get(i);
      Vec2 origin = state.origin;
      if (hitTester.intersects(origin.x + textOffset.x, origin.y + textOffset.y,
              state.rotation, atlas.width, atlas.height)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Maps the two end flags to an Alignment constant; an icon only at the start gives LEFT, icons
   * at both ends give BOTH, no icon at either end gives NONE.
   */
  private static int alignmentOf(boolean leftAlign, boolean rightAlign) {
    if (leftAlign && rightAlign) {
      return Alignment.BOTH;
    }
    if (leftAlign) {
      return Alignment.LEFT;
    }
    if (rightAlign) {
      return Alignment.RIGHT;
    }
    return Alignment.NONE;
  }

  /**
   * Shorthand with label location 0, no anchors, no mirroring, no backdrop and no animation.
   */
  public static LabelLayout create(Annotation2 text, LabelContext context,
                                   Resources resources, ResourceProvider resourceProvider,
                                   TouchState touchState, StyleResolver styleResolver,
                                   Textures.Source textureSource,
                                   TextureCache textureCache) {
    return create(text, context, 0,
            ImmutableList.of(), resources, resourceProvider, touchState, styleResolver,
            textureSource, textureCache, false /* mirrored */, false /* withBackdrop */,
            false /* animated */);
  }

  /**
   * Always mirrored, and backed by a backdrop whenever the label style has a non-default fill;
   * justification comes from the first anchor when anchors are given.
   */
  public static LabelLayout create(Annotation2 text, LabelContext context,
                                   int labelLocation, ImmutableList<LabelAnchor> anchors,
                                   Resources resources,
                                   ResourceProvider resourceProvider, TouchState touchState,
                                   StyleResolver styleResolver, Textures.Source textureSource,
                                   TextureCache textureCache, boolean animated) {
    return create(text, context, labelLocation, anchors, resources, resourceProvider, touchState,
            styleResolver, textureSource, textureCache, true /* mirrored */, true /* withBackdrop */,
            animated);
  }

  private static LabelLayout create(Annotation2 text,
                                    LabelContext context, int labelLocation,
                                    ImmutableList<LabelAnchor> anchors, Resources resources,
                                    ResourceProvider resourceProvider,
                                    TouchState touchState, StyleResolver styleResolver,
                                    Textures.Source textureSource,
                                    TextureCache textureCache, boolean mirrored,
                                    boolean withBackdrop, boolean animated) {
    // resourceProvider is required even when the label has no icons.
    Preconditions.checkNotNull(resourceProvider);
    if (text == null) {
      return null;
    }
    // Display density scales text and spacer sizes; e.g. a spacer size of 8 at density 2.0 becomes
    // a 16-pixel-wide spacer.
    float multiplier = resources.getDisplayMetrics().density;
    ArrayList<ArrayList<LabelElement>> elements = new ArrayList<>();
    ArrayList<LabelElement> row = new ArrayList<>();
    int count = text.elements.size();
    // leftAlign and rightAlign record an icon at the first or last annotation element, noContent
    // stays true while only spacers have been added, and singleRow turns false at the first line
    // break.
    boolean rightAlign = false;
    boolean noContent = true;
    boolean singleRow = true;
    boolean leftAlign = false;
    // Build the element array.
    for (int i = 0; i < count; i++) {
      LocationInfo2 info = text.elements.get(i);
      StyleSpec spec = styleResolver.resolveElement(info, context, labelLocation);
      // A line break closes the current row before this element is placed, even when that row is
      // empty, so a break on the first element gives an empty first row; the constructor handles
      // an empty first row.
      if (info.startsNewLine) {
        elements.add(row);
        row = new ArrayList<>();
        singleRow = false;
      }
      if (!spec.hidden) {
        // Bit 0 of presenceBits marks an element with text; text without an icon is added only
        // when hasVisibleHalo() passes, otherwise it adds nothing to the row.
        if (((info.presenceBits & 1) != 0) && !spec.hasIcon()) {
          // This is a text string.
          if (hasVisibleHalo(touchState, info.text, spec)) {
            row.add(LabelElement.text(
                    TextElement.create(touchState, info.text, spec, textureCache,
                            multiplier), spec.anchor, spec.animationClass));
            noContent = false;
          }
        } else if (spec.hasIcon()) {
          // This is an image.
          IconElement icon = IconElement.create(resourceProvider,
                  ImmutableList.copyOf(context.getTileStyle().textureSets), info, spec, textureCache,
                  textureSource, animated);
          // A single icon that cannot be built drops the whole label.
          if (icon == null) {
            return null;
          }
          row.add(LabelElement.icon(icon, spec.anchor, spec.animationClass));
          // The index counts every annotation element, hidden ones included, so an icon after a
          // hidden first element does not set leftAlign.
          if (i == 0) {
            leftAlign = true;
          }
          if (i == count - 1) {
            rightAlign = true;
          }
          noContent = false;
        } else {
          // A spacer carries its size in an extension.
          GeneratedMessageLite.GeneratedExtension<LocationInfo2, Integer> sizeExtension =
                  SizeExtensions.spacerSize;
          // Any other visible element becomes a spacer only if it carries the spacer-size
          // extension; its integer value, or the extension default when the stored value is null,
          // times density gives the width. Without the extension the element adds nothing.
          GeneratedMessageLite.GeneratedExtension extension =
                  GeneratedMessageLite.checkIsLite(sizeExtension);
          info.verifyExtensionContainingType(extension);
          if (info.extensions.hasField(extension.descriptor)) {
            GeneratedMessageLite.GeneratedExtension valueExtension =
                    GeneratedMessageLite.checkIsLite(sizeExtension);
            info.verifyExtensionContainingType(valueExtension);
            Object value = info.extensions.getField(valueExtension.descriptor);
            row.add(LabelElement.spacer(((Integer) (value == null
                    ? valueExtension.defaultValue
                    : valueExtension.fromFieldSetType(value))).intValue() * multiplier));
          }
        }
      }
    }
    // A trailing row is kept only when it holds at least one element.
    if (!row.isEmpty()) {
      elements.add(row);
    }
    // When no text or icon was added the spacers are dropped too, so the label measures 0 by 0.
    if (noContent) {
      // Nothing but spacers; drop the rows.
      elements.clear();
    }
    StyleSpec spec = styleResolver.resolveLabel(text, context, labelLocation);
    int align = Alignment.NONE;
    // A single-row label on a pill background is aligned to an icon at either end.
    if (!elements.isEmpty() && singleRow && (leftAlign || rightAlign)) {
      FillStyle fillStyle = spec.fillStyle;
      if (fillStyle != null && fillStyle.hasShape()
              && spec.fillStyle.getShape() == PinStyle.PinShape.PILL) {
        align = alignmentOf(leftAlign, rightAlign);
      }
    }

    FillStyle fillStyle;
    LayoutFactory layoutFactory;
    // The tile style's decoration alignment falls back to CENTER when the decoration is missing or
    // its number is unknown.
    if (withBackdrop && (fillStyle = spec.fillStyle) != null && !fillStyle.equals(FillStyle.DEFAULT)) {
      Decoration decoration = context.getTileStyle().decoration;
      Decoration.Alignment align2 = Decoration.Alignment.forNumber(
              (decoration == null ? Decoration.DEFAULT_INSTANCE : decoration).alignment);
      layoutFactory = new LayoutFactory(spec, resourceProvider, resources,
              align2 == null ? Decoration.Alignment.CENTER : align2,
              ImmutableList.copyOf(context.getTileStyle().textureSets), textureSource);
    } else {
      layoutFactory = null;
    }

    Annotation2.Justification justification;
    // Without anchors the annotation's own justification number is used, falling back to
    // CENTER_JUSTIFY when the number is unknown.
    if (anchors.isEmpty()) {
      justification = Annotation2.Justification.forNumber(text.justification);
      if (justification == null) {
        justification = Annotation2.Justification.CENTER_JUSTIFY;
      }
    } else {
      justification = anchors.get(0).getJustification();
    }
    // Labels in a flat context are marked DECAL, which isDecalOnly() reports for single-row
    // labels.
    LabelLayout layout = new LabelLayout(elements, layoutFactory, justification, align,
            context.isFlat() ? Orientation.DECAL : Orientation.BILLBOARDED,
            mirrored, animated);

    return layout;
  }

  // Rebuilds the element states, carrying over state from elements at the same position in the
  // passed-in label.
  public final void inheritStates(LabelLayout oldLabel,
                                  StyleLookup styleLookup) {
    // Pairing is purely positional: element (r, c) of this label inherits from element (r, c) of
    // oldLabel, and positions outside the old label's rows or columns get ElementState.empty; e.g.
    // a new 2x3 label against an old 1x2 label inherits only at (0, 0) and (0, 1).
    int oldRowCount = oldLabel.elements.size();
    int rowCount = elements.size();
    // Replaces the constructor's placeholder states and recomputes hasAnimatedElements from
    // scratch, so it must run after this label's rows are final.
    elementStates = Lists.newArrayListWithCapacity(rowCount);
    hasAnimatedElements = false;

    for (int r = 0; r < rowCount; r++) {
      List<LabelElement> oldRow;
      int oldColCount;
      if (r < oldRowCount) {
        oldRow = oldLabel.elements.get(r);
        oldColCount = oldRow.size();
      } else {
        oldColCount = 0;
        oldRow = null;
      }
      List<LabelElement> newRow = elements.get(r);
      int colCount = newRow.size();
      List<ElementState> rowStateList = Lists.newArrayListWithCapacity(colCount);
      for (int c = 0; c < colCount; c++) {
        ElementType type = ElementType.BLANK;
        TileInfo tiles;
        Extent size;
        if (oldRow != null && c < oldColCount) {
          LabelElement oldItem = oldRow.get(c);
          // The style lookup gives the transition from the old element's animation class to the
          // new one; a null lookup or a null transition leaves the element without state
          // animation.
          if (styleLookup != null) {
            tiles = styleLookup.transition(oldItem.animationClass(),
                    newRow.get(c).animationClass());
          } else {
            tiles = null;
          }
          // The state keeps the old element's extent and type, so the old images become the
          // alternate set that a running transition draws.
          size = oldItem.extent();
          type = oldItem.type();
        } else {
          tiles = null;
          size = null;
        }
        if (tiles != null) {
          // If either of the transition's two low presence bits is set, a rebuild is requested so
          // updateState() collects the alternate images; the OR keeps any earlier request.
          needsUpdate |= (tiles.presenceBits & 0x1) != 0 || (tiles.presenceBits & 0x2) != 0;
          if (size instanceof IconElement) {
            size = IconElement.withImagesLoaded((IconElement) size, true);
          }
          ElementState elementState = ElementState.create(tiles, size, type);
          rowStateList.add(elementState);
          hasAnimatedElements |= elementState.isAnimated();
        } else {
          rowStateList.add(ElementState.empty);
        }
      }
      elementStates.add(rowStateList);
    }
  }

  private static void applyTexTransform(AffineTransform target,
                                        float[] values, float x, float y,
                                        int level, DrawContext dc, Vec2 drawPos,
                                        float rotationOffset, AffineTransform source) {
    // values holds the slots of defaultTexCoords: alpha, rotation in turns, scale x and y,
    // translation x and y, pivot x and y; the pivot is written into dc.pivot so it can be mapped
    // in place.
    float[] tmp = dc.pivot;
    tmp[0] = values[6];
    tmp[1] = values[7];

    // The base transform is only set up once, for the first level.
    if (level == 0) {
      // Only level 0 sets the base placement, mapping the unit square, centered on its middle, to
      // an x-by-y box at drawPos; e.g. pivot (0.5, 0.5) with drawPos (100, 50) maps to (100, 50).
      // Each call then concatenates its level's source transform onto target.
      target.postTranslate(-0.5f, -0.5f);
      target.postScale(x, y);
      target.postTranslate(drawPos.x, drawPos.y);
    }
    // Move the pivot into the draw position.
    target.mapPoints(tmp, tmp);

    // source moves the pivot to the origin, scales by the animated scale times the box size,
    // rotates by values[1] times 2π, translates by the animated offset in box units, applies the
    // label rotation and finally moves to the pivot's mapped draw position.
    source.reset();
    // Move the transform's origin to the pivot.
    source.postTranslate(-values[6], -values[7]);
    source.postScale(values[2] * x, values[3] * y);
    source.postRotate(values[1] * 2.0f * 3.1415927f);
    source.postTranslate(values[4] * x, values[5] * y);
    source.postRotate(rotationOffset);
    source.postTranslate(tmp[0], tmp[1]);

    target.postConcat(source);
  }

  /**
   * Walks rows top down: yPos starts at height minus topInset in an upward axis and drops by each
   * row's height, and within a row xPos starts at the justification offset and advances by every
   * element's width, spacers included.
   */
  private void computeOffsets(ArrayList<Vec2> offsets) {
    // Starting point for our drawing, the top of the first row.
    float yPos = height - topInset;
    for (int i = 0; i < elements.size(); i++) {
      List<LabelElement> elementList = elements.get(i);
      int count = elementList.size();
      float xPos = 0.0f;
      float rowHeight = 0.0f;
      float rowWidth = 0.0f;
      for (int j = 0; j < count; j++) {
        Extent elementSize = elementList.get(j).extent();
        rowHeight = Math.max(rowHeight, elementSize.layoutHeight());
        rowWidth += elementSize.width;
      }
      // Center gives (width - rowWidth) / 2 and right gives width - rowWidth; e.g. a 60-wide row
      // in a 100-wide label starts at 20 when centered and at 40 when right-justified.
      Annotation2.Justification rowJustification = justification;
      if (rowJustification == Annotation2.Justification.CENTER_JUSTIFY) {
        xPos = (width - rowWidth) / 2.0f;
      } else if (rowJustification == Annotation2.Justification.RIGHT_JUSTIFY) {
        xPos = width - rowWidth;
      }
      for (int j = 0, length = elementList.size(); j < length; j++) {
        Extent elementSize = elementList.get(j).extent();
        if (elementSize instanceof Spacer) {
          xPos += elementSize.width;
        } else {
          float x1 = elementSize.width;
          float y1 = elementSize.height;
          // The element is centered vertically in its row and raised by its top overhang.
          float top = yPos - (rowHeight - elementSize.layoutHeight()) / 2.0f + elementSize.topOverhang();
          // Move the element into coordinates centered on the label.
          float left = xPos - width * 0.5f;
          float centeredTop = top - height * 0.5f;
          // Stores the box center relative to the label center with y negated, so positive y
          // points down; e.g. in a 100 by 40 label whose second row is one centered 60 by 20
          // element with no overhang, that element's offset is (0, 10).
          offsets.add(new Vec2((left + (x1 + left)) * 0.5f,
                  -(centeredTop - y1 + centeredTop) * 0.5f));
          xPos += elementSize.width;
        }
      }
      yPos -= rowHeight;
    }
  }

  /**
   * Samples each of the six keyframe tracks at progress x into slots 0 to 5; a missing or keyless
   * track leaves its slot untouched, normally at the default.
   */
  private static void applyRule(StrokeStyle rule, float x, float[] output) {
    Keyframe keys = rule.alphaKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 0);
    keys = rule.rotationKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 1);
    keys = rule.scaleXKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 2);
    keys = rule.scaleYKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 3);
    keys = rule.translateXKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 4);
    keys = rule.translateYKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 5);
    // The pivot is not keyframed; bits 2 and 4 mark a fixed pivot x and y, otherwise the default
    // pivot (0.5, 0.5) stays.
    int flags = rule.presenceBits;
    if ((flags & 2) != 0) {
      output[6] = rule.pivotX;
    }
    if ((flags & 4) != 0) {
      output[7] = rule.pivotY;
    }
  }

  /**
   * Text animations drive only alpha, slot 0.
   */
  private static void applyPinOffset(PinOffset offset, float x, float[] output) {
    Keyframe keys = offset.alphaKeys;
    applyKeyframes(keys == null ? Keyframe.DEFAULT_INSTANCE : keys, x, output, 0);
  }

  private static void applyTextAnimation(int animationType, long time, PinLayers styles,
                                         float[] texCoords) {
    // animationType - 1 selects enter (1), exit (2) or loop (3), so types 2, 3 and 4; each needs
    // its presence bit and a positive duration. Enter and exit apply only while time lies in [0,
    // duration], outside that the defaults stay (alpha 1); loop wraps, e.g. time 1500 over 1000 ms
    // samples 0.5.
    switch (animationType - 1) {
      case 1:
        if ((styles.presenceBits & 1) != 0) {
          PinOffset pinStyle = styles.enter;
          if (pinStyle == null) {
            pinStyle = PinOffset.DEFAULT_INSTANCE;
          }
          int duration = pinStyle.durationMs;
          if (duration > 0) {
            float f = (float) time / duration;
            if (f <= 1.0f && f >= 0.0f) {
              applyPinOffset(pinStyle, f, texCoords);
            }
          }
        }
        break;
      case 2:
        if ((styles.presenceBits & 2) != 0) {
          PinOffset pinStyle = styles.exit;
          if (pinStyle == null) {
            pinStyle = PinOffset.DEFAULT_INSTANCE;
          }
          int duration = pinStyle.durationMs;
          if (duration > 0) {
            float f = (float) time / duration;
            if (f <= 1.0f && f >= 0.0f) {
              applyPinOffset(pinStyle, f, texCoords);
            }
          }
        }
        break;
      case 3:
        if ((styles.presenceBits & 4) != 0) {
          PinOffset pinStyle = styles.loop;
          if (pinStyle == null) {
            pinStyle = PinOffset.DEFAULT_INSTANCE;
          }
          int duration = pinStyle.durationMs;
          if (duration > 0) {
            // Looping animation.
            applyPinOffset(pinStyle, (float) time / duration % 1.0f, texCoords);
          }
        }
        break;
      default:
        break;
    }
  }

  // Resets texCoords to the defaults and applies the element's own animation for the given type.
  private static void applyElementAnimation(int animationType, long time, LabelElement labelElement,
                                            int level, float[] texCoords) {
    System.arraycopy(defaultTexCoords, 0, texCoords, 0, texCoords.length);
    // Icons use the anchor's icon rules when anchor bit 0 is set and text uses its text layers
    // when bit 1 is set; spacers and anchors without those bits keep the defaults copied above.
    if (labelElement.type() == ElementType.ICON
            && (labelElement.anchor().presenceBits & 0x1) != 0) {
      StyleRuleList styles = labelElement.anchor().iconAnimations;
      applyIconAnimation(animationType, time,
              styles == null ? StyleRuleList.DEFAULT_INSTANCE : styles, level, texCoords);
      return;
    }
    if (labelElement.type() == ElementType.TEXT
            && (labelElement.anchor().presenceBits & 0x2) != 0) {
      PinLayers styles = labelElement.anchor().textAnimations;
      applyTextAnimation(animationType, time,
              styles == null ? PinLayers.DEFAULT_INSTANCE : styles, texCoords);
    }
  }

  /**
   * Same type mapping and timing as applyTextAnimation(), but each mip level picks the rule at its
   * own index, and levels past the rule list keep the defaults; e.g. an enter rule of 300 ms at
   * time 150 is sampled at 0.5.
   */
  private static void applyIconAnimation(int animationType, long time, StyleRuleList styles,
                                         int level, float[] texCoords) {
    switch (animationType - 1) {
      case 1:
        if (styles.enterRules.size() > level) {
          StrokeStyle rule = styles.enterRules.get(level);
          int duration = rule.durationMs;
          if (duration > 0) {
            float f = (float) time / duration;
            if (f <= 1.0f && f >= 0.0f) {
              applyRule(rule, f, texCoords);
            }
          }
        }
        break;
      case 2:
        if (styles.exitRules.size() > level) {
          StrokeStyle rule = styles.exitRules.get(level);
          int duration = rule.durationMs;
          if (duration > 0) {
            float f = (float) time / duration;
            if (f <= 1.0f && f >= 0.0f) {
              applyRule(rule, f, texCoords);
            }
          }
        }
        break;
      case 3:
        if (styles.loopRules.size() > level) {
          StrokeStyle rule = styles.loopRules.get(level);
          int duration = rule.durationMs;
          if (duration > 0) {
            // Looping animation.
            applyRule(rule, (float) time / duration % 1.0f, texCoords);
          }
        }
        break;
      default:
        break;
    }
  }

  private static void prepareLabelData(LabelData target,
                                       AffineTransform normal, AffineTransform alt,
                                       AtlasEntryList normalAtlas, AtlasEntryList altAtlas,
                                       float dim1, float dim2, float right, float bottom,
                                       int level, DrawContext dc, Vec2 de, float rotation,
                                       int forcedAnimationType, long t,
                                       LabelElement label, ElementState elementState) {
    float[] baseNormalCoords = dc.scratchCoords;
    float[] baseAltCoords = dc.altScratchCoords;
    // The state path is taken only for a STATE draw of an element whose inherited state is
    // animated; otherwise the element's own enter, exit or loop animation fills the normal
    // coordinates and the alternate set stays unused.
    boolean hasState = forcedAnimationType == AnimationType.STATE && elementState.isAnimated();
    boolean useAltState;
    if (hasState) {
      // Rules fill the alternate coordinates and secondary rules the normal ones; useAltState
      // stays true while the level's transition time has not elapsed.
      useAltState = applyStateAnimation(t, elementState.tileInfo(), level, baseAltCoords,
              baseNormalCoords);
    } else {
      applyElementAnimation(forcedAnimationType, t, label, level, baseNormalCoords);
      useAltState = false;
    }

    // The normal transform is always built, so its level-0 base is in place for later levels even
    // while the alternate images are drawn.
    AffineTransform normalSource = dc.normalSourceTransform;
    applyTexTransform(normal, baseNormalCoords, right, bottom, level, dc, de, rotation,
            normalSource);
    AffineTransform sourceTransform;
    // During a state transition the alternate transform is built as well, and its source is used
    // only while the alternate images are chosen.
    if (hasState) {
      sourceTransform = dc.altSourceTransform;
      applyTexTransform(alt, baseAltCoords, right, bottom, level, dc, de, rotation,
              sourceTransform);
      if (!useAltState) {
        sourceTransform = normalSource;
      }
    } else {
      sourceTransform = normalSource;
    }

    // Alpha, atlas entry and texture transform all come from the chosen side, so a level never
    // mixes old and new images.
    target.alpha = useAltState ? baseAltCoords[0] : baseNormalCoords[0];
    AtlasEntry e = (useAltState ? altAtlas : normalAtlas).get(level);
    target.entry = e;
    if (e != null) {
      // Scale the texture coordinates about their center by the ratio of this level's size.
      float widthRatio = e.getWidth() / dim1;
      float heightRatio = e.getHeight() / dim2;
      sourceTransform.preTranslate(0.5f, 0.5f);
      sourceTransform.preScale(widthRatio, heightRatio);
      sourceTransform.preTranslate(-0.5f, -0.5f);
      target.texTransform.set(sourceTransform);
    }
  }

  /**
   * An empty keyframe list leaves the output slot untouched; callers keep x within [0, 1].
   */
  private static void applyKeyframes(Keyframe keys, float x, float[] output, int targetIndex) {
    if (keys.keys.size() > 0) {
      output[targetIndex] = Easing.forKeyframes(keys).valueAt(x);
    }
  }

  // Sets the justification; rebuilds the state if it changed.
  final void setJustification(Annotation2.Justification newJustification) {
    // newJustification must not be null. Only a real change forces a rebuild; if images are still
    // loading, updateState() returns false and needsUpdate stays set for a later call.
    if (!newJustification.equals(justification)) {
      justification = newJustification;
      needsUpdate = true;
      updateState();
    }
  }

  // Sets the location in map space of this label.
  public final void setOrigin(float x, float y) {
    // Writes into the current state's origin; a state built later starts with a new origin, so the
    // position has to be set again after a rebuild.
    state.get().origin.set(x, y);
  }

  /**
   * Same walk as intersects(), but each element rectangle is passed to HitTester.contains().
   */
  public final boolean contains(HitTester hitTester) {
    final LabelState state = this.state.get();
    if (!state.hasElements()) {
      return false;
    }
    for (int i = 0, count = state.offsets.size(); i < count; i++) {
      Vec2 textOffset = state.offsets.get(i);
      AtlasEntryList atlas = state.images.get(i);
      Vec2 origin = state.origin;
      if (hitTester.contains(origin.x + textOffset.x, origin.y + textOffset.y,
              state.rotation, atlas.width, atlas.height)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Delegates to the current state, so bounds reflect the last draw's origin, rotation and scale.
   */
  final boolean updateBounds(Bounds bounds) {
    return state.get().updateBounds(bounds);
  }

  // Resets both arrays to the defaults and applies the state animations for the given level.
  // Returns true while the state transition is still running.
  private static boolean applyStateAnimation(long t, TileInfo tiles, int level,
                                             float[] primaryCoords, float[] secondaryCoords) {
    System.arraycopy(defaultTexCoords, 0, primaryCoords, 0, primaryCoords.length);
    System.arraycopy(defaultTexCoords, 0, secondaryCoords, 0, secondaryCoords.length);

    StyleGroup styles = tiles.animations;
    if (styles == null) {
      styles = StyleGroup.DEFAULT_INSTANCE;
    }

    // dur is this level's total transition time, 0 when the durations list is shorter, which makes
    // the method return false and the normal images win.
    long dur = 0L;
    if (level < styles.durations.size()) {
      dur = styles.durations.getLong(level);
    }
    // Each rule's progress is t over its own duration, clamped to 1 so a finished rule holds its
    // last frame; e.g. t 250 against a 500 ms rule gives 0.5 and t 800 gives 1. Negative t leaves
    // the defaults.
    if (level < styles.rules.size()) {
      StrokeStyle rule = styles.rules.get(level);
      float f = (float) t / rule.durationMs;
      if (f >= 0.0f) {
        applyRule(rule, Math.min(f, 1.0f), primaryCoords);
      }
    }
    if (level < styles.secondaryRules.size()) {
      StrokeStyle rule = styles.secondaryRules.get(level);
      float f = (float) t / rule.durationMs;
      if (f >= 0.0f) {
        applyRule(rule, Math.min(f, 1.0f), secondaryCoords);
      }
    }
    // The alternate images stay chosen while t < dur; e.g. with a 400 ms level duration, t 399
    // uses them and t 400 switches to the normal images.
    return t < dur;
  }

  // Whether a non-empty text string has a halo with a positive width and a visible color.
  private static boolean hasVisibleHalo(TouchState touchState, String string, StyleSpec spec) {
    // Requires non-empty text and a touch state; a style without a halo rejects the text.
    if (string != null && string.length() != 0 && touchState != null) {
      HaloStyle halo = spec.halo;
      if (halo == null) {
        return false;
      }
      int argb = halo.getColor();
      // Needs a positive halo width and a nonzero alpha byte in the ARGB color; 0x00FFFFFF fails
      // and 0x01000000 passes.
      if (spec.halo.getWidth() > 0 && (argb & ~0xffffff) != 0) {
        return true;
      }
    }
    return false;
  }

  // Draws the backdrop, if any, and every image of every element.
  public final boolean drawImages(DrawContext dc, LabelLayer annotationLayer, double rotation,
                                  float scale, Vec2 textOffsets, float depthBias, PlaneKey plane,
                                  OverlayStyle style, boolean hollow) {
    // Stores rotation and scale on the state for later hit tests and bounds; textOffsets acts as
    // the rotation direction for every offset and is also passed through to drawSprite.
    Vec2 tmp = dc.tmpVec;
    final LabelState state = this.state.get();
    Vec2 origin = state.origin;
    float x = origin.x;
    float y = origin.y;
    state.rotation = rotation;
    state.scale = scale;
    AtlasEntryList backdropImages = state.backdrop;
    // The backdrop's first entry is drawn at the origin, then the origin moves by the center of
    // the backdrop bounds, scaled and rotated, so the elements land inside the backdrop.
    if (backdropImages != null && background != null) {
      AtlasEntry backdrop = backdropImages.get(0);
      if (backdrop != null) {
        annotationLayer.drawSprite(backdrop, plane, x, y,
                textOffsets.x, textOffsets.y,
                backdrop.getWidth() * scale, backdrop.getHeight() * scale,
                backdrop.u0, backdrop.v0, backdrop.u1, backdrop.v1, depthBias, style, hollow);
        // Adjust the origin by the offset of the backdrop.
        RectF backgroundBounds = background.getBounds();
        tmp.set((backgroundBounds.left + backgroundBounds.right) / 2.0f * scale,
                (backgroundBounds.top + backgroundBounds.bottom) / 2.0f * scale);
        Vec2.rotate(tmp, textOffsets, tmp);
        x += tmp.x;
        y += tmp.y;
      }
    }

    // Each element offset is rotated, scaled and added to the origin, and every non-null mip entry
    // of its atlas list is drawn at that spot.
    for (int i = 0, size = state.offsets.size(); i < size; i++) {
      Vec2.rotate(state.offsets.get(i), textOffsets, tmp);
      AtlasEntryList atlas = state.images.get(i);
      for (int j = 0; j < atlas.size(); j++) {
        AtlasEntry entry = atlas.get(j);
        if (entry != null) {
          annotationLayer.drawSprite(entry, plane, x + tmp.x * scale,
                  y + tmp.y * scale, textOffsets.x, textOffsets.y,
                  entry.getWidth() * scale, entry.getHeight() * scale,
                  entry.u0, entry.v0, entry.u1, entry.v1, depthBias, style, hollow);
        }
      }
    }
    return true;
  }

  /**
   * Screen-aligned draw: sets the origin, then draws with rotation 0 and the identity direction
   * unitOffset.
   */
  public final boolean draw(DrawContext dc, LabelLayer annotationLayer, float x, float y,
                            float scale, float depthBias, PlaneKey plane,
                            OverlayStyle style, boolean hollow) {
    setOrigin(x, y);
    return drawImages(dc, annotationLayer, 0.0, scale, unitOffset, depthBias,
            plane, style, hollow);
  }

  // Draws the first image of the label as a quad lying on the ground, rotated by the given angle,
  // and moves the label origin and rotation to the projected center of that quad.
  boolean drawPerspective(DrawContext dc, LabelLayer annotationLayer, float scale,
                          double rotation, Vec2 textOffsets, float depthBias, PlaneKey plane,
                          MapState mapState, OverlayStyle style, boolean hollow) {
    // Only the first image is drawn, as a quad in world space around the projected anchor; the
    // origin and rotation are then moved to the quad's on-screen center and angle so hit tests
    // follow the quad.
    final LabelState state = this.state.get();
    // An empty label needs no drawing.
    if (state.offsets.isEmpty()) {
      return true;
    }
    Vec2 origin = state.origin;
    float x = origin.x;
    float y = origin.y;
    Vec2 thisOffset;
    // Only a single element centered on the origin maps cleanly to one quad; more elements, or an
    // offset whose squared length is above 0.1, only log a warning.
    if (state.offsets.size() > 1 || (thisOffset = state.offsets.get(0)).dot(thisOffset) > 0.1) {
      Logs.warn("Rendering a perspective label with element offsets; this won't work");
    }
    // dN is the unit direction of the rotation, used to turn the first offset into screen space.
    double cosA = Math.cos(rotation);
    double sinA = Math.sin(rotation);
    Vec2 dN = dc.tmpVec;
    dN.set((float) cosA, (float) sinA);
    Vec2 offset = dc.tmpVec2;
    Vec2.rotate(state.offsets.get(0), dN, offset);
    AtlasEntry atlasEntry = state.images.get(0).get(0);
    Preconditions.checkNotNull(atlasEntry);
    // The element's screen position is projected to a world anchor; when that fails nothing is
    // drawn and false is returned.
    if (!MapProjection.screenToWorld(mapState, x + offset.x * scale,
            y + offset.y * scale, dc.tmpPoint, dc.scratchCoords)) {
      return false;
    }
    IntPoint3 anchor = dc.tmpPoint;
    int anchorX = anchor.x;
    int anchorY = anchor.y;

    // worldPixelSize turns label pixels into world units at the camera zoom, times the draw scale
    // and divided by the map's pixel scale; the quad spans the atlas entry's size, shifted by
    // -textOffsets.
    float invScale = 1.0f / mapState.getPixelScale();
    float worldPixelSize = ScaleUnits.unitsPerPixel(mapState.getCamera().zoom) * scale * invScale;
    float scaledLeft = -textOffsets.x * worldPixelSize;
    float scaledTop = -textOffsets.y * worldPixelSize;
    float scaledRight = atlasEntry.getWidth() * worldPixelSize + scaledLeft;
    float scaledBottom = atlasEntry.getHeight() * worldPixelSize + scaledTop;
    double negSin = -sinA;
    double negCos = -cosA;

    // corners is created once per state and reused; once set, updateBounds() uses the quad instead
    // of the rotated rectangle.
    if (state.corners == null) {
      state.corners = new DecalCorners();
    }
    Vec2 uAxis = state.corners.uAxis;
    double deltaU = scaledRight - scaledLeft;
    // uAxis runs along the rotated width as (cos, -sin) and vAxis along the rotated height as
    // (-sin, -cos), each scaled by the quad's world size.
    uAxis.set((float) (deltaU * cosA), (float) (deltaU * negSin));
    Vec2 vAxis = state.corners.vAxis;
    double deltaV = scaledBottom - scaledTop;
    vAxis.set((float) (deltaV * negSin), (float) (deltaV * negCos));

    // Each corner is the anchor plus a horizontal amount along (cos, -sin) plus a vertical amount
    // along (-sin, -cos), truncated to integer world coordinates and projected; any failed
    // projection leaves the quad undrawn and returns false.
    IntPoint3 point = dc.tmpPoint;
    double baseX = anchorX;
    double left = scaledLeft;
    double leftX = baseX + left * cosA;
    double bottom = scaledBottom;
    double bottomX = bottom * negSin;
    double baseY = anchorY;
    double leftY = left * negSin + baseY;
    double bottomY = bottom * negCos;
    // Lower left
    point.set((int) (leftX + bottomX), (int) (leftY + bottomY));
    if (!MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
      return false;
    }
    float bottomLeftX = dc.scratchCoords[0];
    float bottomLeftY = dc.scratchCoords[1];

    // Upper left
    double top = scaledTop;
    double topX = top * negSin;
    double topY = top * negCos;
    point.set((int) (leftX + topX), (int) (leftY + topY));
    // The world upper-left corner becomes the decal origin used for bounds.
    state.corners.origin.set(point);
    if (!MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
      return false;
    }
    float topLeftX = dc.scratchCoords[0];
    float topLeftY = dc.scratchCoords[1];

    // Upper right
    double right = scaledRight;
    double rightX = baseX + right * cosA;
    double rightY = right * negSin + baseY;
    point.set((int) (rightX + topX), (int) (topY + rightY));
    if (!MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
      return false;
    }
    float topRightX = dc.scratchCoords[0];
    float topRightY = dc.scratchCoords[1];

    // Lower right
    point.set((int) (rightX + bottomX), (int) (rightY + bottomY));
    if (!MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
      return false;
    }
    float[] corner = dc.scratchCoords;
    // Corners go in the order lower left, upper left, upper right, lower right; the last is read
    // straight from scratchCoords before anything overwrites it.
    annotationLayer.drawQuad(atlasEntry, plane, bottomLeftX, bottomLeftY,
            topLeftX, topLeftY, topRightX, topRightY, corner[0], corner[1],
            atlasEntry.u0, atlasEntry.v0, atlasEntry.u1, atlasEntry.v1, depthBias, style, hollow);

    // Center of the quad.
    double sumX = scaledLeft + scaledRight;
    double sumY = scaledTop + scaledBottom;
    // Projects the quad's center, then the middle of its right edge, to set the origin to the
    // on-screen center and the rotation to the on-screen angle of the width axis; if either
    // projection fails the old origin and rotation stay and true is still returned.
    point.set((int) (baseX + (sumX * cosA + sumY * negSin) * 0.5),
            (int) ((sumX * negSin + sumY * negCos) * 0.5 + baseY));
    if (MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
      float centerX = dc.scratchCoords[0];
      float centerY = dc.scratchCoords[1];
      // Middle of the right edge.
      double halfY = sumY * 0.5;
      point.set((int) (rightX + negSin * halfY), (int) (halfY * negCos + rightY));
      if (MapProjection.worldToScreen(mapState, point, dc.scratchCoords)) {
        float edgeX = dc.scratchCoords[0];
        float edgeY = dc.scratchCoords[1];
        state.origin.set(centerX, centerY);
        state.rotation = Math.atan2(edgeY - centerY, edgeX - centerX);
        state.scale = scale;
        return true;
      }
      return true;
    }
    return true;
  }

  // Draws each element with its animation state applied, batching its mip levels, when the layer
  // supports it and there is no backdrop; otherwise draws the plain images.
  public final boolean drawAnimated(DrawContext dc, LabelLayer annotationLayer,
                                    double rotation, float scale, Vec2 textOffsets,
                                    float depthBias, PlaneKey plane, int forcedAnimationType,
                                    long t, OverlayStyle style, boolean hollow) {
    // Rotation is stored before the branch, so it reaches the state on both paths; scale is set
    // here on the batched path and by drawImages() otherwise.
    final LabelState state = this.state.get();
    state.rotation = rotation;
    Vec2 origin = state.origin;
    float x = origin.x;
    float y = origin.y;
    // The batched path draws no backdrop, so it is taken only when there is none to draw;
    // otherwise drawImages() draws the backdrop and all images without animation.
    if (annotationLayer.supportsBatch() && (state.backdrop == null || this.background == null)) {
      state.scale = scale;
      Vec2 de = dc.drawPos;
      for (int i = 0, size = state.offsets.size(); i < size; i++) {
        Vec2 textOffset = dc.tmpVec;
        Vec2.rotate(state.offsets.get(i), textOffsets, textOffset);
        AtlasEntryList atlas = state.images.get(i);
        AtlasEntryList altAtlas = state.altImages.get(i);
        Preconditions.checkNotNull(atlas);
        Preconditions.checkNotNull(altAtlas);
        final LabelElement label = state.labels.get(i);
        final ElementState elementState = state.states.get(i);
        // de is the element's screen position, the origin plus the rotated offset times scale;
        // applyTexTransform() centers each level's quad on it.
        de.set(textOffset.x * scale + x, textOffset.y * scale + y);
        float dim1 = atlas.width;
        float dim2 = atlas.height;
        // In a state draw whose transition has tile bit 0, both image sets share the larger box so
        // the swap between them keeps one frame size; e.g. 40x20 and 32x32 give 40x32.
        if (forcedAnimationType == AnimationType.STATE
                && (elementState.tileInfo().presenceBits & 0x1) != 0) {
          // Use the larger size of the two states.
          float alt1 = altAtlas.width;
          float alt2 = altAtlas.height;
          dim1 = Math.max(dim1, alt1);
          dim2 = Math.max(dim2, alt2);
        }
        float right = dim1 * scale;
        float bottom = dim2 * scale;

        AffineTransform normalTransform = dc.normalTransform;
        AffineTransform altTransform = dc.altTransform;
        // Both transforms start from identity for each element; level 0 sets their base placement
        // and higher levels build on it.
        normalTransform.reset();
        altTransform.reset();

        // Levels are counted over the longer of the normal and alternate lists.
        final int mipLevels = Math.max(atlas.size(), altAtlas.size());
        final List<LabelData> labels = dc.batch;
        labels.clear();

        // Add the texture levels to the batch, up to six.
        for (int level = 0; level < mipLevels && level < 6; level++) {
          // At most six levels are drawn; the LabelData entries come from dc.labelData and are
          // reused for every element.
          LabelData target = dc.labelData[level];
          labels.add(target);
          prepareLabelData(target, normalTransform, altTransform, atlas, altAtlas, dim1, dim2,
                  right, bottom, level, dc, de, (float) rotation, forcedAnimationType, t, label,
                  elementState);
        }

        // One batch is drawn per element, holding all of its levels.
        annotationLayer.drawBatch(labels, plane, depthBias, style, hollow);
      }
      return true;
    }
    return drawImages(dc, annotationLayer, rotation, scale, textOffsets, depthBias, plane,
            style, hollow);
  }

  private void checkInit() {
  }

  private void checkReady() {
  }

  /**
   * True only for a single-row label created in a flat context.
   */
  final boolean isDecalOnly() {
    return elements.size() == 1 && Orientation.DECAL.equals(this.orientation);
  }

  /**
   * Snapshot built by updateState(): images, offsets, labels, states and altImages are parallel
   * lists with one entry per non-spacer element and are never changed, while origin, rotation,
   * scale and corners are written by the draw calls and read by hit tests and bounds.
   */
  static final class LabelState {
    public double rotation;
    public float scale;
    // If non-null, the corners of the label drawn as a ground decal.
    public DecalCorners corners;
    /**
     * Each state owns its origin, so replacing the state discards the position set on the old one.
     */
    public final Vec2 origin = new Vec2();
    public final ImmutableList<AtlasEntryList> images;
    public final ImmutableList<Vec2> offsets;
    public final ImmutableList<LabelElement> labels;
    public final ImmutableList<ElementState> states;
    public final ImmutableList<AtlasEntryList> altImages;
    /**
     * Backdrop entries fetched when the state was built, null when the layout has none; released
     * together with the state.
     */
    public final AtlasEntryList backdrop;

    // The unscaled size of the label when this state was built.
    private final float labelWidth;
    private final float labelHeight;

    private final boolean mirrored;

    /**
     * Empty state used before the first build and after clear(); hasElements() is false, so draws
     * and hit tests do nothing with it.
     */
    LabelState() {
      images = ImmutableList.of();
      offsets = ImmutableList.of();
      labels = ImmutableList.of();
      states = ImmutableList.of();
      altImages = ImmutableList.of();
      backdrop = null;
      labelWidth = 0.0f;
      labelHeight = 0.0f;
      mirrored = false;
    }

    /**
     * The lists are copied into immutable lists; the recorded size is the backdrop's when the
     * layout has one, and rotation, scale and corners start unset.
     */
    private LabelState(LabelLayout layout, List<AtlasEntryList> textures,
                       List<LabelElement> labels, List<ElementState> states,
                       List<AtlasEntryList> altImages, List<Vec2> offsets) {
      this.images = ImmutableList.copyOf(textures);
      this.offsets = ImmutableList.copyOf(offsets);
      this.labels = ImmutableList.copyOf(labels);
      this.states = ImmutableList.copyOf(states);
      this.altImages = ImmutableList.copyOf(altImages);
      backdrop = layout.background == null ? null : layout.background.getAtlasEntries();
      labelWidth = layout.getWidth();
      labelHeight = layout.getHeight();
      mirrored = layout.mirrored;
    }

    public float getLabelHeight() {
      validate();
      return labelHeight;
    }

    public float getLabelWidth() {
      validate();
      return labelWidth;
    }

    /**
     * Releases every image list and alternate list, which can include the shared emptyImageList,
     * plus the backdrop entries when present.
     */
    final void release() {
      releaseImageList(images);
      releaseImageList(altImages);
      AtlasEntryList backdropImages = backdrop;
      if (backdropImages != null) {
        backdropImages.release();
      }
    }

    // Updates the bounds to this label's position, size and rotation. Returns false (and clears
    // the bounds) if there are no elements.
    final boolean updateBounds(Bounds bounds) {
      validate();
      if (!hasElements()) {
        bounds.clear();
        return false;
      }
      // A quad from drawPerspective() bounds the label by its world corners; otherwise the bounds
      // are a rectangle of the scaled label size around origin, turned by rotation.
      DecalCorners decalCorners = corners;
      if (decalCorners != null) {
        bounds.setCorners(decalCorners.origin, decalCorners.uAxis, decalCorners.vAxis);
      } else {
        bounds.set(origin, rotation, scale * getLabelWidth(), scale * getLabelHeight());
      }
      return true;
    }

    private void validate() {
    }

    /**
     * Requires at least one offset and exactly one image list per offset; the default state fails
     * this.
     */
    final boolean hasElements() {
      return !offsets.isEmpty() && offsets.size() == images.size();
    }
  }

  /** Which end elements of a single-row label the backdrop is aligned to. */
  public static final class Alignment {
    /**
     * Values start at 1, so 0 never names an alignment.
     */
    public static final int NONE = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int BOTH = 4;

    private static final int[] VALUES = values();

    public static boolean hasLeft(int alignment) {
      // throw null raises a NullPointerException, so passing 0 fails here rather than reading as
      // NONE.
      if (alignment == 0) {
        throw null;
      }
      return alignment == LEFT || alignment == BOTH;
    }

    private static int[] values() {
      return new int[]{NONE, LEFT, RIGHT, BOTH};
    }

    public static boolean hasRight(int alignment) {
      if (alignment == 0) {
        throw null;
      }
      return alignment == RIGHT || alignment == BOTH;
    }
  }

  /**
   * create() picks the value from LabelContext.isFlat().
   */
  public enum Orientation {
    BILLBOARDED,
    DECAL
  }

  /**
   * One element of a row: its measured extent, the style anchor carrying its enter, exit and loop
   * animations, its animation class for state transitions, and its kind. The text and icon
   * factories substitute defaultAnchor for a null anchor, and spacers always get the default
   * anchor and the unknown animation class.
   */
  abstract static class LabelElement {
    static LabelElement text(Extent extent, Anchor anchor, int animationClass) {
      return new LabelElementImpl(extent, anchor == null ? defaultAnchor : anchor, animationClass,
              ElementType.TEXT);
    }

    // Returns the animation duration of this element for the given animation type.
    final int getDuration(int animationType) {
      // Uses the same numbering as the apply methods, 2 enter, 3 exit and 4 loop; icons report the
      // longest rule over all levels, e.g. enter rules of 200 and 350 ms give 350, text reports
      // its one layer's duration when its presence bit is set, and spacers report 0.
      switch (type()) {
        case ICON: {
          StyleRuleList s = anchor().iconAnimations;
          if (s == null) {
            s = StyleRuleList.DEFAULT_INSTANCE;
          }
          int duration = 0;
          switch (animationType - 1) {
            case 1:
              for (StrokeStyle stroke : s.enterRules) {
                duration = Math.max(duration, stroke.durationMs);
              }
              return duration;
            case 2:
              for (StrokeStyle stroke : s.exitRules) {
                duration = Math.max(duration, stroke.durationMs);
              }
              return duration;
            case 3:
              for (StrokeStyle stroke : s.loopRules) {
                duration = Math.max(duration, stroke.durationMs);
              }
              return duration;
            default:
              return 0;
          }
        }
        case TEXT: {
          PinLayers layers = anchor().textAnimations;
          if (layers == null) {
            layers = PinLayers.DEFAULT_INSTANCE;
          }
          switch (animationType - 1) {
            case 1:
              if ((layers.presenceBits & 1) != 0) {
                PinOffset offset = layers.enter;
                return (offset == null ? PinOffset.DEFAULT_INSTANCE : offset).durationMs;
              }
              return 0;
            case 2:
              if ((layers.presenceBits & 2) != 0) {
                PinOffset offset = layers.exit;
                return (offset == null ? PinOffset.DEFAULT_INSTANCE : offset).durationMs;
              }
              return 0;
            case 3:
              if ((layers.presenceBits & 4) != 0) {
                PinOffset offset = layers.loop;
                return (offset == null ? PinOffset.DEFAULT_INSTANCE : offset).durationMs;
              }
              return 0;
            default:
              return 0;
          }
        }
        default:
          return 0;
      }
    }

    /**
     * Spacers are typed BLANK, which updateState() skips when collecting images.
     */
    static LabelElement spacer(float size) {
      return new LabelElementImpl(new Spacer(size), defaultAnchor,
              AnimationClass.UNKNOWN_ANIMATION_CLASS.number, ElementType.BLANK);
    }

    static LabelElement icon(Extent extent, Anchor anchor, int animationClass) {
      return new LabelElementImpl(extent, anchor == null ? defaultAnchor : anchor, animationClass,
              ElementType.ICON);
    }

    public abstract int animationClass();

    public abstract ElementType type();

    public abstract Extent extent();

    public abstract Anchor anchor();
  }

  /**
   * State carried across a style change by inheritStates(): the transition tile info plus the old
   * element's extent and type, whose images updateState() collects as the alternate set.
   */
  abstract static class ElementState {
    /**
     * Shared placeholder for positions without a transition; its extent is the zero spacer and its
     * type BLANK, so it never animates.
     */
    public static final ElementState empty = create(emptyImage, zeroSize, ElementType.BLANK);

    static ElementState create(TileInfo tileInfo, Extent extent, ElementType type) {
      return new ElementStateImpl(tileInfo, extent == null ? zeroSize : extent, type);
    }

    /**
     * An icon state animates when the transition's bit 0 is set and a text state when bit 1 is
     * set; spacer states never do.
     */
    public final boolean isAnimated() {
      return (type() == ElementType.ICON && (tileInfo().presenceBits & 1) != 0)
              || (type() == ElementType.TEXT && (tileInfo().presenceBits & 2) != 0);
    }

    public abstract ElementType type();

    public abstract Extent extent();

    public abstract TileInfo tileInfo();
  }
}
