/*
 * Keeps the server-delivered driver configuration in one process-wide instance. At construction it
 * loads a concurrent key-value map from shared preferences. mergeConfig folds fresh server JSON
 * into that map and persists it, and typed getters read it back with defaults. A background thread
 * requests the config while the user is logged in and stops when the request callback reports
 * success or its loop limit runs out; a time-changed broadcast restarts that thread once it is no
 * longer alive. Merging also records the server-to-device clock offset and may apply a server-sent
 * language.
 */
package com.didiglobal.driver.core.support.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.core.log.DriverLogger;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.support.ActivityStateChecker;
import support.LoginInfo;
import driver.support.TimeUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import storage.prefs.PrefsManager;
import storage.prefs.SharedPreferencesStorage;

import org.json.JSONException;
import org.json.JSONObject;

import pay.TimingStoreProxy;

import app.bridge.ConfigFetcher;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 后台配置文件
 */
public final
class ServerConfig
{

    /**
     * 配置在本地存储中的Key
     */
    private static final String PREF_KEY_SERVER_CONFIG = "config";
    /**
     * 本地存储实例
     */
    private final SharedPreferencesStorage prefs;
    /**
     * 和服务器的时差
     */
    private long timeOffset = 0;

    /**
     * On a successful fetch, requestStop sets the flag the fetch loop checks. interrupt breaks the
     * thread out of its 20-second wait, so the loop ends now rather than after the timeout.
     */
    final ResponseCallback<String> fetchCallback = new ServerConfigCallback<String>() {
        @Override
        protected void onPostSuccess() {
            if (fetchThread != null) {
                fetchThread.requestStop();
                fetchThread.interrupt();
            }
        }
    };

    /**
     * 用来自动刷新配置文件的线程对象
     */
    private ConfigFetchThread fetchThread;

    private ServerConfig() {
        //自动获取配置文件
        try {
            if (fetchThread != null) {
                fetchThread.interrupt();
            }
        } catch (Exception e) {
        }
        // The thread is only created here; nothing is fetched until startFetchThread calls start.
        fetchThread = new ConfigFetchThread();

        prefs = PrefsManager.forName("NewServerConfig");

        try {
            // A missing preference parses as an empty object, so the map stays empty. Corrupt JSON
            // throws before any put, so it is logged and the map also stays empty.
            JSONObject config = new JSONObject(prefs.getString(PREF_KEY_SERVER_CONFIG, "{}"));
            @SuppressWarnings("unchecked")
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The config map is usable here even though it is declared further down, because
                // all instance field initializers run before the constructor body.
                this.config.put(key, config.opt(key));
            }
        } catch (JSONException e) {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }

        // From API 33 a runtime receiver must be registered with an explicit export flag; older
        // versions use the plain registration.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverHook.registerReceiverWithFlags(
                    DriverApplication.getInstance(),
                    timeChangeReceiver,
                    new IntentFilter(Intent.ACTION_TIME_CHANGED),
                    Context.RECEIVER_EXPORTED
            );
        } else {
            ReceiverHook.registerReceiver(DriverApplication.getInstance(), timeChangeReceiver, new IntentFilter(Intent.ACTION_TIME_CHANGED));
        }
    }

    /**
     * 获取计价相关配置
     */
    private
    JSONObject getPricingConfig()
    {
        try
        {
            // The value stored under pricing_config is turned back into an object. Unparseable
            // text yields an empty object, so every pricing getter falls back to its default.
            String configStr = getStringConfig("pricing_config", "{}");
            return new JSONObject(configStr);
        }
        catch (JSONException e)
        {
            return new JSONObject();
        }
    }

    /**
     * 合并配置表
     * <br/>更新配置文件内容并更新本地存储中的数据, 如有lang配置且本地未设置语言, 则使用该语言
     *
     * @param config
     *         json格式的字符串
     * @param configJson
     *         配置
     */
    protected synchronized
    void mergeConfig(String config, JSONObject configJson)
    {
        boolean modified = false;

        // An empty payload changes nothing, including language and clock offset.
        if (TextUtils.isEmpty(config)) { return; }

        //更新配置文件内容
        String remoteVer = getCurrentVersion();
        if (TextUtils.isEmpty(remoteVer)) { return; }

        // The stored version (default "0.1") is compared with the incoming current_version. If
        // stored "0.1" meets incoming "2", the whole map is replaced and the raw string is
        // persisted. If both are "2", the incoming keys are merged in.
        String localVer = configJson.optString("current_version");
        if (!remoteVer.equals(localVer))
        {
            this.config.clear();
            @SuppressWarnings("unchecked")
            Iterator<String> keys = configJson.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                this.config.put(key, configJson.opt(key));
            }

            //更新本地存储中的数据
            prefs.putString(PREF_KEY_SERVER_CONFIG, config);
        }
        else
        {
            @SuppressWarnings("unchecked")
            Iterator<String> keys = configJson.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                // Response status fields and the version key are not merged as settings. As a
                // result, the stored version only changes through a full replace.
                if (TextUtils.isEmpty(key) || "errno".equals(key) || "errmsg".equals(key)
                    || "current_version".equals(key)) { continue; }
                this.config.put(key, configJson.opt(key));
                modified = true;
            }

            if (modified)
            {
                //更新本地存储中的数据
                prefs.putString(PREF_KEY_SERVER_CONFIG, new JSONObject(this.config).toString());
            }
        }

        //本地未设置语言时才使用下发的语言 (no language saved or locked yet: LanguageManager's first time)
        if (configJson.has("lang") && LanguageManager.getInstance().shouldSkipLocalization())
        {
            String language = configJson.optString("lang");
            LanguageManager.getInstance().setLanguage(language);
        }

        if (configJson.has("utc"))
        {
            // Offset is server utc minus local now, in whatever unit both share; a positive value
            // means the device clock is behind.
            timeOffset = configJson.optLong("utc") - TimeUtils.now();
            if (isTimeSkewed())
            {
                ActivityStateChecker.check(DriverApplication.getInstance());
            }
        }
    }

    /**
     * 启动用来获取后台配置文件的线程
     */
    public
    void startFetchThread()
    {
        try
        {
            // A thread can be started only once, so a second call throws
            // IllegalThreadStateException, which is logged here.
            fetchThread.start();
        }
        catch (Exception e)
        {
            DriverLogger.getInstance().logWithDefaultTag(Log.getStackTraceString(e));
        }
    }

    /**
     * 清空配置文件
     */
    public
    void clearConfig()
    {
        // Clears both the persisted copy and the in-memory map; timeOffset keeps its last value.
        prefs.clear();
        config.clear();
    }

    /**
     * 获取清除目的地的距离阈值, 默认3000
     */
    public int getClearRoadDestDist()
    {
        // Both the disabled experiment and a missing param give 3000.
        ExperimentResult result = ExperimentManager
            .getExperiment("driver_order_set_config");
        if (result.isEnabled())
        {
            return result.getParams()
                         .getParam("clear_road_dest_dist", 3000);
        }
        return 3000;
    }

    /**
     * Return server specified https url.
     *
     * @param key
     *         url key.
     *
     * @return specified https url, empty if the key is missing, or null if there is no https url config.
     */
    public
    String getHttpsUrl(String key)
    {
        // Returns null when there is no https_url object, and "" when that object lacks the key.
        JSONObject httpsUrlObj = new JSONObject(config).optJSONObject("https_url");
        if (httpsUrlObj != null)
        {
            return httpsUrlObj.optString(key);
        }

        return null;
    }

    /**
     * 获取设置目的地的距离阈值, 默认3000
     */
    public int getSetRoadDestDist()
    {
        ExperimentResult result = ExperimentManager
            .getExperiment("driver_order_set_config");
        if (result.isEnabled())
        {
            return result.getParams()
                         .getParam("set_road_dest_dist", 3000);
        }
        return 3000;
    }

    /*-----------------------------------inner classes---------------------------------------------*/

    private final
    class ConfigFetchThread extends Thread
    {

        final private Object lock = new Object();//等待间隔用

        private volatile boolean running = false;//控制线程停止

        @Override
        public
        void run()
        {
            // running means "stop requested"; it is reset at start, so a requestStop made before
            // run begins is discarded.
            Thread.currentThread().setName("Local GetConfig thread");

            running = false;

            int count = 0;//记录循环次数
            int loopCount = 10;
            // At most 10 rounds of request plus 20-second wait, ending early once a stop is
            // requested.
            while (count < loopCount && !running)
            {
                if (LoginInfo.isLoggedIn(DriverApplication.getInstance()))
                {

                    ConfigFetcher req = new ConfigFetcher();
                    req.request(fetchCallback);
                }

                synchronized (lock)
                {
                    try
                    {
                        lock.wait(20000);

                        // When TimingStoreProxy holds data, the limit drops to 1; after the
                        // count++ below the loop exits, so the thread stops after this round.
                        if (!TimingStoreProxy.getInstance().isEmpty())
                        {
                            loopCount = 1;
                        }
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt from onPostSuccess lands here, skipping the store check;
                        // the count still advances and the loop then sees running set.
                        e.printStackTrace();
                    }

                    count++;
                }
            }
        }

        public
        void requestStop()
        {
            running = true;
        }
    }

    /*-----------------------------配置文件中的键值-------------------------------------*/

    private static final ServerConfig instance = new ServerConfig();

    public static
    ServerConfig getInstance()
    {
        // Created eagerly during class initialization, so the first getInstance call also loads
        // preferences and registers the receiver.
        return instance;
    }

    /**
     * 后台配置的key-value
     */
    private final Map<String, Object> config = new ConcurrentHashMap<String, Object>();

    private
    int getIntConfig(String name, int defaultValue)
    {
        return getIntConfigFrom(name, defaultValue, null);
    }

    private
    int getIntConfigFrom(String name, int defaultValue, JSONObject source)
    {

        // Each read builds a fresh JSONObject from the current map, so it sees a snapshot without
        // locking.
        JSONObject json = source != null ? source : new JSONObject(config);
        return json.optInt(name, defaultValue);
    }

    private
    long getLongConfig(String name, long defaultValue)
    {
        JSONObject json = new JSONObject(config);
        return json.optLong(name, defaultValue);
    }

    private
    String getStringConfig(String name, String defaultValue)
    {
        return getStringConfigFrom(name, defaultValue, null);
    }

    private
    String getStringConfigFrom(String name, String defaultValue, JSONObject source)
    {

        JSONObject json = source != null ? source : new JSONObject(config);
        return json.optString(name, defaultValue);
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public int getUploadRate()
    {
        // Seconds in the pricing config become milliseconds; the default 10 gives 10000.
        return getIntConfigFrom("upload_rate", 10, getPricingConfig()) * 1000;
    }

    public boolean isConfigEmpty() {
        return config.isEmpty();
    }

    public boolean isTimeSkewed() {
        // Integer division truncates toward zero: an offset of 300 gives 5 and counts as skewed,
        // while 299 or -299 gives ±4 and does not.
        long serverTime = ServerConfig.getInstance().getTimeOffset() / 60;
        return Math.abs(serverTime) >= 5;
    }

    public long getPollingAlertClearDestinationThreshold() {
        // The default 480 becomes 480000.
        return getLongConfig("polling_alert_clear_destination_threshold", 480) * 1000;
    }

    public long getPollingCheckOrderInterval() {
        return getLongConfig("polling_check_order_status", 120) * 1000;
    }

    public
    String getCurrentVersion()
    {
        return getStringConfig("current_version", "0.1");
    }

    public
    String getConsumerHotline()
    {
        return getStringConfig("consumer_hotline", "");
    }

    public
    String getConnectUsUrl()
    {
        // Unlike the other string getters, this one returns null when the key is missing.
        return getStringConfig("connect_us_url", null);
    }

    public
    int getDestMaxEditNum()
    {
        int num;
        try
        {
            num = getIntConfig("dest_max_edit_num", 3);
        }
        catch (Exception e)
        {
            num = 3;
        }
        return num;
    }

    public
    int getHallBroadcastOrder()
    {
        return getIntConfig("hall_broadcast_order", 0);
    }

    public
    int getLocationRate()
    {
        return getIntConfigFrom("location_rate", 1, getPricingConfig()) * 1000;
    }

    public
    int getMaxPoints()
    {
        return getIntConfigFrom("max_points", 50, getPricingConfig());
    }

    public
    int getPricingMode()
    {
        return getIntConfigFrom("pricing_mode", 1, getPricingConfig());
    }

    public
    String getPushIp()
    {
        return getStringConfig("push_ip", "");
    }

    public
    int getPushMinRate()
    {
        return getIntConfigFrom("push_min_rate", 1, getPricingConfig()) * 1000;
    }

    public
    int getPushPort()
    {
        return getIntConfig("push_port", 0);
    }

    private final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                synchronized (this) {
                    // The check runs under the receiver's own lock. If the thread has finished its
                    // loop, or was never started, a fresh one is started, so a clock change
                    // triggers another round of fetching.
                    if (fetchThread == null || !fetchThread.isAlive()) {
                        fetchThread = new ConfigFetchThread();
                        fetchThread.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
