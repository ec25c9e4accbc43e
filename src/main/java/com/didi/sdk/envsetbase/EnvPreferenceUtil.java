/*
 * Reads boolean settings from the private "app_configuration" preferences store. It returns the
 * caller's default when the context is null or the key was never set. The nested enum lists
 * environment kinds with display labels. It maps a stored ordinal back to a kind and returns the
 * labels in declaration order.
 */
package com.didi.sdk.envsetbase;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.util.ArrayList;
import java.util.List;

public class EnvPreferenceUtil {

    /**
     * 线上环境还是线下环境
     */
    public enum DevEnvironment {
        RELEASE("线上环境"), DEBUG("线下环境"), UNDEFINE("未定义，业务线可控制环境");

        private String meaning;

        DevEnvironment(String meaningP) {
            meaning = meaningP;
        }

        /**
         * Any ordinal outside 0..2, for example -1 or 3, yields UNDEFINE instead of throwing, as
         * values()[ordinal] would.
         */
        public static DevEnvironment getDevEnvironmentByOrdinal(int ordinal) {
            for (DevEnvironment env : DevEnvironment.values()) {
                if (env.ordinal() == ordinal) {
                    return env;
                }
            }
            return UNDEFINE;
        }

        public String getMeaning() {
            return meaning;
        }

        /**
         * Labels come back in ordinal order, so an index picked from this list can be passed
         * straight to getDevEnvironmentByOrdinal.
         */
        public static List<String> getDevEnvironmentTypeMeanings() {
            List<String> meanings = new ArrayList<>();
            for (DevEnvironment env : DevEnvironment.values()) {
                meanings.add(env.getMeaning());
            }
            return meanings;
        }
    }

    /**
     * 获取配置的boolean值，未设置过则返回默认值
     */
    public static boolean getBooleanConfig(Context context, String name, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences sp = getConfigPreferences(context);
        return sp.getBoolean(name, defaultValue);
    }

    private static SharedPreferences getConfigPreferences(Context context) {
        if (context == null) {
            return null;
        }
        Context newcontext = context.getApplicationContext();
        return ContextHookHelper.getSharedPreferences(newcontext, "app_configuration", Context.MODE_PRIVATE);
    }
}
