/*
 * Supplies a fixed-size pool with "Omega-Fixed" thread names, one thread by default.
 * setThreadCount matters only before the pool for that name is first created and cached.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.NamedThreadFactory;

public class FixedThreadPoolProvider extends ThreadPoolProvider<ExecutorService> {

	private int threadCount = 1;

	@Override
	protected ExecutorService createExecutor() {
		// newFixedThreadPool throws IllegalArgumentException if threadCount is zero or negative.
		return Executors.newFixedThreadPool(threadCount, new NamedThreadFactory("Omega-Fixed"));
	}

	@Override
	protected ThreadPoolType getType() {
		return ThreadPoolType.FIXED;
	}

	public FixedThreadPoolProvider setThreadCount(int threadCount) {
		this.threadCount = threadCount;
		return this;
	}
}
