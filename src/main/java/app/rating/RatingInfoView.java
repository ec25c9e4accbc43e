package app.rating;

import com.didi.gsui.orderflow.rating.entity.RatingConfigInfo;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;

import base.TimeFormatter;

/**
 * View that receives rating data and rating configuration; time formatting comes from
 * TimeFormatter.
 */
public interface RatingInfoView extends TimeFormatter {

    void showRatingInfo(RatingInfo info);

    void showRatingConfig(RatingConfigInfo info);

}
