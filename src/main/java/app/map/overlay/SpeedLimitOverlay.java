/*
 * Shows speed-limit labels for cameras as map bubbles, each carrying text, a speed icon and three
 * background images. Every bubble has four overlay rects, indexed 0 to 3, that share one size and
 * differ in anchor corner, padding and icon size. The size is measured for the left or right half
 * of the screen that the camera falls in. Adding, queueing while hidden and removing work as in
 * CameraOverlay. The difference is that hiding removes bubbles from the manager, and showing adds
 * them back.
 */
package app.map.overlay;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.hawaii.basic.HWContextProvider;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.Bubble.OverlayRect;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.o_2;
import com.didi.map.outer.model.q_2;
import com.fenrano.navigation.core.overlay.ICameraDisplay;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.utils.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import bubbleimage.LimitSpeedBitmapLoader;
import bubbleimage.LimitSpeedResource;

public class SpeedLimitOverlay implements ICameraDisplay {
	private static class SpeedLimitEntry {
		@NonNull
		public INaviCamera camera;
		@NonNull
		public Bubble bubble;
	}

	private final DidiMap map;

	private LimitSpeedBitmapLoader bitmapLoader;

	private final List<SpeedLimitEntry> entries = new ArrayList<>();

	private final List<INaviCamera> pendingCameras = new ArrayList<>();

	private boolean visible = true;
	private boolean navActive;
	private boolean loaderRegistered = false;

	/**
	 * The text colour used on every label.
	 */
	private static final int WHITE_COLOR = Color.parseColor("#FFFFFF");

	/**
	 * Rows 0 and 2 are the text paddings for rect indices 0–1 and 2–3. Rows 1 and 3 are the
	 * matching icon paddings.
	 */
	private static final int[][] OFFSETS = new int[][]{
            new int[]{0, -6, 15, 0},
            new int[]{0, -4, 9, 0},
            new int[]{15, -6, 0, 0},
            new int[]{9, -4, 0, 0}
    };
	/**
	 * Indexed by rect index 0 to 3, giving the anchor x and y for each corner.
	 */
	private static final float[][] ANCHORS     = new float[][]{
            new float[]{1.0f, 1.0f},// lt
            new float[]{1.0f, 0.0f},// lb
            new float[]{0.0f, 1.0f},// rt
            new float[]{0.0f, 0.0f}// rb
    };
	/**
	 * Each row holds three background slices for one rect index. Only the first and third slices
	 * feed the size sum in createLimitBubble.
	 */
	private static final String[][] BG_NAMES = new String[][]{
            {"navi/camera_speed_bg_lt_1.webp", "navi/camera_speed_bg_lt_2.webp", "navi/camera_speed_bg_lt_3.webp"},
            {"navi/camera_speed_bg_lb_1.webp", "navi/camera_speed_bg_lb_2.webp", "navi/camera_speed_bg_lb_3.webp"},
            {"navi/camera_speed_bg_rt_1.webp", "navi/camera_speed_bg_rt_2.webp", "navi/camera_speed_bg_rt_3.webp"},
            {"navi/camera_speed_bg_rb_1.webp", "navi/camera_speed_bg_rb_2.webp", "navi/camera_speed_bg_rb_3.webp"}
    };

	@Override
	public void setNavState(boolean isInNav) {
		if (navActive != isInNav) {
			navActive = isInNav;
		}
	}

	@Override
	public void addCamera(List<INaviCamera> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		// Registers the loader before building, so the "LimitSpeedBitmapLoader" name in each
		// LimitSpeedResource is known when bubbles are added.
		registerLoader();

		for (int i = 0; i < list.size(); i++) {
			INaviCamera camera = list.get(i);
			if (camera == null) {
				continue;
			}

			// While hidden, cameras wait in pendingCameras until setBubblesVisible(true).
			if (!visible) {
				pendingCameras.add(camera);
				continue;
			}

			Bubble bubble = createLimitBubble(camera);
			if (bubble != null) {
				addEntry(camera, bubble);
			}
		}
	}

	@Override
	public void removeCamera(INaviCamera camera) {
		removeEntry(camera);
	}

	@Override
	public void clearCamera() {
	}

	@Override
	public void setVisibleCamera(boolean isvisible) {
		// setBubblesVisible runs only on a real change; the flag is updated after it.
		if (visible != isvisible) {
			setBubblesVisible(isvisible);
			visible = isvisible;
		}
	}

	@Override
	public void handleCollide() {
	}

	@Override
	public void addExternalCollideMarker(o_2 marker) {
	}

	@Override
	public void removeExternalCollideMarker(o_2 marker) {
	}

	@Override
	public void toggleCameraDayNight(boolean isNight) {
	}

	@Override
	public void onDestroy() {
		for (SpeedLimitEntry entry : entries) {
			removeBubble(entry.bubble.getId());
		}

		// Bubbles are removed before the loader is unregistered, and both lists are then emptied.
		unregisterLoader();

		entries.clear();
		pendingCameras.clear();
	}

	public SpeedLimitOverlay(DidiMap map) {
		this.map = map;
		bitmapLoader = new LimitSpeedBitmapLoader(HWContextProvider.getContext());
	}

	private void registerLoader() {
		if (!loaderRegistered) {
			DidiMapExt mapExt = (DidiMapExt) getMap();
			if (mapExt != null) {
				getBubbleManager().registerBitmapLoader("LimitSpeedBitmapLoader", bitmapLoader);
			}

			loaderRegistered = true;
		}
	}

	/**
	 * Returns null when the camera has no location or the GeoPoint conversion fails. Otherwise it
	 * sizes one label, builds a bubble with four rects, adds it to the manager and returns it.
	 */
	private Bubble createLimitBubble(INaviCamera camera) {
		LatLng latLng = camera.getLatLng();
		if (latLng == null) {
			return null;
		}
		GeoPoint geoPoint = MapUtil.getGeoPointFromLatLng(
				new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude));
		if (geoPoint == null) {
			return null;
		}
		// A point left of the screen's horizontal middle picks area 2, and any other point picks
		// area 0. With width 1080, x 300 is below 540, so area 2 uses the right-side paddings and
		// the "rt" backgrounds.
		int area = map.toScreentLocation(geoPoint).x < map.getWidth() / 2 ? 2 : 0;
		String speedIcon = "navi/" + speedIconName(camera);

		String describe = camera.getDescribe();

		if (area > ANCHORS.length) {
			return null;
		}

		int[] offset_t1_xywh = null;
		switch (area) {
			case 0:
			case 1:
				offset_t1_xywh = OFFSETS[0];
				break;
			case 2:
			case 3:
				offset_t1_xywh = OFFSETS[2];
				break;
		}

		String[] bg_names = BG_NAMES[area];

		int[] bg_t1_xywh = bitmapLoader.getBitmapWH(bg_names[0]);
		int[] bg_t2_xywh = bitmapLoader.getBitmapWH(bg_names[1]);
		int[] bg_t3_xywh = bitmapLoader.getBitmapWH(bg_names[2]);

		// The text is measured at size 15, while the rects later set text size 21.
		float[] calculate_t4 = bitmapLoader.calculateTextWidthAndHeight(describe, 15);

		// Horizontal padding is added to the text width and vertical padding to its height. With
		// area 0's {0,-6,15,0}, a measured text of 40×20 becomes 55×14.
		float w_text = calculate_t4[0] + offset_t1_xywh[0] + offset_t1_xywh[2];
		float h_text = calculate_t4[1] + offset_t1_xywh[1] + offset_t1_xywh[3];

		// The first and third backgrounds frame the text. With both 10×30 and the 55×14 text
		// above, w = 75 and h = 74.
		int w = (int) (bg_t1_xywh[0] + bg_t3_xywh[0] + w_text);
		int h = (int) (bg_t1_xywh[1] + bg_t3_xywh[1] + h_text);

		com.didi.map.outer.model.LatLng
				latlng = new com.didi.map.outer.model.LatLng(latLng.latitude, latLng.longitude);
		q_2 options = new q_2(latlng);
		Bubble bubble = new Bubble(options);
		bubble.position(latlng);
		bubble.setzIndex(13);
		// Type 8 at zIndex 13 with priority 4; the collision type is derived from that type.
		bubble.setType(8);
		bubble.setCollisionType(getBubbleManager()
				.getCollisionType(8));
		bubble.setPriority(4);

		// The summed size is divided by e_2.a and truncated only after all parts are added.
		w = (int) (w / e_2.a);
		h = (int) (h / e_2.a);

		// area 0 Rect
		OverlayRect rect0 = createOverlayRect(bubble, w, h, describe, 0, speedIcon);
		// All four rects get the same w and h from the area chosen above; only the index-driven
		// fields differ.
		bubble.addOverlayRect(rect0);

		// area 1 Rect
		OverlayRect rect1 = createOverlayRect(bubble, w, h, describe, 1, speedIcon);
		bubble.addOverlayRect(rect1);

		// area 2 Rect
		OverlayRect rect2 = createOverlayRect(bubble, w, h, describe, 2, speedIcon);
		bubble.addOverlayRect(rect2);

		// area 3 Rect
		OverlayRect rect3 = createOverlayRect(bubble, w, h, describe, 3, speedIcon);
		bubble.addOverlayRect(rect3);

		addBubble(bubble);
		return bubble;
	}

	private void addBubble(Bubble bubble) {
		BubbleManager bm = getBubbleManager();
		if (bm != null) {
			bm.addBubble(bubble);
		}
	}

	private BubbleManager getBubbleManager() {
		DidiMapExt mapExt = (DidiMapExt) getMap();
		return mapExt != null ? mapExt.h0() : null;
	}

	private void addEntry(@NonNull final INaviCamera camera, @NonNull Bubble bubble) {
		SpeedLimitEntry entry = new SpeedLimitEntry();
		entry.camera = camera;
		entry.bubble = bubble;
		entries.add(entry);
	}

	/**
	 * Indices 0 and 1 use the left-side paddings with icon size 21, and indices 2 and 3 use the
	 * right-side paddings with icon size 19. Text size is 21 for all four. The index must be 0 to
	 * 3, because BG_NAMES[index] is read before the switch.
	 */
	private OverlayRect createOverlayRect(Bubble bubble, int w, int h, String describe, int index, String speedIcon) {
		OverlayRect rect = new OverlayRect(bubble.getId());
		LimitSpeedResource label = new LimitSpeedResource(bubble.getId(),
				"LimitSpeedBitmapLoader");

		String[] b_g_names = BG_NAMES[index];

		int[] offset_t1_xywh = null;
		int[] offset_t4_xywh = null;
		int d_t1 = 21;
		int d_t2 = 21;

		switch (index) {
			case 0:
				offset_t1_xywh = OFFSETS[0];
				offset_t4_xywh = OFFSETS[1];

				d_t2 = 21;
				break;
			case 1:
				offset_t1_xywh = OFFSETS[0];
				offset_t4_xywh = OFFSETS[1];

				d_t2 = 21;
				break;
			case 2:
				offset_t1_xywh = OFFSETS[2];
				offset_t4_xywh = OFFSETS[3];

				d_t2 = 19;
				break;
			case 3:
				offset_t1_xywh = OFFSETS[2];
				offset_t4_xywh = OFFSETS[3];

				d_t2 = 19;
				break;
			default:
				d_t1 = 19;
				break;
		}

		label.setText(describe);
		label.setTextColor(WHITE_COLOR);
		label.setBackgroundNames(b_g_names);
		label.setTextPadding(offset_t1_xywh);
		label.setTextSize(d_t1);

		label.setIconName(speedIcon);
		label.setIconPadding(offset_t4_xywh);
		label.setIconSize(d_t2);

		float anchorx = ANCHORS[index][0];
		float anchory = ANCHORS[index][1];

		rect.anchorX = anchorx;
		rect.anchorY = anchory;
		rect.width = w;
		rect.height = h;

		rect.resourcePaths = label;
		return rect;
	}

	/**
	 * Speed 80 gives "camera_speed_80_2.webp". A speed of zero, a negative speed or one not
	 * divisible by 5 keeps the "none" name.
	 */
	private String speedIconName(INaviCamera camera) {
		String name = "camera_speed_none_2.webp";

		int speed = camera.getSpeed();
		if (speed > 0 && speed % 5 == 0) {
			name = "camera_speed_" + camera.getSpeed() + "_2.webp";
		}

		return name;
	}

	/**
	 * Pending cameras are removed here too, so a removed camera still queued is not drawn when
	 * shown.
	 */
	private void removeEntry(@NonNull final INaviCamera camera) {
		// Every matching entry is dropped, duplicates included. Iterator.remove keeps the loop
		// free of ConcurrentModificationException.
		for (Iterator<SpeedLimitEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
			SpeedLimitEntry entry = iterator.next();
			if (entry.camera.equals(camera)) {
				removeBubble(entry.bubble.getId());
				iterator.remove();
			}
		}
		// removeAll with a singleton drops every equal occurrence, not just the first.
		pendingCameras.removeAll(Collections.singleton(camera));

	}

	private void removeBubble(long bubbleId) {
		BubbleManager bm = getBubbleManager();
		if (bm != null) {
			bm.removeBubble(bubbleId);
		}
	}

	/**
	 * Showing adds each recorded bubble back to the manager, then builds the queued cameras and
	 * empties the queue. Hiding removes the bubbles from the manager but keeps the entries, so
	 * they can be added again later.
	 */
	private void setBubblesVisible(boolean visible) {
		if (visible) {
			for (SpeedLimitEntry entry : entries) {
				addBubble(entry.bubble);
			}

			for (int i = 0; i < pendingCameras.size(); i++) {
				INaviCamera c = pendingCameras.get(i);
				if (c == null) {
					continue;
				}

				Bubble bubble = createLimitBubble(c);
				if (bubble != null) {
					addEntry(c, bubble);
				}
			}

			pendingCameras.clear();
		} else {
			for (SpeedLimitEntry entry : entries) {
				removeBubble(entry.bubble.getId());
			}
		}
	}

	/**
	 * Clears the flag even when the map is null, so a later addCamera registers again.
	 */
	private void unregisterLoader() {
		if (loaderRegistered) {
			DidiMapExt mapExt = (DidiMapExt) getMap();
			if (mapExt != null) {
				getBubbleManager().unregisterBitmapLoader("LimitSpeedBitmapLoader");
			}

			loaderRegistered = false;
		}
	}

	private DidiMap getMap() {
		return map;
	}
}
