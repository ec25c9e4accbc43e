/*
 * Callbacks that report rating updates and cancellations for a view type, plus multi-rating data.
 */
package app.rating2;

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData;
import com.didi.gsui.orderflow.rating.entity.RatingInfo;

public interface RatingCallback {
    void onRatingUpdate(int viewType, RatingInfo info);
    void onMultiRatingData(MultiRatingData data);
    void onRatingCancel(int viewType);
}
