/*
 * Singleton, created on first getInstance through the holder class, that resolves a service
 * implementation via ServiceLocator and caches the first match per class.
 */
package com.didi.payment.base.utils;

import app.services.ServiceLocator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLoaderUtil{
	private Map<Class,Object> cacheMap = new ConcurrentHashMap<>();

	public <T> T load(Class<T> cla) {
		return load(cla,null);
	}

	private ServiceLoaderUtil() {

	}


	/**
	 * The cache key is the class alone, so once a class is cached, every alias returns that
	 * instance. If no provider exists, null is returned and not cached, so later calls look it up
	 * again.
	 */
	public <T> T load(Class<T> cla,String alias) {
		T result = (T) cacheMap.get(cla);
		if (result == null) {
			Iterator<T> iterator = ServiceLocator.ofAlias(cla,alias).iterator();
			if (iterator.hasNext()) {
				result = iterator.next();
				cacheMap.put(cla,result);
			}
		}

		return result;
	}

	private static class SingleHolder {
		private static ServiceLoaderUtil INSTANCE = new ServiceLoaderUtil();
	}

	public static ServiceLoaderUtil getInstance() {
		return SingleHolder.INSTANCE;
	}
}
