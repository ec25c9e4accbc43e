/*
 * Keeps a cached copy of the driver's location city, country and UTC offset, refreshed through a
 * reverse-geocode request. The lazily created singleton opens its preference store and immediately
 * runs register3, which hooks activity resumes and does a first check; each later resume checks
 * again. A check passes only when the location is nonzero and the experiment-configured interval
 * (20 minutes by default) has elapsed since the last successful refresh, whose time lastUpdateTime
 * holds. Successful responses are written to preferences, and the getters read them back with
 * fixed defaults.
 */
package com.didiglobal.driver.core.support.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.service_api.model.NGeoReverseResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import app.driver.proxy.LocationFacade;
import app.concurrent.BackgroundExecutor;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import storage.prefs.PrefsManager;
import storage.prefs.SharedPreferencesStorage;
import driver.support.TimeUtils;
import pay.GeoReverseProxy;

public final class CityIdUtil {
    /**
     * Preference store named city_id_config; updateCityIdFromBff writes it and the getters read
     * it, so cached values outlive the process while lastUpdateTime does not.
     */
    private final SharedPreferencesStorage cache;
    /**
     * Experiment whose config may override the refresh interval; timeIntervalKey names that
     * parameter, which is read as minutes.
     */
    String configName = "driver_update_city_id_config";
    String timeIntervalKey = "time_interval";
    /**
     * Starts at 0, so the first check after a process start compares the current time against zero
     * and passes the interval test for any realistic interval.
     */
    private long lastUpdateTime = 0; // 上次更新时间（秒）
    /**
     * Guards register3 so that repeated calls add the lifecycle listener only once.
     */
    private boolean callbacksRegistered = false;


    private CityIdUtil() {
        DriverLogger.getInstance().logWithTag("CityIdUtil","CityIdUtil()");
        // Assigned before register3 runs, since the refresh that register3 may start writes its
        // result into this store.
        this.cache = PrefsManager.forName("city_id_config");
        register3();
    }

    private boolean shouldUpdateCityId() {
        // Either coordinate being exactly 0 is taken as no location fix yet, and no request is
        // made.
        if (LocationFacade.getInstance().getLongitude() == 0d || LocationFacade.getInstance().getLatitude() == 0d) {
            return false;
        }
        // Example with the default 20 minutes (1,200 s): a last refresh at 1,000 s gives false at
        // 2,100 s (gap 1,100) and true at 2,200 s (gap 1,200).
        long currentTime = TimeUtils.currentTimeSeconds();
        ExperimentResult experimentResult = ExperimentManager.getExperiment(configName);
        // Interval in minutes: 20 unless the experiment is enabled and supplies time_interval.
        long timeInterval = 20;
        if (experimentResult.isEnabled()) {
            timeInterval = experimentResult.getConfig().getParam(timeIntervalKey, 20L);
        }
        // 距离上次更新超过配置的时间时允许重新请求
        return currentTime - lastUpdateTime >= timeInterval * 60; // 转换为秒
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile CityIdUtil instance;

    /**
     * The first call creates the singleton, which also registers the lifecycle callbacks and may
     * start the first refresh.
     */
    public static CityIdUtil getInstance() {
        if (instance == null) {
            synchronized (CityIdUtil.class) {
                if (instance == null) {
                    instance = new CityIdUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 通过BFF代理更新城市ID
     */
    private void updateCityIdFromBff() {
        DriverLogger.getInstance().logWithTag("CityIdUtil", "updateCityIdByBff");
        // Issues the request from the background executor rather than from the caller's thread,
        // which is the main thread when called from an activity resume.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 通过BFF代理调用
                GeoReverseProxy.getInstance().reverseGeocode(new ResponseCallback<NGeoReverseResponse>() {
                    @Override
                    public void onSuccess(String url, NGeoReverseResponse response) {
                        // Only a non-null response with errno 0 is stored; anything else, like
                        // onFailure, leaves both the cache and lastUpdateTime untouched, so the
                        // next check tries again.
                        if (response != null && response.getErrno() == 0) {
                            // Numeric ids are stored as their decimal strings, which is the form
                            // the getters return.
                            String cityId = String.valueOf(response.getCityId());
                            String locationCityId = String.valueOf(response.getLocationCityId());
                            DriverLogger.getInstance().logWithTag("CityIdUtil", "cityId=" + cityId + " locationCityId=" + locationCityId);
                            // 只存储需要保留的字段
                            cache.setString("new_city_id", cityId)
                                    .setString("location_cityid", locationCityId)
                                    .setString("location_country", response.getLocationCountry())
                                    .setString("location_utc_offset", String.valueOf(response.getLocationUtcOffset()))
                                    .apply(null);
                            // 更新上次更新时间
                            lastUpdateTime = TimeUtils.currentTimeSeconds();
                        }
                    }

                    @Override
                    public void onFailure(String url, NBaseResponse response) {
                    }
                });
            }
        });
    }

    /**
     * Registers the lifecycle hook once and performs an immediate check. When the ANR experiment
     * is enabled, the check and the request run on the background executor; otherwise the check
     * runs on the calling thread.
     */
    public void register3() {
        DriverLogger.getInstance().logWithTag("CityIdUtil","register()");
        // 避免重复注册生命周期回调
        if (!callbacksRegistered) {
            registerLifecycleCallbacks(DriverApplication.getInstance().getApplication());
            callbacksRegistered = true;
        }
        // 在ANR实验中，在后台线程检查并更新
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_driver_anr_city_init_async");
        // A null experiment result takes the synchronous path.
        if (experimentResult != null && experimentResult.isEnabled()) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (shouldUpdateCityId()) {
                        updateCityIdFromBff();
                    }
                }
            });
        } else {
            // 更新城市ID
            if (shouldUpdateCityId()) {
                updateCityIdFromBff();
            }
        }
    }

    /**
     * 更新城市ID
     */
    @Deprecated
    public void updateCityIdIfNeeded() {
        // The same check-then-refresh step that register3 and each activity resume perform.
        if (shouldUpdateCityId()) {
            updateCityIdFromBff();
        }
    }

    /**
     * 注册生命周期回调，在Activity切换时触发更新
     */
    private void registerLifecycleCallbacks(Application application) {
        // Registered on the Application, so it fires for every activity in the process; only
        // onActivityResumed does any work.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            // Every resume, including a return from the background, runs the interval check, so
            // switching screens starts a refresh only once the interval has passed since the last
            // success.
            @Override
            public void onActivityResumed(Activity activity) {
                // Activity切换时检查是否需要更新
                if (shouldUpdateCityId()) {
                    updateCityIdFromBff();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Bff用的定位城市
     */
    @Deprecated
    public String getLocationCityId() {
        // Returns "0" until a successful refresh has stored a value.
        return cache.getString("location_cityid", "0");
    }

    /**
     * Bff用的定位城市国家
     */
    @Deprecated
    public String getLocationCountry() {
        return cache.getString("location_country", "");
    }

    /**
     * Bff用的定位城市的时区偏移量
     */
    public String getLocationUtcOffset() {
        // Returns an empty string until a successful refresh has stored a value.
        return cache.getString("location_utc_offset", "");
    }
}
