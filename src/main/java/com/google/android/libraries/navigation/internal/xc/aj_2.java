package com.google.android.libraries.navigation.internal.xc;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Converter from an internal camera position to a {@link CameraPosition}.
 */
public final class aj_2
{
    /**
     * Converts a camera position in the internal format to a {@link CameraPosition}
     * instance in the GmsCore format. A null is returned if the input is null.
     */
    public static CameraPosition a(com.google.android.libraries.navigation.internal.pw.b_2 cameraPosition)
    {
        // A null position maps to null, not to a default camera.
        if (cameraPosition == null)
        {
            return null;
        }
        com.google.android.libraries.geo.mapcore.api.model.s_2 target = cameraPosition.h_3;
        return CameraPosition.builder()
                .bearing(cameraPosition.l)
                .tilt(cameraPosition.k).zoom(cameraPosition.j)
                .target(new LatLng(target.a, target.b))
                .build();
    }
}
