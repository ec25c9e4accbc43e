/*
 * Describes a list item's views declaratively and feeds its nested lists. Static factory methods
 * return view specs: a clickable frame root with shadowed background and progress bar, an icon,
 * and a vertical column of header, title line, detail line and attachment list. The horizontal
 * list spec and the attachment list spec each get an adapter from adapterFor, with 0 and 1
 * respectively. When bind runs, bindSection first calls prepare on the model, then operation 0
 * hands the model's builders to CardSpec and operation 1 emits one SubtitleSpecs row per
 * attachment. Build.VERSION checks decide at spec-creation time whether shadow colors are bound.
 */
package com.google.android.libraries.navigation.internal.layout;

import static android.view.View.TEXT_ALIGNMENT_VIEW_START;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.google.android.libraries.navigation.internal.autosize.ParamKey.DESIRED_TEXT_SIZE;
import static com.google.android.libraries.navigation.internal.autosize.ParamKey.MIN_SCALE_X;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.BACKGROUND;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.CLICKABLE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.CLIP_CHILDREN;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.CLIP_TO_PADDING;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ELEVATION;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ELLIPSIZE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.INCLUDE_FONT_PADDING;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_GRAVITY;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_HEIGHT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_END;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_START;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_MARGIN_TOP;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LAYOUT_WIDTH;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.LIST_ADAPTER;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.MAX_LINES;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.ORIENTATION;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.OUTLINE_AMBIENT_SHADOW_COLOR;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.OUTLINE_SPOT_SHADOW_COLOR;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.SRC;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_ALIGNMENT;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_APPEARANCE;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_COLOR;
import static com.google.android.libraries.navigation.internal.bindings.ViewAttribute.TEXT_SIZE;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.attachments.Attachment;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.bindings.VisibilityRules;
import com.google.android.libraries.navigation.internal.colors.ColorIds;
import com.google.android.libraries.navigation.internal.daynight.StylePair;
import com.google.android.libraries.navigation.internal.daynight.StylePairs;
import com.google.android.libraries.navigation.internal.drawables.ShadowBuilder;
import com.google.android.libraries.navigation.internal.model.ProtoMessage;
import com.google.android.libraries.navigation.internal.model.SectionInfo;
import com.google.android.libraries.navigation.internal.shadow.ShadowDefaults;
import com.google.android.libraries.navigation.internal.ap.LayoutSizes;
import com.google.android.libraries.navigation.internal.spec.ChipAttribute;
import com.google.android.libraries.navigation.internal.spec.ChipComponent;
import com.google.android.libraries.navigation.internal.spec.ChipElement;
import com.google.android.libraries.navigation.internal.spec.EmptyNode;
import com.google.android.libraries.navigation.internal.style.ChipIcon;
import com.google.android.libraries.navigation.internal.style.ColorApplier;
import com.google.android.libraries.navigation.internal.style.ColorSource;
import com.google.android.libraries.navigation.internal.style.Dimension;
import com.google.android.libraries.navigation.internal.style.DimensionValue;
import com.google.android.libraries.navigation.internal.text.TextAppearances;
import com.google.android.libraries.navigation.internal.theme.Spacing2;
import com.google.android.libraries.navigation.internal.theme.ThemeColors;

/** Internal layout logic for building a recycler list item. */
public abstract class ListItemSpecs<T extends ProtoMessage> extends LayoutBuilder {
  /**
   * Icon edge length for expanded models, returned by iconWidthFor and iconHeightFor.
   */
  static final Dimension padding60 = DimensionValue.sp(60.0);
  /**
   * Icon edge length for models that are not expanded.
   */
  static final Dimension padding32 = DimensionValue.sp(32.0);

  /**
   * Exposed as a typed PropertyBinding alias of ViewTagExtractor.INSTANCE.
   */
  public static final PropertyBinding<ProtoMessage, Boolean> selectableFilter =
      ViewTagExtractor.INSTANCE;
  public static final PropertyBinding<ProtoMessage, Boolean> visibleFilter =
      ViewAlphaExtractor.INSTANCE;
  public static final ViewAttribute.ViewBooleanConsumer defaultListener =
      ViewFocusListener.INSTANCE;

  static void noOp() {
  }

  /**
   * The same color source is passed twice, with a 0dp value and the shared default shadow color,
   * so both color slots of the background follow one day/night pair.
   */
  public static ChipIcon buildBackground(ColorSource colorSource) {
    return ShadowBuilder.build(
        colorSource, colorSource, DimensionValue.dp(0.0), ShadowDefaults.shadowColor,
        true, true, false, false);
  }

  /**
   * Null-safe: a model with no active section yields false rather than throwing.
   */
  static Boolean isActiveSectionHighlighted(ProtoMessage model) {
    ProtoMessage.ProtoBuilder section = model.getActiveSection();
    return section != null && section.isHighlighted();
  }

  /**
   * The fixed 137dp height means the item does not size itself to its content. Clipping of
   * children and padding is turned off, so children may draw outside the frame's bounds. The
   * progress bar is the only child, centered and given compact size constraints.
   */
  public static <T extends ChipItem> ChipComponent<T> createRootSpec() {
    return ViewBinders.<T>frameLayout(
        ViewProperties.bindValue(LAYOUT_HEIGHT, DimensionValue.dp(137.0)),

        ViewProperties.bindValue(
            BACKGROUND,
            buildBackground(
                StylePairs.of(
                    ColorApplier.of(ColorIds.BACKGROUND), ColorApplier.of(ColorIds.SURFACE)))),
        ViewProperties.bindValue(ELEVATION, ShadowDefaults.elevation),
        createAmbientShadowSpec(),
        createSpotShadowSpec(),
        ViewProperties.bindValue(CLICKABLE, true),
        ViewProperties.bindValue(CLIP_TO_PADDING, false),
        ViewProperties.bindValue(CLIP_CHILDREN, false),

        ViewBinders.<T>progressBar(
            ViewProperties.bindValue(LAYOUT_GRAVITY, Gravity.CENTER),
            LayoutSizes.compactSizeConstraints()));
  }

  /**
   * Width and height come from per-item bindings instead of fixed values; the 16dp start margin
   * separates the icon from the item's leading edge.
   */
  static ChipComponent createIconSpec() {
    return ViewBinders.imageView(
        VisibilityRules.visibleWhen(ViewProperties.emptyCheck(ImageGetter.INSTANCE)),

        ViewProperties.bindProperty(LAYOUT_WIDTH, IconWidthGetter.INSTANCE),
        ViewProperties.bindProperty(LAYOUT_HEIGHT, IconHeightGetter.INSTANCE),
        ViewProperties.bindValue(LAYOUT_MARGIN_START, DimensionValue.dp(16.0)),

        ViewProperties.bindProperty(SRC, ImageGetter.INSTANCE));
  }

  public static <T extends ChipItem> ChipAttribute<T> createAmbientShadowSpec() {
    // Outline shadow colors exist only from Android P (API 28) on; the check runs once, when the
    // spec is built, not per bind.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      StylePair ambientShadow =
          StylePairs.of(ColorApplier.of(ColorIds.SURFACE), ColorApplier.of(ColorIds.BACKGROUND));
      return ViewProperties.bindValue(OUTLINE_AMBIENT_SHADOW_COLOR, ambientShadow);
    } else {

      // Older devices get an empty node, so createRootSpec can pass this result unconditionally
      // without a version check of its own.
      return EmptyNode.instance();
    }
  }

  public static <T extends ChipItem> ChipAttribute<T> createSpotShadowSpec() {
    // Same API 28 guard as the ambient shadow, with the spot shadow pairing SURFACE against SHADOW
    // instead of BACKGROUND.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      StylePair spotShadow =
          StylePairs.of(ColorApplier.of(ColorIds.SURFACE), ColorApplier.of(ColorIds.SHADOW));
      return ViewProperties.bindValue(OUTLINE_SPOT_SHADOW_COLOR, spotShadow);
    } else {

      return EmptyNode.instance();
    }
  }

  /**
   * Header text may wrap to four lines before being cut with a trailing ellipsis; its height wraps
   * the content so longer headers push the rows below downward.
   */
  private final ChipComponent<T> createHeaderSpec() {
    return ViewBinders.<T>textView(
        ViewProperties.bindValue(LAYOUT_HEIGHT, WRAP_CONTENT),
        createTextAppearanceSpec(),

        ViewProperties.bindValue(TEXT_COLOR, ThemeColors.textPrimary()),
        ViewProperties.bindValue(MAX_LINES, 4),
        ViewProperties.bindValue(ELLIPSIZE, TruncateAt.END),
        ViewProperties.bindValue(INCLUDE_FONT_PADDING, false),

        ViewProperties.bindProperty(TEXT, HeaderGetter.INSTANCE),

        ViewProperties.bindValue(TEXT_ALIGNMENT, TEXT_ALIGNMENT_VIEW_START));
  }

  /**
   * Single-line title: the appearance switches between the emphasized style and SUBTITLE depending
   * on EmphasizedTextCondition, while color and 18sp size are set in both cases.
   */
  private static ChipComponent createTitleLineSpec() {
    return ViewBinders.textView(
        VisibilityRules.visibleWhen(ViewProperties.emptyCheck(TitleGetter.INSTANCE)),

        ViewProperties.bindValue(LAYOUT_MARGIN_TOP, DimensionValue.dp(6.0)),

        ViewProperties.ifThenElseWithCondition(
            EmphasizedTextCondition.INSTANCE,
            Spacing2.emphasizedAppearance(),
            ViewProperties.bindValue(TEXT_APPEARANCE, TextAppearances.SUBTITLE)),
        ViewProperties.bindValue(TEXT_COLOR, ThemeColors.textSecondary()),

        ViewProperties.bindValue(TEXT_SIZE, DimensionValue.sp(18.0)),
        ViewProperties.bindValue(MAX_LINES, 1),
        ViewProperties.bindValue(ELLIPSIZE, TruncateAt.END),
        ViewProperties.bindValue(INCLUDE_FONT_PADDING, false),

        ViewProperties.bindProperty(TEXT, TitleGetter.INSTANCE),

        ViewProperties.bindValue(TEXT_ALIGNMENT, TEXT_ALIGNMENT_VIEW_START));
  }

  /**
   * Unlike the title, the detail allows two lines and also sets autosize parameters: a desired
   * 18sp size and a minimum horizontal scale of 0.5, so text can be squeezed to half width before
   * ellipsizing.
   */
  private static ChipComponent createDetailSpec() {
    return ViewBinders.textView(
        VisibilityRules.visibleWhen(ViewProperties.emptyCheck(DescriptionGetter.INSTANCE)),

        ViewProperties.bindValue(LAYOUT_MARGIN_TOP, DimensionValue.dp(6.0)),

        ViewProperties.ifThenElseWithCondition(
            EmphasizedTextCondition.INSTANCE,
            Spacing2.emphasizedAppearance(),
            ViewProperties.bindValue(TEXT_APPEARANCE, TextAppearances.SUBTITLE)),
        ViewProperties.bindValue(TEXT_COLOR, ThemeColors.textSecondary()),

        ViewProperties.bindValue(MIN_SCALE_X, 0.5f),
        ViewProperties.bindValue(DESIRED_TEXT_SIZE, DimensionValue.sp(18.0)),
        ViewProperties.bindValue(TEXT_SIZE, DimensionValue.sp(18.0)),
        ViewProperties.bindValue(MAX_LINES, 2),
        ViewProperties.bindValue(ELLIPSIZE, TruncateAt.END),
        ViewProperties.bindValue(INCLUDE_FONT_PADDING, false),

        ViewProperties.bindProperty(TEXT, DescriptionGetter.INSTANCE),

        ViewProperties.bindValue(TEXT_ALIGNMENT, TEXT_ALIGNMENT_VIEW_START));
  }

  /**
   * Creates a vertical list with one subtitle row per attachment of the item.
   */
  private final ChipComponent<T> createListSpec() {
    // The adapter index 1 is the same operation number for which bindSection emits attachment rows
    // via bindChildren.
    return ViewBinders.linearLayout(
        ViewProperties.bindValue(ORIENTATION, LinearLayout.VERTICAL),

        VisibilityRules.visibleWhen(ViewProperties.emptyCheck(SectionItemsGetter.INSTANCE)),
        ViewProperties.bindAdapter(LIST_ADAPTER, adapterFor(1)));
  }

  private static ChipElement createTextAppearanceSpec() {
    return ViewProperties.bindValue(TEXT_APPEARANCE, TextAppearances.BODY);
  }

  /**
   * Index 0 matches the operation for which bindSection hands the model's builders to CardSpec;
   * children may draw outside this row because clipping is off.
   */
  protected final ChipComponent<T> createHorizontalListSpec() {
    return ViewBinders.linearLayout(
        ViewProperties.bindValue(CLIP_CHILDREN, false),
        ViewProperties.bindValue(ORIENTATION, LinearLayout.HORIZONTAL),
        ViewProperties.bindAdapter(LIST_ADAPTER, adapterFor(0)));
  }

  /**
   * Child order here is the top-to-bottom order on screen: header, title, detail, attachment list.
   * The detail line carries an extra rule on top of its own visibility rule, hiding it whenever
   * HasAttributionsCondition is true.
   */
  protected final ChipComponent<T> createVerticalListSpec() {
    return ViewBinders.<T>linearLayout(
        ViewProperties.bindValue(LAYOUT_HEIGHT, WRAP_CONTENT),
        ViewProperties.bindValue(LAYOUT_MARGIN_END, DimensionValue.dp(16.0)),

        ViewProperties.bindValue(ORIENTATION, LinearLayout.VERTICAL),

        createHeaderSpec(),
        createTitleLineSpec(),
        createDetailSpec()
            .with(ViewBinders.hiddenWhenTrue(HasAttributionsCondition.INSTANCE)),
        createListSpec());
  }

  /**
   * Emits one row per attachment, in the order getItems returns them; every row gets the same
   * enabled flag, read from the model at bind time. An empty item collection emits nothing.
   */
  private static void bindChildren(ProtoMessage model, Output output) {
    for (Attachment attachment : model.getItems()) {
      output.emit(new SubtitleSpecs(model.isEnabled()), attachment);
    }
  }

  /**
   * Operator precedence groups this as highlighted OR (info present AND active): a highlighted
   * model is true even without an active section, and a missing section or missing info counts as
   * not active.
   */
  static Boolean isHighlightedOrInfoActive(ProtoMessage model) {
    ProtoMessage.ProtoBuilder section = model.getActiveSection();
    SectionInfo info;
    if (section != null) {
      info = section.getInfo();
    } else {
      info = null;
    }
    return model.isHighlighted() || info != null && info.isActive();
  }

  private static void bindSections(ProtoMessage model, Output output) {
    // A model with zero or one builder that is not compact is also registered as a whole before
    // its builders are bound. For example, one builder and not compact gives registerItem plus one
    // bindItem; three builders give three bindItem calls and no registerItem.
    if (model.getBuilders().size() < 2 && !model.isCompact()) {
      CardSpec.registerItem(output, model);
    }
    for (ProtoMessage.ProtoBuilder attachment : model.getBuilders()) {
      CardSpec.bindItem(attachment, output);
    }
  }

  /**
   * Expanded models get 60sp, all others 32sp; iconHeightFor uses the same rule, so the icon stays
   * square.
   */
  static Object iconWidthFor(ProtoMessage model) {
    if (model.isExpanded()) {
      return padding60;
    }
    return padding32;
  }

  @Override
  protected final void bind(int operation, ChipItem model, Context context, Output output) {
    // Unchecked cast: the item is assumed to be of this builder's model type T, and a mismatch
    // surfaces as ClassCastException.
    bindSection(operation, (T) model, output);
  }

  // View type 0 binds the sections, view type 1 the attachment rows.
  private final void bindSection(int operation, T model, Output output) {
    // prepare runs before dispatch for every operation, including values other than 0 and 1, which
    // then emit nothing.
    model.prepare();
    if (operation == 0) {
      bindSections(model, output);
      return;
    }
    if (operation == 1) {
      bindChildren(model, output);
    }
  }

  static Object iconHeightFor(ProtoMessage model) {
    if (model.isExpanded()) {
      return padding60;
    }
    return padding32;
  }

  /**
   * Layout for one attachment row: a frame holding a text view of up to two lines that shows the
   * attachment's headline.
   */
  private static final class SubtitleSpecs extends LayoutBuilder<Attachment> {
    private final Boolean enabled;

    SubtitleSpecs(Boolean enabled) {
      // The flag goes to the superclass as well as being stored here, because buildLayout reads
      // the field to choose the text appearance.
      super(enabled);
      this.enabled = enabled;
    }

    @Override
    protected final ChipComponent<Attachment> buildLayout() {
      return ViewBinders.frameLayout(
          ViewBinders.textView(

              ViewProperties.ifThenElseWithCondition(
                  BindingFactory.fromValue(enabled),
                  Spacing2.emphasizedAppearance(),
                  ViewProperties.bindValue(TEXT_APPEARANCE, TextAppearances.SUBTITLE)),
              ViewProperties.bindValue(TEXT_COLOR, ThemeColors.textSecondary()),

              ViewProperties.bindValue(MAX_LINES, 2),
              ViewProperties.bindValue(LAYOUT_MARGIN_TOP, DimensionValue.dp(6.0)),
              ViewProperties.bindValue(ELLIPSIZE, TruncateAt.END),
              ViewProperties.bindValue(INCLUDE_FONT_PADDING, false),
              ViewProperties.bindProperty(TEXT, HeadlineGetter.INSTANCE),
              ViewProperties.bindValue(TEXT_ALIGNMENT, TEXT_ALIGNMENT_VIEW_START)));
    }
  }
}
