/*
 * Base for the pool providers, which lazily create executors and share them process-wide.
 * Executors live in a static map keyed by "OMG_", the type's string form, "_" and the pool name.
 * The first getExecutor call for a key calls createExecutor, and later calls from any provider
 * instance reuse that executor.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public abstract class ThreadPoolProvider<T extends ExecutorService> {

	/**
	 * Static, so every provider instance and subclass shares it; entries are never removed here.
	 */
	protected static Map<String, ExecutorService> executorCache = new ConcurrentHashMap<>();
	protected ExecutorService executor = null;

	protected String poolName = "default";

	public ExecutorService getExecutor() {
		String executorId = "OMG_" + getType() + "_" + poolName;

		// The class lock keeps the check-then-create step atomic, so two threads cannot both
		// create a pool for the same key.
		synchronized (ThreadPoolProvider.class) {
			if (executorCache.get(executorId) != null) {
				executor = executorCache.get(executorId);
			} else {
				executor = createExecutor();
				executorCache.put(executorId, executor);
			}
		}
		return executor;
	}

	public ThreadPoolProvider<T> setPoolName(String poolName) {
		// A null or empty name is ignored, leaving the previous name (initially "default").
		if (poolName != null && poolName.length() > 0) {
			this.poolName = poolName;
		}
		return this;
	}

	protected abstract T createExecutor();

	protected abstract ThreadPoolType getType();
}
