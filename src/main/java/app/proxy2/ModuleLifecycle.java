/*
 * Callbacks a module receives: attach with a non-null context, then show and hide.
 */
package app.proxy2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 生命周期方法
 */
public interface ModuleLifecycle {

	void onAttach(@NotNull Context context);

	void onShow();

	void onHide();
}
