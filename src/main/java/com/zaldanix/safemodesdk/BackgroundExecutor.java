package com.zaldanix.safemodesdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Safe mode's worker thread for its recovery steps. */
public final class BackgroundExecutor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
