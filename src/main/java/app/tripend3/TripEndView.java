/*
 * Marker type that adds nothing beyond the onCompleted callback it inherits.
 */
package app.tripend3;

public interface TripEndView extends TripEndListener {
}
