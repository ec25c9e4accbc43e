/*
 * Two boolean queries a feature provider answers: supported and enabled.
 */
package app.proxy2;

public interface FeatureFlags {

	/**
	 * 是否含有该特性
	 */
	boolean isSupported();

	/**
	 * 是否可用
	 */
	boolean isEnabled();
}
