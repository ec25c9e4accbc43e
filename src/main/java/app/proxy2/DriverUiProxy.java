/*
 * Forwards every DriverUiService call to the implementation that ServiceLocator returns, looked up
 * once when the singleton is first created. If that lookup yields null, each call does nothing
 * instead of failing: void methods return, isBubbleShowing returns false and the object getters
 * return null.
 */
package app.proxy2;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.services.ServiceLocator;
import com.didichuxing.driver.sdk.mvp.MvpView;

final public class DriverUiProxy implements DriverUiService {

	/**
	 * final and resolved once at construction, so the proxy keeps whatever get() returned at that
	 * moment for the life of the process.
	 */
	private final DriverUiService delegate = (DriverUiService) ServiceLocator.load(DriverUiService.class).get();

	private DriverUiProxy() {
	}

	@Override
	public final void showBubble(final String content) {
		if (this.delegate != null) {
			this.delegate.showBubble(content);
		}
	}

	@Override
	public final void openShareChannel(final Context context) {
		if (this.delegate != null) {
			this.delegate.openShareChannel(context);
		}
	}

	@Override
	public final void setBubbleText(final String text) {
		if (this.delegate != null) {
			this.delegate.setBubbleText(text);
		}
	}

	@Override
	public final void hideBubble(final String content) {
		if (this.delegate != null) {
			this.delegate.hideBubble(content);
		}
	}

	@Override
	public final void updateTitle(final String content) {
		if (this.delegate != null) {
			this.delegate.updateTitle(content);
		}
	}

	@Override
	public final void refreshData() {
		if (this.delegate != null) {
			this.delegate.refreshData();
		}
	}

	public static final DriverUiProxy getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public final boolean isBubbleShowing() {
		// false both when the bubble is hidden and when no implementation exists.
		return this.delegate != null && this.delegate.isBubbleShowing();
	}

	@Override
	public final MvpView getPresenter(final int index) {
		return this.delegate != null ? this.delegate.getPresenter(index) : null;
	}

	@Override
	public final DialogFragment getBubbleDialog() {
		return this.delegate != null ? this.delegate.getBubbleDialog() : null;
	}

	@Override
	public final MvpView getView() {
		return this.delegate != null ? this.delegate.getView() : null;
	}

	@Override
	public final DialogFragment getDialogFragment() {
		return this.delegate != null ? this.delegate.getDialogFragment() : null;
	}

	/**
	 * The JVM initializes this holder, and so creates the proxy and runs the lookup, on the first
	 * getInstance call; class initialization is serialized, so only one proxy is made without
	 * explicit locking.
	 */
	private static final class InstanceHolder {
		static final DriverUiProxy INSTANCE = new DriverUiProxy();
	}
}
