/*
 * Static logging facade. The static initializer runs once, on first use of the class: it places
 * the log directory under the storage path, lets an experiment override the binary log level, and
 * then configures BinaryLogger and TextLogger with that directory.
 */
package com.fenrano.navigation.utils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.didi.common.map.util.DLog;
import com.didi.hawaii.utils.StorageUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import hwlog.BinaryLogger;
import hwlog.TextLogger;

public class HWLogWrapper {
    private static int logLevel = 4;
    private static final String logDirectory;

    public static void writeBinaryLog(byte type, byte[] data, long gpsTimeStamp) {
        // Passes only while the configured level is at most 4: the default of 4 writes, and an
        // experiment value of 5 suppresses every binary record.
        if (!isLevelEnabled(4, HWLogWrapper.logLevel)) {
            return;
        }
        BinaryLogger.write(data, type, gpsTimeStamp);
    }

    private static boolean isLevelEnabled(final int logLevel, final int curLevel) {
        return logLevel >= curLevel;
    }

    public static void logDebug(final String tag, final String msg) {
        // Any Throwable from DLog is swallowed, so debug logging never fails the caller.
        try {
            DLog.d(tag, msg);
        } catch (Throwable t) {
        }
    }

    static {
        HWLogWrapper.logLevel = 4;
        logDirectory = StorageUtils.getStoragePath() + "/.WL/";
        final ExperimentResult experimentResult = ExperimentManager.getExperiment("hawaii_android_log_control");
        if (experimentResult.isAllowed()) {
            HWLogWrapper.logLevel = experimentResult.getParams().getParam("binary_log", 4);
        }
        BinaryLogger.setUserId("19900000000");
        TextLogger.setUserId("19900000000");
        BinaryLogger.setLogDir(HWLogWrapper.logDirectory);
        TextLogger.setLogDir(HWLogWrapper.logDirectory);
    }

    @Keep
    public static void printNative(final int n, @Nullable final String s) {
        TextLogger.print(s);
    }
}
