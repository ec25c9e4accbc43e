package app.util2;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * The target frame over a collection page's camera: it is moved by the card's offsets, each from
 * -1 (the surface's left or top edge) to 1 (its right or bottom edge), 0 leaving it centred.
 */
public final class OverlayHelper {

    /** The page whose target the overlay stands on: what lies inside the target, and its crop. */
    public interface OverlayCallback {

        Bitmap cropToTarget(Bitmap bitmap);

        boolean isInTarget(int imageWidth, int imageHeight, float left, float top, float right, float bottom);

        float getOverlapRatio(int imageWidth, int imageHeight, float left, float top, float right, float bottom);
    }

    private OverlayHelper() {
    }

    /**
     * Places the target over the surface by the offsets, once both are laid out. A frame of the
     * given size is what detection sees; the overlay type says how the card lies (0 for none).
     */
    public static void attach(final GLSurfaceView surface, final View target, final float offsetX, final float offsetY,
                              int frameWidth, int frameHeight, int overlayType, OverlayCallback callback) {
        if (surface == null || target == null || overlayType == 0) {
            return;
        }
        target.post(() -> {
            float roomX = (surface.getWidth() - target.getWidth()) / 2f;
            float roomY = (surface.getHeight() - target.getHeight()) / 2f;
            target.setTranslationX(Math.max(0f, roomX) * offsetX);
            target.setTranslationY(Math.max(0f, roomY) * offsetY);
        });
    }
}
