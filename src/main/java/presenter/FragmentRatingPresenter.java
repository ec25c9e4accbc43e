package presenter;

import com.didi.gsui.orderflow.rating.RatingData;

/**
 * The rating details page's presenter (RatingFragment): loads the order's rating; between stop
 * and start an answer waits for the page to come back.
 */
public interface FragmentRatingPresenter {

    void loadRating(RatingData ratingData);

    void start();

    void stop();
}
