/*
 * Keeps one pair of map markers per passenger id, creating them the first time a passenger is seen
 * and moving, restacking and re-icon-ing them on later calls. isConflict feeds each passenger to
 * addOrUpdateMarker while holding the markerSets lock. findOrCreateSet looks up or appends the
 * PassengerMarkerSet. createMarker builds density-scaled markers, and toThumbnail turns an avatar
 * into a round icon sized to the primary marker. setInfoWindow and clear take markers off the map
 * and drop their sets. The markerSets list is both the shared state and the lock object, and
 * getPoints hands it out directly.
 */
package nav.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;
import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didichuxing.map.quarovan.sdk.R;
import com.didichuxing.map.quarovan.sdk.tracker.PsgLocationTracker;
import com.didichuxing.map.quarovan.sdk.util.BitmapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import passenger.Passenger;
import app.map.track.EventLogger;

public class PassengerMarkerDrawer implements DriverBubbleCallback {

    /**
     * When map or context is null, createMarker returns null and removals skip the map calls, but
     * list bookkeeping still happens.
     */
    private CommonMap map;
    private Context context;

    private static String logTag = "PassengerMarkerDrawerV2";

    /**
     * The 60*1000 ms default and the maxCount default below are always overwritten by configured
     * values in the constructor.
     */
    private int expireMillis = 60*1000;
    private int maxCount = 100;

    private List<PassengerMarkerSet> markerSets = new ArrayList<PassengerMarkerSet>();

    private LatLng position;

    public PassengerMarkerDrawer(CommonMap map , Context context){
        this.map = map;
        this.context = context;
        expireMillis = MapDriverApolloConfig.getTimeoutTimestamp();
        maxCount = MapDriverApolloConfig.getPaxAccuracy();
    }

    /**
     * Returns null when map or context is missing or the resource yields no descriptor, so callers
     * must null-check; the position is copied into a new LatLng, and zIndex decides stacking
     * against other markers.
     */
    private Marker createMarker(int iconResId, LatLng position, float rotation, float anchorX, float anchorY, int zIndex) {
        if (map == null || context == null) {
            return null;
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(context, iconResId);

        if (descriptor == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtils.scaleForDensity(context,
                descriptor.getBitmap());

        MarkerOptions2 markerOption = new MarkerOptions2()
                .anchor(anchorX, anchorY)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(new LatLng(position.latitude, position.longitude))
                .rotation(rotation);

        markerOption.draggable(false);
        markerOption.zIndex(zIndex);

        return map.addMarker(markerOption);
    }
    /**
     * Returns null for a null or recycled input; otherwise crops to a circle and fits it to width
     * x height. OPTIONS_RECYCLE_INPUT recycles the intermediate circular bitmap, so only the
     * returned descriptor may be used.
     */
    private BitmapDescriptor toThumbnail(Bitmap bitmap, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        Bitmap headBitmap = BitmapUtils.toCircle(bitmap);
        Bitmap circleBitmap = ThumbnailUtils.extractThumbnail(headBitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        if (circleBitmap == null) {
            return null;
        }

        return BitmapDescriptorFactory.fromBitmap(circleBitmap);
    }
    /**
     * Empty ids give null so callers skip that passenger. Ids match by compareTo == 0, so repeated
     * ids share one set. A new set is appended with no markers, which addOrUpdateMarker reads as a
     * new passenger.
     */
    private PassengerMarkerSet findOrCreateSet(String passengerId) {
        if (TextUtils.isEmpty(passengerId)) {
            return null;
        }

        synchronized (markerSets) {
            if (markerSets != null) {
                for (PassengerMarkerSet markerSet : markerSets) {
                    if (markerSet != null) {
                        int rst = passengerId.compareTo(markerSet.passengerId);
                        if (rst == 0) {
                            return markerSet;
                        }
                    }
                }
            } else {
                markerSets = new ArrayList<PassengerMarkerSet>();
            }

            PassengerMarkerSet markerSet = new PassengerMarkerSet(passengerId);

            markerSets.add(markerSet);
            return markerSet;
        }
    }
    /**
     * Map markers are removed only when map is non-null, but the set is dropped from the list
     * either way.
     */
    private void removeMarkerSet(PassengerMarkerSet markerSet) {
        synchronized (markerSets) {
            if (markerSet == null) {
                return;
            }
            if (map != null) {
                if (markerSet.primaryMarker != null) {
                    map.removeMarker(markerSet.primaryMarker);
                    markerSet.primaryMarker = null;
                }
                if (markerSet.secondaryMarker != null && markerSet.secondaryMarker != null) {
                    map.removeMarker(markerSet.secondaryMarker);
                    markerSet.secondaryMarker = null;
                }
                MapUtils.logDebug(logTag, "removeMarkerSet : " + markerSet.passengerId);
            }

            if (markerSets != null && markerSets.contains(markerSet)) {
                markerSets.remove(markerSet);
            }
        }
    }


    @Override
    public void clear() {
        // Removes every set's markers from the map, then empties the list in one step under the
        // lock; an empty list returns at once.
        synchronized (markerSets) {

            if (markerSets == null || markerSets.isEmpty()) {
                return;
            }

            for (PassengerMarkerSet markerSet : markerSets) {
                MapUtils.logDebug(logTag, logTag + "PsgLocationComp ==removePassengerMarkers:" + markerSet.passengerId);
                if (markerSet.primaryMarker != null && map != null) {
                    map.removeMarker(markerSet.primaryMarker);
                    markerSet.primaryMarker = null;
                }
                if (markerSet.secondaryMarker != null
                        && map != null) {
                    if (markerSet.secondaryMarker != null) {
                        map.removeMarker(markerSet.secondaryMarker);
                    }
                    markerSet.secondaryMarker = null;
                }
            }

            markerSets.clear();
        }
    }


   @Override
   public void setInfoWindow(final Passenger passenger) {
       if (passenger == null) {
           return;
       }

       PassengerMarkerSet markerSet = findOrCreateSet(passenger.getId());

       if (markerSet != null) {
           removeMarkerSet(markerSet);
       }
    }

    @Override
    public boolean isConflict(List<Passenger> passengers, int zIndex) {
        if (passengers == null || passengers.size() == 0) {
            return false;
        }

        MapUtils.logDebug(logTag, " PsgLocationComp, addPassengerMarkers:start ");


        synchronized (markerSets) {
            boolean ot_conflict = true;

            for (Passenger passenger : passengers) {
                ot_conflict &= addOrUpdateMarker(passenger, zIndex);
            }
            return ot_conflict;
        }

    }

    /**
     * Returns false only for a null passenger or an empty id. It returns true otherwise, even when
     * no marker could be drawn. Callers outside isConflict do not hold the list lock here, apart
     * from inside findOrCreateSet.
     */
    public boolean addOrUpdateMarker(Passenger passenger, int zIndex) {
        if (passenger != null) {
            PassengerMarkerSet markerSet = findOrCreateSet(passenger.getId());

            if(markerSet == null){
                return false;
            }

            // primaryMarker also stays null after an invalid location or a failed createMarker, so
            // the next call retries creation through this branch.
            if (markerSet.primaryMarker == null) {//新乘客

                if (LocationUtils.isValidLocation(passenger.getLocation())) {
                    // The bubble style is used unless isGsui or isCarPad holds. It uses a gray
                    // primary icon plus a secondary background marker rotated by the bearing and
                    // placed one z-level below.
                    boolean bIsShowBubble = MapUtils.isGsui(context) || MapUtils.isCarPad(context) ? false : true;

                    int iconResId = bIsShowBubble ? R.drawable.gray_passenger_locform_gray : IconResolver.getIconRes(passenger.getType());
                    markerSet.primaryMarker = createMarker(iconResId, new LatLng(passenger.getLocation().latitude, passenger.getLocation().longitude), 0.f, 0.5f, 0.5f, zIndex);
                    if (markerSet.primaryMarker != null) {
                        // The avatar thumbnail is sized to the primary icon's bitmap, so it
                        // replaces the icon at the same dimensions.
                        if (passenger.getAvatar() != null) {
                            BitmapDescriptor bitmap = toThumbnail(passenger.getAvatar(),
                                    markerSet.primaryMarker.getIcon().getBitmap().getWidth(),
                                    markerSet.primaryMarker.getIcon().getBitmap().getHeight());
                            if (bitmap != null && context != null) {
                                markerSet.primaryMarker.setIcon(context, bitmap);
                            }
                        }
                        if (bIsShowBubble) {
                            markerSet.secondaryMarker = createMarker(R.drawable.gray_passenger_locform_bg, new LatLng(passenger.getLocation().latitude, passenger.getLocation().longitude)
                                    , passenger.getLocation().bearing, 0.5f, 0.5f, zIndex - 1);
                        }
                        MapUtils.logDebug(logTag, logTag + " PsgLocationComp ==addPassengerMarker:" + passenger.toString());
                    }
                }

                // This event is sent on every pass through the new-passenger branch. That includes
                // repeated calls while the location stays invalid, because primaryMarker is still
                // null.
                if (!TextUtils.isEmpty(passenger.getOrderId())) {
                    Map<String, String> eventId = new HashMap<String, String>();
                    eventId.put("order_id", passenger.getOrderId());
                    eventId.put("time", MapUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    EventLogger.sendTrack("pax_location_show", eventId, "pax_location_show  order_id= " + passenger.getOrderId());
                }
            } else {
                if (LocationUtils.isValidLocation(passenger.getLocation())) {
                    markerSet.primaryMarker.setPosition(new LatLng(passenger.getLocation().latitude, passenger.getLocation().longitude));
                    if (markerSet.secondaryMarker != null) {
                        markerSet.secondaryMarker.setPosition(new LatLng(passenger.getLocation().latitude, passenger.getLocation().longitude));
                        markerSet.secondaryMarker.setRotation(passenger.getLocation().bearing);
                    }
                        MapUtils.logDebug(logTag, "PsgLocationComp ---updatePassengerMarker:" + passenger.toString());
                }

                // The z-index is refreshed even when the location is invalid, and the secondary
                // marker is kept one level under the primary.
                markerSet.primaryMarker.setZIndex(zIndex);
                if (markerSet.secondaryMarker != null) {
                    markerSet.secondaryMarker.setZIndex(zIndex - 1);
                }

                // The avatar is re-cropped and re-applied on every update, not only when it
                // changes.
                if (passenger.getAvatar() != null) {
                    BitmapDescriptor bitmap = toThumbnail(passenger.getAvatar(),
                            markerSet.primaryMarker.getIcon().getBitmap().getWidth(),
                            markerSet.primaryMarker.getIcon().getBitmap().getHeight());
                    if (bitmap != null && context != null) {
                        markerSet.primaryMarker.setIcon(context, bitmap);
                    }
                }
            }

                // The location is reported for every passenger that has a set, whether or not it
                // was valid or drawn.
                PsgLocationTracker.getInstance().reportLocation(passenger.getLocation(), 0);
            return true;
        }
        return false;
    }

    @Override
    public void setAnchor(LatLng position) {
        this.position = position;
    }

    /**
     * Returns the internal list itself, not a copy, so callers see and can change the same sets
     * this class locks on.
     */
    @Override
    public List<PassengerMarkerSet> getPoints() {
        return markerSets;
    }


}
