/*
 * Extends PresenterView with display calls for a toast and an empty view, background settings from
 * a drawable id plus start and end strings, slide control, and text colors.
 */
package app.driver.view;

import android.content.res.ColorStateList;
import android.view.View;

import com.didichuxing.driver.sdk.mvp.PresenterView;

public interface DriverView extends PresenterView {

    void showToast(String msg);

    void showEmptyView();

    void setBackGroundColor(int drawableId, String start, String end);

    void setSlideEnable(boolean isEnable);

    void setSlideFullListener(View.OnClickListener listener);

    void setTextColor(ColorStateList colors);
}
