/*
 * Free-text challenge input that hands its value straight to DataChallengeInput.
 */
package com.adyen.threeds2.internal.api.challenge.input;

public class TextChallengeInput extends DataChallengeInput {
    public TextChallengeInput(String value) {
        super(value);
    }
}
