package serving;

import androidx.fragment.app.FragmentActivity;

/**
 * What an order state sees of the controller that serves the order: its screen, and the step to
 * the next state once the state's work is done.
 */
public interface ContextProvider {
    FragmentActivity getContext();

    void goNextState(Object extraData);
}
