/*
 * ListenableWorker subclass whose only declared member is a static logger created once at class
 * load.
 */
package workmanager;

import androidx.work.ListenableWorker;

import com.google.android.libraries.navigation.internal.aao.g_2;

public class GmmWorker extends ListenableWorker {
    private static final g_2 logger = g_2.a("com/google/android/apps/gmm/base/service/workmanager/GmmWorkerWrapper");
}
