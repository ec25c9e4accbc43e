package safebubble;

import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;

/**
 * A safety bubble: shows the toolkit detail's bubbles and follows its page's pause and resume.
 */
public interface SafeBubbleController {

    void bindData(SFDetailBean bean);

    void onPause();

    void onResume();
}
