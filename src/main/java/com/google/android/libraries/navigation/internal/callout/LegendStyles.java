/*
 * Builds and holds the render Style objects for route callouts and map pins. The constructor
 * prebuilds a default style, six variant text styles and two pin icon styles from one
 * StyleFactory. The getters either return one of those or ask the factory for a style based on a
 * LegendStyle constant. getOrCreateStyle builds label styles on demand and caches them per key.
 * Each built style is a RouteSteps message with one ViewState step whose LabelOptions carry the
 * settings. release returns every prebuilt and cached style to the same factory and empties the
 * cache; after that, the prebuilt fields still point at the released styles.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.annotation.GuardedBy;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.LabelStyle;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.SixIntMessage;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.render.Style;
import com.google.android.libraries.navigation.internal.render.StyleFactory;
import com.google.android.libraries.navigation.internal.res.Drawables;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LegendStyles {
    /**
     * Public, immutable list of four alignments in a fixed order: bottom right, bottom left, top
     * right, then top left.
     */
    public static final ImmutableList<Decoration.Alignment> anchorPositions = ImmutableList.of(Decoration.Alignment.BOTTOM_RIGHT, Decoration.Alignment.BOTTOM_LEFT, Decoration.Alignment.TOP_RIGHT, Decoration.Alignment.TOP_LEFT);
    /**
     * Guards the primary block in release: the four primary styles are released only while this is
     * true, and release then clears it so they are not released twice.
     */
    private boolean primaryPending;
    /**
     * Same role as primaryPending, for the four secondary styles.
     */
    private boolean secondaryPending;
    /**
     * Built by createDefaultStyle in the constructor and released by release.
     */
    public final Style defaultStyle;

    /**
     * Label styles built by getOrCreateStyle, keyed by cacheKey (color plus car flag). Every read
     * and write happens under this object's monitor, and release frees and clears every entry.
     */
    @GuardedBy("this")
    private final Map<String, Style> styleCache = new LinkedHashMap<>();
    private final Style selectedNightStyle;
    private final Style alternateNightStyle;
    private final Style selectedSubtextDayStyle;
    private final Style selectedSubtextNightStyle;
    private final Style alternateDaySubtextStyle;
    private final Style alternateNightSubtextStyle;
    private final Style unselectedIconStyle;
    private final Style selectedIconStyle;
    /**
     * All eight optional styles start as the same Absent instance (see constructor); release reads
     * them only inside the pending branches.
     */
    private final Optional<Style> primaryFirst;
    private final Optional<Style> primarySecond;
    private final Optional<Style> primaryThird;
    private final Optional<Style> primaryFourth;
    private final Optional<Style> secondaryFirst;
    private final Optional<Style> secondarySecond;
    private final Optional<Style> secondaryThird;
    private final Optional<Style> secondaryFourth;
    private final StyleFactory styleProvider;

    /**
     * Prebuilds all fixed styles from the same factory that release later returns them to. The pin
     * icons come from decoding two drawable resources into bitmaps; the text styles are built from
     * LegendStyleVariant values.
     */
    LegendStyles(StyleFactory styleProvider, Resources resources) {
        this.styleProvider = styleProvider;
        this.defaultStyle = createDefaultStyle(styleProvider);
        this.selectedNightStyle = createStyleForMode(styleProvider, LegendStyleVariant.SELECTED_NIGHT);
        this.alternateNightStyle = createStyleForMode(styleProvider, LegendStyleVariant.ALTERNATE_NIGHT);
        this.selectedSubtextDayStyle = createStyleForMode(styleProvider, LegendStyleVariant.SELECTED_SUBTEXT_DAY);
        this.selectedSubtextNightStyle = createStyleForMode(styleProvider, LegendStyleVariant.SELECTED_SUBTEXT_NIGHT);
        this.alternateDaySubtextStyle = createStyleForMode(styleProvider, LegendStyleVariant.ALTERNATE_DAY_SUBTEXT);
        this.alternateNightSubtextStyle = createStyleForMode(styleProvider, LegendStyleVariant.ALTERNATE_NIGHT_SUBTEXT);
        this.unselectedIconStyle = styleProvider.createStyle(BitmapFactory.decodeResource(resources, Drawables.UNSELECTED_ICON));
        this.selectedIconStyle = styleProvider.createStyle(BitmapFactory.decodeResource(resources, Drawables.SELECTED_ICON));
        // The raw cast lets the shared Absent singleton serve as Optional<Style>, and the
        // following lines chain that one instance into every primary and secondary slot.
        this.primaryFirst = (Optional<Style>) (Optional) Absent.INSTANCE;
        this.primarySecond = this.primaryFirst;
        this.primaryThird = this.primarySecond;
        this.primaryFourth = this.primaryThird;
        this.secondaryFirst = this.primaryFourth;
        this.secondarySecond = this.secondaryFirst;
        this.secondaryThird = this.secondarySecond;
        this.secondaryFourth = this.secondaryThird;
    }

    /**
     * Assembles one RouteSteps with a single ViewState step: zoom 0, and bounds set to a
     * LabelOptions with a fixed width constant whose decoration is a SixIntMessage with value4 100
     * and value2 14. The presence words end as ViewState flags 1|4 = 5, LabelOptions bitField 1|16
     * = 17 and SixIntMessage value1 4|1 = 5.
     */
    private static Style createDefaultStyle(StyleFactory styleFactory) {
        RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.newBuilder();
        ViewState.ViewStateBuilder viewStateBuilder = (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder();
        // Every direct field write below is preceded by this isBuilt check and copyOnWrite on the
        // builder whose instance it writes; dropping one would let that write skip the builder's
        // copy step.
        if (!viewStateBuilder.instance.isBuilt()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState = (ViewState) viewStateBuilder.instance;
        // Each field write is paired with OR-ing its presence bit into the same message's flag
        // word; here bit 1 goes with zoom.
        viewState.flags |= 1;
        viewState.zoom = 0;
        ProtoMessage.GeneratedBuilder labelOptionsBuilder = (LabelOptions.LabelOptionsBuilder) LabelOptions.DEFAULT_INSTANCE.newBuilder();
        if (!labelOptionsBuilder.instance.isBuilt()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions = (LabelOptions) labelOptionsBuilder.instance;
        labelOptions.bitField |= 1;
        labelOptions.width = -16777216;
        ProtoMessage.GeneratedBuilder sixIntMessageBuilder = (SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.newBuilder();
        if (!sixIntMessageBuilder.instance.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage = (SixIntMessage) protoMessage;
        sixIntMessage.value1 |= 4;
        sixIntMessage.value4 = 100;
        if (!protoMessage.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        SixIntMessage sixIntMessage2 = (SixIntMessage) sixIntMessageBuilder.instance;
        sixIntMessage2.value1 |= 1;
        sixIntMessage2.value2 = 14;
        if (!labelOptionsBuilder.instance.isBuilt()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions2 = (LabelOptions) labelOptionsBuilder.instance;
        // Sub-messages are built and attached innermost first: the SixIntMessage goes into
        // LabelOptions.decoration (bit 16), then LabelOptions into ViewState.bounds (bit 4). Each
        // getClass() call acts as a null check on the built result.
        ProtoMessage build = sixIntMessageBuilder.build();
        build.getClass();
        labelOptions2.decoration = (SixIntMessage) build;
        labelOptions2.bitField |= 16;
        if (!viewStateBuilder.instance.isBuilt()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState2 = (ViewState) viewStateBuilder.instance;
        ProtoMessage build2 = labelOptionsBuilder.build();
        build2.getClass();
        viewState2.bounds = (LabelOptions) build2;
        viewState2.flags |= 4;
        // addSteps receives the ViewState builder itself, only after every write to it is
        // finished.
        ProtoMessage build3 = builder.addSteps(viewStateBuilder).build();
        return styleFactory.createStyle((RouteSteps) build3);
    }

    /**
     * Same RouteSteps/ViewState/LabelOptions shape as createDefaultStyle. Here the LabelOptions
     * width comes from the variant's width and height is 0. The SixIntMessage takes value2 and
     * value3 from the variant's secondValue and thirdValue, with fixed value6 22, value4 90 and
     * value5 0. The presence words end as LabelOptions bitField 1|2|16 = 19 and SixIntMessage
     * value1 1|32|4|8|2 = 47.
     */
    private static Style createStyleForMode(StyleFactory styleFactory, LegendStyleVariant style) {
        RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.newBuilder();
        ViewState.ViewStateBuilder viewStateBuilder = (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder();
        if (!viewStateBuilder.instance.isBuilt()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState = (ViewState) viewStateBuilder.instance;
        viewState.flags |= 1;
        viewState.zoom = 0;
        ProtoMessage.GeneratedBuilder labelOptionsBuilder = (LabelOptions.LabelOptionsBuilder) LabelOptions.DEFAULT_INSTANCE.newBuilder();
        int baseColor = style.width;
        if (!labelOptionsBuilder.instance.isBuilt()) {
            labelOptionsBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage = labelOptionsBuilder.instance;
        LabelOptions labelOptions = (LabelOptions) protoMessage;
        labelOptions.bitField |= 1;
        labelOptions.width = baseColor;
        if (!protoMessage.isBuilt()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions2 = (LabelOptions) labelOptionsBuilder.instance;
        labelOptions2.bitField |= 2;
        labelOptions2.height = 0;
        ProtoMessage.GeneratedBuilder sixIntMessageBuilder = (SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.newBuilder();
        int minLines = style.secondValue;
        if (!sixIntMessageBuilder.instance.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage2 = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage = (SixIntMessage) protoMessage2;
        sixIntMessage.value1 |= 1;
        sixIntMessage.value2 = minLines;
        if (!protoMessage2.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage3 = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage2 = (SixIntMessage) protoMessage3;
        sixIntMessage2.value1 |= 32;
        sixIntMessage2.value6 = 22;
        if (!protoMessage3.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage4 = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage3 = (SixIntMessage) protoMessage4;
        sixIntMessage3.value1 |= 4;
        sixIntMessage3.value4 = 90;
        if (!protoMessage4.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage5 = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage4 = (SixIntMessage) protoMessage5;
        sixIntMessage4.value1 |= 8;
        sixIntMessage4.value5 = 0;
        int maxLines = style.thirdValue;
        if (!protoMessage5.isBuilt()) {
            sixIntMessageBuilder.copyOnWrite();
        }
        ProtoMessage protoMessage6 = sixIntMessageBuilder.instance;
        SixIntMessage sixIntMessage5 = (SixIntMessage) protoMessage6;
        sixIntMessage5.value1 |= 2;
        sixIntMessage5.value3 = maxLines;
        if (!labelOptionsBuilder.instance.isBuilt()) {
            labelOptionsBuilder.copyOnWrite();
        }
        LabelOptions labelOptions3 = (LabelOptions) labelOptionsBuilder.instance;
        ProtoMessage build = sixIntMessageBuilder.build();
        build.getClass();
        labelOptions3.decoration = (SixIntMessage) build;
        labelOptions3.bitField |= 16;
        if (!viewStateBuilder.instance.isBuilt()) {
            viewStateBuilder.copyOnWrite();
        }
        ViewState viewState2 = (ViewState) viewStateBuilder.instance;
        ProtoMessage build2 = labelOptionsBuilder.build();
        build2.getClass();
        viewState2.bounds = (LabelOptions) build2;
        viewState2.flags |= 4;
        ProtoMessage build3 = builder.addSteps(viewStateBuilder).build();
        return styleFactory.createStyle((RouteSteps) build3);
    }

    /**
     * Returns one of the two icon styles built by the constructor; every call gets the same
     * instance, and release frees it.
     */
    public final Style getPinStyle(boolean isSelected) {
        if (isSelected) {
            return this.selectedIconStyle;
        }
        return this.unselectedIconStyle;
    }

    /**
     * Maps the two flags to one of four LegendStyle constants (car route or route, selected or
     * plain) and asks the factory for a new Style on every call; these results never enter
     * styleCache.
     */
    public final Style getCalloutTitleStyle(boolean isSelected, boolean carRouting) {
        LegendStyle style;
        if (carRouting) {
            if (isSelected) {
                style = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_TITLE;
            } else {
                style = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_TITLE;
            }
        } else if (isSelected) {
            style = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_TITLE;
        } else {
            style = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_TITLE;
        }
        return this.styleProvider.createStyle(style);
    }

    /**
     * For car routing, isNight is ignored and a new factory style is created per call from the
     * selected or plain car subtitle constant. Otherwise one of the four prebuilt subtext styles
     * is returned, chosen by selected and night; for example, isSelected false with isNight true
     * gives alternateNightSubtextStyle.
     */
    public final Style getCalloutSubtitleStyle(boolean isSelected, boolean isNight, boolean carRouting) {
        if (carRouting) {
            return this.styleProvider.createStyle(isSelected ? LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_SUBTITLE : LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SUBTITLE);
        }
        if (!isSelected) {
            if (isNight) {
                return this.alternateNightSubtextStyle;
            }
            return this.alternateDaySubtextStyle;
        }
        if (isNight) {
            return this.selectedSubtextNightStyle;
        }
        return this.selectedSubtextDayStyle;
    }

    /**
     * Same two-flag mapping as getCalloutTitleStyle, using the primary-group LegendStyle
     * constants; it also creates a new Style on every call.
     */
    public final Style getCalloutPrimaryGroupStyle(boolean isSelected, boolean carRouting) {
        LegendStyle style;
        if (carRouting) {
            if (isSelected) {
                style = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP;
            } else {
                style = LegendStyle.LEGEND_STYLE_CAR_ROUTE_CALLOUT_PRIMARY_GROUP;
            }
        } else if (isSelected) {
            style = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_SELECTED_PRIMARY_GROUP;
        } else {
            style = LegendStyle.LEGEND_STYLE_ROUTE_CALLOUT_PRIMARY_GROUP;
        }
        return this.styleProvider.createStyle(style);
    }

    /**
     * Builds and caches one Style per distinct color and car-routing pair. The whole check, build,
     * put and get sequence runs under this object's lock, so concurrent requests for the same key
     * build it once. The style's LabelOptions hold a single rule: a LabelStyle with text set to
     * color and weight 3 for car routing or 4 otherwise. For car routing only, strokeWidth and
     * paddingLeft are both set to 24 scaled by screen density.
     */
    public final Style getOrCreateStyle(Resources res, String color, boolean carRouting) {
        synchronized (this) {
            // A null color throws NullPointerException here, inside cacheKey, before any builder
            // work.
            String key = cacheKey(color, carRouting);
            if (!this.styleCache.containsKey(key)) {
                LabelStyle.LabelStyleBuilder labelStyleBuilder = (LabelStyle.LabelStyleBuilder) LabelStyle.DEFAULT_INSTANCE.newBuilder();
                if (!labelStyleBuilder.instance.isBuilt()) {
                    labelStyleBuilder.copyOnWrite();
                }
                LabelStyle labelStyle = (LabelStyle) labelStyleBuilder.instance;
                color.getClass();
                labelStyle.flags |= 1;
                labelStyle.text = color;
                int weight = carRouting ? 3 : 4;
                if (!labelStyleBuilder.instance.isBuilt()) {
                    labelStyleBuilder.copyOnWrite();
                }
                LabelStyle labelStyle2 = (LabelStyle) labelStyleBuilder.instance;
                labelStyle2.flags |= 8;
                labelStyle2.weight = weight;
                if (carRouting) {
                    // Rounded up to whole pixels: density 1.5 gives ceil(36.0) = 36, and density
                    // 1.33 gives ceil(31.92) = 32.
                    int ceil = (int) Math.ceil(res.getDisplayMetrics().density * 24.0f);
                    if (!labelStyleBuilder.instance.isBuilt()) {
                        labelStyleBuilder.copyOnWrite();
                    }
                    LabelStyle labelStyle3 = (LabelStyle) labelStyleBuilder.instance;
                    labelStyle3.flags |= 16;
                    labelStyle3.strokeWidth = ceil;
                    int ceil2 = (int) Math.ceil(res.getDisplayMetrics().density * 24.0f);
                    if (!labelStyleBuilder.instance.isBuilt()) {
                        labelStyleBuilder.copyOnWrite();
                    }
                    LabelStyle labelStyle4 = (LabelStyle) labelStyleBuilder.instance;
                    labelStyle4.flags |= 32;
                    labelStyle4.paddingLeft = ceil2;
                }
                RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.newBuilder();
                ViewState.ViewStateBuilder builder2 = (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder();
                if (!builder2.instance.isBuilt()) {
                    builder2.copyOnWrite();
                }
                ViewState viewState = (ViewState) builder2.instance;
                viewState.flags |= 1;
                viewState.zoom = 0;
                // addRules takes the LabelStyle builder itself, after every one of its fields has
                // been written.
                ProtoMessage.GeneratedBuilder labelOptionsBuilder = ((LabelOptions.LabelOptionsBuilder) LabelOptions.DEFAULT_INSTANCE.newBuilder()).addRules(labelStyleBuilder);
                if (!builder2.instance.isBuilt()) {
                    builder2.copyOnWrite();
                }
                ViewState viewState2 = (ViewState) builder2.instance;
                ProtoMessage build = labelOptionsBuilder.build();
                build.getClass();
                viewState2.bounds = (LabelOptions) build;
                viewState2.flags |= 4;
                ProtoMessage build2 = builder.addSteps(builder2).build();
                this.styleCache.put(key, this.styleProvider.createStyle((RouteSteps) build2));
            }
            // Reads back from the map, so a freshly built style and an already cached one are
            // returned the same way.
            return this.styleCache.get(key);
        }
    }

    /**
     * Appends a car marker to the color: "blue" with carRouting true yields "blue&car=1", and with
     * false yields "blue&car=0", so one color gets a separate entry for each mode.
     */
    private static String cacheKey(String color, boolean carRouting) {
        StringBuilder sb = new StringBuilder(color);
        sb.append("&car=");
        sb.append(carRouting ? "1" : "0");
        return sb.toString();
    }

    /**
     * Returns to the factory every style this object tracks: the seven constructor text styles,
     * all cached label styles, the two icon styles, and the optional primary and secondary sets
     * when their pending flags are set. Styles returned by the title, subtitle and primary-group
     * getters are not tracked here.
     */
    final void release() {
        this.styleProvider.release(this.defaultStyle);
        this.styleProvider.release(this.selectedNightStyle);
        this.styleProvider.release(this.alternateNightStyle);
        this.styleProvider.release(this.selectedSubtextDayStyle);
        this.styleProvider.release(this.selectedSubtextNightStyle);
        this.styleProvider.release(this.alternateDaySubtextStyle);
        this.styleProvider.release(this.alternateNightSubtextStyle);
        // Releasing and clearing the cache happen in one lock region shared with getOrCreateStyle,
        // so no style can be added between the two steps; afterwards getOrCreateStyle builds fresh
        // styles.
        synchronized (this) {
            for (Style cached : this.styleCache.values()) {
                this.styleProvider.release(cached);
            }
            this.styleCache.clear();
        }
        this.styleProvider.release(this.unselectedIconStyle);
        this.styleProvider.release(this.selectedIconStyle);
        // Each optional block runs at most once per setting of its flag, because the flag is
        // cleared after its four releases.
        if (this.primaryPending) {
            this.styleProvider.release(this.primaryThird.get());
            this.styleProvider.release(this.primaryFourth.get());
            this.styleProvider.release(this.primaryFirst.get());
            this.styleProvider.release(this.primarySecond.get());
            this.primaryPending = false;
        }
        if (this.secondaryPending) {
            this.styleProvider.release(this.secondaryThird.get());
            this.styleProvider.release(this.secondaryFourth.get());
            this.styleProvider.release(this.secondaryFirst.get());
            this.styleProvider.release(this.secondarySecond.get());
            this.secondaryPending = false;
        }
    }
}
