/*
 * Holds the bearing-optimization experiment settings in one shared instance. shared() creates it
 * and calls the inherited init(), which is expected to hand the ConfigParams to initParams. The
 * getters then return the stored values, or the field defaults when the opt switch is off.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.NonNull;

import com.example.compapollovisitor.BaseApollo;

import experiment.ConfigParams;

/**
 * 车头朝向优化的 Apollo 配置
 */
public class HawaiiBearingOpt extends BaseApollo {
    
    private boolean optEnabled = false;
    // 是否开启角度的连续变换控制
    private boolean angleChangeSmooth = false;
    // 道路最小距离
    private int sRoadMinDis = 500;
    // 道路最大距离
    private int sRoadMaxDis = 3000;
    // 平滑系数范围
    private float alphaMinRatio = 0.25f;
    private float alphaMaxRatio = 1.5f;
    // 容差范围 单位为m
    private int toleranceMeter = 5;

    // 默认为true
    private boolean defaultEnabled = true ;

    private static HawaiiBearingOpt instance;

    /**
     * The first call builds and initializes the instance; every later call returns that same
     * object without reading the configuration again.
     */
    public static HawaiiBearingOpt shared() {
        if (instance == null) {
            instance = new HawaiiBearingOpt();
            instance.init();
        }
        return instance;
    }

    @Override
    protected String getKey() {
        return "global_map_driver_hawaii_bearing_opt_AB";
    }

    @Override
    protected void initParams(@NonNull ConfigParams p) {
        optEnabled = (p.getParam("opt", 0) == 1);
        // With opt off, return before reading anything else, so every other field keeps its
        // default (500, 3000, 0.25, 1.5, 5).
        if(!optEnabled) return;
        int toleranceMeterId = p.getParam("tolerance_meter",5);
        // Zero or negative values are ignored; e.g. tolerance_meter = 0 keeps 5 m.
        if(toleranceMeterId > 0) this.toleranceMeter = toleranceMeterId;
        this.angleChangeSmooth = (p.getParam("angle_change_smooth",0) == 1);
        this.sRoadMinDis = p.getParam("s_road_min_dis", 500);
        this.sRoadMaxDis = p.getParam("s_road_max_dis", 3000);
        // A missing key returns the same default the field already has, so an absent ratio leaves
        // it unchanged.
        this.alphaMinRatio = p.getParam("s_alpha_min_ratio", 0.25f);
        this.alphaMaxRatio = p.getParam("s_alpha_max_ratio", 1.5f);
    }

    @Override
    protected boolean reAllow() {
        return false;
    }

    public boolean isOpt() {
        return optEnabled;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public boolean isAngleChangeSmooth() {
        return angleChangeSmooth;
    }

    public int getSRoadMinDis() {
        return sRoadMinDis;
    }

    public int getSRoadMaxDis() {
        return sRoadMaxDis;
    }

    public float getAlphaMinRatio() {
        return alphaMinRatio;
    }

    public float getAlphaMaxRatio() {
        return alphaMaxRatio;
    }

    public int getToleranceMeter() {
        return toleranceMeter;
    }
}
