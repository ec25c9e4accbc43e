// Stand-in for the 3-D Secure SDK's DataChallengeInput (outside code that the bundled
// com/adyen/threeds2 source lacks): the constructor and the check that ChallengeInput asks for.
package com.adyen.threeds2.internal.api.challenge.input;

import android.text.TextUtils;

/**
 * The cardholder's entry in a text or select challenge, sent as the challenge request's
 * challengeDataEntry field (EMV 3-D Secure); an empty entry is not sent.
 */
public class DataChallengeInput extends ChallengeInput<String> {
    public DataChallengeInput(String value) {
        super("challengeDataEntry", value);
    }

    @Override
    boolean validate(String value) {
        return !TextUtils.isEmpty(value);
    }
}
