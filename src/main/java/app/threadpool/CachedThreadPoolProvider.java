/*
 * Supplies a cached thread pool with "Omega-Cached" thread names, filed under the CACHED type so
 * the base class shares it by pool name.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.NamedThreadFactory;

public class CachedThreadPoolProvider extends ThreadPoolProvider<ExecutorService> {

    @Override
    protected ExecutorService createExecutor() {
        return Executors.newCachedThreadPool(new NamedThreadFactory("Omega-Cached"));
    }

    @Override
    protected ThreadPoolType getType() {
        return ThreadPoolType.CACHED;
    }
}
