package presenter;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingSubmitInfo;

/**
 * The rating page's presenter (RatingActivity): loads the order's rating setup and submits the
 * driver's rating.
 */
public interface ActivityRatingPresenter {

    void loadRatingConfig(RatingData ratingData);

    void submitRating(RatingData ratingData, RatingSubmitInfo info);
}
