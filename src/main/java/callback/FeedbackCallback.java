package callback;

/**
 * What a traffic event card reports back: an option chosen, the card closed (with how it closed and
 * whether the driver acted), the driver's dislike, and the card shown and waiting for its details.
 */
public interface FeedbackCallback {

    void onFeedbackSelected(int optionCode);

    void onFeedbackFinished(int ret, boolean scoreAvailable);

    void onFeedbackCancelled();

    void onRequestDetail();
}
