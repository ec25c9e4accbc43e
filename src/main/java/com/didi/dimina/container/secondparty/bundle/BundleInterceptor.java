/*
 * Builds a bundle-management task from the caller's app id, ext JSON, mina info and two callbacks,
 * prepares it on the calling thread, and then hands it to a shared executor that pushes it into
 * the PmIOEventQueueManager queue. The queue's worker thread later takes and executes it. The
 * nested callback types carry a result code, or config and file descriptions plus install details,
 * back to the caller.
 */
package com.didi.dimina.container.secondparty.bundle;

import com.didi.dimina.container.DMMina;
import com.didi.dimina.container.secondparty.bundle.bean.DMConfigBean;
import com.didi.dimina.container.secondparty.bundle.bean.InstallModuleFileDescribe;
import com.didi.dimina.container.util.JalvalioLog;

import app.jalvalio.support.ExecutorHolder;

import java.util.List;

import task.BundleTask;
import task.BundleTaskFactory;
import task.InstallParams;

public class BundleInterceptor {

    /**
     * 创建包管理任务，并在后台线程中加入包管理队列
     */
    public static void start(
        final DMMina dmMina,
        final String extJson,
        final String appId,
        final ResultCallback2 callback,
        final InstallCallback installCallback) {
        JalvalioLog.i("Fin Launch Tag", "Jalvalio interceptor start");
        BundleTask task = BundleTaskFactory.createTask();
        InstallParams params = new InstallParams();
        params.appId = appId;
        params.extJson = extJson;
        params.minaInfo = MinaInfoProvider.get(dmMina);
        params.callback = callback;
        params.installCallback = installCallback;
        // The task is prepared synchronously, before it is enqueued, so it is already configured
        // by the time a worker can take it.
        task.prepare(dmMina, params);
        // offer blocks while two tasks are already queued, so enqueuing runs on the executor
        // rather than on the caller's thread.
        ExecutorHolder.getExecutor().execute(() -> enqueue(task));
    }

    /**
     * 发起包管理任务
     */
    private static void enqueue(BundleTask bundleTask) {
        PmIOEventQueueManager.getInstance().offer(bundleTask);
    }

    public interface ResultCallback2 {
        void onResult(int code);
    }

    public static class InstallExtraInfo {
        /**
         * Both install types start at -1 and otherInfo starts as an empty string, and they keep
         * those values until whoever fills this object sets them.
         */
        public int localInstallType = -1;
        public int remoteInstallType = -1;
        public String otherInfo = "";

        @Override
        public String toString() {
            return "InstallExtraInfo{" +
                "localInstallType=" + localInstallType +
                ", remoteInstallType=" + remoteInstallType +
                ", otherInfo=" + otherInfo +
                '}';
        }
    }

    public interface InstallCallback {
        void onConfigLoaded(int code,
            DMConfigBean config, InstallExtraInfo extraInfo);

        void onConfigUpdated(int code,
            DMConfigBean config, InstallExtraInfo extraInfo);

        void onFilesDescribed(int code,
            List<InstallModuleFileDescribe> files, InstallExtraInfo extraInfo);
    }
}
