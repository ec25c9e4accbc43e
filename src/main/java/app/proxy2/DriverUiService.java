/*
 * Contract for the driver UI module as reached through DriverUiProxy: bubble display and text,
 * title updates, data refresh, a share channel, and access to its views and dialogs. The nested
 * interfaces let a caller register to hear when a bubble is shown and closed.
 */
package app.proxy2;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didichuxing.driver.sdk.mvp.MvpView;

public interface DriverUiService {

	/**
	 * 气泡是否正显示否
	 */
	boolean isBubbleShowing();

	/**
	 * 显示气泡
	 */
	void showBubble(String content);

	/**
	 * 标题更新逻辑
	 */
	void updateTitle(String content);

	MvpView getPresenter(int index);

	@Nullable
	DialogFragment getBubbleDialog();// 当前气泡DialogFragment

	MvpView getView();

	@Nullable
	DialogFragment getDialogFragment();

	void openShareChannel(Context context);

	void setBubbleText(@Nullable String text);

	void hideBubble(String content);

	void refreshData();

	interface BubbleListener {

		void onBubbleShown();

		void onBubbleClosed();
	}

	/**
	 * Lets one BubbleListener be attached to receive the shown and closed callbacks.
	 */
	interface BubbleListenerRegistry {

		void setOnSafeBubbleListener(DriverUiService.BubbleListener listener);
	}
}
