/*
 * Supplies a single-thread executor with "Omega-Single" thread names, filed under the SINGLE type
 * in the shared cache.
 */
package app.threadpool;

import com.didichuxing.mas.sdk.quality.report.threadpool.ThreadPoolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threading.NamedThreadFactory;

public class SingleThreadPoolProvider extends ThreadPoolProvider<ExecutorService> {

	@Override
	protected ExecutorService createExecutor() {
		return Executors.newSingleThreadExecutor(new NamedThreadFactory("Omega-Single"));
	}

	@Override
	protected ThreadPoolType getType() {
		return ThreadPoolType.SINGLE;
	}
}
