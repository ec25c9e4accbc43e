/*
 * Reads one experiment result once and exposes three navigation-animation settings from it: an
 * on/off flag, a traffic-light hide level and a turn distance. A single lazily built instance
 * keeps these values for the life of the process, and nothing here reads the experiment again.
 */
package com.fenrano.navigation.utils;

import com.didi.common.map.util.DLog;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class HawaiiAnimOpt {

    private boolean enabled = false;          //是否开启
    private int trafficLightHideLevel = 16;   //红绿灯的隐藏级别
    private int turnDis = 15;                 //转向距离

    private HawaiiAnimOpt(){
        // A null result, a result that is not allowed, or allowed params that are null all force
        // enabled to false, while level and distance keep their defaults of 16 and 15.
        ExperimentResult expression = ExperimentManager.getResult("global_map_driver_d_lite_navi_animation_0615");
        if(expression != null){
            if(expression.isAllowed()){
                if(expression.getParams() != null){
                    // Fields are assigned in order, so a later failure keeps earlier reads:
                    // enable=1 read, then an exception, leaves enabled true with 16 and 15.
                    try {
                        // Only exactly 1 turns the animation on; the default 0 or any other number
                        // means off.
                        enabled = (expression.getParams().getParam("enable", 0) == 1);
                        trafficLightHideLevel = expression.getParams().getParam("android_traffic_light_hide_level", 16);
                        turnDis = expression.getParams().getParam("android_turn_dis", 15);
                        DLog.d("HawaiiAnimOptApollo", "global_map_driver_d_lite_navi_animation_0615 allowed, " + enabled + ", " + trafficLightHideLevel + ", " + turnDis);
                    }catch (Exception e){
                        DLog.d("HawaiiAnimOptApollo", " apllo exc: " + e.getMessage()  );
                    }
                }else{
                    enabled = false;
                    DLog.d("HawaiiAnimOptApollo", "global_map_driver_d_lite_navi_animation_0615 allow but with error");
                }
            }else{
                // 未命中
                enabled = false;
                DLog.d("HawaiiAnimOptApollo", "global_map_driver_d_lite_navi_animation_0615 not allow");
            }
        }else{
            // 未命中
            enabled = false;
            DLog.d("HawaiiAnimOptApollo", "global_map_driver_d_lite_navi_animation_0615 not allow");
        }
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the experiment is read
     * once, lazily, without explicit locking.
     */
    private static class InstanceHolder{
        static HawaiiAnimOpt instance = new HawaiiAnimOpt();
    }

    public static HawaiiAnimOpt getInstance(){
        return InstanceHolder.instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTrafficLightHideLevel() {
        return trafficLightHideLevel;
    }

    public int getTurnDis() {
        return turnDis;
    }
}
