/*
 * Picks one status-bar text colour strategy once, in the static initializer, from ROM detection,
 * and routes every setLight call to it.
 */
package statusbar;

import android.app.Activity;

import com.didi.velvebex.util.statuslightning.impl.CompositeLightningImpl;
import com.didi.velvebex.util.statuslightning.impl.FallbackLightningImpl;
import com.didi.velvebex.util.statuslightning.impl.MeizuLightningImpl;
import com.didi.velvebex.util.statuslightning.impl.MiuiLightningImpl;
import com.didi.velvebex.util.statuslightning.impl.NoopLightningImpl;

/**
 * 状态栏亮灭色设置工具类
 */
public class StatusBarHelper {
	private static StatusLightSetter strategy;

	static {
		// Because isSupported always returns true, MIUI devices get the composite strategy, Flyme
		// devices get the Meizu strategy, and all other devices get the fallback.
		if (RomDetector.isMiui() && RomDetector.isSupported()) {
			strategy = new CompositeLightningImpl();
		} else if (RomDetector.isMiui()) {
			strategy = new MiuiLightningImpl();
		} else if (RomDetector.isFlyme()) {
			strategy = new MeizuLightningImpl();
		} else if (RomDetector.isSupported()) {
			strategy = new FallbackLightningImpl();
		} else {
			strategy = new NoopLightningImpl();
		}
	}

	/**
	 * 设置手机顶部状态栏的字体颜色
	 *
	 * @param darkText true，状态栏显示深色字体，false，显示白色字体
	 */
	public static void setLight(Activity activity, boolean darkText) {
		// A null activity is ignored instead of being passed to the strategy.
		if (activity == null) {
			return;
		}
		strategy.setLight(activity, darkText);
	}

}
