/*
 * Builds seven render targets once, at construction, for other code to style a waypoint label, and
 * passes them all back to the render engine in release. One target comes from the pin bitmap. The
 * other six are each made by nesting a LabelOptions in a ViewState step, placing that in a
 * RouteSteps message and passing it to createRenderer. Text and bubble come in normal and selected
 * pairs, and the static bubbleOf and textOf pick one of each pair by the selected flag.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.PinStyle;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.SixIntMessage;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.resources3.Icons;
import com.google.android.libraries.navigation.internal.resources3.ResourceIds;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.theme.ColorResources;

/**
 * Holds the render targets that define the look of the waypoint label.
 */
final class LabelStyles {

	/**
	 * Alignments a label may take relative to its anchor; the first one is used for the label's
	 * decoration.
	 */
	public static final ImmutableList<Decoration.Alignment> labelCorners =
			ImmutableList.of(
					Decoration.Alignment.BOTTOM_RIGHT,
					Decoration.Alignment.BOTTOM_LEFT,
					Decoration.Alignment.TOP_RIGHT,
					Decoration.Alignment.TOP_LEFT);

	/**
	 * Kept after construction only so that release can pass every target back to the same engine
	 * that made them.
	 */
	private final RenderEngine descriptorFactory;
	/**
	 * The package-visible targets are read directly by callers, which use their depth to order
	 * label parts; the private ones are reached only through textOf and bubbleOf.
	 */
	final RenderTarget iconDescriptor;
	private final RenderTarget normalTextDescriptor;
	private final RenderTarget selectedTextDescriptor;
	final RenderTarget textDescriptor;
	private final RenderTarget normalBubbleDescriptor;
	private final RenderTarget selectedBubbleDescriptor;
	final RenderTarget shadowDescriptor;

	/**
	 * Builds all seven targets eagerly, in field order, so a failing resource lookup or cast in
	 * any factory aborts construction.
	 */
	LabelStyles(Resources resources, RenderEngine descriptorFactory) {
		this.descriptorFactory = descriptorFactory;
		this.iconDescriptor = createIcon(resources, descriptorFactory);
		this.normalTextDescriptor = createText(resources, descriptorFactory, false);
		this.selectedTextDescriptor = createText(resources, descriptorFactory, true);
		this.textDescriptor = createTitleText(resources, descriptorFactory);
		this.normalBubbleDescriptor = createBubble(resources, descriptorFactory, false);
		this.selectedBubbleDescriptor = createBubble(resources, descriptorFactory, true);
		this.shadowDescriptor = createShadow(descriptorFactory);
	}

	// Rounded-rect background of the label; white unless selected.
	private static RenderTarget createBubble(
			Resources resources, RenderEngine descriptorFactory, boolean selected) {
		// Selected bubbles take their color from the theme resource and normal ones use
		// Color.WHITE; the value is stored through setPaddingRight of the pin style below.
		int selectedColor = selected ? resources.getColor(ColorResources.COLOR_ID) : Color.WHITE;
		// Starts as an empty route; it receives its single step at the return, after the view
		// state has been filled.
		RouteSteps.RouteStepsBuilder routeBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps
      .DEFAULT_INSTANCE.newBuilder();

    ViewState.ViewStateBuilder viewBuilder =
			((ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder()).setZoom(0);

    LabelOptions.LabelOptionsBuilder labelBuilder =
        (LabelOptions.LabelOptionsBuilder) LabelOptions.defaultInstance.newBuilder();

    // Every other pin style value is the same in both states, so the two bubble targets differ
    // only in that color.
    labelBuilder.setColor(
        (PinStyle) ((PinStyle.PinStyleBuilder) PinStyle.defaultInstance.newBuilder())
            .setPaddingRight(selectedColor)
            .setVariant(PinStyle.PinShape.ROUNDED_RECT)
            .setStrokeWidth(0)
            .setElevation(1)
            .setOpacity(16)
            .setZIndex(1493172224)
            .setMinZoom(8.0F)
            .setMaxZoom(4.0F)
            .setHeight(14)
            .setWidth(6)
            .setRotation(16)
            .addItem(labelCorners)
            .buildPartial());
    // The same nesting is used in every factory here: the label options go into the view state,
    // and the view state becomes the only step of the route message that createRenderer receives.
    viewBuilder.setBounds((LabelOptions) labelBuilder.buildPartial());
    return descriptorFactory.createRenderer(
        (RouteSteps) routeBuilder.addSteps(viewBuilder).buildPartial());
  }

	// Style of the waypoint's own label line; the selected variant uses another color.
	private static RenderTarget createText(
      Resources resources, RenderEngine descriptorFactory, boolean selected) {
		// Picks a resource id, not a color; it is resolved through resources.getColor further down
		// and stored via setWidth.
		int color = selected ? ResourceIds.SELECTED_TEXT_COLOR : ResourceIds.TEXT_COLOR;
    RouteSteps.RouteStepsBuilder routeBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps
        .DEFAULT_INSTANCE.newBuilder();
    ViewState.ViewStateBuilder viewBuilder =
        ((ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder()).setZoom(0);
    LabelOptions.LabelOptionsBuilder labelBuilder =
        (LabelOptions.LabelOptionsBuilder) LabelOptions.defaultInstance.newBuilder();
    labelBuilder.setWidth(resources.getColor(color)).setHeight(0);
    // Compared with the title style, this sets value2 to 16 rather than 14 and value3 to 1 rather
    // than 8; value4 and value6 match at 100 and 5.
    labelBuilder.setTextStyle(
        (SixIntMessage) ((SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.newBuilder())
            .setValue4(100)
            .setValue2(16)
            .setValue3(1)
            .setValue6(5)
            .buildPartial());
    viewBuilder.setBounds((LabelOptions) labelBuilder.buildPartial());
    return descriptorFactory.createRenderer(
        (RouteSteps) routeBuilder.addSteps(viewBuilder).buildPartial());
  }

	// Style of the upper-case second line.
	private static RenderTarget createTitleText(Resources resources, RenderEngine descriptorFactory) {
		RouteSteps.RouteStepsBuilder routeBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps
        .DEFAULT_INSTANCE.newBuilder();
		ViewState.ViewStateBuilder viewBuilder =
			((ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder()).setZoom(0);
    LabelOptions.LabelOptionsBuilder labelBuilder =
        (LabelOptions.LabelOptionsBuilder) LabelOptions.defaultInstance.newBuilder();
    // The title color does not depend on selection, so one target serves both states, unlike the
    // primary text.
    labelBuilder.setWidth(resources.getColor(ResourceIds.TITLE_TEXT_COLOR)).setHeight(0);
    labelBuilder.setTextStyle(
        (SixIntMessage) ((SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.newBuilder())
            .setValue4(100)
            .setValue2(14)
            .setValue3(8)
            .setValue6(5)
            .buildPartial());
    viewBuilder.setBounds((LabelOptions) labelBuilder.buildPartial());
    return descriptorFactory.createRenderer(
        (RouteSteps) routeBuilder.addSteps(viewBuilder).buildPartial());
  }

  // Pin icon drawn beside the label text.
  private static RenderTarget createIcon(Resources resources, RenderEngine descriptorFactory) {
    // Throws ClassCastException if the pin resource resolves to a drawable that is not a
    // BitmapDrawable; its bitmap becomes the target.
    BitmapDrawable pinIcon = (BitmapDrawable) resources.getDrawable(Icons.PIN_ICON);
		return descriptorFactory.createRenderer(pinIcon.getBitmap());
	}

  // Black text style used for the spacer next to the icon.
  private static RenderTarget createShadow(RenderEngine descriptorFactory) {
    RouteSteps.RouteStepsBuilder routeBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps
        .DEFAULT_INSTANCE.newBuilder();
    ViewState.ViewStateBuilder viewBuilder =
        ((ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.newBuilder()).setZoom(0);
    LabelOptions.LabelOptionsBuilder labelBuilder =
        (LabelOptions.LabelOptionsBuilder) LabelOptions.defaultInstance.newBuilder();
    // A literal color value rather than a resource lookup, so no Resources are needed; the text
    // style sets only value4 and value2 and leaves the rest at their defaults.
    labelBuilder.setWidth(-16777216);
    labelBuilder.setTextStyle(
        (SixIntMessage) ((SixIntMessage.SixIntMessageBuilder) SixIntMessage.DEFAULT_INSTANCE.newBuilder())
            .setValue4(100)
            .setValue2(11)
            .buildPartial());
    viewBuilder.setBounds((LabelOptions) labelBuilder.buildPartial());
    return descriptorFactory.createRenderer(
        (RouteSteps) routeBuilder.addSteps(viewBuilder).buildPartial());
  }

	/**
	 * Returns one of the two targets built in the constructor; no new target is created per call.
	 */
	private final RenderTarget selectText(boolean selected) {
		if (selected) {
			return this.selectedTextDescriptor;
		} else {
			return this.normalTextDescriptor;
		}
	}

	private final RenderTarget selectBubble(boolean selected) {
		if (selected) {
			return this.selectedBubbleDescriptor;
		} else {
			return this.normalBubbleDescriptor;
		}
	}

	/** Release the resources owned by these labels. */
	final void release() {
		// Passes each of the seven targets once, in an order unrelated to construction; the fields
		// still hold the targets afterwards.
		this.descriptorFactory.attachLayer(this.iconDescriptor);
		this.descriptorFactory.attachLayer(this.normalTextDescriptor);
		this.descriptorFactory.attachLayer(this.selectedTextDescriptor);
		this.descriptorFactory.attachLayer(this.textDescriptor);
		this.descriptorFactory.attachLayer(this.shadowDescriptor);
		this.descriptorFactory.attachLayer(this.normalBubbleDescriptor);
		this.descriptorFactory.attachLayer(this.selectedBubbleDescriptor);
	}

	/**
	 * Static entry points that let other classes in the package pick the selected or normal bubble
	 * and text without seeing the private fields.
	 */
	static RenderTarget bubbleOf(LabelStyles styles, boolean selected) {
		return styles.selectBubble(selected);
	}

	static RenderTarget textOf(LabelStyles styles, boolean selected) {
		return styles.selectText(selected);
	}
}
