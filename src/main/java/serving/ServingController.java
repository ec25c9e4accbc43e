package serving;

import android.content.Intent;

/**
 * Drives the states of the order being served on the serving screen, from the screen's start to
 * its end.
 */
public interface ServingController {
    void startServing(Intent intent);

    void exitServing();

    void goNextState(Object extraData);
}
