/*
 * Wakes the screen and keeps it on through one bright-screen wake lock shared by callers, each of
 * which owns a bit in a flags mask. acquire sets the caller's bit and keeps the lock held once,
 * and release clears the bit and frees the lock only when no bits remain. unlockScreen disables
 * the keyguard when the screen is off, and the lazily created singleton holds the lock for the
 * life of the process.
 */
package com.didiglobal.driver.core.support.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.didichuxing.driver.sdk.DriverApplication;

import app.core.log.DriverLogger;

/**
 * 电源相关管理模块
 */

public final class WakeLockManager {
    private static WakeLockManager instance;
    private final PowerManager.WakeLock wakeLock;
    /**
     * Bitmask of callers that currently have a claim on the lock; callers passing the same bit
     * share one claim.
     */
    private int flags = 0;

    @SuppressWarnings("all")
    private WakeLockManager() {
        final PowerManager pm = (PowerManager) DriverApplication.getInstance().getSystemService(Context.POWER_SERVICE);

        int WakeLockType = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
        // These flags make acquiring turn the screen on and keep it on briefly after release.
        this.wakeLock = pm.newWakeLock(WakeLockType | PowerManager.ON_AFTER_RELEASE | PowerManager.ACQUIRE_CAUSES_WAKEUP, "WakeLock");
    }

    private void disableKeyguard2() {
        KeyguardManager keyguardManager = (KeyguardManager) DriverApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = null;
        // Only the tag string differs by manufacturer; in both cases the keyguard is disabled.
        if (Build.MANUFACTURER.toLowerCase().startsWith("moto") || Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {
            keyguardLock = keyguardManager.newKeyguardLock("Charge");
        } else {
            keyguardLock = keyguardManager.newKeyguardLock("Tag For Debug");
        }
        keyguardLock.disableKeyguard();
    }

    public static synchronized WakeLockManager getInstance() {
        if (instance == null) {
            instance = new WakeLockManager();
        }
        return instance;
    }

    public void acquire(int flag) {
        DriverLogger.getInstance().debugMessage("WakeLock.acquire()" + flag);
        DriverLogger.getInstance().logWithDefaultTag("WakeLock.acquire()" + flag);

        // Wake locks are reference-counted by default, so releasing before reacquiring keeps the
        // count at one, and a single release later frees the lock.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
            DriverLogger.getInstance().debugMessage("WakeLock.release.acquire");
            DriverLogger.getInstance().logWithDefaultTag("WakeLock.release.acquire");
        }

        this.flags = this.flags | flag;
        this.wakeLock.acquire();

        DriverLogger.getInstance().debugMessage("WakeLock.acquire()");
        DriverLogger.getInstance().logWithDefaultTag("WakeLock.acquire()");
        DriverLogger.getInstance().debugMessage("acquireWakeLock WakeLock.mFlags" + this.flags);
        DriverLogger.getInstance().logWithDefaultTag("acquireWakeLock WakeLock.mFlags" + this.flags);
    }

    public boolean isScreenOn2() {
        PowerManager pm = (PowerManager) DriverApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    public void release(int flag) {
        DriverLogger.getInstance().debugMessage("WakeLock.release()" + flag);
        // Clears only the caller's bit, since flag ^ -1 equals ~flag. Example: with flags 0b011,
        // release(0b001) leaves 0b010 and the lock stays held; release(0b010) then reaches 0 and
        // frees it.
        this.flags = this.flags & (flag ^ -1);

        if ((this.flags & -1) == 0) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
                DriverLogger.getInstance().debugMessage("WakeLock.release()");
                DriverLogger.getInstance().logWithDefaultTag("WakeLock.release()");
            }
        }
        DriverLogger.getInstance().debugMessage("releaseWakeLock WakeLock.mFlags" + this.flags);
        DriverLogger.getInstance().logWithDefaultTag("releaseWakeLock WakeLock.mFlags" + this.flags);
    }

    public void unlockScreen() {
        if (isScreenOn2()) {
            return;
        }
        disableKeyguard2();
    }
}
