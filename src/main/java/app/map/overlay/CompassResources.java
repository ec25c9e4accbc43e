/*
 * Supplies compass images for either day or night mode. getCompassBitmapDescriptor loads the
 * current mode's image asset on first use and caches its descriptor, so each mode's asset is read
 * at most once after a non-null descriptor is built. getCompassDescriptor wraps the five bitmap
 * fields of the current mode. setNightMode only switches the flag, and the next getter loads
 * whatever the new mode still lacks.
 */
package app.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.CompassDescriptor;
import com.didi.map.outer.model.a_2;
import com.didi.map.outer.model.b_2;

public final class CompassResources {

	private final Context context;
	String dayImageName   = "red_green_light.webp";
	String nightImageName = "red_green_light_night.webp";

	public CompassResources(final Context context) {
		// The application context is kept rather than the given one, because this object holds
		// onto it for later asset loads.
		this.context = context.getApplicationContext();
	}

	private Bitmap    dayBitmap1;
	private Bitmap    nightBitmap1;
	private Bitmap    dayBitmap2;
	private Bitmap    nightBitmap2;
	private Bitmap    dayBitmap3;
	private Bitmap    nightBitmap3;
	private Bitmap    dayBitmap4;
	private Bitmap    nightBitmap4;
	private Bitmap    dayBitmap5;
	private Bitmap    nightBitmap5;
	private boolean nightMode;

	private a_2 nightDescriptor;
	private a_2 dayDescriptor;

	/**
	 * Only the descriptor for the current mode is loaded, and only when it is still null.
	 */
	private void loadBitmaps() {
		if (nightMode) {
			if (nightDescriptor == null) {
				Bitmap nightBitmap = loadBitmap(context, "navi/" + nightImageName);
				nightDescriptor = b_2.a(nightBitmap);
			}
		} else {
			if (dayDescriptor == null) {
				Bitmap dayBitmap = loadBitmap(context, "navi/" + dayImageName);
				dayDescriptor = b_2.a(dayBitmap);
			}
		}

	}

	/**
	 * Returns null when the asset is absent. A found bitmap is passed through
	 * MapUtil.adaptFromXhResource before it is returned.
	 */
	private static Bitmap loadBitmap(final Context context, final String assetsPicName) {
		Bitmap bitmap = MapAssets.bitmap(context, assetsPicName);
		if (bitmap != null) {
			bitmap = MapUtil.adaptFromXhResource(bitmap);
		}
		return bitmap;
	}

	public CompassDescriptor getCompassDescriptor() {
		loadBitmaps();
		if (!nightMode) {
			return new CompassDescriptor(
					b_2.b(dayBitmap1, false),
					b_2.b(dayBitmap2, false),
					b_2.b(dayBitmap3, false),
					b_2.b(dayBitmap4, false),
					b_2.b(dayBitmap5, false)
			);
		} else {
			return new CompassDescriptor(
					b_2.b(nightBitmap1, false),
					b_2.b(nightBitmap2, false),
					b_2.b(nightBitmap3, false),
					b_2.b(nightBitmap4, false),
					b_2.b(nightBitmap5, false)
			);
		}

	}

	public a_2 getCompassBitmapDescriptor() {
		loadBitmaps();
		if (nightMode) {
			return nightDescriptor;
		}
		return dayDescriptor;

	}

	/**
	 * Setting the same value returns early, and no bitmaps are loaded here.
	 */
	public void setNightMode(final boolean nightMode) {
		if (this.nightMode == nightMode) {
			return;
		}
		this.nightMode = nightMode;
	}
}
