package recorderstate;

/**
 * Tells the recorder's listeners of its state.
 */
public class RecorderStateNotifier {

    public interface Listener {

        void onStateChanged(String state);
    }
}
