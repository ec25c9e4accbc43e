package bottombar;

import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

/**
 * The first slide bar of the trip pages (the trip-end and cash bills pages): its label, its
 * button's and track's backgrounds, whether it takes touches, and the listener a full slide
 * reaches.
 */
public interface IBottomBarView extends PresenterView {

    void setSliderText(String text);

    void setBgColorResId(int resId);

    void setNextBgColorResId(int resId);

    void setClickable(boolean clickable);

    void setSlideFullListener(View.OnClickListener listener);
}
