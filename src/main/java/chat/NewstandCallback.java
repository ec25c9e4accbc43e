/*
 * Callback that receives a long value together with an IMNewstandResponse.
 */
package chat;

import com.didi.beatles.im.api.entity.IMNewstandResponse;

public interface NewstandCallback {
    void onNewstand(long l, IMNewstandResponse response);
}
