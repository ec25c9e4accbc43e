/*
 * Contract for returning the map camera to its best view: callers start and pause the return,
 * forward touch-up, detach and map-stable signals, and set the mode, camera mode and listener.
 */
package app.navview;

import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.NavListenerBase;
import com.didichuxing.map.quarovan.sdk.modules.bestview.BestViewMode;

public interface BestView{

    /**
     * 开启一个计时器，在timoutMS的时间返回最佳视野
     * @param timoutMS
     */
     void start( NavListenerBase routeContract,boolean zoomPending, int timoutMS);

    /**
     * 停止计时器
     */
     void pause();
     void onTouchUp();
     void reset();
     void onDetach();
     void onMapStable();

     BestViewMode getMode();
     void setMode(BestViewMode mode);
     void setListener(NavListener listener);
     void setCameraMode(CameraMode cameraMode);
}
