package com.didiglobal.driver.core.support.util.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.DeadObjectException;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The app's crash handler takes the known system crashes and hands every other one on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApmUncaughtExceptionHandlerTest {

    private Thread.UncaughtExceptionHandler saved;
    private final List<Throwable> passedOn = new ArrayList<>();

    @Before
    public void install() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        ApmUncaughtExceptionHandler.install();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    private static Throwable thrownAt(Throwable e, String className, String method) {
        e.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, method, "F.java", 1)});
        return e;
    }

    @Test
    public void knownSystemCrashesStopAtTheInterceptors() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread worker = new Thread(() -> { });

        handler.uncaughtException(Thread.currentThread(), new WindowManager.BadTokenException("token is not valid"));
        handler.uncaughtException(worker, thrownAt(new DeadObjectException(), "android.os.storage.StorageManager", "getVolumeList"));
        handler.uncaughtException(worker, new IllegalStateException("wrapped",
                thrownAt(new RuntimeException("Package manager has died"), "android.app.ApplicationPackageManager", "getPackageInfo")));

        assertEquals(0, passedOn.size());
    }

    @Test
    public void otherCrashesReachThePreviousHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Throwable plain = new IllegalStateException("order state broken");
        Throwable deadObjectElsewhere = thrownAt(new DeadObjectException(), "app.Worker", "run");

        handler.uncaughtException(Thread.currentThread(), plain);
        handler.uncaughtException(Thread.currentThread(), deadObjectElsewhere);

        assertEquals(2, passedOn.size());
        assertSame(plain, passedOn.get(0));
        assertSame(deadObjectElsewhere, passedOn.get(1));
    }
}
