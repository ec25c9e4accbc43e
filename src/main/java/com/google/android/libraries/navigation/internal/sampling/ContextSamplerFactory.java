/*
 * Injection factory that keeps five providers and, on each get(), builds a new ContextSampler. It
 * hands the sampler the providers themselves rather than values read from them, so the sampler
 * decides when to read the context, executor, policy factory, enabled flag and optional logger.
 * The constructor is private, so instances come only from create.
 */
package com.google.android.libraries.navigation.internal.sampling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

import java.util.concurrent.Executor;

public final class ContextSamplerFactory implements Factory {

	private final Provider2<Boolean> enabled;
	private final Provider2<Optional<Object>> logger;
	private final Provider2<SamplingPolicyFactory> samplingSelector;
	private final Provider2<Executor> executor;
	private final Provider2<Context> context;

	private ContextSamplerFactory(
			Provider2<Context> context,
			Provider2<Executor> executor,
			Provider2<SamplingPolicyFactory> samplingSelector,
			Provider2<Boolean> enabled,
			Provider2<Optional<Object>> logger
	) {
		this.context = context;
		this.executor = executor;
		this.samplingSelector = samplingSelector;
		this.enabled = enabled;
		this.logger = logger;
	}

	public static ContextSamplerFactory create(
			Provider2<Context> context,
			Provider2<Executor> executor,
			Provider2<SamplingPolicyFactory> samplingSelector,
			Provider2<Boolean> enabled,
			Provider2<Optional<Object>> logger
	) {
		// Stores the providers without calling them, so nothing is resolved until get() runs.
		return new ContextSamplerFactory(context, executor, samplingSelector, enabled, logger);
	}

	private static ContextSampler newSampler(
			Provider2<Context> context,
			Provider2<Executor> executor,
			Provider2<SamplingPolicyFactory> samplingSelector,
			Provider2<Boolean> enabled,
			Provider2<Optional<Object>> logger
	) {
		return new ContextSampler(context, executor, samplingSelector, enabled, logger);
	}

	private final ContextSampler provideSampler() {
		// A fresh sampler is built on every call; two get() calls never share one.
		return newSampler(this.context, this.executor, this.samplingSelector, this.enabled, this.logger);
	}

	@Override
	public final Object get() {
		return provideSampler();
	}
}
