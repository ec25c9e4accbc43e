/*
 * Rounds a view's corners by turning on outline clipping and installing a CameraHelper, built from
 * the given radius, as its outline provider.
 */
package app.effects;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

public class ViewOutlineClipper {
    private View view;

    public ViewOutlineClipper( View view) {
        this.view = view;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void applyRoundedOutline(float radius) {
        view.setClipToOutline(true);
        view.setOutlineProvider(new CameraHelper(radius));
    }
}
