/*
 * Supplies a ThreadPoolExecutor whose parameters are set through chained setters. The defaults are
 * one core thread, no practical max, a 60-second keep-alive and a SynchronousQueue. The base class
 * caches the executor by type and pool name, so settings take effect only if they are made before
 * the first getExecutor call for that name; later calls reuse the cached pool.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.NamedThreadFactory;

public class CustomThreadPoolProvider extends ThreadPoolProvider<ExecutorService> {

	private int corePoolSize = 1;
	private int maxPoolSize = Integer.MAX_VALUE;
	private long keepAliveTime = 60L;
	private TimeUnit timeUnit = TimeUnit.SECONDS;
	/**
	 * A SynchronousQueue holds no tasks, so each submission needs an idle or new thread; with a
	 * lowered max pool size, extra tasks are rejected with RejectedExecutionException.
	 */
	private BlockingQueue<Runnable> workQueue = new SynchronousQueue<>();
	private NamedThreadFactory threadFactory = new NamedThreadFactory("Omega-Custom");

	@Override
	protected ExecutorService createExecutor() {
		// ThreadPoolExecutor throws IllegalArgumentException if core is negative, max is zero or
		// below core, or keep-alive is negative.
		return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory);
	}

	@Override
	protected ThreadPoolType getType() {
		return ThreadPoolType.CUSTOM;
	}

	public CustomThreadPoolProvider setCorePoolSize(int corePoolSize) {
		this.corePoolSize = corePoolSize;
		return this;
	}

	public CustomThreadPoolProvider setKeepAliveTime(long keepAliveTime) {
		this.keepAliveTime = keepAliveTime;
		return this;
	}

	public CustomThreadPoolProvider setMaxPoolSize(int maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
		return this;
	}

	public CustomThreadPoolProvider setTimeUnit(TimeUnit timeUnit) {
		this.timeUnit = timeUnit;
		return this;
	}

	public CustomThreadPoolProvider setWorkQueue(BlockingQueue<Runnable> workQueue) {
		this.workQueue = workQueue;
		return this;
	}
}
