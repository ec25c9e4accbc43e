/*
 * Callback with resume and pause hooks plus updates carrying a possibly null SFDetailBean.
 */
package safety2;

import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

import org.jetbrains.annotations.Nullable;

public interface SafetyListener {
    void onResume();
    void onDetailChanged(@Nullable SFDetailBean detailBean);
    void onPause();
}
