/*
 * Receives a route's navigation event info, plus its ETA/EDA and distance updates.
 */
package app.map3;

import app.traffic.model2.NavEventInfo;

/**
 * 负责回调ETA与距离变化的监听器
 */
public interface EtaListener {

    void setRoute(NavEventInfo navEventInfo);

    void updateEtaEda(int eta, int eda);

    void onDistanceChanged(int distance, int time);

}
