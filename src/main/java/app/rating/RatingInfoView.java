/*
 * View contract that receives rating details and rating configuration separately, each through its
 * own display method.
 */
package app.rating;

import com.didi.gsui.orderflow.rating.entity.RatingConfigInfo;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;

import ui.BaseView;

public interface RatingInfoView extends BaseView {

    void showRatingInfo(RatingInfo info);

    void showRatingConfig(RatingConfigInfo info);

}
