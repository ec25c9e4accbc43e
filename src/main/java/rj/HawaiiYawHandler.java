package rj;

import app.traffic.model2.NavEventInfo;

/**
 * Guidance updates that the navigation skin's controllers take: the drawer's slide, the next
 * intersection and the time and distance left.
 */
public interface HawaiiYawHandler {
    default void onDrawerSlide(float ratio) {
    }

    void updateIntersection(NavEventInfo intersectionInfo);

    void updateEda(int naviTime, int naviDistance);

    void updateEtaEda(int naviTime, int naviDistance);
}
