/*
 * A text view that renders the next maneuver's icon as an inline span inside a localized template
 * string. setColor, setManeuver and setStyle all end in updateText, which asks ManeuverTypes for a
 * drawable and then either clears the text or builds the spannable. buildSpannable sizes the icon
 * span explicitly when both iconWidth and iconHeight are positive and otherwise by textScale. It
 * then substitutes the span into the NEXT_TURN_TEMPLATE resource.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.chips.ChipAttribute;
import com.google.android.libraries.navigation.internal.chips.ChipComponent;
import com.google.android.libraries.navigation.internal.chips.ChipComponentImpl;
import com.google.android.libraries.navigation.internal.chips.ChipElement;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverTypes;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverTypes.ManeuverType;
import com.google.android.libraries.navigation.internal.res.Strings;
import com.google.android.libraries.navigation.internal.text.SpanFactory;

/**
 * A TextView that shows an icon for the next maneuver.
 */
public class NextTurnTextView extends AppCompatTextView {

	private final SpanFactory spanFactory;
	private ManeuverType maneuver = null;
	private int color = 0xffffffff;
	/**
	 * Scale factor for the icon span, used whenever no explicit icon size is set; setStyle
	 * overwrites it with the style's text size.
	 */
	private float textScale = 1.8f;
	/**
	 * A zero in either dimension selects the scaled span; the sized span applies only when both
	 * are positive.
	 */
	private float iconWidth = 0;
	private float iconHeight = 0;

	public NextTurnTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spanFactory = new SpanFactory(context.getResources());
	}

	private Spannable buildSpannable(Drawable drawable) {

		Spannable spannable;
		if (iconWidth > 0 && iconHeight > 0) {
			spannable = spanFactory.createSizedSpan(drawable, iconWidth, iconHeight);
		} else {
			spannable = spanFactory.createScaledSpan(drawable, textScale);
		}

		return spanFactory
				.fromResource(Strings.NEXT_TURN_TEMPLATE)
				.withArgs(new Object[]{spannable})
				.build("%s");
	}

	public final void setColor(@ColorInt int color) {
		this.color = color;
		updateText();
	}

	public final void setManeuver(ManeuverType maneuver) {
		this.maneuver = maneuver;
		updateText();
	}

	public final void setStyle(CueStyle style) {
		float size;
		// A style without a positive size leaves textScale and the icon size unchanged, but the
		// text is still rebuilt. A positive size clears any explicit icon size, so the scaled path
		// takes over.
		if (style.isPositiveSize()) {
			size = style.textSize;
			this.textScale = size;
			this.iconHeight = 0.0F;
			this.iconWidth = 0.0F;
		}

		updateText();
	}

	@SafeVarargs
	public static <T extends ChipItem> ChipComponent<T> createBinder(ChipAttribute<T>... properties) {
		return new ChipComponentImpl<>(NextTurnTextView.class, properties);
	}

	public static <T extends ChipItem> ChipElement<T> styleBinding(CueStyle style) {
		return ViewProperties.bindValueWithDefault(
				CueProperty.NEXT_TURN_TEXT_VIEW_STYLE, style, ViewBinders.DEFAULT_RESOLVER);
	}


	private void updateText() {
		// Unlike ManeuverImageView, the maneuver is passed here even when null. A null drawable
		// from createDrawable shows empty text rather than the template without an icon.
		Drawable drawable = ManeuverTypes.createDrawable(this.maneuver, this.color);
		if (drawable == null) {
			this.setText("");
		} else {
			this.setText(this.buildSpannable(drawable));
		}

	}
}
