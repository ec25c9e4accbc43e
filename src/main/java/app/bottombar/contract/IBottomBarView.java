package app.bottombar.contract;

import android.content.res.ColorStateList;
import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

/**
 * The serving page's bottom slide bar as its presenter drives it: the label, its colours and
 * animations, whether it slides, and the listener a full slide reaches.
 */
public interface IBottomBarView extends PresenterView {

    void setTextColor(ColorStateList color);

    /** The slider's background colour resource and its arrow and loading animation files. */
    void setBackGroundColor(int resId, String arrowFileAnimator, String loadingFileAnimator);

    void setSlideFullListener(View.OnClickListener listener);

    void setSliderText(String sliderText);

    void setSlideEnable(boolean enable);

    void resetSlider();

    void setClickable(boolean enabled);
}
