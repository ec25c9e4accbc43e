package toggle;

/**
 * Told when the experiment server asks the app to cut its traffic down.
 */
public interface ReductionCallback {

    void onReduce();
}
