/*
 * Adds two callbacks to the challenge status receiver: one for a processing state and one that
 * receives a Challenge.
 */
package com.adyen.threeds2.internal;

import com.adyen.threeds2.ChallengeStatusReceiver;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;

public interface ChallengeStatusListener extends ChallengeStatusReceiver {
    void processing();

    void received(Challenge challenge);
}
