package trajectory;

import android.text.TextUtils;

import com.didi.common.map.model.GeoLocation;
import com.didi.map.sdk.proto.driver_gl.DiffGeoPoints;
import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.didi.map.sdk.proto.driver_gl.HisTraj;
import com.didi.map.sdk.proto.driver_gl.LocationSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs recent fixes into the trajectory that the map server's requests carry: the first fix as a
 * base point (degrees times 1e5), each later one as its difference from the one before (degrees
 * times 1e7), with each fix's accuracy, direction, speed, time in seconds and source.
 */
public final class TrajectoryUtil {

    private TrajectoryUtil() {
    }

    /**
     * Null entries are skipped; no fixes give null.
     */
    public static HisTraj toDidiTrajs(List<GeoLocation> locations) {
        List<GeoLocation> trajs = new ArrayList<>();
        if (locations != null) {
            for (GeoLocation location : locations) {
                if (location != null) {
                    trajs.add(location);
                }
            }
        }
        if (trajs.isEmpty()) {
            return null;
        }
        List<Float> hisAccuracy = new ArrayList<>();
        List<Integer> hisDirection = new ArrayList<>();
        List<Integer> hisSpeed = new ArrayList<>();
        List<Long> hisTimestamp = new ArrayList<>();
        List<LocationSource> hisSource = new ArrayList<>();
        List<Integer> dlats = new ArrayList<>();
        List<Integer> dlngs = new ArrayList<>();
        for (int i = 0; i < trajs.size(); i++) {
            GeoLocation local = trajs.get(i);
            hisAccuracy.add(local.accuracy);
            hisDirection.add((int) (local.bearing + 360) % 360);
            hisSpeed.add((int) local.speed);
            hisTimestamp.add(local.time / 1000);
            hisSource.add(toLocationSource(local.provider));
            if (i > 0) {
                GeoLocation pre = trajs.get(i - 1);
                dlats.add((int) ((local.latitude - pre.latitude) * 10000000));
                dlngs.add((int) ((local.longitude - pre.longitude) * 10000000));
            }
        }
        GeoLocation base = trajs.get(0);
        DoublePoint.Builder basePoint = new DoublePoint.Builder();
        basePoint.dlat = base.latitude * 100000;
        basePoint.dlng = base.longitude * 100000;
        basePoint.lat = (float) (base.latitude * 100000);
        basePoint.lng = (float) (base.longitude * 100000);
        basePoint.accuracy = (double) base.accuracy;
        basePoint.timestamp = base.time / 1000;
        basePoint.gpsTimestamp = base.time / 1000;
        basePoint.speed = (int) base.speed;
        basePoint.gpsSource = toLocationSource(base.provider);
        DiffGeoPoints.Builder points = new DiffGeoPoints.Builder();
        points.base = basePoint.build();
        points.dlats = dlats;
        points.dlngs = dlngs;
        HisTraj.Builder traj = new HisTraj.Builder();
        traj.historyTraj = points.build();
        traj.hisAccuracy = hisAccuracy;
        traj.hisDirection = hisDirection;
        traj.hisSpeed = hisSpeed;
        traj.hisTimestamp = hisTimestamp;
        traj.hisLocationSource = hisSource;
        return traj.build();
    }

    private static LocationSource toLocationSource(String provider) {
        if (TextUtils.isEmpty(provider)) {
            return LocationSource.Unknown;
        }
        if (provider.equalsIgnoreCase("gps")) {
            return LocationSource.GPS;
        }
        return provider.equalsIgnoreCase("nlp_network") ? LocationSource.Network : LocationSource.Unknown;
    }
}
