package callback;

/**
 * The default answers of a {@link FeedbackCallback} that has nothing to do for a call.
 */
public final class FeedbackCallbacks {

    private FeedbackCallbacks() {
    }

    public static void onFeedbackCancelled(FeedbackCallback callback) {
    }

    public static void onRequestDetail(FeedbackCallback callback) {
    }
}
