/*
 * Presenter view contract for a slide control: current and next background colour resources,
 * clickability, a listener for a full slide, and a message display.
 */
package app.slide;

import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface SlideView extends PresenterView {

    void setBgColorResId(int id);

    void setNextBgColorResId(int id);

    void setClickable(boolean b);

    void setSlideFullListener(View.OnClickListener onClickListener);

    void showMessage(String msg);

}
