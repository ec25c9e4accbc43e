/*
 * Owns the shared IM engine and its per-product business configs. Loading the class fetches the
 * engine and registers three configs for each product id, so the first use of the engine, for
 * example through IMUtils, triggers registration. initEngine then starts the engine with a fresh
 * context and a single assister, but only while logged in. The assister captures the engine's push
 * listener, which dispatchPush later feeds. Quick reply words come from experiment toggles as JSON
 * string arrays and are parsed into lists, with null for anything empty or unreadable.
 */
package im2;

import android.net.Uri;

import com.didi.beatles.im.access.IMAssister;
import com.didi.beatles.im.access.IMContext;
import com.didi.beatles.im.access.IMEngine;
import com.didi.beatles.im.access.core.IMNotifyLister;
import com.didi.beatles.im.access.utils.ConfigLoadListener;
import com.didi.beatles.im.access.utils.IMBusinessConfig;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;

import app.proxy.ListProxy;

import app.driver.proxy.AppInfo2;
import app.driver.proxy.LoginFacade;

import app.core.log.DriverLogger;

import im.config.ImConfigKeys;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class IMManager2 {

    public static final IMEngine engine;

    static {
        // Runs once, at class load, so only the product ids available then are registered;
        // IMUtils.registerBusinessConfigs repeats the registration later.
        engine = IMEngine.getInstance(DriverApplication.getInstance());
        registerAllBusinessConfigs();
    }

    /**
     * Group and driver-session configs are built the same way: useful expressions are hidden and
     * the style resource map is registered.
     */
    private static IMBusinessConfig createGroupConfig() {
        IMBusinessConfig businessConfig = new IMBusinessConfig(4069);
        businessConfig.setShowUsefulExpression(false);
        businessConfig.registerImResource(ListProxy.getInstance().getCounters());
        return businessConfig;
    }

    private static IMBusinessConfig createDriverSessionConfig() {
        IMBusinessConfig businessConfig = new IMBusinessConfig(4069);
        businessConfig.setShowUsefulExpression(false);
        businessConfig.registerImResource(ListProxy.getInstance().getCounters());
        return businessConfig;
    }

    private static IMContext context = null;
    private static IMAssister assister = null;

    /**
     * 加载常用语
     *
     * @param config         config
     * @param defaultVersion defaultVersion
     * @return 常用语列表
     */
    private static ArrayList<String> loadCommonWords(ExperimentResult config, String defaultVersion) throws JSONException {
        ConfigParams param = config.getParams();
        // Reads the JSON array text under the version key, and under "default" when that is blank;
        // e.g. version "2" with no value for "2" reads "default". Invalid text makes JSONArray
        // throw JSONException, which getReplyList2 turns into null.
        String idVersion = param.getString(defaultVersion, "");
        String defaultKey = "default";
        if (ViewTextUtils.isBlank(idVersion)) {
            idVersion = param.getString(defaultKey, "");
        }
        JSONArray jsonArray = new JSONArray(idVersion);
        ArrayList<String> commonWords = new ArrayList<>();

        // An empty array gives null rather than an empty list; elements keep their order.
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                commonWords.add(i, jsonArray.optString(i));
            }
            return commonWords;
        }
        return null;
    }

    private static IMNotifyLister pushListener = null;

    static IMBusinessConfig createSessionConfig() {
        // Each call builds a new config, and the listener below is bound to that instance.
        final IMBusinessConfig config = new IMBusinessConfig(4069);

        config.registerImResource(ListProxy.getInstance().getCounters());
        config.setCommonWordType(1);
        config.setNeedSceneCommonWord(true);
        config.setConfigListener(new ConfigLoadListener() {

            @Override
            public ArrayList<String> onQuickMessageLoaded(String sceneId) {
                // Switches the word type from 1 to 2 once scene-based words are requested, then
                // loads them for that scene.
                config.setCommonWordType(2);
                return getReplyList2(sceneId);
            }
        });
        // The toggle is read once, when the config is built.
        config.setIsFloatShowQuickButton(ExperimentManager.getToggle(
                ImConfigKeys.pushQuickReply)
                .isAllow());
        return config;
    }

    /**
     * 获取常用语
     *
     * @return ArrayList<?> 常用语列表
     */
    private static ArrayList<String> getReplyList2(String sceneKey) {
        DriverLogger.getInstance().logWithDefaultTag("IM --getReplyList(): sceneKey = " + sceneKey);
        DriverLogger.getInstance().debugMessage("IM --getReplyList(): sceneKey = " + sceneKey);
        try {
            String keyPrefix = "IM_common_expressions";
            String key = "";
            String version = "";
            if (!ViewTextUtils.isBlank(sceneKey)) {
                // The scene key's last character is the version and the rest extends the toggle
                // key: e.g. "pick3" gives key "IM_common_expressionspick" and version "3".
                key = keyPrefix + sceneKey.substring(0, sceneKey.length() - 1);
                version = sceneKey.substring(sceneKey.length() - 1);
            }

            if (ExperimentManager.getToggle(key).isAllow()) {
                return loadCommonWords(ExperimentManager.getToggle(key), version);
            } else if (ExperimentManager.getToggle(ImConfigKeys.commonExpressions).isAllow()) {
                return loadCommonWords(ExperimentManager.getToggle(
                        ImConfigKeys.commonExpressions), version);
            }
        } catch (Exception e) {
            // Any failure, including a JSON error, yields null.
            e.printStackTrace();
            return null;
        }
        return null;
    }

    static void registerAllBusinessConfigs() {
        // Each product id gets fresh session, group and driver-session configs; an empty id list
        // registers nothing.
        List<Integer> productSet = getProductIds();
        for (int productId : productSet) {
            IMEngine.registerBusinessConfig(DriverApplication.getInstance(), productId,
                    IMManager2.createSessionConfig());
            IMEngine.registerGroupBusinessConfig(DriverApplication.getInstance(), productId,
                    IMManager2.createGroupConfig());
            IMEngine.registerDriverSessionBusinessConfig(DriverApplication.getInstance(), productId,
                    IMManager2.createDriverSessionConfig());
        }
    }

    static void initEngine() {
        // When logged out, IM is marked disabled and the engine is left uninitialised.
        if (!LoginFacade.getInstance().isLogin()) {
            IMUtils.enabled = false;
            return;
        }

        synchronized (IMManager2.class) {
            IMUtils.enabled = true;
            // A new context is made on every call, while the assister is created only once and
            // reused.
            createContext();
            createAssister();
            try {
                engine.initIMEngine(context, assister);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed init leaves IM disabled, which makes dispatchPush ignore pushes.
                IMUtils.enabled = false;
            }
        }
    }

    static ArrayList<String> parseJsonList(String value) {
        try {
            // Returns null for invalid JSON or an empty array; otherwise each element in order, as
            // text from optString.
            JSONArray jsonArray = new JSONArray(value);
            ArrayList<String> commonWords = new ArrayList<>();

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    commonWords.add(i, jsonArray.optString(i));
                }
                return commonWords;
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void createContext() {
        if (AppInfo2.getInstance()
                .getRegion()
                .equalsIgnoreCase("australia")) {
            // Sound lookup returns null for this region; other regions use DriverImContext's
            // resource uri.
            context = new DriverImContext() {

                @Override
                public Uri getNotificationSoundUri() {
                    return null;
                }
            };
        } else {
            context = new DriverImContext() {

            };
        }
    }

    private static void createAssister() {
        if (assister == null) {
            assister = new IMAssister() {

                @Override
                public void createPushChannel(IMNotifyLister iMNotifyLister) {
                    // Stores the engine's listener for dispatchPush; a later call replaces it.
                    IMManager2.pushListener = iMNotifyLister;
                }
            };
        }
    }

    static void dispatchPush(String tag) {
        // Ignores blank tags, disabled IM, and pushes that arrive before the engine has handed
        // over its listener.
        if (!ViewTextUtils.isBlank(tag) && IMUtils.enabled && pushListener != null) {
            pushListener.onPushArrive(tag, 102);
        }
    }

    private IMManager2() {

    }

    private static List<Integer> getProductIds() {
        return ListProxy.getInstance()
                .getIndexes();
    }
}
