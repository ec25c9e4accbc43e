/*
 * Supplies a single-thread scheduled pool and overrides getExecutor so callers get the
 * ScheduledExecutorService type. Lookup and creation follow the base class's scheme: a shared
 * cache keyed by type and pool name. The lock here is on this class, not the base class.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import threading.NamedThreadFactory;

public class ScheduledThreadPoolProvider extends ThreadPoolProvider<ExecutorService> {

	private int threadCount = 1;
	protected ScheduledExecutorService scheduledExecutor = null;

	@Override
	public ScheduledExecutorService getExecutor() {
		// The SCHEDULED type in the key keeps this entry apart from other pool types that share a
		// pool name.
		String executorId = "OMG_" + getType() + "_" + poolName;

		synchronized (ScheduledThreadPoolProvider.class) {
			if (executorCache.get(executorId) != null) {
				// The cast holds because only createExecutor here stores entries under a SCHEDULED
				// key.
				scheduledExecutor = (ScheduledExecutorService) executorCache.get(executorId);
			} else {
				scheduledExecutor = createExecutor();
				executorCache.put(executorId, scheduledExecutor);
			}
			return scheduledExecutor;
		}
	}

	@Override
	protected ThreadPoolType getType() {
		return ThreadPoolType.SCHEDULED;
	}

	@Override
	protected ScheduledExecutorService createExecutor() {
		return Executors.newScheduledThreadPool(threadCount, new NamedThreadFactory("Omega-Scheduled"));
	}

}
