/*
 * Callbacks for round-road UI state: snap, detour visibility, status, night mode, refresh, arrival
 * and dismissal.
 */
package app.sendoff.pass;

public interface RoundRoadListener {
    void setSnapEnabled(boolean isSnap);

    void setDetourVisible(boolean isDetour);

    void setStatus(int status);

    void setNightMode(boolean isNightMode);

    void refresh();

    void onArrived();

    void dismiss();

}
