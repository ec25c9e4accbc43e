/*
 * A view that lays out and paints a fixed list of tinted, optionally mirrored drawables, each
 * placed by its own anchor and position. onMeasure computes the bounding box of all icons in the
 * same coordinates onDraw uses and sizes the view to that box plus padding within the measure
 * spec. It stores offsetX and offsetY so that the box ends up centered horizontally and aligned to
 * the bottom. onDraw reads those offsets, so it depends on a measure pass after each icon change,
 * which is why setIcons requests both layout and redraw. Icons arrive directly or through an
 * IconProvider.
 */
package com.google.android.libraries.geo.navcore.ui.header.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.chips.ChipAttribute;
import com.google.android.libraries.navigation.internal.chips.ChipComponent;
import com.google.android.libraries.navigation.internal.chips.ChipComponentImpl;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link android.view.View} that displays a static set of drawables.
 * The icons can be tinted and can optionally be mirrored.
 */
public class MultiIconView extends View {

	/**
	 * Held by reference as given to setIcons. An empty list makes the view measure to zero content
	 * and draw nothing.
	 */
	private List<MultiIconView.Icon> icons = new ArrayList<>();
	/**
	 * Written only by onMeasure and read by onDraw; it stays zero until the first measure with
	 * icons.
	 */
	private int offsetX;
	private int offsetY;

	public MultiIconView(Context context) {
		super(context);
	}

	// Resolves the desired size against the spec, flagging MEASURED_STATE_TOO_SMALL when it does not fit.
	private static int resolveMeasuredSize(int measureSpec, int desiredSize) {
		int size = MeasureSpec.getSize(measureSpec);
		int mode = MeasureSpec.getMode(measureSpec);
		// An unspecified spec is treated as unlimited, so the desired size wins. For 60 desired,
		// AT_MOST 100 gives 60 and EXACTLY 100 gives 100, while AT_MOST or EXACTLY 40 gives 40
		// with the too-small flag.
		if (mode == MeasureSpec.UNSPECIFIED) {
			size = MEASURED_SIZE_MASK;
		}
		return size > desiredSize && mode != MeasureSpec.EXACTLY ? desiredSize : size < desiredSize ? size | MEASURED_STATE_TOO_SMALL : size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (icons.isEmpty()) {
			return;
		}

		// Apply the content offset computed in onMeasure.
		canvas.translate(offsetX, offsetY);

		// Draw each icon, iterating in reverse because the first icon is topmost for drawing purposes.
		for (int i = icons.size() - 1; i >= 0; i--) {
			canvas.save();
			Icon icon = icons.get(i);

			// (posX, posY) is the icon's anchor point in content space, and mirroring flips around
			// it. The following translate puts the drawable's bottom edge on that point, with
			// column anchorX over it.
			canvas.translate(icon.posX, icon.posY);
			if (icon.mirrored) {
				canvas.scale(-1f, 1f);
			}
			canvas.translate(-icon.anchorX, -icon.drawable.getIntrinsicHeight());

			// The filter is set before every draw, so each icon keeps its own tint even if the
			// same Drawable object appears in several icons.
			icon.drawable.setColorFilter(icon.tintFilter);
			icon.drawable.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (icons.isEmpty()) {
			setMeasuredDimension(resolveMeasuredSize(widthMeasureSpec, 0),
							resolveMeasuredSize(heightMeasureSpec, 0));
			return;
		}

		int minX = Integer.MAX_VALUE;
		int minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxY = Integer.MIN_VALUE;

		for (Icon icon : icons) {
			int width = icon.drawable.getIntrinsicWidth();
			int height = icon.drawable.getIntrinsicHeight();
			int left;
			int right;
			int top;
			int bottom;

			int positionX = icon.posX;
			// Mirrors the drawing transform. Flipped icons extend leftward from posX plus anchorX
			// and the others extend rightward from posX minus anchorX; vertically, each icon sits
			// above posY.
			if (icon.mirrored) {
				right = positionX + icon.anchorX;
				left = right - width;
			} else {
				left = positionX - icon.anchorX;
				right = left + width;
			}

			if (left < minX) {
				minX = left;
			}
			if (right > maxX) {
				maxX = right;
			}
			bottom = icon.posY;
			top = bottom - height;

			if (top < minY) {
				minY = top;
			}
			if (bottom > maxY) {
				maxY = bottom;
			}
		}

		// Example: one unmirrored icon 20 wide and 10 tall, with anchorX 5, at (0, 0) and no
		// padding gives a box from -5 to 15 and from -10 to 0. With EXACTLY 40 by 30 specs,
		// offsetX is 5 plus round((40 - 20) * 0.5) = 15 and offsetY is 10 + 30 - 10 = 30, so the
		// content is centered and touches the bottom. The size mask strips the too-small flag
		// before this arithmetic.
		int actualMinX = minX - getPaddingLeft();
		int actualMaxX = maxX + getPaddingRight();
		int actualMinY = minY - getPaddingTop();
		int actualMaxY = maxY + getPaddingBottom();

		// Allow the size to wrap content.
		int width = resolveMeasuredSize(widthMeasureSpec, actualMaxX - actualMinX);
		// Center the content horizontally.
		offsetX = -actualMinX + Math.round(((width & MEASURED_SIZE_MASK) - (actualMaxX - actualMinX)) * 0.5f);

		// Allow the size to wrap content.
		int height = resolveMeasuredSize(heightMeasureSpec, actualMaxY - actualMinY);
		// Align the content to the bottom.
		offsetY = -actualMinY + (height & MEASURED_SIZE_MASK) - (actualMaxY - actualMinY);

		setMeasuredDimension(width, height);
	}

	/**
	 * The view's size depends on the icons, so both calls are needed; without the layout request,
	 * onDraw would keep stale offsets.
	 */
	public final void setIcons(List<MultiIconView.Icon> icons) {
		this.icons = icons;
		invalidate();
		requestLayout();
	}

	/**
	 * A null provider clears the view with an empty list. Otherwise the provider is handed the
	 * view and decides what to set.
	 */
	public final void setIconsFromProvider(IconProvider provider) {
		if (provider == null) {
			setIcons(ImmutableList.of());
			return;
		}

		provider.applyTo(this);
	}

	@SafeVarargs
	public static <T extends ChipItem> ChipComponent<T> createBinder(ChipAttribute<T>... properties) {
		return new ChipComponentImpl<>(MultiIconView.class, properties);
	}

	public MultiIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Provider of an icon list.
	 */
	public interface IconProvider {
		void applyTo(MultiIconView iconView);
	}

	/**
	 * Stores icon drawable and position.
	 */
	public static final class Icon {

		public final Drawable drawable;
		public final int anchorX;
		public final int posX;
		public final int posY;
		public final boolean mirrored;
		public final ColorFilter tintFilter;

		/**
		 * tintColor becomes an SRC_IN filter, which keeps the drawable's alpha shape and paints it
		 * entirely in the tint color.
		 */
		public Icon(Drawable drawable, int anchorX, int posX, int posY, boolean mirrored, int tintColor) {
			this.drawable = drawable;
			this.anchorX = anchorX;
			this.posX = posX;
			this.posY = posY;
			this.mirrored = mirrored;
			this.tintFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

			// mutate keeps the color filter set in onDraw from reaching other drawables that share
			// this one's state. Bounds start at the origin at intrinsic size because onDraw moves
			// the canvas instead of the bounds.
			drawable.mutate();
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		}
	}
}
