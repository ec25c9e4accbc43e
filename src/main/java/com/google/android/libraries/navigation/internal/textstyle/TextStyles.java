/*
 * Bundles the colour and resource ids used to style text: colours, halo, font, size, padding, icon
 * size, shadow, width, background and typeface. Four preset instances are built once as static
 * constants. copyOf builds a new instance from an existing one, then swaps its padding id for
 * Defaults.DEFAULT_PADDING_ID. Every field is final except paddingId, so copyOf can overwrite it
 * after the copy constructor has run.
 */
package com.google.android.libraries.navigation.internal.textstyle;

import com.google.android.libraries.navigation.internal.resources.Defaults;
import com.google.android.libraries.navigation.internal.resources.ResourceIds;
import com.google.android.libraries.navigation.internal.styleres.TextStyleDimens;
import com.google.android.libraries.navigation.internal.styleres.TextStyleIds;

public final class TextStyles {
    public final int backgroundAlphaId;
    public final int backgroundColorId;
    public final int fontStyle;
    public final int fontStyleId;
    public final int haloColor;
    public final int iconSizeId;
    /**
     * Left non-final only so copyOf can replace it after copying.
     */
    public int paddingId;
    public final int maxWidthId;
    public final int shadowColorId;
    public final int shadowId;
    public final int textColor;
    public final int textSizeId;
    public final int typefaceId;

    /**
     * Arguments follow the private constructor's order, not the field order: textColor, haloColor,
     * fontStyle, textSizeId, paddingId, iconSizeId, shadowColorId, maxWidthId, backgroundColorId,
     * backgroundAlphaId, shadowId, typefaceId, fontStyleId. DEFAULT passes defaultFontStyle for
     * both fontStyle and fontStyleId.
     */
    public static final TextStyles DEFAULT = new TextStyles(TextStyleIds.defaultTextColor, TextStyleIds.defaultHaloColor, TextStyleIds.defaultFontStyle, ResourceIds.TEXT_SIZE, Defaults.PADDING, TextStyleDimens.iconSizeDefault, TextStyleDimens.shadowColorDefault, ResourceIds.MAX_WIDTH, TextStyleIds.backgroundColor, TextStyleIds.backgroundAlpha, TextStyleIds.shadowId, TextStyleIds.typeface, TextStyleIds.defaultFontStyle);

    /**
     * Differs from DEFAULT only in text colour, halo colour and the text size id.
     */
    public static final TextStyles BOLD = new TextStyles(TextStyleIds.boldTextColor, TextStyleIds.boldHaloColor, TextStyleIds.defaultFontStyle, TextStyleDimens.textSizeBold, Defaults.PADDING, TextStyleDimens.iconSizeDefault, TextStyleDimens.shadowColorDefault, ResourceIds.MAX_WIDTH, TextStyleIds.backgroundColor, TextStyleIds.backgroundAlpha, TextStyleIds.shadowId, TextStyleIds.typeface, TextStyleIds.defaultFontStyle);

    public static final TextStyles SELECTED = new TextStyles(TextStyleIds.selectedTextColor, TextStyleIds.selectedHaloColor, TextStyleIds.selectedFontStyle, ResourceIds.MAX_WIDTH, Defaults.PADDING, TextStyleDimens.iconSizeSelected, TextStyleDimens.shadowColorSelected, ResourceIds.MAX_WIDTH, TextStyleIds.backgroundColor, TextStyleIds.backgroundAlpha, TextStyleIds.shadowId, TextStyleIds.typeface, TextStyleIds.iconColor);

    /**
     * Shares every argument with SELECTED except text colour, halo colour, font style and icon
     * size.
     */
    public static final TextStyles HIGHLIGHTED = new TextStyles(TextStyleIds.highlightedTextColor, TextStyleIds.highlightedHaloColor, TextStyleIds.highlightedFontStyle, ResourceIds.MAX_WIDTH, Defaults.PADDING, TextStyleDimens.iconSizeHighlighted, TextStyleDimens.shadowColorSelected, ResourceIds.MAX_WIDTH, TextStyleIds.backgroundColor, TextStyleIds.backgroundAlpha, TextStyleIds.shadowId, TextStyleIds.typeface, TextStyleIds.iconColor);

    /**
     * The fifth argument is paddingId and the eighth is maxWidthId, so the presets above must keep
     * this order.
     */
    private TextStyles(int textColor, int haloColor, int fontStyle, int textSizeId, int paddingId, int iconSizeId, int shadowColorId, int maxWidthId, int backgroundColorId, int backgroundAlphaId, int shadowId, int typefaceId, int fontStyleId) {
        this.textColor = textColor;
        this.haloColor = haloColor;
        this.fontStyle = fontStyle;
        this.textSizeId = textSizeId;
        this.paddingId = paddingId;
        this.iconSizeId = iconSizeId;
        this.shadowColorId = shadowColorId;
        this.maxWidthId = maxWidthId;
        this.backgroundColorId = backgroundColorId;
        this.backgroundAlphaId = backgroundAlphaId;
        this.shadowId = shadowId;
        this.typefaceId = typefaceId;
        this.fontStyleId = fontStyleId;
    }

    // Copy of the given style with its padding replaced by the default padding id.
    public static TextStyles copyOf(TextStyles style) {
        // The copy constructor copies paddingId too, and the next line then overwrites it. A null
        // style throws NullPointerException when its fields are read.
        TextStyles result = new TextStyles(style);
        result.paddingId = Defaults.DEFAULT_PADDING_ID;
        return result;
    }

    /**
     * Copies field by field. Any field added to the class must also be copied here, and a final
     * field left out fails to compile.
     */
    private TextStyles(TextStyles style) {
        this.textColor = style.textColor;
        this.haloColor = style.haloColor;
        this.fontStyle = style.fontStyle;
        this.textSizeId = style.textSizeId;
        this.paddingId = style.paddingId;
        this.iconSizeId = style.iconSizeId;
        this.maxWidthId = style.maxWidthId;
        this.shadowColorId = style.shadowColorId;
        this.backgroundColorId = style.backgroundColorId;
        this.backgroundAlphaId = style.backgroundAlphaId;
        this.shadowId = style.shadowId;
        this.typefaceId = style.typefaceId;
        this.fontStyleId = style.fontStyleId;
    }

}
