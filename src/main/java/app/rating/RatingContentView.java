/*
 * View contract for a screen that displays a RatingInfo and its content.
 */
package app.rating;

import com.didi.gsui.orderflow.rating.entity.RatingInfo;

import ui.BaseView;

public interface RatingContentView extends BaseView {

    void showRating(RatingInfo info);

    @Override
    void showContentView();
}
