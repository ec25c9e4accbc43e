package statusbar;

import android.app.Activity;

/**
 * 适配不同手机的实现系统顶部状态词设置的接口
 */
public interface StatusLightSetter {
	/**
	 * 设置手机顶部状态栏的字体颜色
	 *
	 * @param darkText true，状态栏显示深色字体，false，显示白色字体
	 */
	void setLight(Activity activity, boolean darkText);
}
