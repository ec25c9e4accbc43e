/*
 * An image view that draws a maneuver icon in a chosen color and offers factory methods that plug
 * it into the chip binding system. Both setters store their value and call updateImage, which
 * rebuilds the drawable from the current maneuver and color. The two can therefore be set in any
 * order, and the latest pair is always shown. The static methods return binders for the maneuver
 * and color properties, resolved with the shared default resolver.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.chips.ChipAttribute;
import com.google.android.libraries.navigation.internal.chips.ChipComponent;
import com.google.android.libraries.navigation.internal.chips.ChipComponentImpl;
import com.google.android.libraries.navigation.internal.chips.ChipElement;
import com.google.android.libraries.navigation.internal.color.ColorSource;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverTypes;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverTypes.ManeuverType;

/**
 * ImageView that takes a {@link ManeuverType} and displays an image representing it.
 */
public class ManeuverImageView extends AppCompatImageView {

	private ManeuverType maneuver;
	/**
	 * Opaque white until setColor is called, so a maneuver set first is drawn in this color.
	 */
	private int color = 0xffffffff;

	public ManeuverImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SafeVarargs
	public static <T extends ChipItem> ChipComponent<T> createBinder(ChipAttribute<T>... properties) {
		return new ChipComponentImpl<>(ManeuverImageView.class, properties);
	}

	public final void setColor(@ColorInt int color) {
		this.color = color;
		updateImage();
	}

	public final void setManeuver(ManeuverType maneuver) {
		this.maneuver = maneuver;
		updateImage();
	}

	/**
	 * Binds MANEUVER per item through a PropertyBinding; colorBinding does the same for
	 * MANEUVER_COLOR.
	 */
	public static <T extends ChipItem> ChipElement<T> maneuverBinding(PropertyBinding<T, ManeuverType> binding) {
		return ViewProperties.bindCompoundPropertyWithDefault(
				CueProperty.MANEUVER, binding, ViewBinders.DEFAULT_RESOLVER);
	}

	/**
	 * Binds one fixed ColorSource for every item, unlike colorBinding, which reads it per item.
	 */
	public static <T extends ChipItem> ChipElement<T> colorBindingFromProvider(ColorSource colorSource) {
		return ViewProperties.bindValueWithDefault(
				CueProperty.MANEUVER_COLOR, colorSource, ViewBinders.DEFAULT_RESOLVER);
	}

	/**
	 * A null maneuver clears the image without calling createDrawable. The view stays blank until
	 * a maneuver arrives, since a color change alone just clears again.
	 */
	private void updateImage() {
		if (maneuver == null) {
			setImageDrawable(null);
			return;
		}

		setImageDrawable(ManeuverTypes.createDrawable(maneuver, color));
	}

	public static <T extends ChipItem> ChipElement<T> colorBinding(PropertyBinding<T, ColorSource> binding) {
		return ViewProperties.bindCompoundPropertyWithDefault(
				CueProperty.MANEUVER_COLOR, binding, ViewBinders.DEFAULT_RESOLVER);
	}
}
